package ads.overlay;

import android.os.IInterface;

/** The ad overlay creator binder interface. */
public interface AdOverlayCreator extends IInterface {
}
