package messages;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * Short messages for screens whose callbacks may arrive off the main thread.
 */
public final class MessageUtil {

    private MessageUtil() {
    }

    public static void showMessage(Activity host, int messageRes, Context context, int duration) {
        host.runOnUiThread(() -> Toast.makeText(context, messageRes, duration).show());
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
