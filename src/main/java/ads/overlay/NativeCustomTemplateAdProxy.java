/*
 * Wraps a remote IBinder for the native custom template ad interface, passing the binder, that
 * interface's descriptor string and a fixed 2 to the base class.
 */
package ads.overlay;

import android.os.IBinder;
import android.os.IInterface;

public final class NativeCustomTemplateAdProxy extends com.google.android.gms.internal.play_billing.e_2 implements IInterface {
   public NativeCustomTemplateAdProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd", 2);
   }
}
