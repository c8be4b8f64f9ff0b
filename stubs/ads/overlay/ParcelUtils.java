// Stand-in for the Play Services parcel helper.
package ads.overlay;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelUtils {
    public static void writeInterface(Parcel parcel, IInterface iface) {
        parcel.writeStrongBinder(iface == null ? null : iface.asBinder());
    }
}
