// Stands in for the KaTeX MathView: a TextView showing the formula source given in its setText attribute.
package katex.hourglass.in.mathlib;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class MathView extends TextView {
    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int n = 0; n < attrs.getAttributeCount(); n++) {
            if ("setText".equals(attrs.getAttributeName(n))) {
                int resId = attrs.getAttributeResourceValue(n, 0);
                setText(resId != 0 ? context.getText(resId) : attrs.getAttributeValue(n));
            }
        }
    }

    public void setTextSize(int sizeSp) {
        super.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }
}
