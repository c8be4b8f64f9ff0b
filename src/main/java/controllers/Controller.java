package controllers;

import java.util.ArrayList;

import trackers.ConstraintTracker;

/**
 * Tracks the ids of the work items that need one constraint, and tells its listener when the
 * tracker's value blocks them.
 */
public abstract class Controller {
    public Object currentValue;
    public final ArrayList<String> workIds = new ArrayList<>();
    public ControllerListener listener;
    public final ConstraintTracker tracker;

    protected Controller(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    public abstract boolean hasConstraint(WorkSpec workSpec);

    public abstract boolean isConstrained(Object value);

    public void replace(Iterable items) {
        workIds.clear();
        for (Object item : items) {
            WorkSpec workSpec = (WorkSpec) item;
            if (hasConstraint(workSpec)) {
                workIds.add(workSpec.id);
            }
        }
        // The tracker runs only while some work needs its constraint.
        if (workIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            tracker.addListener(this);
        }
        updateListener(listener, currentValue);
    }

    public void updateListener(ControllerListener listener, Object value) {
        if (workIds.isEmpty() || listener == null) {
            return;
        }
        // No reading yet never blocks work.
        if (value != null && isConstrained(value)) {
            listener.notifyCallback(new ArrayList<>(workIds));
        }
    }

    /** Called by the tracker with each new value. */
    public void onValueChanged(Object value) {
        currentValue = value;
        updateListener(listener, value);
    }
}
