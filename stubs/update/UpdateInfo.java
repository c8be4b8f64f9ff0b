// Stand-in for Play Core's AppUpdateInfo.
package update;

import android.app.PendingIntent;

public final class UpdateInfo {
    /** 1 = no update, 2 = update available, 3 = developer-triggered update in progress. */
    public final int availability;
    /** 0 = unknown, 11 = downloaded. */
    public final int installStatus;
    public boolean flowStarted;
    private final PendingIntent flowIntent;

    public UpdateInfo(int availability, int installStatus, PendingIntent flowIntent) {
        this.availability = availability;
        this.installStatus = installStatus;
        this.flowIntent = flowIntent;
    }

    public PendingIntent pendingIntentFor(UpdateOptions options) {
        return availability == 2 ? flowIntent : null;
    }
}
