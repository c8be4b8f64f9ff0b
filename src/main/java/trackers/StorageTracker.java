package trackers;

import android.content.Context;
import android.content.Intent;

import executor.TaskExecutor;

/** true while the device storage is not low. */
public final class StorageTracker extends ConstraintTracker {
    public StorageTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor, Intent.ACTION_DEVICE_STORAGE_OK, Intent.ACTION_DEVICE_STORAGE_LOW);
    }

    @Override
    public Object readSystemState() {
        Intent intent = appContext.registerReceiver(null, filter());
        // With no sticky broadcast the storage is taken as fine.
        return intent == null || !Intent.ACTION_DEVICE_STORAGE_LOW.equals(intent.getAction());
    }
}
