package update;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;

import callbacks.AppUpdateCallback;

import tasks.SuccessCallback;
import tasks.TaskFailure;
import tasks.UpdateTask;

/**
 * App helpers for the store page, dialogs, animations, the network and the update check, and the
 * base of the update check's callback.
 */
public abstract class AppUpdateUtils implements SuccessCallback {

    public abstract void onFailure(TaskFailure failure);

    public static void openStorePage(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Fades and slides the view in after delayMs; it ends visible and opaque. */
    public static void animateIn(View view, int delayMs) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        view.setTranslationY(40f);
        view.animate().alpha(1f).translationY(0f).setStartDelay(delayMs).setDuration(400L).start();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Asks the cached update component for update info and reports to an AppUpdateCallback on the
     * main thread. Touches no views; without a Play Store it only reports the failure.
     */
    public static void checkUpdate(Activity activity) {
        d2.d_2 component;
        synchronized (d2.b_2.class) {
            if (d2.b_2.a == null) {
                Context appContext = activity.getApplicationContext();
                d2.b_2.a = new d2.d_2(new I0.k_2(appContext == null ? activity : appContext, false));
            }
            component = d2.b_2.a;
        }
        UpdateTask task = ((InstallHelper) component.e.a()).requestUpdateInfo();
        AppUpdateCallback callback = new AppUpdateCallback();
        task.b.f(new C1.j_2(C1.g_2.a, callback));
        task.b.f(failed -> {
            if (failed.exception != null) {
                C1.g_2.a.execute(() -> callback.onFailure((TaskFailure) failed.exception));
            }
        });
        task.g();
    }
}
