// Stand-in for Play Core's main-thread executor: posts each runnable to the main looper.
package C0;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class b_2 implements Executor {
    @Override
    public void execute(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
