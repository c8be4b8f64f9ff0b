/*
 * Click handler for a rating dialog with a row of six images. It sets the same image pattern as
 * RatingClickListener but has no SharedPreferences editor, so it stores nothing: launch counters
 * and the never-show flag are left as they are. Actions 0 to 3 show a short toast and close the
 * dialog; any other action opens the store page and then closes the dialog.
 */
package app.alsato.listeners;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.garbetra.ledresistorcalculator.AlsaToCalc;

import ui.DialogHolder;
import update.AppUpdateUtils;

public final class RatingSelectListener implements View.OnClickListener {
   /**
    * Decides which resource image1 shows and how many of images 2 to 6 are filled; 4 and above, or
    * any negative value, takes the default case.
    */
   public final int action;
   public final AlsaToCalc activity;
   public final ImageView image1;
   public final ImageView image2;
   public final ImageView image3;
   public final ImageView image4;
   public final ImageView image5;
   public final ImageView image6;
   public final DialogHolder dialog;

   public RatingSelectListener(AlsaToCalc activity, ImageView image1, ImageView image2, ImageView image3, ImageView image4, ImageView image5, ImageView image6, DialogHolder dialog, int action) {
      this.action = action;
      this.activity = activity;
      this.image1 = image1;
      this.image2 = image2;
      this.image3 = image3;
      this.image4 = image4;
      this.image5 = image5;
      this.image6 = image6;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      // The activity is used as the Context for the toast, the string lookup and opening the
      // store.
      Context context = activity;
      switch (action) {
         case 0:
            // image1 gets 2131165414 plus the action code, and n + 1 of images 2 to 6 get
            // 2131165577; for action 0, only image2 is filled.
            image1.setImageResource(2131165414);
            image2.setImageResource(2131165577);
            image3.setImageResource(2131165578);
            image4.setImageResource(2131165578);
            image5.setImageResource(2131165578);
            image6.setImageResource(2131165578);
            // Actions 0 to 3 all show the same string resource; they differ only in the images
            // they set.
            Toast.makeText(context, context.getString(2131820891), Toast.LENGTH_SHORT).show();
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
            AlsaToCalc.closeDialog(dialog);
            return;
         default:
            // Default: image1 gets 2131165418 and all five of images 2 to 6 get 2131165577.
            image1.setImageResource(2131165418);
            image2.setImageResource(2131165577);
            image3.setImageResource(2131165577);
            image4.setImageResource(2131165577);
            image5.setImageResource(2131165577);
            image6.setImageResource(2131165577);
            // No toast is shown in this case; the store page opens before the dialog is closed.
            AppUpdateUtils.openStorePage(context);
            AlsaToCalc.closeDialog(dialog);
            return;
      }
   }
}
