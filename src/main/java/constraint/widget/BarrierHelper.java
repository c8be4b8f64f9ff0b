/*
 * Configures a BarrierWidget for a layout helper. init creates the widget with type 0, gone
 * widgets allowed, margin 0 and unresolved state. Margin and gone-widget setters write straight to
 * that widget, so they need init first. The type is kept only in barrierType and reaches a widget
 * in resolveDirection. That method turns the direction-relative types 5 and 6 into 0 or 1.
 */
package constraint.widget;

import android.content.Context;
import android.util.AttributeSet;

import solver.BarrierWidget;
import solver.SolverWidget;

public final class BarrierHelper extends LayoutHelper {
    public int barrierType;
    /**
     * The type after mapping 5 and 6 for the current direction; any other type is copied
     * unchanged.
     */
    public int resolvedType;
    public BarrierWidget barrierWidget;

    public BarrierHelper(Context context) {
        super(context);
    }

    @Override
    public final void init(AttributeSet attrs) {
        BarrierWidget barrier = new BarrierWidget();
        barrier.barrierType = 0;
        barrier.allowsGoneWidget = true;
        barrier.margin = 0;
        barrier.resolved = false;
        this.barrierWidget = barrier;
        // The same object is also assigned as helperWidget, so the base class and this class share
        // one widget.
        this.helperWidget = barrier;
        validateParams();
    }

    public boolean getAllowsGoneWidget() {
        return this.barrierWidget.allowsGoneWidget;
    }

    public int getMargin() {
        return this.barrierWidget.margin;
    }

    public int getType() {
        return this.barrierType;
    }

    @Override
    public final void resolveDirection(SolverWidget widget, boolean rtl) {
        // Types 5 and 6 are mapped to 0 or 1 depending on the direction
        int type = this.barrierType;
        this.resolvedType = type;
        // For example, type 5 resolves to 1 when rtl is true and to 0 otherwise. Type 6 does the
        // reverse.
        if (rtl) {
            if (type == 5) {
                this.resolvedType = 1;
            } else if (type == 6) {
                this.resolvedType = 0;
            }
        } else if (type == 5) {
            this.resolvedType = 0;
        } else if (type == 6) {
            this.resolvedType = 1;
        }
        // A widget of another type is left untouched, though resolvedType is still updated.
        if (widget instanceof BarrierWidget) {
            ((BarrierWidget) widget).barrierType = this.resolvedType;
        }
    }

    public void setAllowsGoneWidget(boolean allowsGoneWidget) {
        this.barrierWidget.allowsGoneWidget = allowsGoneWidget;
    }

    public void setDpMargin(int dpMargin) {
        // Converts dp to pixels and rounds half up. For example, 3 dp at density 1.5 gives 4.5 +
        // 0.5 = 5.0, which becomes 5.
        this.barrierWidget.margin = (int) ((dpMargin * getResources().getDisplayMetrics().density) + 0.5f);
    }

    public void setMargin(int margin) {
        this.barrierWidget.margin = margin;
    }

    public void setType(int type) {
        // Only the stored type changes; the widget sees it at the next resolveDirection call.
        this.barrierType = type;
    }
}
