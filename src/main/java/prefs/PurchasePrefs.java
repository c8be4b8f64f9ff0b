/*
 * Writes plan flags to one private preferences file. The public names are also read elsewhere: the
 * static helpers in android.support.v4.media.session open the same FILE and read the same keys,
 * defaulting to false.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores which plans the user owns, one flag per plan, keyed by the plan's product id.
 */
public final class PurchasePrefs {
    public static final String FILE = "ledrc_purchases";
    public static final String THREE_MONTHS = "ledrc_3months_plan";
    public static final String ONE_YEAR = "ledrc_1year_plan";
    public static final String LIFETIME = "ledrc_lifetime_plan";

    private final SharedPreferences preferences;

    public PurchasePrefs(Context context) {
        preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public void setThreeMonthsPlan(boolean owned) {
        // apply() updates the in-memory map at once and writes to disk later, so a read right
        // after this one already sees the flag.
        preferences.edit().putBoolean(THREE_MONTHS, owned).apply();
    }

    public void setYearlyPlan(boolean owned) {
        preferences.edit().putBoolean(ONE_YEAR, owned).apply();
    }

    public void setLifetimePlan(boolean owned) {
        preferences.edit().putBoolean(LIFETIME, owned).apply();
    }
}
