// Stand-in for Play Core's install-state listener registry of the app update manager.
package update;

import app.alsato.listeners.InstallStateListener;

import com.google.android.play.core.install.zza;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ListenerRegistry {
    private final Set<InstallStateListener> listeners = new LinkedHashSet<>();

    public synchronized void register(InstallStateListener listener) {
        listeners.add(listener);
    }

    public synchronized void unregister(InstallStateListener listener) {
        listeners.remove(listener);
    }

    /** Hands an install state to every registered listener (the stand-in sends none on its own). */
    public void dispatch(zza state) {
        ArrayList<InstallStateListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (InstallStateListener listener : copy) {
            listener.onStateUpdated(state);
        }
    }
}
