// Stand-in for AppCompat's AppCompatTextView, built on the framework TextView.
package compat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CompatTextView extends TextView {
    public CompatTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
