package helpers;

import android.app.Activity;
import android.widget.Toast;

/**
 * Short text notices. The instances the screens hold only keep their kind.
 */
public final class SnackbarHelper {
    public final int kind;

    public SnackbarHelper(int kind) {
        this.kind = kind;
    }

    public static void show(Activity activity, String message, boolean longDuration) {
        Toast.makeText(activity, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
