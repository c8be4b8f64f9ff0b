// Stands in for Material's SnackbarManager.SnackbarRecord: a weak callback and its duration.
package Z1;

import java.lang.ref.WeakReference;

public final class n_2 {
    public final WeakReference<f> a;
    public int b;

    public n_2(int duration, f callback) {
        a = new WeakReference<>(callback);
        b = duration;
    }
}
