/*
 * Launch activity that sets up a full-screen immersive window and applies the stored night-mode
 * and orientation preferences. It connects one BillingManager each for the three-month, yearly and
 * lifetime plans, runs the K check, and starts AlsaToCalc in a cleared task before finishing
 * itself. onResume queries the three plans through the same managers.
 */
package com.garbetra.ledresistorcalculator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import appbar.AppBar;

import ui.BaseActivity;
import ui.NightModeDelegate;

import helpers.SnackbarHelper;

import billing.BillingManager;

@SuppressWarnings("deprecation")
public class InitializeActivity extends BaseActivity
{
	public BillingManager firstTask;
	public BillingManager secondTask;
	public BillingManager thirdTask;

	public final SnackbarHelper snackbarHelper = new SnackbarHelper(0);
	
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// NO_LIMITS lets the window extend past the screen decorations. Translucent navigation is
		// cleared so the window can draw the system bar backgrounds itself.
		getWindow().addFlags(
			WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

		getWindow().clearFlags(
			WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		getWindow().addFlags(
			WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		getWindow().setAttributes(layoutParams);

		// HIDE_NAVIGATION hides the navigation bar, and IMMERSIVE keeps it hidden until the user
		// swipes in from the edge.
		getWindow().getDecorView().setSystemUiVisibility(
			View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
			View.SYSTEM_UI_FLAG_IMMERSIVE);

		setContentView(R.layout.activity_init);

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

		// Stored in fields because onResume queries each plan through the same instance that
		// connected it.
		firstTask = new BillingManager(this, this);
		secondTask = new BillingManager(this, this);
		thirdTask = new BillingManager(this, this);

		firstTask.connectThreeMonthsClient();
		secondTask.connectYearlyClient();
		thirdTask.connectLifetimeClient();

		android.support.v4.media.session.a_2.K(this);

		Intent intent = new Intent(this, AlsaToCalc.class);
		// CLEAR_TOP removes any activities above an existing AlsaToCalc. finish() then takes this
		// screen off the back stack, so back does not return to it.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		
		finish();
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		// Queries run in the reverse order of the connect calls in onCreate: lifetime, then
		// yearly, then three months.
		thirdTask.queryLifetimePlan();
		secondTask.queryYearlyPlan();
		firstTask.queryThreeMonthsPlan();
	}
}
