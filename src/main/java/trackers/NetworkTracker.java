/*
 * Builds a State of four flags from the ConnectivityManager and reads it afresh on every change
 * signal. Below API 24 the signal is the connectivity broadcast through the base receiver; from
 * API 24 it is a default-network callback. The null actions passed to the base class are never
 * read, because filter and onBroadcast are both replaced here.
 */
package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.Objects;

import executor.TaskExecutor;

/** The state of the active network, read from the ConnectivityManager. */
public final class NetworkTracker extends ConstraintTracker {
    public static final class State {
        private final boolean connected;
        private final boolean validated;
        private final boolean metered;
        private final boolean notRoaming;

        public State(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
            this.connected = connected;
            this.validated = validated;
            this.metered = metered;
            this.notRoaming = notRoaming;
        }

        public boolean isConnected() {
            return connected;
        }

        public boolean isValidated() {
            return validated;
        }

        public boolean isMetered() {
            return metered;
        }

        public boolean isNotRoaming() {
            return notRoaming;
        }

        /** Equal states are not handed on again. */
        @Override
        public boolean equals(Object other) {
            if (!(other instanceof State)) {
                return false;
            }
            State state = (State) other;
            return connected == state.connected && validated == state.validated && metered == state.metered
                    && notRoaming == state.notRoaming;
        }

        @Override
        public int hashCode() {
            // Hashes the same four flags that equals compares, so equal states also hash the same.
            return Objects.hash(connected, validated, metered, notRoaming);
        }
    }

    private final ConnectivityManager connectivity;
    /**
     * Set by startTracking from API 24 on; it stays null on older devices.
     */
    private ConnectivityManager.NetworkCallback callback;

    public NetworkTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor, null, null);
        connectivity = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public Object readSystemState() {
        // null when there is no active network, which makes both connected and notRoaming false.
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        boolean validated = false;
        // getActiveNetwork exists from API 23; on older devices validated stays false, and
        // TrackerController only reads it from API 26.
        if (Build.VERSION.SDK_INT >= 23) {
            NetworkCapabilities capabilities = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
            validated = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        return new State(info != null && info.isConnected(), validated, connectivity.isActiveNetworkMetered(), info != null && !info.isRoaming());
    }

    @Override
    protected IntentFilter filter() {
        return new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    @Override
    protected void onBroadcast(Intent intent) {
        // The broadcast's extras are ignored. A fresh read gives the whole state, and setState
        // drops it if it equals the current one.
        setState(readSystemState());
    }

    @Override
    protected void startTracking() {
        // registerDefaultNetworkCallback needs API 24, so older devices fall back to the base
        // receiver with the filter above.
        if (Build.VERSION.SDK_INT < 24) {
            super.startTracking();
            return;
        }
        callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                // These callbacks need not arrive on the main thread; setState takes the lock and
                // posts delivery to the main thread.
                setState(readSystemState());
            }

            @Override
            public void onLost(Network network) {
                // A loss reads the state again instead of setting disconnected, so if another
                // network is already the default, its state is what gets reported.
                setState(readSystemState());
            }
        };
        connectivity.registerDefaultNetworkCallback(callback);
    }

    @Override
    protected void stopTracking() {
        if (Build.VERSION.SDK_INT < 24) {
            super.stopTracking();
        } else {
            // Unregisters the callback built in startTracking. The base class calls this hook only
            // after removing the last listener, and the first listener's arrival started tracking,
            // so the callback is set by then.
            connectivity.unregisterNetworkCallback(callback);
        }
    }
}
