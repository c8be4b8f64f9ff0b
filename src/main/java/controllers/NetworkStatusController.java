package controllers;

import android.os.Build;

import trackers.NetworkTracker;

/** Blocks work that needs a metered network. */
public final class NetworkStatusController extends Controller {
    public NetworkStatusController(NetworkTracker tracker) {
        super(tracker);
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.requiredNetworkType == WorkSpec.METERED;
    }

    @Override
    public boolean isConstrained(Object value) {
        NetworkTracker.State state = (NetworkTracker.State) value;
        // Before API 26 any connection counts as metered.
        return !state.isConnected() || (Build.VERSION.SDK_INT >= 26 && !state.isMetered());
    }
}
