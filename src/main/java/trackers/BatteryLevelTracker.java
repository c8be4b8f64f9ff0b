/*
 * Reports battery-not-low as a Boolean. The base class maps the okay and low broadcasts to true
 * and false, and readSystemState seeds the first value.
 */
package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import executor.TaskExecutor;

/** true while the battery is not low (above 15 % or of unknown status). */
public final class BatteryLevelTracker extends ConstraintTracker {
    public BatteryLevelTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor, Intent.ACTION_BATTERY_OKAY, Intent.ACTION_BATTERY_LOW);
    }

    @Override
    public Object readSystemState() {
        // A null receiver only returns the last sticky battery intent and subscribes to nothing.
        Intent intent = appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            return false;
        }
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // With the extras missing, -1 / -1 gives 1.0, which passes; level 15 of scale 100 gives
        // 0.15, which fails.
        float level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) / (float) intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return status == BatteryManager.BATTERY_STATUS_UNKNOWN || level > 0.15f;
    }
}
