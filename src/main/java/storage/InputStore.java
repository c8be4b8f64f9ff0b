package storage;

import android.content.Context;

/**
 * Stores one text value in its own preferences file. The kind is only kept: 22 is the calculator's
 * input store, 1 the marker that the billing client builder is handed.
 */
public final class InputStore {

    public final int kind;

    public InputStore(int kind) {
        this.kind = kind;
    }

    public void m(Context ctx, String value, String prefsName, String key) {
        ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
