package helpers;

import android.app.Activity;
import android.widget.Toast;

/**
 * Short text notices. The instances the screens hold do nothing.
 */
public final class SnackbarHelper {
    public SnackbarHelper(int kind) {
    }

    public static void show(Activity activity, String message, boolean longDuration) {
        Toast.makeText(activity, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
