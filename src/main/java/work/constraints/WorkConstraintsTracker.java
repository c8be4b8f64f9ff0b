/*
 * Decides whether a work id may run by consulting seven controllers built over shared trackers for
 * charging, battery level, storage and network. replaceWork detaches listeners, hands every
 * controller the new work, then attaches this tracker as listener. canRunWork blocks an id when a
 * controller that tracks it has a current value and reports it constrained. resetTrackers clears
 * tracked ids and unregisters non-empty controllers from their trackers. All four public methods
 * run under one shared lock.
 */
package work.constraints;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import controllers.Controller;
import controllers.ControllerListener;
import controllers.NetworkStatusController;
import controllers.NetworkTypeController;
import controllers.TrackerController;

import executor.TaskExecutor;

import logging.Logger;

import trackers.TrackerRegistry;

public final class WorkConstraintsTracker implements ControllerListener {
    public static final String TAG;

    static {
        // Tag built once at class load and used for debug logging in canRunWork.
        TAG = Logger.tagFor("WorkConstraintsTracker");
    }

    public final ConstraintsCallback callback;
    public final Controller[] controllers;
    /**
     * Guards the controllers' listeners and work-id lists across all methods, plus the callback
     * call.
     */
    public final Object lock;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, ConstraintsCallback callback) {
        Context applicationContext = context.getApplicationContext();
        this.callback = callback;
        // Each controller gets its tracker from TrackerRegistry using the application context. The
        // last four share the network tracker, and the two network TrackerControllers differ only
        // in their int argument.
        this.controllers = new Controller[]{new TrackerController(TrackerRegistry.getInstance(applicationContext, taskExecutor).charging, 0), new TrackerController(TrackerRegistry.getInstance(applicationContext, taskExecutor).batteryLevel, 1), new TrackerController(TrackerRegistry.getInstance(applicationContext, taskExecutor).storage, 4), new TrackerController(TrackerRegistry.getInstance(applicationContext, taskExecutor).network, 2), new TrackerController(TrackerRegistry.getInstance(applicationContext, taskExecutor).network, 3), new NetworkTypeController(TrackerRegistry.getInstance(applicationContext, taskExecutor).network), new NetworkStatusController(TrackerRegistry.getInstance(applicationContext, taskExecutor).network)};
        this.lock = new Object();
    }

    public final boolean canRunWork(String workId) {
        synchronized (this.lock) {
            for (Controller controller : this.controllers) {
                Object value = controller.currentValue;
                // A null currentValue means no reading yet, so that controller cannot block. The
                // first match returns false and logs the controller's class name.
                if (value != null && controller.isConstrained(value) && controller.workIds.contains(workId)) {
                    Logger.get().debug(TAG, "Work " + workId + " constrained by " + controller.getClass().getSimpleName());
                    return false;
                }
            }
            // Reached when no controller blocks, including for ids that no controller tracks.
            return true;
        }
    }

    public final void notifyCallback(List workIds) {
        synchronized (this.lock) {
            // The callback is final but may be null from the constructor, in which case the ids
            // are dropped.
            if (this.callback != null) {
                this.callback.onConstrained(workIds);
            }
        }
    }

    public final void replaceWork(Iterable workSpecs) {
        synchronized (this.lock) {
            // Detach listeners before replacing the tracked work, then attach again
            for (Controller controller : this.controllers) {
                if (controller.listener != null) {
                    controller.listener = null;
                    // Detaching first means replace runs while no controller has this tracker as
                    // listener.
                    controller.updateListener(null, controller.currentValue);
                }
            }
            for (Controller controller : this.controllers) {
                controller.replace(workSpecs);
            }
            for (Controller controller : this.controllers) {
                if (controller.listener != this) {
                    controller.listener = this;
                    // Reattaching passes this tracker and the controller's current value to
                    // updateListener.
                    controller.updateListener(this, controller.currentValue);
                }
            }
        }
    }

    public final void resetTrackers() {
        synchronized (this.lock) {
            for (Controller controller : this.controllers) {
                ArrayList workIds = controller.workIds;
                // Only controllers holding ids are cleared and unregistered; an already empty one
                // is left as is.
                if (!workIds.isEmpty()) {
                    workIds.clear();
                    controller.tracker.removeListener(controller);
                }
            }
        }
    }
}
