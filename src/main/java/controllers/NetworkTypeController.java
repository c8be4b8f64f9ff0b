package controllers;

import android.os.Build;

import trackers.NetworkTracker;

/** Blocks work that needs a network that is not roaming. */
public final class NetworkTypeController extends Controller {
    public NetworkTypeController(NetworkTracker tracker) {
        super(tracker);
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.requiredNetworkType == WorkSpec.NOT_ROAMING;
    }

    @Override
    public boolean isConstrained(Object value) {
        NetworkTracker.State state = (NetworkTracker.State) value;
        // Before API 24 roaming is not told apart, so only a connection is needed.
        return !state.isConnected() || (Build.VERSION.SDK_INT >= 24 && !state.isNotRoaming());
    }
}
