/*
 * One click listener class serves several main-screen buttons, and the action code given at
 * construction picks what a click does. The choices are: open a store listing, step back or
 * forward through a value table, start completing an app update, open the formulas screen, or post
 * a delayed ScreenshotAction. The two stepping actions read and write static state on AlsaToCalc:
 * seriesPosition, intSeriesSelected and the two tables. They then refresh the resistor display and
 * both result texts from activity.lastValue.
 */
package app.alsato.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.garbetra.ledresistorcalculator.FormulasActivity;
import com.garbetra.ledresistorcalculator.AlsaToCalc;

import corelogging.PlayCoreLogger;
import errors.InstallErrorResult;
import install.InstallServiceProvider;
import tasks.TaskCompletionSource;
import tasks.UpdateTask;
import update.InstallHelper;
import update.InstallTask;
import update.UpdateService;

import java.text.NumberFormat;

public final class MainMenuListener implements View.OnClickListener {
   /**
    * Picks the branch in onClick: 0 to 5 each have their own case, and any other value, negative
    * ones included, takes the default.
    */
   public final int action;
   public final AlsaToCalc activity;

   public MainMenuListener(AlsaToCalc activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (action) {
         // The market: URI is tried first; if no activity can handle it, the same listing is
         // opened through its https URL instead.
         case 0:
            try {
               Uri uri = Uri.parse("market://details?id=com.garbetra.resistorcolorcoding");
               activity.startActivity(new Intent("android.intent.action.VIEW", uri));
            } catch (ActivityNotFoundException e) {
               Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.garbetra.resistorcolorcoding");
               activity.startActivity(new Intent("android.intent.action.VIEW", uri));
            }
            return;
         case 1:
            AlsaToCalc.showWithFade(activity.prevArrowFlash);
            try {
               // seriesPosition is static and shared with the forward button, so both buttons step
               // through the same position.
               int index = AlsaToCalc.seriesPosition - 1;
               AlsaToCalc.seriesPosition = index;
               // intSeriesSelected selects which table is cycled, intSeries or doubleSeries. The
               // same seriesPosition indexes either one.
               if (AlsaToCalc.intSeriesSelected) {
                  int[] values = AlsaToCalc.intSeries;
                  // Wrap around to the end of the list
                  AlsaToCalc.seriesPosition = (index + values.length) % values.length;
                  activity.lastValue = values[AlsaToCalc.seriesPosition];
               } else {
                  double[] values = AlsaToCalc.doubleSeries;
                  // Same wrap as the int branch: from position 0 in a table of 12 entries, (-1 +
                  // 12) % 12 = 11, the last entry.
                  AlsaToCalc.seriesPosition = (index + values.length) % values.length;
                  activity.lastValue = values[AlsaToCalc.seriesPosition];
               }
               // The position is reduced modulo the selected table's length, so it stays in range
               // even after switching between tables of different lengths.
               activity.resistorDisplay.updateDisplayForValue(activity.lastValue);
               NumberFormat numberFormat = AlsaToCalc.valueFormat;
               // Both result texts get the same string, the formatted value followed by
               // lastSeries.
               activity.seriesResultText.setText("R = " + numberFormat.format(activity.lastValue) + " " + AlsaToCalc.lastSeries);
               activity.parallelResultText.setText("R = " + numberFormat.format(activity.lastValue) + " " + AlsaToCalc.lastSeries);
            } catch (Exception e) {
               e.printStackTrace();
            }
            return;
         case 2:
            AlsaToCalc.showWithFade(activity.nextArrowFlash);
            try {
               int index = AlsaToCalc.seriesPosition + 1;
               AlsaToCalc.seriesPosition = index;
               if (AlsaToCalc.intSeriesSelected) {
                  int[] values = AlsaToCalc.intSeries;
                  // Stepping forward only needs %: from index 11 in a 12-entry table, 12 % 12 = 0,
                  // which wraps back to the first entry.
                  AlsaToCalc.seriesPosition = index % values.length;
                  activity.lastValue = values[AlsaToCalc.seriesPosition];
               } else {
                  double[] values = AlsaToCalc.doubleSeries;
                  AlsaToCalc.seriesPosition = index % values.length;
                  activity.lastValue = values[AlsaToCalc.seriesPosition];
               }
               activity.resistorDisplay.updateDisplayForValue(activity.lastValue);
               NumberFormat numberFormat = AlsaToCalc.valueFormat;
               activity.seriesResultText.setText("R = " + numberFormat.format(activity.lastValue) + " " + AlsaToCalc.lastSeries);
               activity.parallelResultText.setText("R = " + numberFormat.format(activity.lastValue) + " " + AlsaToCalc.lastSeries);
            } catch (Exception e) {
               e.printStackTrace();
            }
            return;
         case 3: {
            InstallHelper helper = activity.appUpdateManager;
            // With no appUpdateManager the click does nothing.
            if (helper != null) {
               String packageName = helper.context.getPackageName();
               UpdateService service = helper.service;
               InstallServiceProvider provider = service.serviceProvider;
               // With no service provider, error code -9 is logged at ERROR level when the
               // PlayCore tag allows it, and a new UpdateTask is set to fail with
               // InstallErrorResult(-9, 2).
               if (provider == null) {
                  Object[] args = {-9};
                  if (Log.isLoggable("PlayCore", Log.ERROR)) {
                     Log.e("PlayCore", PlayCoreLogger.format(UpdateService.logger.tag, "onError(%d)", args));
                  }
                  InstallErrorResult error = new InstallErrorResult(-9, 2);
                  new UpdateTask().setException(error);
               } else {
                  Object[] args = {packageName};
                  UpdateService.logger.info("completeUpdate(%s)", args);
                  TaskCompletionSource source = new TaskCompletionSource();
                  // The request for this package is wrapped in a second InstallTask and posted to
                  // the provider's handler, so it runs on that handler instead of inside the
                  // click; both tasks share one TaskCompletionSource.
                  InstallTask task = new InstallTask(service, source, source, packageName, 1);
                  InstallTask postedTask = new InstallTask(provider, source, source, task, 2);
                  provider.getHandler().post(postedTask);
               }
            }
            return;
         }
         case 4:
            activity.startActivity(new Intent(activity, FormulasActivity.class));
            return;
         // Action 5 posts ScreenshotAction code 1 after 300 ms, which shares a screenshot; the
         // default posts code 0 after 150 ms, which restarts AlsaToCalc.
         case 5:
            new Handler().postDelayed(new ScreenshotAction(activity, 1), 300L);
            return;
         default:
            new Handler().postDelayed(new ScreenshotAction(activity, 0), 150L);
            return;
      }
   }
}
