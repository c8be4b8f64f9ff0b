package state;

import update.UpdateInfo;

/** App-wide state: the update found by the last update check on a secondary screen. */
public final class AppState {
    public static UpdateInfo pendingUpdate;
}
