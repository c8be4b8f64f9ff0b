/*
 * Builds one shared set of charging, battery-level, storage and network trackers on an application
 * context and a task executor. getInstance is synchronized and hands every caller from the same
 * application the same tracker objects.
 */
package trackers;

import android.content.Context;

import executor.TaskExecutor;

/** The one set of trackers of the application, shared by every WorkConstraintsTracker. */
public final class TrackerRegistry {
    private static TrackerRegistry instance;

    private final Context context;
    public final ChargingTracker charging;
    public final BatteryLevelTracker batteryLevel;
    public final StorageTracker storage;
    public final NetworkTracker network;

    private TrackerRegistry(Context context, TaskExecutor taskExecutor) {
        this.context = context;
        charging = new ChargingTracker(context, taskExecutor);
        batteryLevel = new BatteryLevelTracker(context, taskExecutor);
        storage = new StorageTracker(context, taskExecutor);
        network = new NetworkTracker(context, taskExecutor);
    }

    public static synchronized TrackerRegistry getInstance(Context context, TaskExecutor taskExecutor) {
        Context appContext = context.getApplicationContext();
        // The check compares by identity. A different application context replaces all four
        // trackers, while a matching one keeps them and ignores the taskExecutor passed in.
        if (instance == null || instance.context != appContext) {
            instance = new TrackerRegistry(appContext, taskExecutor);
        }
        return instance;
    }
}
