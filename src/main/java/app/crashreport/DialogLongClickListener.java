/*
 * A long press makes the display's report view visible and cancels the dialog; returning false
 * leaves the long click unconsumed.
 */
package app.crashreport;

import android.view.View;

import com.garbetra.ledresistorcalculator.ACR.ExceptionDisplay;

import ui.DialogHolder;

public final class DialogLongClickListener implements View.OnLongClickListener {
    public final ExceptionDisplay display;
    public final DialogHolder dialog;

    public DialogLongClickListener(ExceptionDisplay exceptionDisplay, DialogHolder reportDialog) {
        display = exceptionDisplay;
        dialog = reportDialog;
    }

    @Override
    public final boolean onLongClick(View v) {
        display.reportView.setVisibility(View.VISIBLE);
        dialog.cancel();
        return false;
    }
}
