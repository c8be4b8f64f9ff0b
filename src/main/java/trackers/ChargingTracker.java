/*
 * Reports charging as a Boolean. API level 23 decides both which broadcast pair the base class
 * follows and how the sticky battery intent is read.
 */
package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

import executor.TaskExecutor;

/** true while the device is charging. */
public final class ChargingTracker extends ConstraintTracker {
    public ChargingTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor, Build.VERSION.SDK_INT >= 23 ? BatteryManager.ACTION_CHARGING : Intent.ACTION_POWER_CONNECTED,
                Build.VERSION.SDK_INT >= 23 ? BatteryManager.ACTION_DISCHARGING : Intent.ACTION_POWER_DISCONNECTED);
    }

    @Override
    public Object readSystemState() {
        Intent intent = appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT < 23) {
            // Before API 23, any non-zero plugged source counts as charging; a missing extra
            // defaults to 0, which gives false.
            return intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
        }
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery also counts, so a full device left on the charger stays true.
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }
}
