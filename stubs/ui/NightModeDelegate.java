// Stands in for AndroidX AppCompatDelegate's default night mode (e.n_2 in the shrunk build): the mode
// is kept for the process, and live BaseActivity screens whose day/night state no longer matches it
// are recreated.
package ui;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class NightModeDelegate {
    public static e.m_2 d_3;

    private static int mode = -100;
    private static final Set<BaseActivity> live = Collections.newSetFromMap(new WeakHashMap<>());

    private NightModeDelegate() {
    }

    /** 1 = MODE_NIGHT_NO, 2 = MODE_NIGHT_YES; other values follow the system. */
    public static void setDefaultNightMode(int nightMode) {
        if (nightMode == mode) {
            return;
        }
        mode = nightMode;
        ArrayList<BaseActivity> activities;
        synchronized (live) {
            activities = new ArrayList<>(live);
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (BaseActivity activity : activities) {
            main.post(activity::applyNightMode);
        }
    }

    static int nightBits() {
        return mode == 2 ? Configuration.UI_MODE_NIGHT_YES
                : mode == 1 ? Configuration.UI_MODE_NIGHT_NO : Configuration.UI_MODE_NIGHT_UNDEFINED;
    }

    static void register(BaseActivity activity) {
        synchronized (live) {
            // Activities of another Application object belong to a process that has ended.
            live.removeIf(other -> other.getApplication() != activity.getApplication());
            live.add(activity);
        }
    }

    static void unregister(BaseActivity activity) {
        synchronized (live) {
            live.remove(activity);
        }
    }
}
