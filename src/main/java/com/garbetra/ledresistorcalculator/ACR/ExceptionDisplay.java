/*
 * Activity that shows a captured crash report. It applies the saved night-mode and orientation
 * preferences, copies the report text from the launching intent into a hidden text view, and opens
 * a non-cancelable dialog. The dialog's two text views share one ReportDialogClickListener type
 * with modes 0 and 1, and the print view also takes a long-click listener. Back presses and
 * returnToMain restart AlsaToCalc with new-task and clear-top flags, then close this screen.
 */
package com.garbetra.ledresistorcalculator.ACR;

import dialogs.DialogBuilder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.D_2;

import app.crashreport.DialogLongClickListener;
import app.crashreport.ReportDialogClickListener;

import com.garbetra.ledresistorcalculator.AlsaToCalc;
import com.garbetra.ledresistorcalculator.R;

import ui.DialogHolder;
import ui.DialogParams;
import ui.BaseActivity;
import ui.NightModeDelegate;

import compat.ActionHandler;

import helpers.SnackbarHelper;

import appbar.AppBar;

public class ExceptionDisplay extends BaseActivity
{
	public TextView reportView;
	
	// The report Intent
	public Intent launchIntent;
	
	// Crash report text
	public String crashReport;
	
	public final SnackbarHelper snackbarHelper;
 
	public ExceptionDisplay()
	{
		snackbarHelper = new SnackbarHelper(0);
		registerForResult(new D_2(2), new ActionHandler(18, this));
	}
	
	public final void returnToMain()
	{
		Intent intent = new Intent(ExceptionDisplay.this, AlsaToCalc.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);

		finish();
		// Called right after finish() so the exit uses the slide animations instead of the default
		// transition.
		overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crash_report);

		// A missing preference reads as false, which selects day mode.
		boolean darkModeEnabled = getSharedPreferences(
			getString(R.string.darkmode_listener_name), Context.MODE_PRIVATE).getBoolean(
				getString(R.string.instance_state_workmode), false);
		
		// 2 selects night mode, 1 day mode
		int nightMode = darkModeEnabled ? 2 : 1;
		NightModeDelegate.setDefaultNightMode(nightMode);

		boolean landscapeLocked = getSharedPreferences(
			getString(R.string.settings_prefs_name), Context.MODE_PRIVATE).getBoolean(
				getString(R.string.settings_prefs_key), false);
		
		AppBar.applyPreference(this, landscapeLocked);

		// Getting errors info
		reportView = findViewById(R.id.report_text);

		// getExtras() returns null for an intent started without extras, and this line then
		// throws.
		crashReport = getIntent().getExtras().getString("crash_report");
		reportView.setText(crashReport);
		
		// INVISIBLE keeps the text view's space in the layout while the dialog is what the user
		// sees.
		reportView.setVisibility(View.INVISIBLE);
		
		// Showing the crash report dialog
		DialogBuilder builder = new DialogBuilder(this, R.style.DialogStyleCrashReport);
		ViewGroup viewGroup = findViewById(android.R.id.content);
		// The content view is passed only for layout parameters; false keeps the inflated view
		// unattached so the dialog can hold it.
		View dialogView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.crash_dialog, viewGroup, false);

		DialogParams alertParams = builder.params;
		alertParams.customView = dialogView;
		alertParams.cancelable = false;
 
		DialogHolder dialog = builder.create();
 
		TextView dialogTextView = dialogView.findViewById(R.id.dialog_for_all_text);
		TextView dialogTextPrint = dialogView.findViewById(R.id.dialog_for_all_print);

		// Both listeners get the same dialog; the last argument selects the action, 0 for the text
		// view and 1 for the print view.
		dialogTextView.setOnClickListener(new ReportDialogClickListener(this, dialog, 0));
		dialogTextPrint.setOnClickListener(new ReportDialogClickListener(this, dialog, 1));
		dialogTextPrint.setOnLongClickListener(new DialogLongClickListener(ExceptionDisplay.this, dialog));

		dialog.show();
	}
	
	 /**
	  * Back is routed through returnToMain rather than the default, so this screen is replaced by
	  * a fresh AlsaToCalc.
	  */
	 @Override
	 public final void onBackPressed()
	 { returnToMain(); }
}
