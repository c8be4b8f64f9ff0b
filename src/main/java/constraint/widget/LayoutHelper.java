package constraint.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import solver.SolverWidget;

/** A view that stands for a layout helper and owns the solver widget it drives. */
public class LayoutHelper extends View {
    protected SolverWidget helperWidget;

    public LayoutHelper(Context context) {
        super(context);
        init(null);
    }

    protected void init(AttributeSet attrs) {
    }

    /** Hands the helper widget to the layout; with no constraint layout here there is none to take it. */
    public void validateParams() {
    }

    /** Maps direction-dependent settings onto the widget for the layout direction. */
    public void resolveDirection(SolverWidget widget, boolean rtl) {
    }
}
