/*
 * Takes a one-time snapshot of an AdOverlayInfo's image, URI, aspect ratio, width and height into
 * final fields, reading each value with its own remote call. Each call that throws RemoteException
 * is logged and replaced by a fallback: null image and URI, aspect ratio 1.0, and width and height
 * of -1. A remote error in one getter therefore never stops the others from being read, or stops
 * construction.
 */
package ads.overlay;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

import logging.Logger;
import wrapper.IObjectWrapper;
import wrapper.ObjectWrapper;

public final class AdOverlayDetails {
   public final AdOverlayInfo info;
   public final Drawable image;
   public final Uri uri;
   public final double aspectRatio;
   public final int width;
   public final int height;

   public AdOverlayDetails(AdOverlayInfo info) {
      this.info = info;
      // Starts as null so the field stays null when getUri throws.
      Uri uri = null;
      Drawable drawable;
      try {
         IObjectWrapper wrappedImage = info.getImage();
         if (wrappedImage != null) {
            // The unwrapped object is cast to Drawable; a null wrapper gives a null image without
            // calling unwrap.
            drawable = (Drawable) ObjectWrapper.unwrap(wrappedImage);
         } else {
            drawable = null;
         }
      } catch (RemoteException e) {
         Logger.log("", e);
         drawable = null;
      }
      this.image = drawable;

      try {
         uri = this.info.getUri();
      } catch (RemoteException e) {
         Logger.log("", e);
      }
      this.uri = uri;

      double ratio;
      try {
         ratio = this.info.getAspectRatio();
      } catch (RemoteException e) {
         Logger.log("", e);
         ratio = 1.0;
      }
      this.aspectRatio = ratio;

      // Starts at -1 so the height stays -1 when getHeight throws, matching the width fallback.
      int height = -1;
      int width;
      try {
         width = this.info.getWidth();
      } catch (RemoteException e) {
         Logger.log("", e);
         width = -1;
      }
      this.width = width;

      try {
         height = this.info.getHeight();
      } catch (RemoteException e) {
         Logger.log("", e);
      }
      this.height = height;
   }
}
