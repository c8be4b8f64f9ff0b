// Stands in for Material's SnackbarManager: one snackbar shows at a time, a newer one replaces the
// current, and timed ones are dismissed after their duration (-1 short, 0 long, -2 until dismissed).
package x0;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import Z1.f;
import Z1.n_2;

/**
 * Unlike Material's SnackbarManager, this stub has no method that queues a new record or pauses
 * and restores a timeout, so the public field g gets a record only from outside code; timeout,
 * dismissal and promotion of g to f match the library.
 */
public final class h_2 {
    private static h_2 instance;

    public final Object d = new Object();
    public final Handler e = new Handler(Looper.getMainLooper(), message -> {
        timeout((n_2) message.obj);
        return true;
    });
    public n_2 f;
    public n_2 g;

    public static synchronized h_2 c() {
        if (instance == null) {
            instance = new h_2();
        }
        return instance;
    }

    public boolean e(f callback) {
        return f != null && f.a.get() == callback;
    }

    private boolean isNext(f callback) {
        return g != null && g.a.get() == callback;
    }

    public boolean a(n_2 record, int event) {
        f callback = record.a.get();
        if (callback == null) {
            return false;
        }
        e.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    public void h(n_2 record) {
        if (record.b == -2) {
            return;
        }
        int delay = record.b > 0 ? record.b : record.b == -1 ? 1500 : 2750;
        e.removeCallbacksAndMessages(record);
        e.sendMessageDelayed(Message.obtain(e, 0, record), delay);
    }

    public void l() {
        if (g != null) {
            f = g;
            g = null;
            f callback = f.a.get();
            if (callback != null) {
                callback.show();
            } else {
                f = null;
            }
        }
    }

    public void onShown(f callback) {
        synchronized (d) {
            if (e(callback)) {
                h(f);
            }
        }
    }

    public void onDismissed(f callback) {
        synchronized (d) {
            if (e(callback)) {
                f = null;
                if (g != null) {
                    l();
                }
            }
        }
    }

    public void dismiss(f callback, int event) {
        synchronized (d) {
            if (e(callback)) {
                a(f, event);
            } else if (isNext(callback)) {
                a(g, event);
            }
        }
    }

    private void timeout(n_2 record) {
        synchronized (d) {
            if (f == record || g == record) {
                a(record, 2);
            }
        }
    }
}
