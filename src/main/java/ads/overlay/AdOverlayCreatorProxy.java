/*
 * Wraps a remote IBinder for the overlay creator interface, passing the binder, that interface's
 * descriptor string and a fixed 2 to the base class.
 */
package ads.overlay;

import android.os.IBinder;

public final class AdOverlayCreatorProxy extends com.google.android.gms.internal.play_billing.e_2 implements AdOverlayCreator {
   public AdOverlayCreatorProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator", 2);
   }
}
