// Stand-in for Play Core's internal logger (the logger role of the app's E0.a_2), tag "PlayCore".
package corelogging;

import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

public final class PlayCoreLogger {
    public final String tag;

    public PlayCoreLogger(String tag) {
        this.tag = tag;
    }

    public static String format(String tag, String format, Object... args) {
        String text = format;
        try {
            text = String.format(Locale.US, format, args);
        } catch (IllegalFormatException e) {
            // The raw format is logged instead.
        }
        return tag + " : " + text;
    }

    public void info(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, format, args));
        }
    }
}
