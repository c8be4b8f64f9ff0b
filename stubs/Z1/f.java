// Stands in for Material's SnackbarManager.Callback of one snackbar: show and hide run on the main thread.
package Z1;

import android.os.Handler;
import android.os.Looper;

public final class f {
    private final l_2 bar;
    private final Handler main = new Handler(Looper.getMainLooper());

    f(l_2 bar) {
        this.bar = bar;
    }

    public void show() {
        main.post(bar::showView);
    }

    public void dismiss(int event) {
        main.post(bar::hideView);
    }
}
