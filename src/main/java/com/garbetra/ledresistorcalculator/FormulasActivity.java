/*
 * Activity that shows two formulas in MathView widgets at text size 13 and loads a banner ad into
 * its frame through adHelper. Its menu has two actions: home posts a delayed action and starts
 * AlsaToCalc, and the ad-control item opens BillingActivity. The ad-control item is hidden
 * whenever the K check returns true.
 */
package com.garbetra.ledresistorcalculator;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.z_2;

import handlers.DelayedAction;

import com.google.android.gms.ads.AdView;
import com.garbetra.ledresistorcalculator.Billing.BillingActivity;

import update.AppUpdateUtils;

import ui.BaseActivity;

import java.util.Objects;

import compat.ActionHandler;

import katex.hourglass.in.mathlib.MathView;

public class FormulasActivity extends BaseActivity
{
	public final ActionHandler adHelper = new ActionHandler(19, false);
	public Toolbar toolbar;
	public MathView firstFormula;
	public MathView secondFormula;
	public AdView adView;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		AppUpdateUtils.checkUpdate(this);
		setContentView(R.layout.activity_formulas);

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(getString(R.string.formulas_acronim));
		setActionToolbar(toolbar);

		Objects.requireNonNull(getAppBar()).setDisplayHomeAsUpEnabled(true);

		firstFormula = (MathView) findViewById(R.id.formula_first);
		secondFormula = (MathView) findViewById(R.id.formula_second);
		firstFormula.setTextSize(13);
		secondFormula.setTextSize(13);

		adView = (AdView) findViewById(R.id.adView);
		FrameLayout layout = (FrameLayout) findViewById(R.id.adView_Layout);
		adHelper.loadBanner(this, adView, layout);

		// Registered with this activity as the lifecycle owner, so the dispatcher drops the
		// callback when the activity is destroyed.
		getOnBackPressedDispatcher().addCallback(this, new z_2(this, 1));
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item)
	{
		Intent intent;
		if(item.getItemId() == android.R.id.home)
		{
			// new Handler() binds to the current thread's looper; the action runs 300 ms later,
			// after the startActivity call below has already been made.
			new Handler().postDelayed(new DelayedAction(this, 3), 300L);
			intent = new Intent(FormulasActivity.this, AlsaToCalc.class);
		}
		else if(item.getItemId() == R.id.action_adcontrol)
			intent = new Intent(FormulasActivity.this, BillingActivity.class);
		else return true;

		// Reached only for home and ad-control, since any other item has already returned true
		// without starting anything.
		startActivity(intent);
		return true;
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.menu_calc, menu);

		// The item is visible only when the check returns false.
		boolean adcontrol_present = !android.support.v4.media.session.a_2.K(FormulasActivity.this);
		menu.findItem(R.id.action_adcontrol).setVisible(adcontrol_present);

		return super.onCreateOptionsMenu(menu);
	}
}
