// Stands in for AndroidX's support ActionBar (wrapping the framework action bar that the toolbar
// provides); also holds the orientation-lock helper the screens call at start (q1.a_2.S).
package appbar;

import android.app.ActionBar;
import android.app.Activity;
import android.content.pm.ActivityInfo;

public class AppBar {
    private final ActionBar actionBar;

    public AppBar(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** Locked gives landscape, otherwise portrait, as the calculator's menu toggle does. */
    public static void applyPreference(Activity activity, boolean landscapeLocked) {
        activity.setRequestedOrientation(landscapeLocked
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
