package android.support.v4.media.session;

import android.content.Context;
import android.util.TypedValue;

import prefs.PurchasePrefs;

/**
 * Static helpers: the purchase flags that PurchasePrefs stores, and a boolean theme attribute.
 */
public final class a_2 {
    private static boolean owned(Context context, String plan) {
        return context.getSharedPreferences(PurchasePrefs.FILE, Context.MODE_PRIVATE).getBoolean(plan, false);
    }

    /** The three months plan is owned. */
    public static boolean J(Context context) {
        return owned(context, PurchasePrefs.THREE_MONTHS);
    }

    /** The one year plan is owned. */
    public static boolean I(Context context) {
        return owned(context, PurchasePrefs.ONE_YEAR);
    }

    /** The lifetime plan is owned. */
    public static boolean O(Context context) {
        return owned(context, PurchasePrefs.LIFETIME);
    }

    /** Any plan is owned. */
    public static boolean K(Context context) {
        return J(context) || I(context) || O(context);
    }

    /** The boolean theme attribute attr, or dflt when the theme doesn't set it. */
    public static boolean c0(Context context, int attr, boolean dflt) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return dflt;
    }
}
