package logging;

import android.util.Log;

/** Log output of the work constraints and the ad overlay code. */
public final class Logger {
    private static final Logger INSTANCE = new Logger();

    /** "WM-" and the name, cut to the 23 characters a log tag may have. */
    public static String tagFor(String name) {
        String tag = "WM-" + name;
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    public static Logger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
