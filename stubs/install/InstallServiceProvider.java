// Stand-in for the Play Store's in-app update service connection (the app's e2.n_2). It answers
// from the values below, which only a test sets; by default no update is available.
package install;

import android.app.PendingIntent;
import android.os.Handler;
import android.os.Looper;

public final class InstallServiceProvider {
    public int availability = 1;
    public int installStatus = 0;
    public PendingIntent flowIntent;
    /** Non-zero: every request fails with this error code. */
    public int errorCode = 0;
    public int completeUpdateCalls = 0;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        return handler;
    }
}
