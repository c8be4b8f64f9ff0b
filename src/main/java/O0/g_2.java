/*
 * Answers a SwipeRefreshLayout pull by switching on kind; a pull on a listener of any kind other
 * than 7 gets no action at all.
 */
package O0;

import android.os.Handler;
import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.alsato.listeners.DelayedRunnable;

/**
 * Refresh listeners. Kind 7 restarts the calculator about a second after the pull.
 */
public final class g_2 implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object payload;

    public g_2(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onRefresh() {
        if (kind == 7) {
            // The main looper's Handler runs the DelayedRunnable on the UI thread 1000 ms later,
            // passing payload to it.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(1, payload), 1000L);
        }
    }
}
