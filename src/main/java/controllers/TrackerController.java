/*
 * Covers several constraints with one class by switching on type in both hooks. hasConstraint
 * picks work by a WorkSpec flag or by its required network type. isConstrained reads a
 * NetworkTracker.State for types 2 and 3 and a Boolean for every other type.
 */
package controllers;

import android.os.Build;

import trackers.ConstraintTracker;
import trackers.NetworkTracker;

/**
 * The simple controllers: type 0 charging, 1 battery not low, 2 network connected, 3 network
 * unmetered, 4 storage not low.
 */
public final class TrackerController extends Controller {
    public final int type;

    public TrackerController(ConstraintTracker tracker, int type) {
        super(tracker);
        this.type = type;
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        switch (type) {
            case 0:
                return workSpec.requiresCharging;
            case 1:
                return workSpec.requiresBatteryNotLow;
            case 2:
                return workSpec.requiredNetworkType == WorkSpec.CONNECTED;
            case 3:
                return workSpec.requiredNetworkType == WorkSpec.UNMETERED;
            // Type 4 and any value outside 0 to 3 end up here.
            default:
                return workSpec.requiresStorageNotLow;
        }
    }

    @Override
    public boolean isConstrained(Object value) {
        switch (type) {
            case 2:
                NetworkTracker.State state = (NetworkTracker.State) value;
                // From API 26 the connection must also be validated; on older devices any
                // connection is enough.
                return !state.isConnected() || (Build.VERSION.SDK_INT >= 26 && !state.isValidated());
            case 3:
                state = (NetworkTracker.State) value;
                // A metered network blocks this work on every API level.
                return !state.isConnected() || state.isMetered();
            // Types 0, 1 and 4 come here, so their tracker must supply a Boolean.
            default:
                // The battery and storage trackers give true when the condition is met.
                return !(Boolean) value;
        }
    }
}
