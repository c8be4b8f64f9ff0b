/*
 * Gets a Context from the remote ad by reading a wrapped binder from the Parcel returned for code
 * 9. When that gives a non-null Context, it sends a ContextHandle for it back, written as an
 * ObjectWrapper, under code 10. Failures in both steps are logged and swallowed, so a
 * RemoteException never leaves the constructor.
 */
package ads.overlay;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import holder.ContextHandle;
import logging.Logger;
import wrapper.IObjectWrapper;
import wrapper.ObjectWrapper;

public final class NativeCustomTemplateLoader {
   public final NativeCustomTemplateAdProxy ad;

   public NativeCustomTemplateLoader(NativeCustomTemplateAdProxy ad) {
      this.ad = ad;
      Context context;
      try {
         Parcel reply = ad.k0(ad.j0(), 9);
         IObjectWrapper wrappedContext = ObjectWrapper.asInterface(reply.readStrongBinder());
         // The reply is recycled only after the binder has been read from it.
         reply.recycle();
         context = (Context) ObjectWrapper.unwrap(wrappedContext);
      } catch (NullPointerException | RemoteException e) {
         Logger.log("", e);
         context = null;
      }
      if (context != null) {
         ContextHandle handle = new ContextHandle(context);
         try {
            com.google.android.gms.internal.play_billing.e_2 proxy = this.ad;
            ObjectWrapper wrappedHandle = new ObjectWrapper(handle);
            Parcel data = proxy.j0();
            ParcelUtils.writeInterface(data, wrappedHandle);
            Parcel reply = proxy.k0(data, 10);
            // The int in the reply is read and discarded before the reply is recycled.
            reply.readInt();
            reply.recycle();
         } catch (RemoteException e) {
            Logger.log("", e);
         }
      }
   }
}
