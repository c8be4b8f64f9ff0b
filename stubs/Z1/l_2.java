// Stands in for Material's Snackbar (BaseTransientBottomBar): the content sits in a frame that is
// added at the bottom of the parent when the manager shows it and removed when it is dismissed.
package Z1;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

public class l_2 {
    /** The action-button and message styles; the inflated layout depends on whether the theme sets both. */
    public static final int[] C = {android.R.attr.buttonStyle, android.R.attr.textViewStyle};

    public final ViewGroup h;
    public final FrameLayout i;
    public int k;
    public boolean B;
    public final AccessibilityManager A;
    public final f t;

    public l_2(Context context, ViewGroup parent, View content, SnackbarContentLayout contentCallback) {
        h = parent;
        i = new FrameLayout(context);
        i.addView(content);
        A = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        t = new f(this);
    }

    final void showView() {
        if (i.getParent() == null) {
            h.addView(i, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        i.setVisibility(View.VISIBLE);
        x0.h_2.c().onShown(t);
    }

    final void hideView() {
        h.removeView(i);
        x0.h_2.c().onDismissed(t);
    }

    final void dispatchDismiss(int event) {
        x0.h_2.c().dismiss(t, event);
    }
}
