/*
 * Checks the crash handler installed as the default uncaught-exception handler. crash() throws on
 * the main looper, hands the exception to the handler, and stops its process exit through a
 * SecurityManager. It then requires an ExceptionDisplay started in a fresh task with the report
 * text. The remaining tests build ExceptionDisplay from such an intent and drive its dialog. The
 * send path runs through a chooser and a broadcast naming the picked app; the print button reveals
 * the report on a long press and reopens the calculator on a tap. The STATUS line follows the plan
 * flags kept in purchase preferences.
 */
package com.garbetra.ledresistorcalculator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import java.security.Permission;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.crashreport.CrashReporter;
import com.garbetra.ledresistorcalculator.ACR.ExceptionDisplay;
import com.garbetra.ledresistorcalculator.ACR.IntentSendAppSelector;
import prefs.PurchasePrefs;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    /**
     * Shared by all tests; crash() reads its started-activity queue and
     * statusNamesTheHighestPlanOwned writes its preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Throws on the main thread and hands the exception to the default handler, as the runtime does. */
    private Intent crash() {
        // Empties the queue, so the intent read after the crash is the one the handler started.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof CrashReporter);
        SecurityManager previous = System.getSecurityManager();
        // checkPermission allows everything so the test keeps running, while checkExit turns
        // System.exit into a SecurityException carrying the status. The JVM survives and the exit
        // code can be asserted; the old manager returns in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // Idling rethrows the posted exception out of idle(), and the catch passes it to the
            // handler on the main thread's behalf.
            new Handler(Looper.getMainLooper()).post(() -> {
                throw new IllegalStateException("boom");
            });
            try {
                shadowOf(getMainLooper()).idle();
                fail("no exception");
            } catch (IllegalStateException e) {
                handler.uncaughtException(Looper.getMainLooper().getThread(), e);
            }
            // Reached only if the handler returns without trying to exit.
            fail("no exit");
        } catch (SecurityException exit) {
            assertEquals("exit 10", exit.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ExceptionDisplay.class.getName(), started.getComponent().getClassName());
        // The flags must equal exactly NEW_TASK | CLEAR_TASK, with no others set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());
        return started;
    }

    private ExceptionDisplay display(Intent intent) {
        return Robolectric.buildActivity(ExceptionDisplay.class, intent).setup().get();
    }

    @Test
    public void crashOpensTheReportAndSendTellsWhichAppWasChosen() throws Exception {
        Intent started = crash();
        String report = started.getStringExtra("crash_report");
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        // With no plan flag stored, the status reads 0, and the version is prefixed with v.
        assertTrue(report, report.contains("PACKAGE : com.garbetra.ledresistorcalculator\nVERSION : v" + version + "\nSTATUS : 0\n"));
        assertTrue(report, report.contains("MODEL : " + Build.MODEL + "\n"));
        assertTrue(report, report.contains("SDK : " + Build.VERSION.SDK_INT + "\n"));
        assertTrue(report, report.contains("Cause of Error\n===================\njava.lang.IllegalStateException: boom"));

        ExceptionDisplay display = display(started);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(report, display.reportView.getText().toString());
        // The report is already set on reportView but stays INVISIBLE while the dialog is up.
        assertEquals(View.INVISIBLE, display.reportView.getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // The send button starts a chooser wrapping ACTION_SEND with the report as text and the
        // app name plus " - ACR" as subject, and dismisses the dialog.
        dialog.findViewById(R.id.dialog_for_all_text).performClick();
        Intent chooser = shadowOf(display).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(report, mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(app.getString(R.string.app_name) + " - ACR", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertFalse(dialog.isShowing());

        // A package labelled "Mail" is installed, so the component named in the chooser result
        // resolves to a label.
        PackageInfo mailApp = new PackageInfo();
        mailApp.packageName = "org.example.mail";
        mailApp.applicationInfo = new ApplicationInfo();
        mailApp.applicationInfo.packageName = mailApp.packageName;
        mailApp.applicationInfo.nonLocalizedLabel = "Mail";
        shadowOf(app.getPackageManager()).installPackage(mailApp);
        // Fires the chooser's result sender as the system does after a pick, with
        // EXTRA_CHOSEN_COMPONENT naming the installed app.
        IntentSender chosen = chooser.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER);
        chosen.sendIntent(app, 0, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT,
                new ComponentName(mailApp.packageName, "org.example.mail.Compose")), null, null);
        // The system hands the broadcast to the receiver the manifest declares.
        Intent broadcast = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertNotNull(app.getPackageManager().getReceiverInfo(broadcast.getComponent(), 0));
        // Delivered by hand; the toast then joins crash_description, " : " and the picked app's
        // label.
        new IntentSendAppSelector().onReceive(app, broadcast);
        assertEquals(app.getString(R.string.crash_description) + " : Mail", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void returnOpensTheCalculatorAndLongPressShowsTheReport() {
        Intent intent = new Intent().putExtra("crash_report", "the report");
        ExceptionDisplay display = display(intent);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A long press shows the report and dismisses the dialog. On a fresh display, a short
        // press starts AlsaToCalc and finishes the display.
        dialog.findViewById(R.id.dialog_for_all_print).performLongClick();
        assertEquals(View.VISIBLE, display.reportView.getVisibility());
        assertEquals("the report", display.reportView.getText().toString());
        assertFalse(dialog.isShowing());

        display = display(intent);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_for_all_print).performClick();
        Intent calculator = shadowOf(display).getNextStartedActivity();
        assertEquals(AlsaToCalc.class.getName(), calculator.getComponent().getClassName());
        assertTrue(display.isFinishing());
    }

    @Test
    public void statusNamesTheHighestPlanOwned() {
        String[] plans = {PurchasePrefs.THREE_MONTHS, PurchasePrefs.ONE_YEAR, PurchasePrefs.LIFETIME};
        // Flags build up across the loop without being cleared: three months alone gives 1, adding
        // the year gives 2, adding lifetime gives 3. commit() writes synchronously, so crash()
        // reads the new flag.
        for (int status = 1; status <= 3; status++) {
            app.getSharedPreferences(PurchasePrefs.FILE, Context.MODE_PRIVATE).edit().putBoolean(plans[status - 1], true).commit();
            assertTrue(crash().getStringExtra("crash_report").contains("STATUS : " + status + "\n"));
        }
    }
}
