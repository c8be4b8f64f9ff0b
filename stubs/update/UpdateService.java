// Stand-in for Play Core's app update service binding (the app's d2.k_2): it has a provider only
// when the package manager knows the Play Store (com.android.vending).
package update;

import android.content.Context;
import android.content.pm.PackageManager;

import corelogging.PlayCoreLogger;
import install.InstallServiceProvider;

public final class UpdateService {
    public static final PlayCoreLogger logger = new PlayCoreLogger("AppUpdateService");
    public final InstallServiceProvider serviceProvider;

    public UpdateService(Context context) {
        InstallServiceProvider provider = null;
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            provider = new InstallServiceProvider();
        } catch (PackageManager.NameNotFoundException e) {
            // No Play Store: requests fail with -9.
        }
        serviceProvider = provider;
    }
}
