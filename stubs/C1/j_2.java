// Stand-in for Play Core's success-listener entry: it hands a successful task's result to the callback
// through the executor, and does nothing for a failed task.
package C1;

import java.util.concurrent.Executor;

import tasks.ListenerQueue;
import tasks.SuccessCallback;
import tasks.UpdateTask;

public final class j_2 implements ListenerQueue.Listener {
    private final Executor executor;
    private final SuccessCallback callback;

    public j_2(Executor executor, SuccessCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void a(UpdateTask task) {
        if (task.exception == null) {
            Object result = task.result;
            executor.execute(() -> callback.onSuccess(result));
        }
    }
}
