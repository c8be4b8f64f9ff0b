/*
 * Click handler for a rating dialog that shows a row of six images. The action code set at
 * construction decides which resource image1 shows and how many of images 2 to 6 get the filled
 * resource. Actions 0 to 3 show a short toast, reset the stored launch counters through the shared
 * editor, and close the dialog. Any other action fills all five, opens the store page, and stores
 * ledrc_neverShowDialog as true before closing the dialog.
 */
package app.alsato.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.garbetra.ledresistorcalculator.AlsaToCalc;

import ui.DialogHolder;
import update.AppUpdateUtils;

public final class RatingClickListener implements View.OnClickListener {
   public final int action;
   public final AlsaToCalc activity;
   public final ImageView image1;
   public final ImageView image2;
   public final ImageView image3;
   public final ImageView image4;
   public final ImageView image5;
   public final ImageView image6;
   /**
    * Editor owned by the caller; every write path here ends with apply(), so the changes are saved
    * asynchronously.
    */
   public final SharedPreferences.Editor editor;
   public final DialogHolder dialog;

   public RatingClickListener(AlsaToCalc activity, ImageView image1, ImageView image2, ImageView image3, ImageView image4, ImageView image5, ImageView image6, SharedPreferences.Editor editor, DialogHolder dialog, int action) {
      this.action = action;
      this.activity = activity;
      this.image1 = image1;
      this.image2 = image2;
      this.image3 = image3;
      this.image4 = image4;
      this.image5 = image5;
      this.image6 = image6;
      this.editor = editor;
      this.dialog = dialog;
   }

   /** Resets the launch count and the first-launch date to 0 so both counters start over. */
   public static void resetLaunchCounters(SharedPreferences.Editor editor) {
      editor.putLong("ledrc_appLaunchCount", 0L);
      editor.putLong("ledrc_appDateFirstLaunch", 0L);
      editor.apply();
   }

   @Override
   public final void onClick(View view) {
      // The activity is used as the Context for the toasts, the string lookups and opening the
      // store.
      Context context = activity;
      switch (action) {
         case 0:
            // image1 gets 2131165414 plus the action code, so action 2 gives 2131165416.
            image1.setImageResource(2131165414);
            // Action code n gives n + 1 of images 2 to 6 the resource 2131165577 and the rest
            // 2131165578; for action 2, images 2 to 4 are filled and images 5 and 6 are not.
            image2.setImageResource(2131165577);
            image3.setImageResource(2131165578);
            image4.setImageResource(2131165578);
            image5.setImageResource(2131165578);
            image6.setImageResource(2131165578);
            // For actions 0–3: shows a short message, then resets both launch counters.
            Toast.makeText(context, context.getString(2131820891), Toast.LENGTH_SHORT).show();
            resetLaunchCounters(editor);
            AlsaToCalc.closeDialog(dialog);
            return;
         case 1:
            image1.setImageResource(2131165415);
            image2.setImageResource(2131165577);
            image3.setImageResource(2131165577);
            image4.setImageResource(2131165578);
            image5.setImageResource(2131165578);
            image6.setImageResource(2131165578);
            Toast.makeText(context, context.getString(2131820891), Toast.LENGTH_SHORT).show();
            resetLaunchCounters(editor);
            AlsaToCalc.closeDialog(dialog);
            return;
         case 2:
            image1.setImageResource(2131165416);
            image2.setImageResource(2131165577);
            image3.setImageResource(2131165577);
            image4.setImageResource(2131165577);
            image5.setImageResource(2131165578);
            image6.setImageResource(2131165578);
            Toast.makeText(context, context.getString(2131820891), Toast.LENGTH_SHORT).show();
            resetLaunchCounters(editor);
            AlsaToCalc.closeDialog(dialog);
            return;
         case 3:
            image1.setImageResource(2131165417);
            image2.setImageResource(2131165577);
            image3.setImageResource(2131165577);
            image4.setImageResource(2131165577);
            image5.setImageResource(2131165577);
            image6.setImageResource(2131165578);
            Toast.makeText(context, context.getString(2131820891), Toast.LENGTH_SHORT).show();
            resetLaunchCounters(editor);
            AlsaToCalc.closeDialog(dialog);
            return;
         default:
            // Default covers 4 and above as well as negative codes: image1 gets 2131165418 and all
            // of images 2 to 6 get 2131165577.
            image1.setImageResource(2131165418);
            image2.setImageResource(2131165577);
            image3.setImageResource(2131165577);
            image4.setImageResource(2131165577);
            image5.setImageResource(2131165577);
            image6.setImageResource(2131165577);
            // No toast is shown here and the launch counters are not reset; only the never-show
            // flag is written.
            AppUpdateUtils.openStorePage(context);
            editor.putBoolean("ledrc_neverShowDialog", true);
            editor.apply();
            // The dialog is closed after the flag is applied, the same as in the other cases.
            AlsaToCalc.closeDialog(dialog);
            return;
      }
   }
}
