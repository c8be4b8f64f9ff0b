/*
 * Handles the two buttons of a dialog. Action 0 opens the rate dialog. Any other action shows a
 * snackbar from a string resource and opens the store page. Every path then dismisses this dialog
 * through AppUpdateUtils.
 */
package app.alsato.listeners;

import android.view.View;

import com.garbetra.ledresistorcalculator.AlsaToCalc;

import ui.DialogHolder;
import helpers.SnackbarHelper;
import update.AppUpdateUtils;

public final class UpdateDialogListener implements View.OnClickListener {
   public final int action;
   public final AlsaToCalc activity;
   public final DialogHolder dialog;

   public UpdateDialogListener(AlsaToCalc activity, DialogHolder dialog, int action) {
      this.action = action;
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch (action) {
         case 0:
            activity.showRateDialog();
            // The rate dialog is opened before this dialog is dismissed.
            AppUpdateUtils.dismiss(dialog);
            return;
         default:
            SnackbarHelper.show(activity, activity.getString(2131820665), true);
            AppUpdateUtils.openStorePage(activity);
            AppUpdateUtils.dismiss(dialog);
            return;
      }
   }
}
