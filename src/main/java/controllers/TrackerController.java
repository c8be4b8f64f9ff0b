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
        return switch (type) {
            case 0 -> workSpec.requiresCharging;
            case 1 -> workSpec.requiresBatteryNotLow;
            case 2 -> workSpec.requiredNetworkType == WorkSpec.CONNECTED;
            case 3 -> workSpec.requiredNetworkType == WorkSpec.UNMETERED;
            default -> workSpec.requiresStorageNotLow;
        };
    }

    @Override
    public boolean isConstrained(Object value) {
        return switch (type) {
            case 2 -> {
                NetworkTracker.State state = (NetworkTracker.State) value;
                yield !state.isConnected() || (Build.VERSION.SDK_INT >= 26 && !state.isValidated());
            }
            case 3 -> {
                NetworkTracker.State state = (NetworkTracker.State) value;
                yield !state.isConnected() || state.isMetered();
            }
            // The battery and storage trackers give true when the condition is met.
            default -> !(Boolean) value;
        };
    }
}
