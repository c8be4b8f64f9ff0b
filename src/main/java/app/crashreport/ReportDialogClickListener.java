/*
 * Handles a button in the crash-report dialog, with the action chosen by mode. Mode 0 builds an
 * e-mail send intent carrying the crash report. It keeps that intent in display.launchIntent and
 * opens a system chooser. Any other mode returns the display to its main screen. Both paths hide
 * the report view and dismiss the dialog.
 */
package app.crashreport;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.garbetra.ledresistorcalculator.ACR.ExceptionDisplay;
import com.garbetra.ledresistorcalculator.ACR.IntentSendAppSelector;

import ui.DialogHolder;

public final class ReportDialogClickListener implements View.OnClickListener {
    public final ExceptionDisplay display;
    public final DialogHolder dialog;
    /**
     * 0 selects the send path; every other value falls to the default branch.
     */
    public final int mode;

    public  ReportDialogClickListener(ExceptionDisplay exceptionDisplay, DialogHolder reportDialog, int mode) {
        this.mode = mode;
        display = exceptionDisplay;
        dialog = reportDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                // Send the crash report by e-mail
                String[] recipients = new String[]{"reports@developer.example"};
                // The subject is a string resource from the display followed by " - ACR".
                String subject = display.getString(2131820583) + " - ACR";
                // The SENDTO "mailto:" selector limits the chooser to mail-handling apps. The
                // intent actually sent stays ACTION_SEND with the recipients, subject and report
                // text.
                Intent selector = new Intent("android.intent.action.SENDTO");
                selector.setData(Uri.parse("mailto:"));
                display.launchIntent = new Intent(Intent.ACTION_SEND);
                display.launchIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
                display.launchIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                display.launchIntent.putExtra(Intent.EXTRA_TEXT, display.crashReport);
                display.launchIntent.setSelector(selector);
                // From API 22 the chooser hands the chosen app on to IntentSendAppSelector.
                if (Build.VERSION.SDK_INT < 22) {
                    display.startActivity(Intent.createChooser(display.launchIntent, ""));
                } else {
                    // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending broadcast. The
                    // chooser fires its IntentSender after a choice is made.
                    PendingIntent chosen = PendingIntent.getBroadcast(display, 0, new Intent(display, IntentSendAppSelector.class),
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                    display.startActivity(Intent.createChooser(display.launchIntent, "", chosen.getIntentSender()));
                }
                display.reportView.setVisibility(View.INVISIBLE);
                dialog.dismiss();
            }
            default -> {
                display.returnToMain();
                display.reportView.setVisibility(View.INVISIBLE);
                dialog.dismiss();
            }
        }
    }
}
