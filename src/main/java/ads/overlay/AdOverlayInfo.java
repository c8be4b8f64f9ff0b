/*
 * Remote interface for an overlay's aspect ratio, width, height, URI and wrapped image; each
 * getter can throw RemoteException when the remote call fails.
 */
package ads.overlay;

import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

import wrapper.IObjectWrapper;

public interface AdOverlayInfo extends IInterface {
   double getAspectRatio() throws RemoteException;

   int getWidth() throws RemoteException;

   Uri getUri() throws RemoteException;

   IObjectWrapper getImage() throws RemoteException;

   int getHeight() throws RemoteException;
}
