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
        super(context, taskExecutor);
    }

    @Override
    public Object readSystemState() {
        Intent intent = appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT < 23) {
            return intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
        }
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    @Override
    protected IntentFilter filter() {
        IntentFilter filter = new IntentFilter();
        if (Build.VERSION.SDK_INT >= 23) {
            filter.addAction(BatteryManager.ACTION_CHARGING);
            filter.addAction(BatteryManager.ACTION_DISCHARGING);
        } else {
            filter.addAction(Intent.ACTION_POWER_CONNECTED);
            filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        }
        return filter;
    }

    @Override
    protected void onBroadcast(Intent intent) {
        String action = intent.getAction();
        if (BatteryManager.ACTION_CHARGING.equals(action) || Intent.ACTION_POWER_CONNECTED.equals(action)) {
            setState(true);
        } else if (BatteryManager.ACTION_DISCHARGING.equals(action) || Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
            setState(false);
        }
    }
}
