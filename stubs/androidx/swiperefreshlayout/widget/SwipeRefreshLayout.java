// Stands in for AndroidX's SwipeRefreshLayout: a downward pull, while the content is scrolled to its
// top, shows a spinner and calls the refresh listener.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends FrameLayout {
    private static final int PULL_DISTANCE_DP = 64;

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener listener;
    private boolean refreshing;
    private ProgressBar spinner;
    private float downY;

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing && spinner == null) {
            spinner = new ProgressBar(getContext());
            addView(spinner, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        }
        if (spinner != null) {
            spinner.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        }
    }

    // Watches every event of the gesture, also after the scroll view inside has taken it over.
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && listener != null
                && event.getY() - downY > PULL_DISTANCE_DP * getResources().getDisplayMetrics().density
                && !getChildAt(0).canScrollVertically(-1)) {
            // The refresh starts mid-gesture once the pull passes the distance, while AndroidX
            // waits for the finger to lift.
            setRefreshing(true);
            listener.onRefresh();
        }
        return super.dispatchTouchEvent(event);
    }
}
