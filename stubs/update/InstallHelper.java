// Stand-in for Play Core's app update manager (AppUpdateManager implementation; the app's d2.e_2).
package update;

import android.content.Context;
import android.util.Log;

import corelogging.PlayCoreLogger;
import errors.InstallErrorResult;
import install.InstallServiceProvider;
import tasks.TaskCompletionSource;
import tasks.UpdateTask;

public final class InstallHelper {
    public final Context context;
    public final UpdateService service;
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();

    public InstallHelper(Context context) {
        this.context = context;
        this.service = new UpdateService(context);
    }

    /** Asks the update service about this package; fails at once with -9 when there is no Play Store. */
    public UpdateTask requestUpdateInfo() {
        String packageName = context.getPackageName();
        InstallServiceProvider provider = service.serviceProvider;
        if (provider == null) {
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", PlayCoreLogger.format(UpdateService.logger.tag, "onError(%d)", -9));
            }
            UpdateTask task = new UpdateTask();
            task.setException(new InstallErrorResult(-9, 2));
            return task;
        }
        UpdateService.logger.info("requestUpdateInfo(%s)", packageName);
        TaskCompletionSource source = new TaskCompletionSource();
        InstallTask request = new InstallTask(service, source, packageName, source);
        // Answered from the provider's fields on the main looper, unlike Play Core, which calls
        // the Play Store's update service.
        provider.getHandler().post(new InstallTask(provider, source, source, request, 2));
        return source.a;
    }
}
