/*
 * Runs the main screen of a calculator for LED resistor values. onCreate binds the layout's views
 * into fields, several of them static so that the static helpers here can reach them. It then
 * restores the four saved input strings and the spinner choices from SharedPreferences, and starts
 * the update request, the billing clients and the review manager. Both spinners report to
 * onItemSelected, which clears the results, shows seriesSection or parallelSection, wires the
 * calculate and arrow buttons, and saves both positions. The static show* helpers turn a computed
 * float into an SI-prefixed value, unit and label, and the update*LedImages helpers reveal one of
 * six step images chosen by ledCurrentValue and tinted through the ledIndex themes.
 */
package com.garbetra.ledresistorcalculator;

import colors.ColorLookup;

import C1.j_2;

import E0.d_2;
import dialogs.DialogBuilder;

import Z1.f;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import billing.BillingManager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.garbetra.ledresistorcalculator.Billing.BillingActivity;

import update.InstallHelper;

import e.m_2;
import ui.NightModeDelegate;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Objects;

import k.j1_2;
import compat.ActionHandler;

import app.alsato.listeners.BillingLaunchListener;
import app.alsato.listeners.BillingListener;
import app.alsato.listeners.CalcButtonListener;
import app.alsato.listeners.DelayedRunnable;
import app.alsato.listeners.InstallStateListener;
import app.alsato.listeners.LedSelectionWatcher;
import app.alsato.listeners.MainMenuListener;
import app.alsato.listeners.RatingClickListener;
import app.alsato.listeners.RatingSelectListener;
import app.alsato.listeners.ResistorDisplay;
import app.alsato.listeners.UpdateDialogListener;

import o0.q_2;

import prefs.PrefsHelper;

import storage.InputStore;

/**
 * Serves as the item-selected listener for both the mode and tolerance spinners. It does not check
 * which spinner fired, because the handler rereads both selections on every call.
 */
public class AlsaToCalc
extends CalcSettings
implements AdapterView.OnItemSelectedListener {

    // LED step images (mode two)
    public static ImageView parallelLedImage1;
    public static ImageView parallelLedImage2;
    public static ImageView parallelLedImage3;
    public static ImageView parallelLedImage4;
    public static ImageView parallelLedImage5;
    public static ImageView parallelLedImage6;
    /**
     * Band images of parallelSection. onItemSelected hides all five whenever the second mode is
     * chosen, and hideAllImages leaves them alone.
     */
    public static ImageView firstBandImageRow2;
    public static ImageView secondBandImageRow2;
    public static ImageView thirdBandImageRow2;
    public static ImageView fourthBandImageRow2;
    public static ImageView fifthBandImageRow2;
    public static ImageView parallelCircuitImage;

    /**
     * Band images of seriesSection, hidden by onItemSelected when the first mode is chosen.
     */
    public static ImageView firstBandImage;
    public static ImageView secondBandImage;
    public static ImageView thirdBandImage;
    public static ImageView fourthBandImage;
    public static ImageView fifthBandImage;

    /**
     * Text of the current spinner items, refreshed on every onItemSelected call and compared with
     * the mode string resources to choose the visible section.
     */
    public static String selectedModeName;
    public static String selectedToleranceName;

    /**
     * Rebuilt on each onCreate and given a BillingListener. Because it is static, a later activity
     * instance replaces the earlier one's value.
     */
    public static d_2 reviewManager;

    /**
     * Static, unlike the other unit views, so the static showResistance can write to it;
     * resetLabels clears it through the same field.
     */
    public static TextView resultUnit2;

    public static LinearLayout resistorBandsLayout;
    public static LinearLayout promoLayout;

    public static View firstBandView;
    public static View secondBandView;
    public static View thirdBandView;
    public static View fourthBandView;
    public static View fifthBandView;

    public static int roundedValue;
    public static double resultValue;
    public static String lastMessage;

    public static TextView eSeriesValueText;
    public static TextView eSeriesMinText;
    public static TextView eSeriesMaxText;

    public static int[] intSeries;
    public static double[] doubleSeries;
    public static String[] seriesNames;
    public static String lastSeries;
    public static double minFactor;
    public static double maxFactor;

    public static int seriesPosition;
    public static boolean intSeriesSelected;
    /**
     * Pattern with at most three fraction digits and no forced zeros, so 2.5 prints as "2.5" and
     * 1.23456 as "1.235".
     */
    public static final DecimalFormat valueFormat;

    static {
        // Forces class initialization of the referenced classes
        m_2 appCompatState = NightModeDelegate.d_3;
        int vectorFlag = j1_2.a;
        seriesPosition = 0;
        intSeriesSelected = false;
        valueFormat = new DecimalFormat("##.###");
    }

    public Toolbar toolbar;
    public ImageView helpIconImage;

    public Spinner modeSpinner;
    public Spinner toleranceSpinner;

    public String[] modeNames;
    public String[] ledTypesOptions;
    public String[] toleranceOptions;

    public boolean nightModeEnabled;
    public boolean landscapeLocked;

    public AdView bannerAdView;
    public FrameLayout adFrameLayout;
    /**
     * Its loadBanner is called in onCreate with the banner view and the frame that holds it.
     */
    public final ActionHandler adSettings = new ActionHandler(19, false);
    public InstallHelper appUpdateManager;
    public CardView formulasCard;

    public BillingManager bannerAdLoader;
    public BillingManager interstitialAdLoader;
    public BillingManager rewardAdLoader;

    public String emptyValue = "";

    public boolean isTablet;
    public boolean isFoldable;
    public boolean isLargeScreen;

    public EditText sourceVoltageInput;
    public EditText forwardVoltageInput;
    public EditText currentInput;
    public EditText seriesCountInput;

    public TextInputLayout textInputLayout;
    public AutoCompleteTextView ledTypeDropdown;

    // Result value TextViews
    public TextView resultValue1;
    public TextView resultValue2;
    public TextView resultValue3;
    public TextView resultValue4;
    public TextView resultValue5;

    // Result label TextViews
    public TextView resultLabel1;
    public TextView resultUnit1;
    public TextView resultLabel2;
    public TextView resultLabel3;
    public TextView resultUnit3;
    public TextView resultLabel4;
    public TextView resultUnit4;
    public TextView resultLabel5;
    public TextView resultUnit5;
    public TextView calculateButton;

    public ImageButton shareButton;
    public ImageButton resetButton;

    /**
     * ledCurrentValue decides which step image updateSeriesLedImages and updateParallelLedImages
     * reveal.
     */
    public float sourceVoltageValue;
    public float forwardVoltageValue;
    public float ledCurrentValue;
    public float ledCount;
    public float ledVoltageScale;

    // Resistance in ohms and its scaled forms
    public float resistanceValue;
    /**
     * Filled by showResistance on every call before any range is tested, so these hold the scaled
     * forms even when the value ends in the toast branch.
     */
    public float resistanceMilli;
    public float resistanceMicro;
    public float resistanceKilo;
    public float resistanceMega;
    public float resistanceGiga;
    public float resistancePico;

    // Power and its scaled forms
    public float totalPower;
    /**
     * showPower stores watts × 1000 in resistorPowerValue and the other scaled forms in the fields
     * below.
     */
    public float resistorPowerValue;
    public float powerMicro;
    public float powerKilo;
    public float powerMega;
    public float powerNano;
    public float powerPico;

    public float resistorPower;
    public float ledPower;

    // Current scaled forms
    public float currentMicro;
    /**
     * Written by showCurrent from a milliamp input: currentMicro = mA × 1000, currentAmps = mA /
     * 1000, currentKilo = A / 1000.
     */
    public float currentAmps;
    public float currentKilo;

    public final InputStore inputStore = new InputStore(22);
    /**
     * Last saved input strings. onCreate reads them with an empty-string default, so on a first
     * run the fields start blank rather than showing null.
     */
    public String savedSourceVoltage;
    public String savedForwardVoltage;
    public String savedCurrent;
    public String savedSeriesCount;

    public NestedScrollView scrollView;
    public final String resultsImageFileName = "ledrc_results.png";

    public View prevArrow;
    public View nextArrow;
    public View prevArrowFlash;
    public View nextArrowFlash;
    public RelativeLayout prevArrowLayout;
    public RelativeLayout nextArrowLayout;

    public double lastValue;

    public ResistorDisplay resistorDisplay;

    public ContextThemeWrapper contextThemeWrapper;

    /**
     * Index of the chosen LED type, restored from the selectedLEDName preferences in onCreate with
     * a default of 0. setThemedImage and setThemedImageAndHide map 0–12 to a theme and ignore any
     * other value.
     */
    public int ledIndex = 0;
    public final PrefsHelper prefsHelper = new PrefsHelper(22);

    public RelativeLayout seriesSection;
    public RelativeLayout parallelSection;

    public ImageView seriesCircuitImage;
    public ImageView seriesLedImage1;
    public ImageView seriesLedImage2;
    public ImageView seriesLedImage3;
    public ImageView seriesLedImage4;
    public ImageView seriesLedImage5;
    public ImageView seriesLedImage6;

    public TextView seriesResultText;
    public TextView parallelResultText;

    public SwipeRefreshLayout refreshLayout;

    /**
     * Registered with the InstallHelper's listener registry on each onCreate.
     */
    public final InstallStateListener installStateListener = new InstallStateListener(this);
    /**
     * Stays false in the code shown, so onCreate always goes on to check the launch-count rating
     * prompt.
     */
    public boolean reviewDisabled = false;
    public boolean pendingRefresh = false;

    public AlsaToCalc() {

    }

    /**
     * Builds and queues an indefinite snackbar over this activity's content, following the
     * Material Snackbar's parent search and enqueue steps. The message, action text, background
     * and colours come from resources, and the action runs MainMenuListener with 3.
     */
    public static void showSnackbar(AlsaToCalc calc) {
        View view = calc.findViewById(android.R.id.content);
        CharSequence message = view.getResources().getText(2131820585);
        ViewGroup parentGroup = null;

        // Walk up to a CoordinatorLayout or the content frame
        while (true) {
            // A CoordinatorLayout is preferred and ends the search at once. Any FrameLayout is
            // kept as a fallback, but the walk stops only at the window's content frame, so an
            // inner FrameLayout gets replaced by one further up.
            if (view instanceof CoordinatorLayout) {
                parentGroup = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                parentGroup = (ViewGroup) view;
                if (view.getId() == android.R.id.content) {
                    break;
                }
            }
            // When the parent is not a View (the view root), the walk ends with whatever fallback
            // it has found so far.
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
            if (view == null) {
                break;
            }
        }
        // Reached only when neither a CoordinatorLayout nor any FrameLayout lies on the path to
        // the root.
        if (parentGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        Context context = parentGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray array = context.obtainStyledAttributes(Z1.l_2.C);
        // Entries 0 and 1 of the styled array are read with -1 as the missing value. The alternate
        // layout is inflated only when both of them resolve.
        int actionStyleId = array.getResourceId(0, -1);
        int messageStyleId = array.getResourceId(1, -1);
        array.recycle();
        SnackbarContentLayout snackbarLayout = (SnackbarContentLayout) inflater.inflate(
                actionStyleId != -1 && messageStyleId != -1 ? 2131427426 : 2131427365, parentGroup, false);

        Z1.l_2 snackbar = new Z1.l_2(context, parentGroup, snackbarLayout, snackbarLayout);
        ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setText(message);
        // -2 is the Snackbar indefinite length. It is also stored in k, so the timeout block below
        // is skipped and duration stays -2.
        int duration = -2;
        snackbar.k = -2;
        snackbar.i.setBackgroundResource(2131034959);
        ((TextView) snackbar.i.findViewById(2131231238)).setTextColor(ColorLookup.getColor(calc, 2131034928));

        MainMenuListener actionListener = new MainMenuListener(calc, 3);
        CharSequence actionText = context.getText(2131820850);
        Button actionView = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView();
        // With a non-empty action text, the button is shown and B becomes true, which adds the
        // controls flag to the accessibility timeout request below.
        if (!TextUtils.isEmpty(actionText)) {
            snackbar.B = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(actionText);
            actionView.setOnClickListener(new Z1.k_2(snackbar, 0, actionListener));
        } else {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            snackbar.B = false;
        }
        int actionColor = ColorLookup.getColor(calc, 2131034926);
        ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView().setTextColor(actionColor);

        x0.h_2 manager = x0.h_2.c();
        int requestedDuration = snackbar.k;
        // For a finite length, Android Q and later ask AccessibilityManager for a recommended
        // timeout covering icons, text and, when an action is present, controls. Older versions
        // keep the requested length unless an action is shown while touch exploration is on; in
        // that case the -2 default remains.
        if (requestedDuration != -2) {
            AccessibilityManager accessibilityManager = snackbar.A;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                duration = accessibilityManager.getRecommendedTimeoutMillis(requestedDuration, AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT | (snackbar.B ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0));
            } else if (!snackbar.B || !accessibilityManager.isTouchExplorationEnabled()) {
                duration = requestedDuration;
            }
        }

        f callback = snackbar.t;
        // Queue changes are serialised on the manager's d object. If e matches the callback, the
        // record in f takes the new duration and goes through h. Otherwise g is updated or
        // replaced, and l runs after clearing f when f is null or a(f, 4) returns false.
        synchronized (manager.d) {
            if (manager.e(callback)) {
                Z1.n_2 current = manager.f;
                current.b = duration;
                manager.e.removeCallbacksAndMessages(current);
                manager.h(manager.f);
            } else {
                Z1.n_2 next = manager.g;
                if (next != null && callback != null && next.a.get() == callback) {
                    manager.g.b = duration;
                } else {
                    manager.g = new Z1.n_2(duration, callback);
                }
                Z1.n_2 current = manager.f;
                if (current == null || !manager.a(current, 4)) {
                    manager.f = null;
                    manager.l();
                }
            }
        }
    }

    /**
     * Picks an SI prefix from resistanceValue, writes the scaled number to resultValue2, the
     * unit to the static resultUnit2 and the label to resultLabel2. Example: 2200 Ω gives
     * kilo = 2.2 and is shown as "2.2" with " kΩ". 0.5 Ω gives milli = 500 and is shown as "500
     * mΩ".
     */
    public static void showResistance(AlsaToCalc calc, String label) {
        float ohms = calc.resistanceValue;
        float milli = ohms * 1000.0F;
        calc.resistanceMilli = milli;
        float micro = milli * 1000.0F;
        calc.resistanceMicro = micro;
        float pico = calc.resistancePico = micro * 1000.0F * 1000.0F;
        // All scaling is done in float, so very large or very small inputs carry float rounding
        // before DecimalFormat cuts the result to three fraction digits.
        float kilo = ohms / 1000.0F;
        calc.resistanceKilo = kilo;
        float mega = kilo / 1000.0F;
        calc.resistanceMega = mega;
        float giga = mega / 1000.0F;
        calc.resistanceGiga = giga;
        double ohmsValue = ohms;
        String unit;
        // Ranges are tested top to bottom on the double form, each with an exclusive lower bound.
        // Example: 0.25 Ω fails the first three tests, passes ohms < 1 and > 0.001, and shows
        // milli 250 as "250" with " mΩ".
        if (ohmsValue <= 1e-09 && ohmsValue > 1e-12) {
            // The Float.toString text is replaced by the next setText, so the DecimalFormat string
            // is what stays on screen. The same pair appears in every branch of the show* helpers.
            calc.resultValue2.setText(String.format(Float.toString(pico)));
            calc.resultValue2.setText(new DecimalFormat("##.###").format(calc.resistancePico));
            unit = " p\u03a9";
        } else if (ohmsValue <= 1e-06 && ohmsValue > 1e-09) {
            // No nano field exists, so micro × 1000 is formed inline. For example, 5e-8 Ω shows
            // about 50 with " nΩ".
            calc.resultValue2.setText(String.format(Float.toString(micro * 1000.0F)));
            calc.resultValue2.setText(new DecimalFormat("##.###").format(calc.resistanceMicro * 1000.0F));
            unit = " n\u03a9";
        } else if (ohmsValue <= 0.001 && ohmsValue > 1e-06) {
            calc.resultValue2.setText(String.format(Float.toString(micro)));
            calc.resultValue2.setText(new DecimalFormat("##.###").format(calc.resistanceMicro));
            unit = " \u03bc\u03a9";
        } else if (ohms < 1.0F && ohmsValue > 0.001) {
            calc.resultValue2.setText(String.format(Float.toString(milli)));
            calc.resultValue2.setText(new DecimalFormat("##.###").format(calc.resistanceMilli));
            unit = " m\u03a9";
        } else if (ohms >= 1.0F && ohms < 1000.0F) {
            calc.resultValue2.setText(String.format(Float.toString(ohms)));
            calc.resultValue2.setText(new DecimalFormat("##.###").format(calc.resistanceValue));
            unit = " \u03a9";
        } else if (ohms >= 1000.0F && ohms < 1E06F) {
            calc.resultValue2.setText(String.format(Float.toString(kilo)));
            calc.resultValue2.setText(new DecimalFormat("##.###").format(calc.resistanceKilo));
            unit = " k\u03a9";
        } else if (ohms >= 1E06F && ohms < 1E09F) {
            calc.resultValue2.setText(String.format(Float.toString(mega)));
            calc.resultValue2.setText(new DecimalFormat("##.###").format(calc.resistanceMega));
            unit = " M\u03a9";
        } else {
            // Zero, negatives, NaN and values at or below 1e-12 all land here along with giga
            // values. Only ohms ≥ 1e9 is shown; anything else raises a short toast and returns
            // before the unit and label are touched, so the previous unit text stays.
            if (!(ohms >= 1E09F)) {
                Toast.makeText(calc, calc.getString(2131820623), Toast.LENGTH_SHORT).show();
                return;
            }
            calc.resultValue2.setText(String.format(Float.toString(giga)));
            calc.resultValue2.setText(new DecimalFormat("##.###").format(calc.resistanceGiga));
            unit = " G\u03a9";
        }
        // resultUnit2 is the static field, so this writes to whichever view the latest onCreate
        // stored there.
        resultUnit2.setText(unit);
        calc.resultLabel2.setText(label);
    }

    /**
     * Formats a milliamp value into valueView and unitView as µA, mA, A or kA, and stores the
     * scaled forms in the current fields. Example: 2500 mA fails the first two tests, passes 1000
     * ≤ mA < 1e6, and shows amps 2.5 as "2.5" with " A". Likewise, 0.5 mA shows "500" with " µA".
     */
    public static void showCurrent(AlsaToCalc calc, float milliamps, TextView valueView, TextView labelView, TextView unitView, String label) {
        float micro = calc.currentMicro = milliamps * 1000.0F;
        float amps = milliamps / 1000.0F;
        calc.currentAmps = amps;
        float kilo = calc.currentKilo = amps / 1000.0F;
        String unit;
        if (milliamps < 1.0F && milliamps > 0.001) {
            valueView.setText(String.format(Float.toString(micro)));
            valueView.setText(new DecimalFormat("##.###").format(calc.currentMicro));
            unit = " \u03bcA";
        } else if (milliamps >= 1.0F && milliamps < 1000.0F) {
            valueView.setText(String.format(Float.toString(milliamps)));
            valueView.setText(new DecimalFormat("##.###").format(milliamps));
            unit = " mA";
        } else if (milliamps >= 1000.0F && milliamps < 1E06F) {
            valueView.setText(String.format(Float.toString(amps)));
            valueView.setText(new DecimalFormat("##.###").format(calc.currentAmps));
            unit = " A";
        } else {
            // Values at or below 0.001 mA, zero, negatives and NaN return silently. Unlike
            // showResistance and showPower, no toast appears, and none of the three views change.
            if (!(milliamps >= 1E06F)) {
                return;
            }
            valueView.setText(String.format(Float.toString(kilo)));
            valueView.setText(new DecimalFormat("##.###").format(calc.currentKilo));
            unit = " kA";
        }
        unitView.setText(unit);
        labelView.setText(label);
    }

    /**
     * Formats a wattage into valueView and unitView, from pW up to MW, and records the scaled
     * forms, with milliwatts going into resistorPowerValue. Example: 0.0625 W fails the three
     * smaller ranges, passes watts < 1 and > 0.001, and shows 62.5 with " mW".
     */
    public static void showPower(AlsaToCalc calc, float watts, TextView valueView, TextView labelView, TextView unitView, String label) {
        float milli = watts * 1000.0F;
        calc.resistorPowerValue = milli;
        float micro = milli * 1000.0F;
        calc.powerMicro = micro;
        float nano = micro * 1000.0F;
        calc.powerNano = nano;
        float pico = calc.powerPico = nano * 1000.0F;
        float kilo = watts / 1000.0F;
        calc.powerKilo = kilo;
        float mega = calc.powerMega = kilo / 1000.0F;
        double wattsValue = watts;
        String unit;
        if (wattsValue <= 1e-09 && wattsValue > 1e-12) {
            valueView.setText(String.format(Float.toString(pico)));
            valueView.setText(new DecimalFormat("##.###").format(calc.powerPico));
            unit = " pW";
        } else if (wattsValue <= 1e-06 && wattsValue > 1e-09) {
            valueView.setText(String.format(Float.toString(nano)));
            valueView.setText(new DecimalFormat("##.###").format(calc.powerNano));
            unit = " nW";
        } else if (wattsValue <= 0.001 && wattsValue > 1e-06) {
            valueView.setText(String.format(Float.toString(micro)));
            valueView.setText(new DecimalFormat("##.###").format(calc.powerMicro));
            unit = " \u03bcW";
        } else if (watts < 1.0F && wattsValue > 0.001) {
            valueView.setText(String.format(Float.toString(milli)));
            valueView.setText(new DecimalFormat("##.###").format(calc.resistorPowerValue));
            unit = " mW";
        } else if (watts >= 1.0F && watts < 1000.0F) {
            valueView.setText(String.format(Float.toString(watts)));
            valueView.setText(new DecimalFormat("##.###").format(wattsValue));
            unit = " W";
        } else if (watts >= 1000.0F && watts < 1E06F) {
            valueView.setText(String.format(Float.toString(kilo)));
            valueView.setText(new DecimalFormat("##.###").format(calc.powerKilo));
            unit = " kW";
        } else {
            // Unlike showResistance, there is no unit above MW. A value of 1e9 W or more shows the
            // toast and leaves the views as they were, as do values at or below 1e-12, zero,
            // negatives and NaN.
            if (!(watts >= 1E06F) || !(watts < 1E09F)) {
                Toast.makeText(calc, calc.getString(2131820623), Toast.LENGTH_SHORT).show();
                return;
            }
            valueView.setText(String.format(Float.toString(mega)));
            valueView.setText(new DecimalFormat("##.###").format(calc.powerMega));
            unit = " MW";
        }
        unitView.setText(unit);
        labelView.setText(label);
    }

    // Shows the LED step image that matches the current range, hides the rest
    public static void updateSeriesLedImages(AlsaToCalc calc) {
        // Image numbers run opposite to current: (0, 4] shows image 6, each further 4-unit step
        // moves one image down, and anything above 20 shows image 1. Example: 10 falls in (8, 12]
        // and reveals seriesLedImage4. Zero, negatives and NaN match no branch and change nothing.
        float current = calc.ledCurrentValue;
        if (current > 0.0F && current <= 4.0F) {
            calc.seriesLedImage6.setVisibility(View.VISIBLE);
            // Each chosen image is redrawn through setThemedImage, so its tint follows ledIndex.
            // If ledIndex is outside 0–12, the image becomes visible with whatever drawable it
            // already had.
            calc.setThemedImage(2131165472, calc.seriesLedImage6);
            calc.seriesLedImage1.setVisibility(View.GONE);
            calc.seriesLedImage2.setVisibility(View.GONE);
            calc.seriesLedImage3.setVisibility(View.GONE);
            calc.seriesLedImage4.setVisibility(View.GONE);
            calc.seriesLedImage5.setVisibility(View.GONE);
        } else if (current > 4.0F && current <= 8.0F) {
            calc.seriesLedImage5.setVisibility(View.VISIBLE);
            calc.setThemedImage(2131165471, calc.seriesLedImage5);
            calc.seriesLedImage1.setVisibility(View.GONE);
            calc.seriesLedImage2.setVisibility(View.GONE);
            calc.seriesLedImage3.setVisibility(View.GONE);
            calc.seriesLedImage4.setVisibility(View.GONE);
            calc.seriesLedImage6.setVisibility(View.GONE);
        } else if (current > 8.0F && current <= 12.0F) {
            calc.seriesLedImage4.setVisibility(View.VISIBLE);
            calc.setThemedImage(2131165470, calc.seriesLedImage4);
            calc.seriesLedImage1.setVisibility(View.GONE);
            calc.seriesLedImage2.setVisibility(View.GONE);
            calc.seriesLedImage3.setVisibility(View.GONE);
            calc.seriesLedImage5.setVisibility(View.GONE);
            calc.seriesLedImage6.setVisibility(View.GONE);
        } else if (current > 12.0F && current <= 16.0F) {
            calc.seriesLedImage3.setVisibility(View.VISIBLE);
            calc.setThemedImage(2131165469, calc.seriesLedImage3);
            calc.seriesLedImage1.setVisibility(View.GONE);
            calc.seriesLedImage2.setVisibility(View.GONE);
            calc.seriesLedImage4.setVisibility(View.GONE);
            calc.seriesLedImage5.setVisibility(View.GONE);
            calc.seriesLedImage6.setVisibility(View.GONE);
        } else if (current > 16.0F && current <= 20.0F) {
            calc.seriesLedImage2.setVisibility(View.VISIBLE);
            calc.setThemedImage(2131165468, calc.seriesLedImage2);
            calc.seriesLedImage1.setVisibility(View.GONE);
            calc.seriesLedImage3.setVisibility(View.GONE);
            calc.seriesLedImage4.setVisibility(View.GONE);
            calc.seriesLedImage5.setVisibility(View.GONE);
            calc.seriesLedImage6.setVisibility(View.GONE);
        } else if (current > 20.0F) {
            calc.seriesLedImage1.setVisibility(View.VISIBLE);
            calc.setThemedImage(2131165467, calc.seriesLedImage1);
            calc.seriesLedImage2.setVisibility(View.GONE);
            calc.seriesLedImage3.setVisibility(View.GONE);
            calc.seriesLedImage4.setVisibility(View.GONE);
            calc.seriesLedImage5.setVisibility(View.GONE);
            calc.seriesLedImage6.setVisibility(View.GONE);
        }
    }

    // Shows the mode two image that matches the current range, hides the rest
    public static void updateParallelLedImages(AlsaToCalc calc) {
        // Uses the same current bands as updateSeriesLedImages but applies them to the static
        // parallelLedImage views with their own drawables.
        float current = calc.ledCurrentValue;
        if (current > 0.0F && current <= 4.0F) {
            parallelLedImage6.setVisibility(View.VISIBLE);
            calc.setThemedImage(2131165460, parallelLedImage6);
            parallelLedImage1.setVisibility(View.GONE);
            parallelLedImage2.setVisibility(View.GONE);
            parallelLedImage3.setVisibility(View.GONE);
            parallelLedImage4.setVisibility(View.GONE);
            parallelLedImage5.setVisibility(View.GONE);
        } else if (current > 4.0F && current <= 8.0F) {
            parallelLedImage5.setVisibility(View.VISIBLE);
            calc.setThemedImage(2131165459, parallelLedImage5);
            parallelLedImage1.setVisibility(View.GONE);
            parallelLedImage2.setVisibility(View.GONE);
            parallelLedImage3.setVisibility(View.GONE);
            parallelLedImage4.setVisibility(View.GONE);
            parallelLedImage6.setVisibility(View.GONE);
        } else if (current > 8.0F && current <= 12.0F) {
            parallelLedImage4.setVisibility(View.VISIBLE);
            calc.setThemedImage(2131165458, parallelLedImage4);
            parallelLedImage1.setVisibility(View.GONE);
            parallelLedImage2.setVisibility(View.GONE);
            parallelLedImage3.setVisibility(View.GONE);
            parallelLedImage5.setVisibility(View.GONE);
            parallelLedImage6.setVisibility(View.GONE);
        } else if (current > 12.0F && current <= 16.0F) {
            parallelLedImage3.setVisibility(View.VISIBLE);
            calc.setThemedImage(2131165457, parallelLedImage3);
            parallelLedImage1.setVisibility(View.GONE);
            parallelLedImage2.setVisibility(View.GONE);
            parallelLedImage4.setVisibility(View.GONE);
            parallelLedImage5.setVisibility(View.GONE);
            parallelLedImage6.setVisibility(View.GONE);
        } else if (current > 16.0F && current <= 20.0F) {
            parallelLedImage2.setVisibility(View.VISIBLE);
            calc.setThemedImage(2131165456, parallelLedImage2);
            parallelLedImage1.setVisibility(View.GONE);
            parallelLedImage3.setVisibility(View.GONE);
            parallelLedImage4.setVisibility(View.GONE);
            parallelLedImage5.setVisibility(View.GONE);
            parallelLedImage6.setVisibility(View.GONE);
        } else if (current > 20.0F) {
            parallelLedImage1.setVisibility(View.VISIBLE);
            calc.setThemedImage(2131165455, parallelLedImage1);
            parallelLedImage2.setVisibility(View.GONE);
            parallelLedImage3.setVisibility(View.GONE);
            parallelLedImage4.setVisibility(View.GONE);
            parallelLedImage5.setVisibility(View.GONE);
            parallelLedImage6.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the forward-voltage field from a preset string and sets current to 10, then saves all
     * four fields so the next onCreate restores them. The fixed 10 matches the If = 10mA listed in
     * every ledTypesOptions entry.
     */
    public static void applyPreset(AlsaToCalc calc, String forwardVoltage) {
        calc.forwardVoltageInput.setText(Html.fromHtml(forwardVoltage));
        calc.currentInput.setText(Html.fromHtml("10"));
        calc.saveInputs(calc.sourceVoltageInput.getText().toString(), calc.forwardVoltageInput.getText().toString(),
                calc.currentInput.getText().toString(), calc.seriesCountInput.getText().toString());
    }

    /**
     * Fades a view in over 300 ms and posts I.a_2 for the view after the same delay. Only the end
     * alpha is set, so the view must already be below alpha 1 for any fade to show. Handler()
     * binds to the calling thread's Looper, so this must run on a Looper thread such as the main
     * thread.
     */
    public static void showWithFade(View view) {
        view.setVisibility(View.VISIBLE);
        ViewPropertyAnimator animator = view.animate().alpha(1.0F);
        long duration = 300;
        animator.setDuration(duration).start();
        new Handler().postDelayed(new I.a_2(view), duration);
    }

    /**
     * Posts DelayedRunnable with 2 and the dialog 600 ms later, on the calling thread's Looper.
     */
    public static void closeDialog(ui.DialogHolder dialog) {
        new Handler().postDelayed(new DelayedRunnable(2, dialog), 600L);
    }

    /**
     * Builds the rating dialog on demand from the menu. Each of the five star views gets a
     * RatingSelectListener holding all five stars, the face view, the dialog and its own index
     * from 0 to 4. Unlike the launch prompt in onCreate, no preferences editor is passed to these
     * listeners.
     */
    public final void showRateDialog() {

        // Inflated with no parent, so the root's layout params are not applied; the view is placed
        // into the dialog's controller further down.
        View dialogView = LayoutInflater.from(this).inflate(2131427380, null);

        ui.DialogHolder dialogHolder = new DialogBuilder(this).create();

        ImageView rateFace = dialogView.findViewById(2131230917);
        ImageView rateStar1 = dialogView.findViewById(2131231259);
        ImageView rateStar2 = dialogView.findViewById(2131231260);
        ImageView rateStar3 = dialogView.findViewById(2131231261);
        ImageView rateStar4 = dialogView.findViewById(2131231262);
        ImageView rateStar5 = dialogView.findViewById(2131231263);
        ImageView rateClose = dialogView.findViewById(2131230833);

        ImageView rateDeco1 = dialogView.findViewById(2131231265);
        ImageView rateDeco2 = dialogView.findViewById(2131231264);

        d2.b_2.b(rateDeco1);
        d2.b_2.b(rateDeco2);

        rateClose.setOnClickListener(new a2.a_2(4, dialogHolder));

        rateStar1.setOnClickListener(new RatingSelectListener(this, rateFace, rateStar1, rateStar2, rateStar3, rateStar4, rateStar5, dialogHolder, 0));

        rateStar2.setOnClickListener(new RatingSelectListener(this, rateFace, rateStar1, rateStar2, rateStar3, rateStar4, rateStar5, dialogHolder, 1));

        rateStar3.setOnClickListener(new RatingSelectListener(this, rateFace, rateStar1, rateStar2, rateStar3, rateStar4, rateStar5, dialogHolder, 2));

        rateStar4.setOnClickListener(new RatingSelectListener(this, rateFace, rateStar1, rateStar2, rateStar3, rateStar4, rateStar5, dialogHolder, 3));

        rateStar5.setOnClickListener(new RatingSelectListener(this, rateFace, rateStar1, rateStar2, rateStar3, rateStar4, rateStar5, dialogHolder, 4));

        // Not cancelable, so back presses and outside touches do not dismiss it; closing relies on
        // the listeners set above.
        dialogHolder.setCancelable(false);

        e.e_2 alertController = dialogHolder.i;

        // The inflated view goes into the controller fields before show(), so it is in place when
        // the dialog first appears.
        alertController.f = dialogView;
        alertController.g = 0;
        alertController.h = false;

        dialogHolder.show();

        d2.b_2.l(dialogHolder);
    }

    /**
     * Creates a fresh ContextThemeWrapper over this activity on every call and passes its theme
     * along with the resources and image id. Theme attributes inside the drawable therefore take
     * that theme's values. Each call overwrites the contextThemeWrapper field.
     */
    public final void setImageWithTheme(int imageResId, int themeResId, ImageView imageView) {
        contextThemeWrapper = new ContextThemeWrapper(this, themeResId);
        Drawable drawable = q_2.a(getResources(), imageResId, contextThemeWrapper.getTheme());
        imageView.setImageDrawable(drawable);
    }

    public final void setThemedImage(int imageResId, ImageView imageView) {
        // ledIndex 0–12 selects one of thirteen theme resources. Any other index returns without
        // touching the image.
        int themeId = ledIndex;
        int themeResource;

        // Map themeId to themeResource
        if (themeId == 0) {
            themeResource = 2131886429;
        } else if (themeId == 1) {
            themeResource = 2131886442;
        } else if (themeId == 2) {
            themeResource = 2131886446;
        } else if (themeId == 3) {
            themeResource = 2131886447;
        } else if (themeId == 4) {
            themeResource = 2131886448;
        } else if (themeId == 5) {
            themeResource = 2131886449;
        } else if (themeId == 6) {
            themeResource = 2131886450;
        } else if (themeId == 7) {
            themeResource = 2131886451;
        } else if (themeId == 8) {
            themeResource = 2131886452;
        } else if (themeId == 9) {
            themeResource = 2131886453;
        } else if (themeId == 10) {
            themeResource = 2131886443;
        } else if (themeId == 11) {
            themeResource = 2131886444;
        } else if (themeId == 12) {
            themeResource = 2131886445;
        } else {
            // Return early if themeId is not recognized
            return;
        }

        setImageWithTheme(imageResId, themeResource, imageView);
    }

    /**
     * Uses the same index lookup as setThemedImage but with a second set of themes, then hides
     * every step image through hideAllImages. An unrecognised index still hides them but leaves
     * imageView unchanged.
     */
    public final void setThemedImageAndHide(int imageResId, ImageView imageView) {
        int themeId = ledIndex;
        int themeResource;

        // Map themeId to themeResource
        if (themeId == 0) {
            themeResource = 2131886428;
        } else if (themeId == 1) {
            themeResource = 2131886430;
        } else if (themeId == 2) {
            themeResource = 2131886434;
        } else if (themeId == 3) {
            themeResource = 2131886435;
        } else if (themeId == 4) {
            themeResource = 2131886436;
        } else if (themeId == 5) {
            themeResource = 2131886437;
        } else if (themeId == 6) {
            themeResource = 2131886438;
        } else if (themeId == 7) {
            themeResource = 2131886439;
        } else if (themeId == 8) {
            themeResource = 2131886440;
        } else if (themeId == 9) {
            themeResource = 2131886441;
        } else if (themeId == 10) {
            themeResource = 2131886431;
        } else if (themeId == 11) {
            themeResource = 2131886432;
        } else if (themeId == 12) {
            themeResource = 2131886433;
        } else {
            // Hide all images and return early if themeId is not recognized
            hideAllImages();
            return;
        }

        setImageWithTheme(imageResId, themeResource, imageView);

        // Hide all images after setting the image
        hideAllImages();
    }

    /**
     * This hides only the six images of each set. firstBandImageRow2 to fifthBandImageRow2 and the band images are
     * left as they are.
     */
    public final void hideAllImages() {
        seriesLedImage1.setVisibility(View.GONE);
        seriesLedImage2.setVisibility(View.GONE);
        seriesLedImage3.setVisibility(View.GONE);
        seriesLedImage4.setVisibility(View.GONE);
        seriesLedImage5.setVisibility(View.GONE);
        seriesLedImage6.setVisibility(View.GONE);

        parallelLedImage1.setVisibility(View.GONE);
        parallelLedImage2.setVisibility(View.GONE);
        parallelLedImage3.setVisibility(View.GONE);
        parallelLedImage4.setVisibility(View.GONE);
        parallelLedImage5.setVisibility(View.GONE);
        parallelLedImage6.setVisibility(View.GONE);
    }

    /**
     * Each value goes to its own name and key pair. These pairs must match the
     * getSharedPreferences names and getString keys that onCreate reads; changing only one side
     * would stop that field from being restored.
     */
    public final void saveInputs(String sourceVoltage, String forwardVoltage, String current, String seriesCount) {
        inputStore.saveString(this, sourceVoltage, "Input1Value", "Input1Key");
        inputStore.saveString(this, forwardVoltage, "Input2Value", "Input2Key");
        inputStore.saveString(this, current, "Input3Value", "Input3Key");
        inputStore.saveString(this, seriesCount, "Input4Value", "Input4Key");
    }

    // Method to reset values and UI elements
    public final void resetLabels() {
        // Labels get their string plus " :: ", while values and units are cleared, so a new
        // calculation starts from empty result rows.
        resultLabel1.setText(getString(2131820898) + " :: ");
        resultLabel2.setText(getString(2131820843) + " :: ");
        resultLabel3.setText(getString(2131820820) + " :: ");
        resultLabel4.setText(getString(2131820821) + " :: ");
        resultLabel5.setText(getString(2131820900) + " :: ");

        // Value TextViews
        resultValue1.setText("");
        resultValue2.setText("");
        resultValue3.setText("");
        resultValue4.setText("");
        resultValue5.setText("");
        resultUnit1.setText("");
        resultUnit2.setText("");
        resultUnit3.setText("");
        resultUnit4.setText("");
        resultUnit5.setText("");
    }

    /**
     * Setup runs in a fixed order: setContentView first, so every findViewById below resolves.
     * Then come field binding, restoring input text, spinner and toolbar setup, theme and
     * orientation preferences, and click listeners. The rating prompt check, the update request,
     * billing clients, the review manager and the back-press callback follow.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131427387);

        // Main Layout
        scrollView = findViewById(2131231209);

        toolbar = findViewById(2131231329);
        bannerAdView = findViewById(2131230818);
        adFrameLayout = findViewById(2131230793);
        formulasCard = findViewById(2131230877);

        ledTypeDropdown = findViewById(2131230934);
        textInputLayout = findViewById(2131230907);

        // Input Field
        sourceVoltageInput = findViewById(2131231360);
        forwardVoltageInput = findViewById(2131231361);
        currentInput = findViewById(2131231362);
        seriesCountInput = findViewById(2131231363);

        // Result Labels Reference
        resultLabel1 = findViewById(2131231303);
        resultUnit1 = findViewById(2131231305);
        resultLabel2 = findViewById(2131231306);
        resultUnit2 = findViewById(2131231307);
        resultLabel3 = findViewById(2131231308);
        resultUnit3 = findViewById(2131231309);
        resultLabel4 = findViewById(2131231310);
        resultUnit4 = findViewById(2131231311);
        resultLabel5 = findViewById(2131231312);
        resultUnit5 = findViewById(2131231304);

        // Input Result Values
        resultValue1 = findViewById(2131231364);
        resultValue2 = findViewById(2131231365);
        resultValue3 = findViewById(2131231366);
        resultValue4 = findViewById(2131231367);
        resultValue5 = findViewById(2131231368);
        calculateButton = findViewById(2131230831);
        shareButton = findViewById(2131231225);
        resetButton = findViewById(2131231169);

        toleranceSpinner = findViewById(2131231244);

        resistorBandsLayout = findViewById(2131231025);
        firstBandView = findViewById(2131230935);
        secondBandView = findViewById(2131231220);
        thirdBandView = findViewById(2131231323);
        fourthBandView = findViewById(2131230945);
        fifthBandView = findViewById(2131230929);

        prevArrow = findViewById(2131231173);
        nextArrow = findViewById(2131231174);

        prevArrowFlash = findViewById(2131230802);
        // Both flash views and both arrow layouts start hidden here.
        prevArrowFlash.setVisibility(View.GONE);
        nextArrowFlash = findViewById(2131230803);
        nextArrowFlash.setVisibility(View.GONE);

        prevArrowLayout = findViewById(2131231191);
        prevArrowLayout.setVisibility(View.GONE);
        nextArrowLayout = findViewById(2131231192);
        nextArrowLayout.setVisibility(View.GONE);

        // Promo area and E-series value texts
        promoLayout = findViewById(2131231026);
        eSeriesValueText = findViewById(2131231258);
        eSeriesMinText = findViewById(2131231256);
        eSeriesMaxText = findViewById(2131231257);

        seriesSection = findViewById(2131231195);

        seriesCircuitImage = findViewById(2131230998);
        seriesLedImage1 = findViewById(2131231004);
        seriesLedImage2 = findViewById(2131231005);
        seriesLedImage3 = findViewById(2131231006);
        seriesLedImage4 = findViewById(2131231007);
        seriesLedImage5 = findViewById(2131231008);
        seriesLedImage6 = findViewById(2131231009);

        firstBandImage = findViewById(2131230999);
        secondBandImage = findViewById(2131231000);
        thirdBandImage = findViewById(2131231001);
        fourthBandImage = findViewById(2131231002);
        fifthBandImage = findViewById(2131231003);

        seriesResultText = findViewById(2131230997);

        parallelSection = findViewById(2131231193);
        parallelCircuitImage = findViewById(2131230985);
        parallelLedImage1 = findViewById(2131230991);
        parallelLedImage2 = findViewById(2131230992);
        parallelLedImage3 = findViewById(2131230993);
        parallelLedImage4 = findViewById(2131230994);
        parallelLedImage5 = findViewById(2131230995);
        parallelLedImage6 = findViewById(2131230996);
        firstBandImageRow2 = findViewById(2131230986);
        secondBandImageRow2 = findViewById(2131230987);
        thirdBandImageRow2 = findViewById(2131230988);
        fourthBandImageRow2 = findViewById(2131230989);
        fifthBandImageRow2 = findViewById(2131230990);

        parallelResultText = findViewById(2131230984);
        refreshLayout = findViewById(2131231170);
        // The refresh indicator is cleared at start; a pull-to-refresh runs O0.g_2 with 7 and this
        // activity.
        refreshLayout.setRefreshing(false);
        refreshLayout.setOnRefreshListener(new O0.g_2(7, this));

        // Mode Select String Array Value
        modeNames = new String[]{
                getString(2131820863),
                getString(2131820813),
        };

        // LED type String Array Value
        ledTypesOptions = new String[]{
                getString(2131820681) + " : Vf = 1.2V, If = 10mA",
                getString(2131820878) + " : Vf = 1.8V, If = 10mA",
                getString(2131820608) + " : Vf = 2.1V, If = 10mA",
                getString(2131820874) + " : Vf = 2.0V, If = 10mA",
                getString(2131820883) + " : Vf = 2.2V, If = 10mA",
                getString(2131820876) + " : Vf = 3.5V, If = 10mA",
                getString(2131820875) + " : Vf = 3.6V, If = 10mA",
                getString(2131820677) + " : Vf = 4.5V, If = 10mA",
                getString(2131820877) + " : Vf = 4.0V, If = 10mA",
                getString(2131820882) + " : Vf = 4.0V, If = 10mA",
                getString(2131820881) + " : Vf = 4.0V, If = 10mA",
                getString(2131820880) + " : Vf = 3.4V, If = 10mA",
        };

        // The dropdown adapter shows the twelve ledTypesOptions strings in the order they are
        // declared.
        ArrayAdapter<String> ledTypesAdapter = new ArrayAdapter<>(this,
                2131427461, ledTypesOptions);
        ledTypeDropdown.setAdapter(ledTypesAdapter);

        // Preferences for the four inputs
        SharedPreferences inputData1 = getSharedPreferences("Input1Value", Context.MODE_PRIVATE);
        // An empty default means a first run leaves the field blank rather than null.
        savedSourceVoltage = inputData1.getString("Input1Key", "");

        SharedPreferences inputData2 = getSharedPreferences("Input2Value", Context.MODE_PRIVATE);
        savedForwardVoltage = inputData2.getString("Input2Key", "");

        SharedPreferences inputData3 = getSharedPreferences("Input3Value", Context.MODE_PRIVATE);
        savedCurrent = inputData3.getString("Input3Key", "");

        SharedPreferences inputData4 = getSharedPreferences("Input4Value", Context.MODE_PRIVATE);
        savedSeriesCount = inputData4.getString("Input4Key", "");

        // The LED type chosen last, so the circuit images start in its colour
        ledIndex = getSharedPreferences("selectedLEDName", Context.MODE_PRIVATE).getInt("selectedLEDKey", 0);

        // Set displayed text
        sourceVoltageInput.setText(savedSourceVoltage);
        forwardVoltageInput.setText(savedForwardVoltage);
        currentInput.setText(savedCurrent);
        seriesCountInput.setText(savedSeriesCount);

        resistorDisplay = new ResistorDisplay(this);

        // E-series tolerance options
        toleranceOptions = new String[]{
                "E6 (20%)",
                "E12 (10%)",
                "E24 (5%)",
                "E48 (2%)",
                "E96 (1%)",
                "E192 (0.5%)",
                "E192 (0.25%)",
                "E192 (0.1%)",
                "E192 (0.05%)",
        };

        // Spinner styling
        toleranceSpinner.getBackground().setColorFilter(getResources().getColor(2131034959), PorterDuff.Mode.SRC_ATOP);
        toleranceSpinner.setPopupBackgroundResource(2131034929);

        ArrayAdapter<String> toleranceAdapter = new ArrayAdapter<>(this, 2131427462, toleranceOptions);
        toleranceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        toleranceSpinner.setAdapter(toleranceAdapter);
        // The listener is set before the saved position is restored, so the restored selection
        // reaches onItemSelected like a user choice.
        toleranceSpinner.setOnItemSelectedListener(this);

        // Recall previously selected tolerance
        String toleranceSP = getString(2131820693);
        String toleranceSel = getString(2131820694);

        // A default of 0 selects the E6 entry when nothing was saved. The -1 test skips restoring
        // only when -1 itself was stored.
        int savedTolerancePosition = getSharedPreferences(toleranceSP, Context.MODE_PRIVATE).getInt(toleranceSel, 0);

        if (savedTolerancePosition != -1) {
            toleranceSpinner.setSelection(savedTolerancePosition);
        }

        // The title is shown in its own TextView
        toolbar.setTitle("");

        TextView titleTV = findViewById(2131231331);
        titleTV.setText(getString(2131820583));

        setActionToolbar(toolbar);

        // get saved theme mode
        String nightModePreferences = getString(2131820894);
        String nightModeSetting = getString(2131820893);
        // Read with a default of false, so a new install starts with setDefaultNightMode(1).
        // onOptionsItemSelected writes the same key when night mode is toggled.
        nightModeEnabled = getSharedPreferences(nightModePreferences, Context.MODE_PRIVATE).getBoolean(nightModeSetting, false);

        // set theme mode
        if (nightModeEnabled) {
            NightModeDelegate.setDefaultNightMode(2);
        } else {
            NightModeDelegate.setDefaultNightMode(1);
        }

        // orientation of screen
        String orientationPreferences = getString(2131820854);
        String orientationSetting = getString(2131820853);
        // The lock menu toggle writes this same preference, and every onCreate hands it to
        // appbar.AppBar.applyPreference.
        landscapeLocked = getSharedPreferences(orientationPreferences, Context.MODE_PRIVATE).getBoolean(orientationSetting, false);

        // lock/unlock screen
        appbar.AppBar.applyPreference(this, landscapeLocked);

        // Initialize ads, if applicable
        adSettings.loadBanner(this, bannerAdView, adFrameLayout);

        // if help icon is to be shown in the ActionBar
        helpIconImage = findViewById(2131231330);
        helpIconImage.setVisibility(View.GONE);
        // The help icon is hidden first and shown only when a_2.K(this) returns true. The about
        // dialog uses the same check to choose its review row.
        if (android.support.v4.media.session.a_2.K(this)) {
            helpIconImage.setVisibility(View.VISIBLE);
        }

        // Each view gets a MainMenuListener built with this activity and a distinct integer. 0, 4,
        // 5 and 6 are used here, 1 and 2 for the arrows, and 3 for the snackbar action.
        formulasCard.setOnClickListener(new MainMenuListener(this, 4));

        shareButton.setOnClickListener(new MainMenuListener(this, 5));

        resetButton.setOnClickListener(new MainMenuListener(this, 6));

        promoLayout.setOnClickListener(new MainMenuListener(this, 0));

        // app rate dialog prompt
        if (!reviewDisabled) {

            SharedPreferences mSharedPref = getSharedPreferences("ledrc_appRateDialog", Context.MODE_PRIVATE);

            boolean neverShowDialog = mSharedPref.getBoolean("ledrc_neverShowDialog", false);

            // While the never-show flag is false, every onCreate increments ledrc_appLaunchCount.
            // A recreated activity, such as after a configuration change, counts as a launch too.
            if (!neverShowDialog) {

                // Increment launch counter
                SharedPreferences.Editor editor = mSharedPref.edit();

                long launch_count = mSharedPref.getLong("ledrc_appLaunchCount", 0) + 1;
                editor.putLong("ledrc_appLaunchCount", launch_count);

                // get date of first launch
                Long date_firstLaunch = mSharedPref.getLong("ledrc_appDateFirstLaunch", 0);
                if (date_firstLaunch == 0) {
                    date_firstLaunch = System.currentTimeMillis();
                    editor.putLong("ledrc_appDateFirstLaunch", date_firstLaunch);
                }

                // The prompt appears from the second counted launch once two days have passed: 2 ×
                // 24 × 60 × 60 × 1000 = 172,800,000 ms, which still fits in an int. Example: with
                // a first launch at t, a second launch at t + 1 day shows nothing, while a launch
                // at t + 2 days or later shows the dialog.
                if (launch_count >= 2) {

                    if (System.currentTimeMillis() >= date_firstLaunch + (2 * 24 * 60 * 60 * 1000)) {

                        // Uses the same layout and view ids as showRateDialog. Here the stars get
                        // RatingClickListener, and the close view gets Z1.k_2; both carry this
                        // launch-count editor.
                        View dialogView = LayoutInflater.from(this).inflate(2131427380, null);

                        ui.DialogHolder dialogHolder = new DialogBuilder(this).create();

                        ImageView rateFace = dialogView.findViewById(2131230917);
                        ImageView rateStar1 = dialogView.findViewById(2131231259);
                        ImageView rateStar2 = dialogView.findViewById(2131231260);
                        ImageView rateStar3 = dialogView.findViewById(2131231261);
                        ImageView rateStar4 = dialogView.findViewById(2131231262);
                        ImageView rateStar5 = dialogView.findViewById(2131231263);
                        ImageView rateClose = dialogView.findViewById(2131230833);

                        ImageView rateDeco1 = dialogView.findViewById(2131231265);
                        ImageView rateDeco2 = dialogView.findViewById(2131231264);

                        d2.b_2.b(rateDeco1);
                        d2.b_2.b(rateDeco2);

                        rateClose.setOnClickListener(new Z1.k_2(editor, 1, dialogHolder));

                        rateStar1.setOnClickListener(new RatingClickListener(this, rateFace, rateStar1, rateStar2, rateStar3, rateStar4, rateStar5, editor, dialogHolder, 0));

                        rateStar2.setOnClickListener(new RatingClickListener(this, rateFace, rateStar1, rateStar2, rateStar3, rateStar4, rateStar5, editor, dialogHolder, 1));

                        rateStar3.setOnClickListener(new RatingClickListener(this, rateFace, rateStar1, rateStar2, rateStar3, rateStar4, rateStar5, editor, dialogHolder, 2));

                        rateStar4.setOnClickListener(new RatingClickListener(this, rateFace, rateStar1, rateStar2, rateStar3, rateStar4, rateStar5, editor, dialogHolder, 3));

                        rateStar5.setOnClickListener(new RatingClickListener(this, rateFace, rateStar1, rateStar2, rateStar3, rateStar4, rateStar5, editor, dialogHolder, 4));

                        dialogHolder.setCancelable(false);

                        e.e_2 alertController = dialogHolder.i;

                        alertController.f = dialogView;

                        alertController.g = 0;
                        alertController.h = false;

                        dialogHolder.show();
                        d2.b_2.l(dialogHolder);

                    }
                }
                // Commits the launch count and first-launch date whether or not the dialog was
                // shown. Anything put into this editor after this call is not saved by it; another
                // apply or commit would be needed.
                editor.apply();
            }
        }

        // d2.b_2.a is created lazily under the class lock, so a single instance is shared by later
        // calls. It prefers the application context and uses this activity only when that is null.
        d2.d_2 updateComponent;
        synchronized (d2.b_2.class) {
            if (d2.b_2.a == null) {

                Context appContext = getApplicationContext();

                I0.k_2 contextHolder = new I0.k_2(appContext == null ? this : appContext, false);
                d2.b_2.a = new d2.d_2(contextHolder);

            }

            updateComponent = d2.b_2.a;
        }

        InstallHelper updateManager = (InstallHelper) updateComponent.e.a();
        appUpdateManager = updateManager;
        // installStateListener is added to the shared helper's registry on each onCreate.
        updateManager.listenerRegistry.register(installStateListener);

        String packageName = updateManager.context.getPackageName();
        update.UpdateService updateService = updateManager.service;
        install.InstallServiceProvider serviceProvider = updateService.serviceProvider;
        tasks.UpdateTask updateInfoTask;

        // Without a service provider, no request is posted. Instead, an UpdateTask already failed
        // with error -9 is built, and the failure is logged under the PlayCore tag when ERROR
        // logging is enabled.
        if (serviceProvider == null) {
            Object[] logArgs = {-9};
            corelogging.PlayCoreLogger libraryLogger = update.UpdateService.logger;

            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", corelogging.PlayCoreLogger.format(libraryLogger.tag, "onError(%d)", logArgs));
            }

            errors.InstallErrorResult installError = new errors.InstallErrorResult(-9, 2);
            updateInfoTask = new tasks.UpdateTask();
            updateInfoTask.setException(installError);
        } else {
            Object[] logArgs = {packageName};
            update.UpdateService.logger.info("requestUpdateInfo(%s)", logArgs);
            tasks.TaskCompletionSource taskCompletionSource = new tasks.TaskCompletionSource();
            update.InstallTask requestTask = new update.InstallTask(updateService, taskCompletionSource, packageName, taskCompletionSource);
            update.InstallTask postedTask = new update.InstallTask(serviceProvider, taskCompletionSource, taskCompletionSource, requestTask, 2);
            serviceProvider.getHandler().post(postedTask);
            updateInfoTask = taskCompletionSource.a;
        }

        // The listener is attached to either task in the same way, so BillingListener with 0 is
        // reached through executor C1.g_2.a for both the failed and the posted case.
        BillingListener updateListener = new BillingListener(this, 0);
        C0.b_2 executor = C1.g_2.a;
        j_2 taskListener = new j_2(executor, updateListener);
        updateInfoTask.b.f(taskListener);
        updateInfoTask.g();

        // Keeps the soft keyboard closed at start. The window mode stops it from opening, and the
        // explicit hide closes one already open on calculateButton's window.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(calculateButton.getWindowToken(), 0);

        // Three device flags are read once here. onCreateOptionsMenu tests them in the order large
        // screen, foldable, tablet.
        isTablet = android.support.v4.media.session.a_2.J(this);
        isFoldable = android.support.v4.media.session.a_2.I(this);
        isLargeScreen = android.support.v4.media.session.a_2.O(this);

        // Three BillingManager instances, each connected to a different plan client here and
        // queried again on every onResume. The activity lifecycle runs onCreate before onResume,
        // so they exist by then.
        bannerAdLoader = new BillingManager(this, this);
        interstitialAdLoader = new BillingManager(this, this);
        rewardAdLoader = new BillingManager(this, this);

        bannerAdLoader.connectThreeMonthsClient();
        interstitialAdLoader.connectYearlyClient();
        rewardAdLoader.connectLifetimeClient();

        E0.b_2 builder = new E0.b_2(this);
        builder.b = new InputStore(1);
        builder.c = new PrefsHelper(21);

        // The builder's b and c fields are set before a() is called, so the built object is
        // created with them. It then gets BillingListener with 1.
        reviewManager = builder.a();
        reviewManager.f(new BillingListener(this, 1));

        // store time of first launch for reference
        String appInitializationPreference = getString(2131820589);
        long firstLaunchTime = getSharedPreferences(appInitializationPreference, Context.MODE_PRIVATE)
                .getLong(appInitializationPreference, 0);

        // Stored once, in seconds since the epoch, under a key equal to the preference file name.
        // An existing positive value is kept.
        if (firstLaunchTime <= 0) {

            long firstLaunchSeconds = Calendar.getInstance().getTimeInMillis() / 1000;

            String keyName = getString(2131820589);

            SharedPreferences firstLaunchPrefs =
                    getSharedPreferences(keyName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = firstLaunchPrefs.edit();

            editor.putLong(keyName, firstLaunchSeconds);
            editor.apply();
        }

        // Back presses go to androidx.fragment.app.z_2 with 2, registered against this activity's
        // lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new androidx.fragment.app.z_2(this, 2));
    }

    /**
     * The mode spinner is a menu action view, so the modeSpinner field is set only here, and the
     * saved mode position is restored here rather than in onCreate.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds action bar items to the action bar if available.
        getMenuInflater().inflate(2131558401, menu);

        // replace adapter
        MenuItem item = menu.findItem(2131231245);

        Spinner spinner = (Spinner) item.getActionView();
        modeSpinner = spinner;

        spinner.getBackground().setColorFilter(getResources().getColor(2131034967), PorterDuff.Mode.SRC_ATOP);

        spinner.setPopupBackgroundResource(2131034929);

        ArrayAdapter<String> selectModeAdapter = new ArrayAdapter<>(this, 2131427463, modeNames);
        selectModeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        modeSpinner.setAdapter(selectModeAdapter);

        modeSpinner.setOnItemSelectedListener(this);

        // Recall previously selected options
        String modeSP = getString(2131820873);
        String modeSel = getString(2131820872);

        int savedModePosition = getSharedPreferences(modeSP, Context.MODE_PRIVATE).getInt(modeSel, 0);

        // displayMode is set from the stored value before the spinner selection is restored, so code
        // reading it sees the last saved mode even before onItemSelected runs.
        displayMode = savedModePosition;

        // A saved index is applied unless it is -1. As with the tolerance spinner, the selection
        // then reaches onItemSelected.
        if (savedModePosition != -1) {
            modeSpinner.setSelection(savedModePosition);
        }

        MenuItem night = menu.findItem(2131231322);
        MenuItem lock = menu.findItem(2131231203);
        night.setChecked(nightModeEnabled);
        lock.setChecked(landscapeLocked);

        MenuItem orientationImage = menu.findItem(2131231171);

        // set icon depending on device configuration
        if (isLargeScreen) {
            orientationImage.setIcon(2131165444);
            orientationImage.setTitle(getString(2131820819) + " : " + getString(2131820695));
        } else if (isFoldable) {
            orientationImage.setIcon(2131165445);
            orientationImage.setTitle(getString(2131820819) + " : " + getString(2131820544));
        } else if (isTablet) {
            orientationImage.setIcon(2131165445);
            orientationImage.setTitle(getString(2131820819) + " : " + getString(2131820546));
        } else {
            orientationImage.setIcon(2131165478);
        }

        return true;
    }

    /**
     * Handles both spinners. Whichever one fires, it rereads both items, resets results and
     * images, rebuilds the input drawables and hints, shows the section for the selected mode,
     * rewires calculate and the arrows, and saves both positions. Any exception is printed and
     * swallowed, leaving the screen as far as it got.
     */
    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        try {

            // String.valueOf turns a missing item into "null", which then matches neither mode
            // string below.
            selectedModeName = String.valueOf(modeSpinner.getSelectedItem());
            selectedToleranceName = String.valueOf(toleranceSpinner.getSelectedItem());

            TextInputLayout sourceVoltageLayout = findViewById(2131231295);
            TextInputLayout forwardVoltageLayout = findViewById(2131231296);
            TextInputLayout currentLayout = findViewById(2131231297);
            TextInputLayout seriesCountLayout = findViewById(2131231298);

            EditText editText = textInputLayout.getEditText();
            Objects.requireNonNull(editText);

            editText.addTextChangedListener(new LedSelectionWatcher(this));

            // reset values and UI
            resetLabels();
            hideAllImages();

            // Input drawables
            Drawable sourceVoltageDrawable = getResources().getDrawable(2131165592);
            sourceVoltageInput.setCompoundDrawablesWithIntrinsicBounds(null, null, sourceVoltageDrawable, null);
            Drawable forwardVoltageDrawable = getResources().getDrawable(2131165592);
            forwardVoltageInput.setCompoundDrawablesWithIntrinsicBounds(null, null, forwardVoltageDrawable, null);
            Drawable currentDrawable = getResources().getDrawable(2131165491);
            currentInput.setCompoundDrawablesWithIntrinsicBounds(null, null, currentDrawable, null);

            // set hint on edit text layout
            sourceVoltageLayout.setHint(getString(2131820888) + "(Vs)");

            forwardVoltageLayout.setHint(getString(2131820690) + "(Vf)");
            currentLayout.setHint(getString(2131820688) + "(If)");
            seriesCountLayout.setHint(getString(2131820807) + "(n)");

            // The mode strings are the same resources as modeNames entries 0 and 1. A name
            // matching neither leaves both sections as they were.
            if (selectedModeName.contentEquals(getString(2131820863))) {
                firstBandImage.setVisibility(View.GONE);
                secondBandImage.setVisibility(View.GONE);
                thirdBandImage.setVisibility(View.GONE);
                fourthBandImage.setVisibility(View.GONE);
                fifthBandImage.setVisibility(View.GONE);

                seriesSection.setVisibility(View.VISIBLE);
                parallelSection.setVisibility(View.GONE);

                // Apply Image
                setThemedImageAndHide(2131165461, seriesCircuitImage);
                // The second call redraws the same image with the setThemedImage theme set. The
                // net result is that all step images are hidden and the circuit image uses that
                // theme.
                setThemedImage(2131165461, seriesCircuitImage);
            } else if (selectedModeName.contentEquals(getString(2131820813))) {
                firstBandImageRow2.setVisibility(View.GONE);
                secondBandImageRow2.setVisibility(View.GONE);
                thirdBandImageRow2.setVisibility(View.GONE);
                fourthBandImageRow2.setVisibility(View.GONE);
                fifthBandImageRow2.setVisibility(View.GONE);

                parallelSection.setVisibility(View.VISIBLE);
                seriesSection.setVisibility(View.GONE);

                setThemedImageAndHide(2131165449, parallelCircuitImage);
                setThemedImage(2131165449, parallelCircuitImage);
            }

            // The calculate button gets its listener only here, so it has no click handler until
            // onItemSelected has run once.
            calculateButton.setOnClickListener(new CalcButtonListener(this, 1));

            prevArrow.setOnClickListener(new MainMenuListener(this, 1));
            nextArrow.setOnClickListener(new MainMenuListener(this, 2));

            int selectedPosition = modeSpinner.getSelectedItemPosition();

            String modeSP = getString(2131820873);
            String modeSel = getString(2131820872);

            SharedPreferences mSharedPrefMode = getSharedPreferences(modeSP, Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditorMode = mSharedPrefMode.edit();
            prefsEditorMode.putInt(modeSel, selectedPosition);
            prefsEditorMode.apply();

            // displayMode follows the spinner position and is saved with it, keeping the value set
            // in onCreateOptionsMenu current.
            displayMode = selectedPosition;

            // The tolerance position is saved on every call, even when the mode spinner was the
            // one that changed.
            int selectedToleranceIndex = toleranceSpinner.getSelectedItemPosition();
            String toleranceSP = getString(2131820693);
            String toleranceSel = getString(2131820694);

            SharedPreferences mSharedPrefTolerance = getSharedPreferences(toleranceSP, Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditorTolerance = mSharedPrefTolerance.edit();
            prefsEditorTolerance.putInt(toleranceSel, selectedToleranceIndex);
            prefsEditorTolerance.apply();

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {

    }

    /**
     * Every branch returns true, including unknown ids, so items are never passed on to the
     * superclass handler.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Flips the flag, applies the matching night mode (2 when on, 1 when off, as in onCreate)
        // and saves the new value under the key onCreate reads.
        if (id == 2131231322) { // night mode

            if (nightModeEnabled) {
                NightModeDelegate.setDefaultNightMode(1);
                nightModeEnabled = false;
            } else {
                NightModeDelegate.setDefaultNightMode(2);
                nightModeEnabled = true;
            }

            String nightModePreferences = getString(2131820894);
            String nightModeSetting = getString(2131820893);

            SharedPreferences mSharedPrefNightMode = getSharedPreferences(nightModePreferences, Context.MODE_PRIVATE);
            SharedPreferences.Editor prefEditorNightMode = mSharedPrefNightMode.edit();
            prefEditorNightMode.putBoolean(nightModeSetting, nightModeEnabled);
            prefEditorNightMode.apply();
            return true;
        } else if (id == 2131231203) {

            // Toggles between a portrait and a landscape request and saves landscapeLocked, which
            // appbar.AppBar.applyPreference applies again on the next onCreate.
            if (landscapeLocked) {
                setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                landscapeLocked = false;

            } else {
                setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                landscapeLocked = true;
            }

            String orientationPreferences = getString(2131820854);
            String orientationSetting = getString(2131820853);

            SharedPreferences mSharedPrefOrientation = getSharedPreferences(orientationPreferences, Context.MODE_PRIVATE);
            SharedPreferences.Editor prefEditorOrientation = mSharedPrefOrientation.edit();
            prefEditorOrientation.putBoolean(orientationSetting, landscapeLocked);
            prefEditorOrientation.apply();
            return true;
        } else if (id == 2131230808) { // about

            // The custom view is stored in the builder params before create(), so the built dialog
            // carries it.
            DialogBuilder dialogBuilder = new DialogBuilder(this);
            View dialogView = LayoutInflater.from(this).inflate(2131427377, null, false);
            ((ui.DialogParams) dialogBuilder.params).customView = dialogView;

            ui.DialogHolder alertDialog = dialogBuilder.create();

            TextView alertDialogTextAppVersion = dialogView.findViewById(2131230809);
            TextView aboutRateText = dialogView.findViewById(2131230836);
            TextView alertDialogTextReviewApp = dialogView.findViewById(2131230835);

            // Retrieving the app's current version from the package information
            try {
                // The version row combines the package versionName with the current year. If the
                // package lookup fails, the row keeps the text from its layout.
                String appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                alertDialogTextAppVersion.setText(Html.fromHtml("LEDRC v" + appVersion + " <b>\u00a9</b>2022 - " + currentYear));
            } catch (PackageManager.NameNotFoundException exception) {
                exception.printStackTrace();
            }

            aboutRateText.setOnClickListener(new UpdateDialogListener(this, alertDialog, 0));

            BillingLaunchListener reviewListener;
            // The same a_2.K check as the help icon decides the review row's text and whether its
            // BillingLaunchListener gets 0 or 1.
            if (android.support.v4.media.session.a_2.K(this)) {
                alertDialogTextReviewApp.setText(getString(2131820864));
                reviewListener = new BillingLaunchListener(this, alertDialog, 0);
            } else {
                reviewListener = new BillingLaunchListener(this, alertDialog, 1);
            }
            alertDialogTextReviewApp.setOnClickListener(reviewListener);

            alertDialog.show();
            d2.b_2.l(alertDialog);
            return true;
        } else if (id == 2131231224) {
            d2.b_2.L(this);
            return true;
        } else if (id == 2131231166) {
            showRateDialog();
            return true;
        } else if (id == 2131231075) {
            // Opens the developer page with a web URI first and retries with the market: scheme
            // when no activity handles the first intent.
            try {
                 Uri webAddress = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
                 Intent googlePlayIntent = new Intent(Intent.ACTION_VIEW, webAddress);
                 startActivity(googlePlayIntent);
            } catch (ActivityNotFoundException ignored) {
                 Uri webAddress = Uri.parse("market://dev?id=DEVELOPER_ID");
                 Intent googlePlayIntent = new Intent(Intent.ACTION_VIEW, webAddress);
                 startActivity(googlePlayIntent);
            }
            return true;
        } else if (id == 2131231171) {
            Intent premiumIntent = new Intent(this, BillingActivity.class);
            startActivity(premiumIntent);
        }
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 8 with any result other than RESULT_OK, including a cancel, logs under
        // logTag and shows a short toast. Other request codes are ignored here.
        if (requestCode == 8 && resultCode != Activity.RESULT_OK) {
            Log.e(logTag,
                    "onActivityResult: App download failed " + requestCode);
            Toast.makeText(this, getString(2131820584),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResume() {
        // Queries each plan again on every resume, using the managers created and connected in
        // onCreate.
        super.onResume();
        bannerAdLoader.queryThreeMonthsPlan();
        interstitialAdLoader.queryYearlyPlan();
        rewardAdLoader.queryLifetimePlan();
    }
}
