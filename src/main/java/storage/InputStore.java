package storage;

import android.content.Context;

/**
 * Stores one text value in its own preferences file. Kind 22 is the calculator's input store, 1 the
 * marker that the billing client builder is handed; neither changes what it does.
 */
public final class InputStore {

    public InputStore(int kind) {
    }

    public void saveString(Context ctx, String value, String prefsName, String key) {
        ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
