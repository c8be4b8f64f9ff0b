// Stands in for the ad network's banner view. No ads are loaded: it shows a plain placeholder box.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFB0B0B0);
        setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(0xFF202020);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
