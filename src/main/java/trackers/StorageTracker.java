package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import executor.TaskExecutor;

/** true while the device storage is not low. */
public final class StorageTracker extends ConstraintTracker {
    public StorageTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Object readSystemState() {
        Intent intent = appContext.registerReceiver(null, filter());
        // With no sticky broadcast the storage is taken as fine.
        return intent == null || !Intent.ACTION_DEVICE_STORAGE_LOW.equals(intent.getAction());
    }

    @Override
    protected IntentFilter filter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_OK);
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
        return filter;
    }

    @Override
    protected void onBroadcast(Intent intent) {
        if (Intent.ACTION_DEVICE_STORAGE_OK.equals(intent.getAction())) {
            setState(true);
        } else if (Intent.ACTION_DEVICE_STORAGE_LOW.equals(intent.getAction())) {
            setState(false);
        }
    }
}
