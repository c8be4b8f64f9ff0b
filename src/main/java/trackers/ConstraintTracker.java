/*
 * Lets one tracker serve a set of Controllers through a shared current state. addListener seeds
 * that state with readSystemState and starts tracking for the first controller. removeListener
 * stops tracking after the last one leaves, and setState delivers each change through the
 * TaskExecutor. The lock serializes all three. Subclasses supply readSystemState and may replace
 * filter, onBroadcast and the start and stop hooks.
 */
package trackers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;

import controllers.Controller;
import executor.TaskExecutor;

/**
 * Reads one system state and hands each change to its controllers on the main thread. It
 * tracks the system only while some controller listens. By default it follows the broadcasts of
 * {@link #filter()}, its true and false actions.
 */
public abstract class ConstraintTracker {
    protected final Context appContext;
    private final TaskExecutor taskExecutor;
    private final Object lock = new Object();
    /**
     * Keeps insertion order for notifications and holds each controller once.
     */
    private final LinkedHashSet<Controller> listeners = new LinkedHashSet<>();
    /**
     * Null until the first listener arrives; when the last one leaves it keeps its old value until
     * the next first listener reads a new one.
     */
    private Object currentState;
    /** The two broadcasts that the default filter follows: one sets true, the other false. */
    private final String trueAction;
    private final String falseAction;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onBroadcast(intent);
        }
    };

    protected ConstraintTracker(Context context, TaskExecutor taskExecutor, String trueAction, String falseAction) {
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
        this.trueAction = trueAction;
        this.falseAction = falseAction;
    }

    public void addListener(Controller controller) {
        synchronized (lock) {
            // A repeated add returns early, so the controller is not told the state a second time.
            if (!listeners.add(controller)) {
                return;
            }
            if (listeners.size() == 1) {
                currentState = readSystemState();
                startTracking();
            }
            // The new controller gets the state at once, on the caller's thread and under the
            // lock, not through the executor.
            controller.onValueChanged(currentState);
        }
    }

    public void removeListener(Controller controller) {
        synchronized (lock) {
            if (listeners.remove(controller) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    protected void setState(Object state) {
        synchronized (lock) {
            // Objects.equals counts two nulls as equal and uses State.equals for network states,
            // so a repeated reading sends nothing.
            if (Objects.equals(currentState, state)) {
                return;
            }
            currentState = state;
            // The posted task works on this copy, outside the lock, and add or remove calls made
            // after the post do not change which controllers it notifies.
            ArrayList<Controller> targets = new ArrayList<>(listeners);
            taskExecutor.getMainThreadExecutor().execute(() -> {
                for (Controller controller : targets) {
                    controller.onValueChanged(state);
                }
            });
        }
    }

    public abstract Object readSystemState();

    protected IntentFilter filter() {
        IntentFilter filter = new IntentFilter(trueAction);
        filter.addAction(falseAction);
        return filter;
    }

    protected void onBroadcast(Intent intent) {
        if (trueAction.equals(intent.getAction())) {
            setState(true);
        } else if (falseAction.equals(intent.getAction())) {
            setState(false);
        }
    }

    protected void startTracking() {
        appContext.registerReceiver(receiver, filter());
    }

    protected void stopTracking() {
        appContext.unregisterReceiver(receiver);
    }
}
