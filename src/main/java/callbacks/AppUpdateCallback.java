/*
 * Records an update lookup in AppState. A success stores the result, and a failure clears it to
 * null.
 */
package callbacks;

import update.UpdateInfo;

import state.AppState;

import tasks.TaskFailure;

import update.AppUpdateUtils;

public final class AppUpdateCallback extends AppUpdateUtils {
    @Override
    public final void onFailure(TaskFailure failure) {
        AppState.pendingUpdate = null;
    }

    @Override
    public final void onSuccess(Object update) {
        // A result that is not an UpdateInfo throws ClassCastException here.
        AppState.pendingUpdate = (UpdateInfo) update;
    }
}
