/*
 * Store screen with three plan cards: three-month, yearly and lifetime. onCreate binds the views,
 * shows the stored prices, and connects one BillingManager per plan. It then sets default
 * visibilities and overrides them from three purchase flags, in this order: a subscription branch,
 * otherwise a second-purchase or first-purchase branch, and finally a
 * both-purchases-without-subscription block. onResume queries all three plans again.
 * showMessageAndReload restarts the screen after a toast. busy is a static flag that every
 * lifecycle method shown resets.
 */
package com.garbetra.ledresistorcalculator.Billing;

import messages.MessageUtil;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import billing.BillingManager;
import billing.ButtonClickListener;
import billing.PurchaseClickListener;

import com.garbetra.ledresistorcalculator.R;

import update.AppUpdateUtils;

import ui.BaseActivity;
import ui.NightModeDelegate;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Objects;

import helpers.SnackbarHelper;

import appbar.AppBar;

public class BillingActivity extends BaseActivity
{
	/**
	 * As the showPrice calls pass them, priceLabelA/B get the full store price and priceValueA/B
	 * the computed per-month text; priceHeader gets the lifetime price.
	 */
	public TextView priceLabelA;
	public TextView priceValueA;
	public TextView priceHeader;
	public TextView priceLabelB;
	public TextView priceValueB;
	public TextView subscribeLabelA;
	public TextView subscribeLabelB;
	public TextView subscribeLabelC;
	public TextView trialTextA;
	public TextView trialTextB;
	public TextView trialTextC;
	public ProgressBar progressA;
	public ProgressBar progressB;
	public ProgressBar progressC;
	/**
	 * One manager per plan, as their connect and query calls show: A for three months, B yearly, C
	 * lifetime.
	 */
	public BillingManager billingTaskA;
	public BillingManager billingTaskB;
	public BillingManager billingTaskC;
	public CardView buyCardA;
	public CardView buyCardB;
	public CardView buyCardC;
	public LinearLayout tierLayout1;
	public LinearLayout tierLayout2;
	public LinearLayout tierLayout3;
	public LinearLayout tierLayout4;
	public TextView proBadgeA;
	public TextView proBadgeB;
	public TextView activeBadge;
	public TextView inactiveBadgeA;
	public TextView inactiveBadgeB;
	public TextView actionViewA;
	public TextView actionViewB;
	public TextView actionViewC;
	public TextView actionViewD;
	public Toolbar toolbar;

	/**
	 * Set once in onCreate before any badge or label styling depends on them.
	 */
	public boolean hasFirstPurchase;
	public boolean hasSecondPurchase;
	public boolean hasSubscription;

	/**
	 * Static, so one value is shared by every BillingActivity instance; onCreate, onStart,
	 * onResume, onStop and onDestroy all set it false.
	 */
	public static boolean busy;

	public final SnackbarHelper snackbarHelper;

	public BillingActivity() { snackbarHelper = new SnackbarHelper(0); }

	/**
	 * Finishes the given activity and starts a new BillingActivity, whose onCreate re-reads the
	 * purchase flags and prices.
	 */
	public static void showMessageAndReload(BillingActivity activity, String message)
	{
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();

		Intent intent = new Intent(activity, BillingActivity.class);

		activity.finish();

		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
	}

	/**
	 * ACTION_VIEW opens the URL in whatever app handles it; startActivity throws
	 * ActivityNotFoundException when none does.
	 */
	public final void openUrl(String url)
	{ startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))); }

	/**
	 * Writes the raw price into priceValue, then divides its numeric part by divisor and shows
	 * that as a per-month label in priceCurrency, which is made visible.
	 */
	public final void showPrice(String originalPrice, TextView priceValue, TextView priceCurrency, int divisor)
	{
		priceValue.setText(originalPrice);

		NumberFormat formatter = new DecimalFormat("##.##");
		// Commas become dots and every other non-digit, non-dot character is dropped. Example:
		// "€12,99" becomes "12.99", and 12.99 / 3 gives 4.33. "1,299.00" becomes "1.299.00", and
		// an empty string stays empty; both throw NumberFormatException, which onCreate's catch
		// handles.
		double monthlyPrice = (double) Float.parseFloat(
			originalPrice.replaceAll(",", ".")
				.replaceAll("[^0-9.]", "")) / divisor;
		// "##.##" keeps at most two decimals and drops trailing zeros, so 4.50 prints as 4.5; the
		// decimal separator follows the default locale.
		String formattedPrice = formatter.format(monthlyPrice);

		// Resulting text has the form "<symbol> 4.33 / <month label>".
		String monthLengthLabel = prices.PriceStore.currencySymbol + " " + formattedPrice + " / " + getString(R.string.month_label);

		priceCurrency.setText(monthLengthLabel);

		priceCurrency.setVisibility(View.VISIBLE);
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		AppUpdateUtils.checkUpdate(this);
		setContentView(R.layout.activity_billing);

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(getString(R.string.menu_store));
		setActionToolbar(toolbar);

		AppBar actionBar = getAppBar();
		// Objects.requireNonNull fails fast with a NullPointerException if getAppBar returns null.
		Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

		priceLabelA = (TextView) findViewById(R.id.price_card_a);
		priceValueA = (TextView) findViewById(R.id.price_val_a);

		priceLabelB = (TextView) findViewById(R.id.price_card_b);
		priceValueB = (TextView) findViewById(R.id.price_val_b);

		priceHeader = (TextView) findViewById(R.id.price_header);
		
		buyCardA = (CardView) findViewById(R.id.button_buy_a);
		buyCardB = (CardView) findViewById(R.id.button_buy_b);
		buyCardC = (CardView) findViewById(R.id.button_buy_c);
		
		tierLayout1 = (LinearLayout) findViewById(R.id.tier_layout_1);
		tierLayout2 = (LinearLayout) findViewById(R.id.tier_layout_2);

		proBadgeA = (TextView) findViewById(R.id.pro_badge_a);
		proBadgeB = (TextView) findViewById(R.id.pro_badge_b);
		activeBadge = (TextView) findViewById(R.id.action_badge_text);
		inactiveBadgeA = (TextView) findViewById(R.id.action_badge_gift);
		inactiveBadgeB = (TextView) findViewById(R.id.action_badge_spread);
		actionViewA = (TextView) findViewById(R.id.link_remove_ads);
		actionViewB = (TextView) findViewById(R.id.link_presets);
		actionViewC = (TextView) findViewById(R.id.link_gdpr);
		actionViewD = (TextView) findViewById(R.id.link_share);

		tierLayout3 = (LinearLayout) findViewById(R.id.tier_layout_3);
		tierLayout4 = (LinearLayout) findViewById(R.id.tier_layout_4);

		subscribeLabelA = (TextView) findViewById(R.id.subscribe_card_a);
		subscribeLabelB = (TextView) findViewById(R.id.subscribe_card_b);
		subscribeLabelC = (TextView) findViewById(R.id.price_card_c);

		progressA = (ProgressBar) findViewById(R.id.price_loader_a);
		progressB = (ProgressBar) findViewById(R.id.price_loader_b);
		progressC = (ProgressBar) findViewById(R.id.price_loader_c);

		trialTextA = (TextView) findViewById(R.id.trial_text_a);
		trialTextB = (TextView) findViewById(R.id.trial_text_b);
		trialTextC = (TextView) findViewById(R.id.trial_text_c);
		
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		// Requests the orientation the screen already has: width smaller than height gives
		// portrait, and a square or wider screen gives landscape.
		int orientation = metrics.widthPixels < metrics.heightPixels
			? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
			: ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		setRequestedOrientation(orientation);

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
		
		// The five sections are passed values rising by 300, from 300 for the first tier to 1500
		// for the last.
		AppUpdateUtils.animateIn(tierLayout1, 300);
		AppUpdateUtils.animateIn(buyCardC, 600);
		AppUpdateUtils.animateIn(tierLayout2, 900);
		AppUpdateUtils.animateIn(tierLayout3, 1200);
		AppUpdateUtils.animateIn(tierLayout4, 1500);

		
		// Every ButtonClickListener on this screen gets a distinct code; codes 0 through 11 each
		// appear once across the link, buy, subscribe and trial views.
		actionViewA.setOnClickListener(new ButtonClickListener(this, 6));
		actionViewB.setOnClickListener(new ButtonClickListener(this, 7));
		actionViewC.setOnClickListener(new ButtonClickListener(this, 8));
		actionViewD.setOnClickListener(new ButtonClickListener(this, 9));

		// Read before any styling below, which depends on all three values.
		hasFirstPurchase = android.support.v4.media.session.a_2.J(this);
		hasSecondPurchase = android.support.v4.media.session.a_2.I(this);
		hasSubscription = android.support.v4.media.session.a_2.O(this);
		
		busy = false;

		// Separate instances per plan, created here because onResume queries each plan through
		// these same fields.
		billingTaskA = new BillingManager(this, this);
		billingTaskB = new BillingManager(this, this);
		billingTaskC = new BillingManager(this, this);
		

		billingTaskA.connectThreeMonthsClient();
		billingTaskB.connectYearlyClient();
		billingTaskC.connectLifetimeClient();

		// Any failure in the stored prices, such as a null or an unparsable string, falls to the
		// catch and leaves every price view showing "-".
		try
		{
			String originalPriceA = prices.PriceStore.threeMonthPrice;
			String originalPriceB = prices.PriceStore.yearPrice;
			String originalPriceC = prices.PriceStore.lifetimePrice;

			// Divisors 3 and 12 turn the three-month and yearly prices into a per-month figure;
			// the lifetime price is shown as is.
			showPrice(originalPriceA, priceLabelA, priceValueA, 3);
			showPrice(originalPriceB, priceLabelB, priceValueB, 12);

			priceHeader.setText(originalPriceC);
		}
		catch(Exception ex)
		{
			// Resets all five price views so no partial result from showPrice stays on screen.
			String emptyNote = "-";
			priceLabelA.setText(emptyNote);
			priceValueA.setText(emptyNote);
			priceLabelB.setText(emptyNote);
			priceValueB.setText(emptyNote);
			priceHeader.setText(emptyNote);

			MessageUtil.showMessage(this, R.string.billing_initialisation_failed, this, 0);
		}

		// Baseline for a user with no purchases: all badges gone, subscribe labels shown, loaders
		// gone, trial texts invisible. The branches below override parts of this.
		activeBadge.setVisibility(View.GONE);
		proBadgeB.setVisibility(View.GONE);
		inactiveBadgeB.setVisibility(View.GONE);
		proBadgeA.setVisibility(View.GONE);
		inactiveBadgeA.setVisibility(View.GONE);
		
		subscribeLabelA.setVisibility(View.VISIBLE);
		subscribeLabelB.setVisibility(View.VISIBLE);
		
		subscribeLabelC.setVisibility(View.VISIBLE);

		progressA.setVisibility(View.GONE);
		progressB.setVisibility(View.GONE);
		progressC.setVisibility(View.GONE);
		
		trialTextA.setVisibility(View.INVISIBLE);
		trialTextB.setVisibility(View.INVISIBLE);
		trialTextC.setVisibility(View.INVISIBLE);
		
		// Holds a resolved color value, not a resource id, and is also handed to the lifetime
		// card's listener.
		int colorRes = getResources().getColor(R.color.light_green);
		// With a subscription, all three prices turn green and every subscribe label gives way to
		// its trial text. Each pro or inactive badge pair then shows whether that purchase exists.
		if(hasSubscription)
		{
			priceHeader.setTextColor(colorRes);
			priceLabelB.setTextColor(colorRes);
			priceLabelA.setTextColor(colorRes);

			if(hasFirstPurchase)
			{
				proBadgeA.setVisibility(View.VISIBLE);
				inactiveBadgeA.setVisibility(View.INVISIBLE);
			}
			else
			{
				proBadgeA.setVisibility(View.INVISIBLE);
				inactiveBadgeA.setVisibility(View.VISIBLE);
			}
			
			if(hasSecondPurchase)
			{
				proBadgeB.setVisibility(View.VISIBLE);
				inactiveBadgeB.setVisibility(View.INVISIBLE);
			}
			else
			{
				proBadgeB.setVisibility(View.INVISIBLE);
				inactiveBadgeB.setVisibility(View.VISIBLE);
			}
			
			activeBadge.setVisibility(View.VISIBLE);
			
			subscribeLabelA.setVisibility(View.INVISIBLE);
			trialTextA.setVisibility(View.VISIBLE);
			
			subscribeLabelB.setVisibility(View.INVISIBLE);
			trialTextB.setVisibility(View.VISIBLE);
			
			subscribeLabelC.setVisibility(View.INVISIBLE);
			
			progressA.setVisibility(View.GONE);
			progressB.setVisibility(View.GONE);
			progressC.setVisibility(View.GONE);
			
			trialTextC.setVisibility(View.VISIBLE);
		}
		else
		{
			// Without a subscription, only one purchase is styled here, with the second taking
			// priority. Example, second purchase only: B's price turns green, its pro badge shows,
			// A's pro badge becomes INVISIBLE, and subscribeLabelB swaps for trialTextB.
			if(hasSecondPurchase)
			{
				priceLabelB.setTextColor(colorRes);
				
				proBadgeA.setVisibility(View.INVISIBLE);
				
				proBadgeB.setVisibility(View.VISIBLE);
				
				subscribeLabelB.setVisibility(View.INVISIBLE);
				trialTextB.setVisibility(View.VISIBLE);
			}
			else if(hasFirstPurchase)
			{
				priceLabelA.setTextColor(colorRes);
				
				proBadgeA.setVisibility(View.VISIBLE);
				
				proBadgeB.setVisibility(View.INVISIBLE);

				subscribeLabelA.setVisibility(View.INVISIBLE);
				trialTextA.setVisibility(View.VISIBLE);
			}
		}
		// When both purchases exist without a subscription, the else branch above styled only B.
		// This block adds A's styling and sets both inactive badges INVISIBLE.
		if(hasFirstPurchase && hasSecondPurchase && !hasSubscription)
		{
			priceLabelA.setTextColor(colorRes);
			priceLabelB.setTextColor(colorRes);

			proBadgeA.setVisibility(View.VISIBLE);
			inactiveBadgeA.setVisibility(View.INVISIBLE);

			proBadgeB.setVisibility(View.VISIBLE);
			inactiveBadgeB.setVisibility(View.INVISIBLE);
			
			subscribeLabelA.setVisibility(View.INVISIBLE);
			trialTextA.setVisibility(View.VISIBLE);
			
			subscribeLabelB.setVisibility(View.INVISIBLE);
			trialTextB.setVisibility(View.VISIBLE);
			
			progressA.setVisibility(View.GONE);
			progressB.setVisibility(View.GONE);
		}

		buyCardA.setOnClickListener(new ButtonClickListener(this, 4));
		buyCardB.setOnClickListener(new ButtonClickListener(this, 5));
		// The lifetime card uses a different listener type, which receives the resolved green
		// color.
		buyCardC.setOnClickListener(new PurchaseClickListener(this, colorRes));
		

		// Subscribe labels and trial texts occupy the same slots, and only one of each pair is
		// visible at a time, so each gets its own code.
		subscribeLabelA.setOnClickListener(new ButtonClickListener(this, 10));
		subscribeLabelB.setOnClickListener(new ButtonClickListener(this, 11));
		subscribeLabelC.setOnClickListener(new ButtonClickListener(this, 0));

		trialTextA.setOnClickListener(new ButtonClickListener(this, 1));
		trialTextB.setOnClickListener(new ButtonClickListener(this, 2));
		trialTextC.setOnClickListener(new ButtonClickListener(this, 3));
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		// Runs after onCreate and on every return to the screen, so prices and plan state are
		// queried again each time, lifetime first.
		busy = false;

		billingTaskC.queryLifetimePlan();
		billingTaskB.queryYearlyPlan();
		billingTaskA.queryThreeMonthsPlan();
	}

	@Override
	public final void onStart()
	{
		super.onStart();
		// Resetting here and in onStop and onDestroy keeps the shared flag false whenever this
		// screen changes lifecycle state.
		busy = false;
	}

	@Override
	public final void onStop()
	{
		super.onStop();
		busy = false;
	}

	@Override
	public final void onDestroy()
	{
		super.onDestroy();
		busy = false;
	}
}
