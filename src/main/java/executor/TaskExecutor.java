package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs the trackers' notifications on the main thread. */
public class TaskExecutor {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Executor getMainThreadExecutor() {
        return mainHandler::post;
    }
}
