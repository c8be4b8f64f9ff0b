// Stand-in for Play Core's task listener queue: each listener is served once, when its task is complete.
package tasks;

import java.util.ArrayDeque;

public final class ListenerQueue {
    public interface Listener {
        void a(UpdateTask task);
    }

    private final ArrayDeque<Listener> queue = new ArrayDeque<>();

    public synchronized void f(Listener listener) {
        queue.add(listener);
    }

    void flush(UpdateTask task) {
        Listener listener;
        while (true) {
            synchronized (this) {
                listener = queue.poll();
            }
            if (listener == null) {
                return;
            }
            listener.a(task);
        }
    }
}
