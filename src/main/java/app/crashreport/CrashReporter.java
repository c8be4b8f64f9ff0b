/*
 * Builds a plain-text crash report when a thread dies from an uncaught exception, then starts
 * ExceptionDisplay in a fresh task and ends the process. The report has sections for collection
 * time, package and version, a status code, device build fields, memory, and the stack trace. The
 * status code comes from three flags refreshed at the start of every call. The report is passed as
 * the "crash_report" extra. The static builder is replaced on each call, so it holds only the
 * latest report. The context field must be set before any crash is handled, because it is used
 * without a null check.
 */
package app.crashreport;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.garbetra.ledresistorcalculator.ACR.ExceptionDisplay;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    /**
     * Static, so the last report stays reachable after the call. A new builder is created per
     * crash, which discards any earlier text.
     */
    public static StringBuilder reportBuilder;
    public Context context;
    public boolean stateFlagHigh, stateFlagMid, stateFlagLow;

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        Context context = this.context;
        // Each of the three flags is reassigned on every crash, so values from a previous call
        // never carry over into STATUS.
        this.stateFlagLow = android.support.v4.media.session.a_2.J(context);
        this.stateFlagMid = android.support.v4.media.session.a_2.I(context);
        this.stateFlagHigh = android.support.v4.media.session.a_2.O(context);
        StringWriter stringWriter = new StringWriter();
        // The stack trace is captured up front into stringWriter. It is only appended in the final
        // "Cause of Error" section.
        throwable.printStackTrace(new PrintWriter(stringWriter));
        reportBuilder = new StringBuilder();
        reportBuilder.append("New Trace Collected\n");
        reportBuilder.append("===================\n\n");
        reportBuilder.append("Error Report Collected on : ");
        // The pattern gives 24-hour time, a short weekday, then day/short month/four-digit year
        // and the time zone. It uses the default locale and zone.
        reportBuilder.append(new SimpleDateFormat("HH:mm:ss EEE dd/MMM/yyyy zzz").format(new Date()));
        reportBuilder.append("\n");
        reportBuilder.append("\n===================\n");
        reportBuilder.append("App Information\n");
        reportBuilder.append("===================\n");
        reportBuilder.append("PACKAGE : ").append(context.getPackageName());
        reportBuilder.append("\n");
        try {
            // The append calls run left to right before getPackageInfo is evaluated. If the lookup
            // throws, the report keeps "VERSION : v" with no version, and the newline below still
            // follows.
            reportBuilder.append("VERSION : ").append("v").append(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        reportBuilder.append("\n");
        reportBuilder.append("STATUS : ");
        // The highest set flag decides the reported status code
        if (this.stateFlagHigh) {
            reportBuilder.append("3");
        } else if (this.stateFlagMid) {
            reportBuilder.append("2");
        } else if (this.stateFlagLow) {
            reportBuilder.append("1");
        }else {
            reportBuilder.append("0");
        }
        reportBuilder.append("\n");
        reportBuilder.append("\n===================");
        reportBuilder.append("\nDevice Information\n");
        reportBuilder.append("===================\n");
        reportBuilder.append("BRAND : ");
        reportBuilder.append(Build.BRAND);
        reportBuilder.append("\n");
        reportBuilder.append("DEVICE : ");
        reportBuilder.append(Build.DEVICE);
        reportBuilder.append("\n");
        reportBuilder.append("MODEL : ");
        reportBuilder.append(Build.MODEL);
        reportBuilder.append("\n");
        reportBuilder.append("PRODUCT : ");
        reportBuilder.append(Build.PRODUCT);
        reportBuilder.append("\n");
        reportBuilder.append("SDK : ");
        reportBuilder.append(Build.VERSION.SDK_INT);
        reportBuilder.append("\n");
        reportBuilder.append("RELEASE : ");
        reportBuilder.append(Build.VERSION.RELEASE);
        reportBuilder.append("\n");
        reportBuilder.append("ID : ");
        reportBuilder.append(Build.ID);
        reportBuilder.append("\n");
        reportBuilder.append("INCREMENTAL : ");
        reportBuilder.append(Build.VERSION.INCREMENTAL);
        reportBuilder.append("\n");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        // Bytes are divided by 1048576 (2^20) with integer truncation. For example, 3,900,000,000
        // bytes gives 3719 MB.
        long total = memoryInfo.totalMem / 1048576L;
        long avail = memoryInfo.availMem / 1048576L;
        reportBuilder.append("TOTAL INTERNAL MEMORY : ");
        reportBuilder.append(total).append(" MB");
        reportBuilder.append("\n");
        reportBuilder.append("AVAILABLE INTERNAL MEMORY : ");
        reportBuilder.append(avail).append(" MB");
        reportBuilder.append("\n");
        reportBuilder.append("\n===================");
        reportBuilder.append("\nCause of Error\n");
        reportBuilder.append("===================\n");
        // The StringWriter is appended through its toString, which is the full printed stack
        // trace.
        reportBuilder.append(stringWriter);
        reportBuilder.append("\n");
        reportBuilder.append("\n");
        reportBuilder.append("******* End of Current Report *******");
        Intent intent = new Intent(context, ExceptionDisplay.class);
        intent.putExtra("crash_report", reportBuilder.toString());
        // NEW_TASK allows starting an activity from a non-Activity context. CLEAR_TASK clears that
        // task so ExceptionDisplay starts on its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        // The process is killed right after startActivity, so nothing after the report launch runs
        // in this process. System.exit carries code 10.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }
}
