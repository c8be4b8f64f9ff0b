package compat;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

/**
 * Kind 19 loads the banner of a screen; kind 18 is the crash screen's result callback, which has
 * nothing to do.
 */
public final class ActionHandler {
    public ActionHandler(int kind, Object payload) {
    }

    /** A paying user sees no ad frame; otherwise the banner stays in place. */
    public void loadBanner(Activity activity, AdView adView, FrameLayout adFrame) {
        if (android.support.v4.media.session.a_2.K(activity)) {
            adFrame.setVisibility(View.GONE);
        }
    }
}
