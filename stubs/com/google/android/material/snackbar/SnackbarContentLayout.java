// Stands in for Material's SnackbarContentLayout: the inflated message text and action button.
package com.google.android.material.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout {
    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView getMessageView() {
        // Takes the first non-button TextView child, unlike Material's class, which finds its
        // snackbar_text view by id.
        for (int n = 0; n < getChildCount(); n++) {
            View child = getChildAt(n);
            if (child instanceof TextView && !(child instanceof Button)) {
                return (TextView) child;
            }
        }
        return null;
    }

    public Button getActionView() {
        for (int n = 0; n < getChildCount(); n++) {
            if (getChildAt(n) instanceof Button) {
                return (Button) getChildAt(n);
            }
        }
        return null;
    }
}
