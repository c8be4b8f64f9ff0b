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

public class AlsaToCalc
extends CalcSettings
implements AdapterView.OnItemSelectedListener {

    // LED step images (mode two)
    public static ImageView ledImage1;
    public static ImageView ledImage2;
    public static ImageView ledImage3;
    public static ImageView ledImage4;
    public static ImageView ledImage5;
    public static ImageView ledImage6;
    public static ImageView ledImage7;
    public static ImageView ledImage8;
    public static ImageView ledImage9;
    public static ImageView ledImage10;
    public static ImageView ledImage11;
    public static ImageView modeImage;

    public static ImageView firstBandImage;
    public static ImageView secondBandImage;
    public static ImageView thirdBandImage;
    public static ImageView fourthBandImage;
    public static ImageView fifthBandImage;

    public static String selectedModeName;
    public static String selectedToleranceName;

    public static d_2 reviewManager;

    public static TextView resultValueText;

    public static LinearLayout contentLayout;
    public static LinearLayout promoLayout;

    public static View valueInputPanel;
    public static View calcButtonPanel;
    public static View resultPanel;
    public static View adViewContainer;
    public static View adContainer;

    public static int selectionIndex;
    public static double powerValue;
    public static String lastMessage;

    public static TextView titleText;
    public static TextView subtitleText;
    public static TextView footerText;

    public static int[] bandColors;
    public static double[] resistorValues;
    public static String[] seriesNames;
    public static String lastSeries;
    public static double minCurrent;
    public static double maxCurrent;

    public static int dialogStage;
    public static boolean debugLogging;
    public static final DecimalFormat valueFormat;

    static {
        // Forces class initialization of the referenced classes
        m_2 appCompatState = NightModeDelegate.d_3;
        int vectorFlag = j1_2.a;
        dialogStage = 0;
        debugLogging = false;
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
    public TextView sourceVoltageText;
    public TextView resistanceValueText;
    public TextView currentValueText;
    public TextView powerValueText;
    public TextView wattageText;

    // Result label TextViews
    public TextView voltageLabel;
    public TextView seriesValueText;
    public TextView resistanceLabel;
    public TextView currentLabel;
    public TextView currentResultText;
    public TextView powerLabel;
    public TextView currentDisplayText;
    public TextView ledLabel;
    public TextView resistorInfoText;
    public TextView calcButtonText;

    public ImageButton shareButton;
    public ImageButton rateButton;

    public float marginA;
    public float marginB;
    public float ledCurrentValue;
    public float ledPowerLimit;
    public float ledVoltageScale;

    // Resistance in ohms and its scaled forms
    public float resistanceValue;
    public float resistanceMilli;
    public float resistanceMicro;
    public float resistanceKilo;
    public float resistanceMega;
    public float resistanceGiga;
    public float resistancePico;

    // Power and its scaled forms
    public float ledCurrentMicro;
    public float powerMilli;
    public float powerMicro;
    public float powerKilo;
    public float powerMega;
    public float powerNano;
    public float powerPico;

    public float resistorPower;
    public float ledCurrentMilli;

    // Current scaled forms
    public float currentMicro;
    public float currentAmps;
    public float currentKilo;

    public final InputStore inputStore = new InputStore(22);
    public String savedSourceVoltage;
    public String savedForwardVoltage;
    public String savedCurrent;
    public String savedSeriesCount;

    public NestedScrollView scrollView;
    public final String resultsImageFileName = "ledrc_results.png";

    public View ledModeRow;
    public View resistorModeRow;
    public View hiddenViewA;
    public View hiddenViewB;
    public RelativeLayout bannerLayoutA;
    public RelativeLayout bannerLayoutB;

    public double lastValue;

    public ResistorDisplay resistorDisplay;

    public ContextThemeWrapper contextThemeWrapper;

    public int ledIndex = 0;
    public final PrefsHelper prefsHelper = new PrefsHelper(22);

    public RelativeLayout ledSectionLayout;
    public RelativeLayout resistorSectionLayout;

    public ImageView valueIconImage;
    public ImageView ledStepImage1;
    public ImageView ledStepImage2;
    public ImageView ledStepImage3;
    public ImageView ledStepImage4;
    public ImageView ledStepImage5;
    public ImageView ledStepImage6;

    public TextView titleLabel;
    public TextView subtitleLabel;

    public SwipeRefreshLayout refreshLayout;

    public final InstallStateListener installStateListener = new InstallStateListener(this);
    public boolean reviewDisabled = false;
    public boolean pendingRefresh = false;

    public AlsaToCalc() {

    }

    /**
     * Walks up from the content view to find a host. It stops at the first CoordinatorLayout, or
     * at a FrameLayout with the content id. Other FrameLayouts are remembered only as a fallback
     * while the walk continues to the root.
     */
    public static void showSnackbar(AlsaToCalc calc) {
        View view = calc.findViewById(android.R.id.content);
        CharSequence message = view.getResources().getText(2131820585);
        ViewGroup parentGroup = null;

        // Walk up to a CoordinatorLayout or the content frame
        while (true) {
            if (view instanceof CoordinatorLayout) {
                parentGroup = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                parentGroup = (ViewGroup) view;
                // If the starting view is itself the content FrameLayout, the loop ends on its
                // first pass.
                if (view.getId() == android.R.id.content) {
                    break;
                }
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
            if (view == null) {
                break;
            }
        }
        // This is reached only when no CoordinatorLayout or FrameLayout exists on the path to the
        // root.
        if (parentGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        Context context = parentGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray array = context.obtainStyledAttributes(Z1.l_2.C);
        int actionStyleId = array.getResourceId(0, -1);
        int messageStyleId = array.getResourceId(1, -1);
        array.recycle();
        SnackbarContentLayout snackbarLayout = (SnackbarContentLayout) inflater.inflate(
                actionStyleId != -1 && messageStyleId != -1 ? 2131427426 : 2131427365, parentGroup, false);

        Z1.l_2 snackbar = new Z1.l_2(context, parentGroup, snackbarLayout, snackbarLayout);
        ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setText(message);
        // -2 matches the indefinite length of the Material Snackbar. Because k is set to -2 just
        // below, the accessibility timeout branch further down is never taken and the duration
        // stays -2.
        int duration = -2;
        snackbar.k = -2;
        snackbar.i.setBackgroundResource(2131034959);
        ((TextView) snackbar.i.findViewById(2131231238)).setTextColor(ColorLookup.getColor(calc, 2131034928));

        MainMenuListener actionListener = new MainMenuListener(calc, 3);
        CharSequence actionText = context.getText(2131820850);
        Button actionView = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView();
        // B records whether an action is present. With empty action text the button is hidden and
        // its listener cleared, so a click does nothing.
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
        if (requestedDuration != -2) {
            AccessibilityManager accessibilityManager = snackbar.A;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The flags are FLAG_CONTENT_ICONS | FLAG_CONTENT_TEXT (3), plus
                // FLAG_CONTENT_CONTROLS (4) when there is an action button.
                duration = accessibilityManager.getRecommendedTimeoutMillis(requestedDuration, AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT | (snackbar.B ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0));
            } else if (!snackbar.B || !accessibilityManager.isTouchExplorationEnabled()) {
                duration = requestedDuration;
            }
        }

        f callback = snackbar.t;
        // All queue changes happen under manager.d. If this callback is already the current entry,
        // only its duration is updated and its pending messages are removed before it is
        // rescheduled. Otherwise it becomes, or updates, the queued next entry.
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
                // The queued entry is promoted only when there is no current entry or when
                // a(current, 4) returns false.
                if (current == null || !manager.a(current, 4)) {
                    manager.f = null;
                    manager.l();
                }
            }
        }
    }

    /**
     * Picks an SI prefix from resistanceValue, writes the scaled number to resistanceValueText, the
     * unit to the static resultValueText and the label to resistanceLabel. Example: 2200 Ω gives
     * kilo = 2.2 and is shown as "2.2" with " kΩ". 0.5 Ω gives milli = 500 and is shown as "500
     * mΩ".
     */
    public static void showResistance(AlsaToCalc calc, String label) {
        float ohms = calc.resistanceValue;
        float milli = ohms * 1000.0F;
        calc.resistanceMilli = milli;
        float micro = milli * 1000.0F;
        calc.resistanceMicro = micro;
        // This is micro * 1e6, which is ohms * 1e12.
        float pico = calc.resistancePico = micro * 1000.0F * 1000.0F;
        float kilo = ohms / 1000.0F;
        calc.resistanceKilo = kilo;
        float mega = kilo / 1000.0F;
        calc.resistanceMega = mega;
        float giga = mega / 1000.0F;
        calc.resistanceGiga = giga;
        double ohmsValue = ohms;
        String unit;
        // The float is widened to double before it is compared with the double thresholds. An
        // input of 0.001F widens to slightly above 0.001, so it falls into the milliohm branch and
        // shows "1 mΩ".
        if (ohmsValue <= 1e-09 && ohmsValue > 1e-12) {
            calc.resistanceValueText.setText(String.format(Float.toString(pico)));
            // DecimalFormat "##.###" keeps at most three fraction digits and does not limit the
            // integer part, so 470 shows as "470" and 2.2 as "2.2". This second setText replaces
            // the text set on the line above.
            calc.resistanceValueText.setText(new DecimalFormat("##.###").format(calc.resistancePico));
            unit = " p\u03a9";
        } else if (ohmsValue <= 1e-06 && ohmsValue > 1e-09) {
            calc.resistanceValueText.setText(String.format(Float.toString(micro * 1000.0F)));
            calc.resistanceValueText.setText(new DecimalFormat("##.###").format(calc.resistanceMicro * 1000.0F));
            unit = " n\u03a9";
        } else if (ohmsValue <= 0.001 && ohmsValue > 1e-06) {
            calc.resistanceValueText.setText(String.format(Float.toString(micro)));
            calc.resistanceValueText.setText(new DecimalFormat("##.###").format(calc.resistanceMicro));
            unit = " \u03bc\u03a9";
        } else if (ohms < 1.0F && ohmsValue > 0.001) {
            calc.resistanceValueText.setText(String.format(Float.toString(milli)));
            calc.resistanceValueText.setText(new DecimalFormat("##.###").format(calc.resistanceMilli));
            unit = " m\u03a9";
        } else if (ohms >= 1.0F && ohms < 1000.0F) {
            calc.resistanceValueText.setText(String.format(Float.toString(ohms)));
            calc.resistanceValueText.setText(new DecimalFormat("##.###").format(calc.resistanceValue));
            unit = " \u03a9";
        } else if (ohms >= 1000.0F && ohms < 1E06F) {
            calc.resistanceValueText.setText(String.format(Float.toString(kilo)));
            calc.resistanceValueText.setText(new DecimalFormat("##.###").format(calc.resistanceKilo));
            unit = " k\u03a9";
        } else if (ohms >= 1E06F && ohms < 1E09F) {
            calc.resistanceValueText.setText(String.format(Float.toString(mega)));
            calc.resistanceValueText.setText(new DecimalFormat("##.###").format(calc.resistanceMega));
            unit = " M\u03a9";
        } else {
            // Zero, negative and NaN values all reach this point. They show the toast and return
            // before any unit or label is written, so the previous result text stays.
            if (!(ohms >= 1E09F)) {
                Toast.makeText(calc, calc.getString(2131820623), Toast.LENGTH_SHORT).show();
                return;
            }
            calc.resistanceValueText.setText(String.format(Float.toString(giga)));
            calc.resistanceValueText.setText(new DecimalFormat("##.###").format(calc.resistanceGiga));
            unit = " G\u03a9";
        }
        resultValueText.setText(unit);
        calc.resistanceLabel.setText(label);
    }

    /**
     * The input is in milliamps. Example: 0.5 mA is shown as "500 μA", 25 mA as "25 mA", and 1500
     * mA as "1.5 A".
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
            // Values of 0.001 mA or less, zero, negative values and NaN return silently and leave
            // all three views unchanged. No toast is shown here, unlike the resistance and power
            // display methods.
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
     * The input is in watts. Example: 0.0425 W gives milli = 42.5, shown as "42.5 mW". 2500 W
     * gives kilo = 2.5, shown as "2.5 kW".
     */
    public static void showPower(AlsaToCalc calc, float watts, TextView valueView, TextView labelView, TextView unitView, String label) {
        float milli = watts * 1000.0F;
        calc.powerMilli = milli;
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
            valueView.setText(new DecimalFormat("##.###").format(calc.powerMilli));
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
            // Values of 1e9 W or more take this path as well as those of 1e-12 W or less, zero,
            // negative values and NaN. All of them toast and leave the views unchanged.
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
    public static void updateBandImages(AlsaToCalc calc) {
        float current = calc.ledCurrentValue;
        if (current > 0.0F && current <= 4.0F) {
            calc.ledStepImage6.setVisibility(View.VISIBLE);
            calc.setThemedImage(2131165472, calc.ledStepImage6);
            calc.ledStepImage1.setVisibility(View.GONE);
            calc.ledStepImage2.setVisibility(View.GONE);
            calc.ledStepImage3.setVisibility(View.GONE);
            calc.ledStepImage4.setVisibility(View.GONE);
            calc.ledStepImage5.setVisibility(View.GONE);
        } else if (current > 4.0F && current <= 8.0F) {
            calc.ledStepImage5.setVisibility(View.VISIBLE);
            calc.setThemedImage(2131165471, calc.ledStepImage5);
            calc.ledStepImage1.setVisibility(View.GONE);
            calc.ledStepImage2.setVisibility(View.GONE);
            calc.ledStepImage3.setVisibility(View.GONE);
            calc.ledStepImage4.setVisibility(View.GONE);
            calc.ledStepImage6.setVisibility(View.GONE);
        } else if (current > 8.0F && current <= 12.0F) {
            calc.ledStepImage4.setVisibility(View.VISIBLE);
            calc.setThemedImage(2131165470, calc.ledStepImage4);
            calc.ledStepImage1.setVisibility(View.GONE);
            calc.ledStepImage2.setVisibility(View.GONE);
            calc.ledStepImage3.setVisibility(View.GONE);
            calc.ledStepImage5.setVisibility(View.GONE);
            calc.ledStepImage6.setVisibility(View.GONE);
        } else if (current > 12.0F && current <= 16.0F) {
            calc.ledStepImage3.setVisibility(View.VISIBLE);
            calc.setThemedImage(2131165469, calc.ledStepImage3);
            calc.ledStepImage1.setVisibility(View.GONE);
            calc.ledStepImage2.setVisibility(View.GONE);
            calc.ledStepImage4.setVisibility(View.GONE);
            calc.ledStepImage5.setVisibility(View.GONE);
            calc.ledStepImage6.setVisibility(View.GONE);
        } else if (current > 16.0F && current <= 20.0F) {
            calc.ledStepImage2.setVisibility(View.VISIBLE);
            calc.setThemedImage(2131165468, calc.ledStepImage2);
            calc.ledStepImage1.setVisibility(View.GONE);
            calc.ledStepImage3.setVisibility(View.GONE);
            calc.ledStepImage4.setVisibility(View.GONE);
            calc.ledStepImage5.setVisibility(View.GONE);
            calc.ledStepImage6.setVisibility(View.GONE);
        } else if (current > 20.0F) {
            calc.ledStepImage1.setVisibility(View.VISIBLE);
            calc.setThemedImage(2131165467, calc.ledStepImage1);
            calc.ledStepImage2.setVisibility(View.GONE);
            calc.ledStepImage3.setVisibility(View.GONE);
            calc.ledStepImage4.setVisibility(View.GONE);
            calc.ledStepImage5.setVisibility(View.GONE);
            calc.ledStepImage6.setVisibility(View.GONE);
        }
    }

    // Shows the mode two image that matches the current range, hides the rest
    public static void updateLedImages(AlsaToCalc calc) {
        float current = calc.ledCurrentValue;
        if (current > 0.0F && current <= 4.0F) {
            ledImage6.setVisibility(View.VISIBLE);
            calc.setThemedImage(2131165460, ledImage6);
            ledImage1.setVisibility(View.GONE);
            ledImage2.setVisibility(View.GONE);
            ledImage3.setVisibility(View.GONE);
            ledImage4.setVisibility(View.GONE);
            ledImage5.setVisibility(View.GONE);
        } else if (current > 4.0F && current <= 8.0F) {
            ledImage5.setVisibility(View.VISIBLE);
            calc.setThemedImage(2131165459, ledImage5);
            ledImage1.setVisibility(View.GONE);
            ledImage2.setVisibility(View.GONE);
            ledImage3.setVisibility(View.GONE);
            ledImage4.setVisibility(View.GONE);
            ledImage6.setVisibility(View.GONE);
        } else if (current > 8.0F && current <= 12.0F) {
            ledImage4.setVisibility(View.VISIBLE);
            calc.setThemedImage(2131165458, ledImage4);
            ledImage1.setVisibility(View.GONE);
            ledImage2.setVisibility(View.GONE);
            ledImage3.setVisibility(View.GONE);
            ledImage5.setVisibility(View.GONE);
            ledImage6.setVisibility(View.GONE);
        } else if (current > 12.0F && current <= 16.0F) {
            ledImage3.setVisibility(View.VISIBLE);
            calc.setThemedImage(2131165457, ledImage3);
            ledImage1.setVisibility(View.GONE);
            ledImage2.setVisibility(View.GONE);
            ledImage4.setVisibility(View.GONE);
            ledImage5.setVisibility(View.GONE);
            ledImage6.setVisibility(View.GONE);
        } else if (current > 16.0F && current <= 20.0F) {
            ledImage2.setVisibility(View.VISIBLE);
            calc.setThemedImage(2131165456, ledImage2);
            ledImage1.setVisibility(View.GONE);
            ledImage3.setVisibility(View.GONE);
            ledImage4.setVisibility(View.GONE);
            ledImage5.setVisibility(View.GONE);
            ledImage6.setVisibility(View.GONE);
        } else if (current > 20.0F) {
            ledImage1.setVisibility(View.VISIBLE);
            calc.setThemedImage(2131165455, ledImage1);
            ledImage2.setVisibility(View.GONE);
            ledImage3.setVisibility(View.GONE);
            ledImage4.setVisibility(View.GONE);
            ledImage5.setVisibility(View.GONE);
            ledImage6.setVisibility(View.GONE);
        }
    }

    /**
     * The current field is reset to "10", which matches the If = 10mA shown on every LED option.
     * The values saved are read back from the fields after they are set.
     */
    public static void applyPreset(AlsaToCalc calc, String forwardVoltage) {
        calc.forwardVoltageInput.setText(Html.fromHtml(forwardVoltage));
        calc.currentInput.setText(Html.fromHtml("10"));
        calc.saveInputs(calc.sourceVoltageInput.getText().toString(), calc.forwardVoltageInput.getText().toString(),
                calc.currentInput.getText().toString(), calc.seriesCountInput.getText().toString());
    }

    /**
     * The view is made visible first because animating alpha alone does not change visibility. The
     * posted runnable fires after the same 300 ms as the animation. new Handler() binds to the
     * calling thread's Looper, so this must run on a thread that has one.
     */
    public static void showWithFade(View view) {
        view.setVisibility(View.VISIBLE);
        ViewPropertyAnimator animator = view.animate().alpha(1.0F);
        long duration = 300;
        animator.setDuration(duration).start();
        new Handler().postDelayed(new I.a_2(view), duration);
    }

    public static void closeDialog(ui.DialogHolder dialog) {
        // The dialog action is posted to run 600 ms later on the calling thread's Looper.
        new Handler().postDelayed(new DelayedRunnable(2, dialog), 600L);
    }

    /**
     * This uses the same layout and view ids as the launch rate prompt. Unlike that prompt, no
     * preferences editor is passed to the star listeners. The last argument is the star position,
     * 0 to 4.
     */
    public final void showImageChoiceDialog() {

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

        // The dialog cannot be closed by back or by an outside touch, only through the click
        // handlers set above.
        dialogHolder.setCancelable(false);

        e.e_2 alertController = dialogHolder.i;

        alertController.f = dialogView;
        alertController.g = 0;
        alertController.h = false;

        dialogHolder.show();

        d2.b_2.l(dialogHolder);
    }

    public final void setImageWithTheme(int imageResId, int themeResId, ImageView imageView) {
        // A new wrapper is created and stored on every call. Theme attributes inside the drawable
        // resolve against themeResId rather than the activity theme.
        contextThemeWrapper = new ContextThemeWrapper(this, themeResId);
        Drawable drawable = q_2.a(getResources(), imageResId, contextThemeWrapper.getTheme());
        imageView.setImageDrawable(drawable);
    }

    /**
     * Only theme indexes 0 to 12 have a mapping. Any other index returns without changing the
     * image, so the view keeps its previous drawable.
     */
    public final void setThemedImage(int imageResId, ImageView imageView) {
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
     * This uses a second table of theme resources for the same 0 to 12 indexes. It always ends by
     * hiding the step images, even when the index is out of range and no drawable is set.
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
     * This hides only the six images of each set. ledImage7 to ledImage11 and the band images are
     * left as they are.
     */
    public final void hideAllImages() {
        ledStepImage1.setVisibility(View.GONE);
        ledStepImage2.setVisibility(View.GONE);
        ledStepImage3.setVisibility(View.GONE);
        ledStepImage4.setVisibility(View.GONE);
        ledStepImage5.setVisibility(View.GONE);
        ledStepImage6.setVisibility(View.GONE);

        ledImage1.setVisibility(View.GONE);
        ledImage2.setVisibility(View.GONE);
        ledImage3.setVisibility(View.GONE);
        ledImage4.setVisibility(View.GONE);
        ledImage5.setVisibility(View.GONE);
        ledImage6.setVisibility(View.GONE);
    }

    /**
     * Each input has its own preferences file ("InputNValue") and key ("InputNKey"). onCreate
     * reads the same names, so renaming either one makes previously saved inputs unreadable.
     */
    public final void saveInputs(String sourceVoltage, String forwardVoltage, String current, String seriesCount) {
        inputStore.m(this, sourceVoltage, "Input1Value", "Input1Key");
        inputStore.m(this, forwardVoltage, "Input2Value", "Input2Key");
        inputStore.m(this, current, "Input3Value", "Input3Key");
        inputStore.m(this, seriesCount, "Input4Value", "Input4Key");
    }

    // Method to reset values and UI elements
    public final void resetLabels() {
        // Every label gets a " :: " suffix, and all value and unit views are cleared before a new
        // result is shown.
        voltageLabel.setText(getString(2131820898) + " :: ");
        resistanceLabel.setText(getString(2131820843) + " :: ");
        currentLabel.setText(getString(2131820820) + " :: ");
        powerLabel.setText(getString(2131820821) + " :: ");
        ledLabel.setText(getString(2131820900) + " :: ");

        // Value TextViews
        sourceVoltageText.setText("");
        resistanceValueText.setText("");
        currentValueText.setText("");
        powerValueText.setText("");
        wattageText.setText("");
        seriesValueText.setText("");
        resultValueText.setText("");
        currentResultText.setText("");
        currentDisplayText.setText("");
        resistorInfoText.setText("");
    }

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
        voltageLabel = findViewById(2131231303);
        seriesValueText = findViewById(2131231305);
        resistanceLabel = findViewById(2131231306);
        resultValueText = findViewById(2131231307);
        currentLabel = findViewById(2131231308);
        currentResultText = findViewById(2131231309);
        powerLabel = findViewById(2131231310);
        currentDisplayText = findViewById(2131231311);
        ledLabel = findViewById(2131231312);
        resistorInfoText = findViewById(2131231304);

        // Input Result Values
        sourceVoltageText = findViewById(2131231364);
        resistanceValueText = findViewById(2131231365);
        currentValueText = findViewById(2131231366);
        powerValueText = findViewById(2131231367);
        wattageText = findViewById(2131231368);
        calcButtonText = findViewById(2131230831);
        shareButton = findViewById(2131231225);
        rateButton = findViewById(2131231169);

        toleranceSpinner = findViewById(2131231244);

        contentLayout = findViewById(2131231025);
        valueInputPanel = findViewById(2131230935);
        calcButtonPanel = findViewById(2131231220);
        resultPanel = findViewById(2131231323);
        adViewContainer = findViewById(2131230945);
        adContainer = findViewById(2131230929);

        ledModeRow = findViewById(2131231173);
        resistorModeRow = findViewById(2131231174);

        hiddenViewA = findViewById(2131230802);
        hiddenViewA.setVisibility(View.GONE);
        hiddenViewB = findViewById(2131230803);
        hiddenViewB.setVisibility(View.GONE);

        bannerLayoutA = findViewById(2131231191);
        bannerLayoutA.setVisibility(View.GONE);
        bannerLayoutB = findViewById(2131231192);
        bannerLayoutB.setVisibility(View.GONE);

        // Promo area and E-series value texts
        promoLayout = findViewById(2131231026);
        titleText = findViewById(2131231258);
        subtitleText = findViewById(2131231256);
        footerText = findViewById(2131231257);

        ledSectionLayout = findViewById(2131231195);

        valueIconImage = findViewById(2131230998);
        ledStepImage1 = findViewById(2131231004);
        ledStepImage2 = findViewById(2131231005);
        ledStepImage3 = findViewById(2131231006);
        ledStepImage4 = findViewById(2131231007);
        ledStepImage5 = findViewById(2131231008);
        ledStepImage6 = findViewById(2131231009);

        firstBandImage = findViewById(2131230999);
        secondBandImage = findViewById(2131231000);
        thirdBandImage = findViewById(2131231001);
        fourthBandImage = findViewById(2131231002);
        fifthBandImage = findViewById(2131231003);

        titleLabel = findViewById(2131230997);

        resistorSectionLayout = findViewById(2131231193);
        modeImage = findViewById(2131230985);
        ledImage1 = findViewById(2131230991);
        ledImage2 = findViewById(2131230992);
        ledImage3 = findViewById(2131230993);
        ledImage4 = findViewById(2131230994);
        ledImage5 = findViewById(2131230995);
        ledImage6 = findViewById(2131230996);
        ledImage7 = findViewById(2131230986);
        ledImage8 = findViewById(2131230987);
        ledImage9 = findViewById(2131230988);
        ledImage10 = findViewById(2131230989);
        ledImage11 = findViewById(2131230990);

        subtitleLabel = findViewById(2131230984);
        refreshLayout = findViewById(2131231170);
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

        ArrayAdapter<String> ledTypesAdapter = new ArrayAdapter<>(this,
                2131427461, ledTypesOptions);
        ledTypeDropdown.setAdapter(ledTypesAdapter);

        // Preferences for the four inputs
        SharedPreferences inputData1 = getSharedPreferences("Input1Value", Context.MODE_PRIVATE);
        // Missing values default to "", so the fields start empty on the first run.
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
        // The listener is set before the saved selection is restored, so restoring it goes through
        // onItemSelected, which writes the index back to preferences.
        toleranceSpinner.setOnItemSelectedListener(this);

        // Recall previously selected tolerance
        String toleranceSP = getString(2131820693);
        String toleranceSel = getString(2131820694);

        // The default is 0, the first entry. The check against -1 only skips an explicitly stored
        // -1.
        int savedTolerancePosition = getSharedPreferences(toleranceSP, Context.MODE_PRIVATE).getInt(toleranceSel, 0);

        // The same pattern restores the mode spinner in onCreateOptionsMenu.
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
        nightModeEnabled = getSharedPreferences(nightModePreferences, Context.MODE_PRIVATE).getBoolean(nightModeSetting, false);

        // set theme mode
        if (nightModeEnabled) {
            // 2 is passed when the saved night flag is set and 1 otherwise. The menu toggle uses
            // the same pair of values.
            NightModeDelegate.setDefaultNightMode(2);
        } else {
            NightModeDelegate.setDefaultNightMode(1);
        }

        // orientation of screen
        String orientationPreferences = getString(2131820854);
        String orientationSetting = getString(2131820853);
        landscapeLocked = getSharedPreferences(orientationPreferences, Context.MODE_PRIVATE).getBoolean(orientationSetting, false);

        // lock/unlock screen
        appbar.AppBar.applyPreference(this, landscapeLocked);

        // Initialize ads, if applicable
        adSettings.loadBanner(this, bannerAdView, adFrameLayout);

        // if help icon is to be shown in the ActionBar
        helpIconImage = findViewById(2131231330);
        helpIconImage.setVisibility(View.GONE);
        if (android.support.v4.media.session.a_2.K(this)) {
            helpIconImage.setVisibility(View.VISIBLE);
        }

        formulasCard.setOnClickListener(new MainMenuListener(this, 4));

        shareButton.setOnClickListener(new MainMenuListener(this, 5));

        rateButton.setOnClickListener(new MainMenuListener(this, 6));

        promoLayout.setOnClickListener(new MainMenuListener(this, 0));

        // app rate dialog prompt
        if (!reviewDisabled) {

            SharedPreferences mSharedPref = getSharedPreferences("ledrc_appRateDialog", Context.MODE_PRIVATE);

            boolean neverShowDialog = mSharedPref.getBoolean("ledrc_neverShowDialog", false);

            if (!neverShowDialog) {

                // Increment launch counter
                SharedPreferences.Editor editor = mSharedPref.edit();

                // The counter only grows while the never-show flag is false. Once that flag is
                // set, this whole block is skipped and the count stops changing.
                long launch_count = mSharedPref.getLong("ledrc_appLaunchCount", 0) + 1;
                editor.putLong("ledrc_appLaunchCount", launch_count);

                // get date of first launch
                Long date_firstLaunch = mSharedPref.getLong("ledrc_appDateFirstLaunch", 0);
                // A stored 0 means no first launch has been recorded yet. The value stored here is
                // in milliseconds, unlike the seconds stored under the initialization key further
                // down.
                if (date_firstLaunch == 0) {
                    date_firstLaunch = System.currentTimeMillis();
                    editor.putLong("ledrc_appDateFirstLaunch", date_firstLaunch);
                }

                // Both conditions must hold: at least two counted launches, including this one,
                // and a first-launch time at least two days old. The dialog is therefore never
                // shown on the very first launch.
                if (launch_count >= 2) {

                    // The window is 2 * 24 * 60 * 60 * 1000 = 172,800,000 ms, which is two days.
                    // It is computed in int arithmetic before it is added to the long. A window of
                    // 25 days or more (2,160,000,000 ms) would overflow int and go negative, so a
                    // longer window needs a long literal.
                    if (System.currentTimeMillis() >= date_firstLaunch + (2 * 24 * 60 * 60 * 1000)) {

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
                // This runs whether or not the dialog was shown, so the new count and first-launch
                // time are saved on every launch. The same editor is also passed to the dialog's
                // click handlers.
                editor.apply();
            }
        }

        d2.d_2 updateComponent;
        synchronized (d2.b_2.class) {
            // The instance is created lazily once per process under the class lock, then reused.
            // The application context is used when it is available, and this activity only when it
            // is null.
            if (d2.b_2.a == null) {

                Context appContext = getApplicationContext();

                I0.k_2 contextHolder = new I0.k_2(appContext == null ? this : appContext, false);
                d2.b_2.a = new d2.d_2(contextHolder);

            }

            updateComponent = d2.b_2.a;
        }

        InstallHelper updateManager = (InstallHelper) updateComponent.e.a();
        appUpdateManager = updateManager;
        updateManager.listenerRegistry.register(installStateListener);

        String packageName = updateManager.context.getPackageName();
        update.UpdateService updateService = updateManager.service;
        install.InstallServiceProvider serviceProvider = updateService.serviceProvider;
        tasks.UpdateTask updateInfoTask;

        // With no service provider, the task fails immediately with error code -9 instead of
        // posting a request. The listener below is still attached in both cases.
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

        BillingListener updateListener = new BillingListener(this, 0);
        C0.b_2 executor = C1.g_2.a;
        j_2 taskListener = new j_2(executor, updateListener);
        updateInfoTask.b.f(taskListener);
        updateInfoTask.g();

        // The soft keyboard starts hidden, and any keyboard already open is closed using the
        // calculate button's window token.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(calcButtonText.getWindowToken(), 0);

        isTablet = android.support.v4.media.session.a_2.J(this);
        isFoldable = android.support.v4.media.session.a_2.I(this);
        isLargeScreen = android.support.v4.media.session.a_2.O(this);

        bannerAdLoader = new BillingManager(this, this);
        interstitialAdLoader = new BillingManager(this, this);
        rewardAdLoader = new BillingManager(this, this);

        bannerAdLoader.connectThreeMonthsClient();
        interstitialAdLoader.connectYearlyClient();
        rewardAdLoader.connectLifetimeClient();

        E0.b_2 builder = new E0.b_2(this);
        builder.b = new InputStore(1);
        builder.c = new PrefsHelper(21);

        reviewManager = builder.a();
        reviewManager.f(new BillingListener(this, 1));

        // store time of first launch for reference
        String appInitializationPreference = getString(2131820589);
        // The same string is used as both the preferences file name and the key. A stored value of
        // 0 or less counts as not yet recorded.
        long firstLaunchTime = getSharedPreferences(appInitializationPreference, Context.MODE_PRIVATE)
                .getLong(appInitializationPreference, 0);

        if (firstLaunchTime <= 0) {

            // This is stored in seconds since the epoch, not milliseconds like the rate-prompt
            // timestamp.
            long firstLaunchSeconds = Calendar.getInstance().getTimeInMillis() / 1000;

            String keyName = getString(2131820589);

            SharedPreferences firstLaunchPrefs =
                    getSharedPreferences(keyName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = firstLaunchPrefs.edit();

            editor.putLong(keyName, firstLaunchSeconds);
            editor.apply();
        }

        // The callback is tied to this activity's lifecycle, so it is removed when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, new androidx.fragment.app.z_2(this, 2));
    }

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
     * This fires for both spinners. Both selections are read and both positions are saved,
     * whichever spinner changed.
     */
    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        try {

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

            // The mode is matched by comparing the displayed text with the same string resources
            // used to build modeNames. A different text in modeNames would match neither branch.
            if (selectedModeName.contentEquals(getString(2131820863))) {
                firstBandImage.setVisibility(View.GONE);
                secondBandImage.setVisibility(View.GONE);
                thirdBandImage.setVisibility(View.GONE);
                fourthBandImage.setVisibility(View.GONE);
                fifthBandImage.setVisibility(View.GONE);

                ledSectionLayout.setVisibility(View.VISIBLE);
                resistorSectionLayout.setVisibility(View.GONE);

                // Apply Image
                setThemedImageAndHide(2131165461, valueIconImage);
                setThemedImage(2131165461, valueIconImage);
            } else if (selectedModeName.contentEquals(getString(2131820813))) {
                ledImage7.setVisibility(View.GONE);
                ledImage8.setVisibility(View.GONE);
                ledImage9.setVisibility(View.GONE);
                ledImage10.setVisibility(View.GONE);
                ledImage11.setVisibility(View.GONE);

                resistorSectionLayout.setVisibility(View.VISIBLE);
                ledSectionLayout.setVisibility(View.GONE);

                setThemedImageAndHide(2131165449, modeImage);
                setThemedImage(2131165449, modeImage);
            }

            calcButtonText.setOnClickListener(new CalcButtonListener(this, 1));

            ledModeRow.setOnClickListener(new MainMenuListener(this, 1));
            resistorModeRow.setOnClickListener(new MainMenuListener(this, 2));

            int selectedPosition = modeSpinner.getSelectedItemPosition();

            String modeSP = getString(2131820873);
            String modeSel = getString(2131820872);

            SharedPreferences mSharedPrefMode = getSharedPreferences(modeSP, Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditorMode = mSharedPrefMode.edit();
            prefsEditorMode.putInt(modeSel, selectedPosition);
            prefsEditorMode.apply();

            displayMode = selectedPosition;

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

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The new state is applied first and then saved, so onCreate restores the same mode on the
        // next start.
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

            // When unlocked this sets portrait explicitly rather than an unspecified orientation.
            // The saved flag is read back in onCreate.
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

            DialogBuilder dialogBuilder = new DialogBuilder(this);
            View dialogView = LayoutInflater.from(this).inflate(2131427377, null, false);
            ((ui.DialogParams) dialogBuilder.params).customView = dialogView;

            ui.DialogHolder alertDialog = dialogBuilder.create();

            TextView alertDialogTextAppVersion = dialogView.findViewById(2131230809);
            TextView aboutRateText = dialogView.findViewById(2131230836);
            TextView alertDialogTextReviewApp = dialogView.findViewById(2131230835);

            // Retrieving the app's current version from the package information
            try {
                String appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                // The closing year comes from the device calendar at the time the dialog is shown.
                alertDialogTextAppVersion.setText(Html.fromHtml("LEDRC v" + appVersion + " <b>\u00a9</b>2022 - " + currentYear));
            } catch (PackageManager.NameNotFoundException exception) {
                exception.printStackTrace();
            }

            aboutRateText.setOnClickListener(new UpdateDialogListener(this, alertDialog, 0));

            BillingLaunchListener reviewListener;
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
            showImageChoiceDialog();
            return true;
        } else if (id == 2131231075) {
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

        // Only request code 8 is handled. A result other than RESULT_OK logs the failure and shows
        // a toast, and all other request codes are ignored.
        if (requestCode == 8 && resultCode != Activity.RESULT_OK) {
            Log.e(logTag,
                    "onActivityResult: App download failed " + requestCode);
            Toast.makeText(this, getString(2131820584),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // All three loaders are called again on every resume, not only after onCreate.
        bannerAdLoader.queryThreeMonthsPlan();
        interstitialAdLoader.queryYearlyPlan();
        rewardAdLoader.queryLifetimePlan();
    }
}
