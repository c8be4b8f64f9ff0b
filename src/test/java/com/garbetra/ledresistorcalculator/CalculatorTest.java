/*
 * Exercises AlsaToCalc under Robolectric. Each test builds the activity, picks mode and tolerance
 * spinner positions, types the four inputs and clicks calculate. It then reads the result rows,
 * the chosen standard value with its bounds, and the colour bands. Mode position 0 shows the
 * series section and position 1 the parallel section. In every case here the chosen value is the
 * smallest entry of the series not below the computed resistance. Inputs, mode, tolerance and LED
 * choice are kept in shared preferences, so calling start() again in one test builds a fresh
 * activity that reads them back.
 */
package com.garbetra.ledresistorcalculator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
    /**
     * These are positions in the tolerance spinner, not series sizes; position 1 has no name here.
     */
    private static final int E6 = 0, E24 = 2, E48 = 3, E96 = 4;
    /**
     * The activity built by the latest start(); every helper acts on it, so start() must run
     * first.
     */
    private AlsaToCalc calc;

    private AlsaToCalc start() {
        calc = Robolectric.buildActivity(AlsaToCalc.class).setup().get();
        idle();
        return calc;
    }

    private static void idle() {
        // Advances looper time by a second rather than only running ready tasks, so work posted
        // with a delay of up to a second also runs.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The idle afterwards lets selection listeners run before inputs are typed, so a calculation
     * sees the new mode and tolerance.
     */
    private void choose(int mode, int tolerance) {
        calc.modeSpinner.setSelection(mode, false);
        calc.toleranceSpinner.setSelection(tolerance, false);
        idle();
    }

    /**
     * Inputs are source voltage, forward voltage, current in milliamps and LED count. They are
     * strings, so empty and zero values can be tried.
     */
    private void calculate(String vs, String vf, String ifMilliamps, String n) {
        calc.sourceVoltageInput.setText(vs);
        calc.forwardVoltageInput.setText(vf);
        calc.currentInput.setText(ifMilliamps);
        calc.seriesCountInput.setText(n);
        calc.calculateButton.performClick();
        idle();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** Checks the band views 1..n against colour resources; -1 means the band is hidden. */
    private void assertBands(int... colors) {
        // The band views are static fields of AlsaToCalc. Colours are read from each background as
        // a ColorDrawable, so a band drawn any other way fails the cast.
        View[] bands = {AlsaToCalc.firstBandView, AlsaToCalc.secondBandView, AlsaToCalc.thirdBandView,
                AlsaToCalc.fourthBandView, AlsaToCalc.fifthBandView};
        for (int i = 0; i < colors.length; i++) {
            // The value -1 marks a band that must be INVISIBLE, as the third band is in the E6
            // case of standardValueRulesAcrossDecadesUnitsAndSeries.
            if (colors[i] == -1) {
                assertEquals("band " + (i + 1), View.INVISIBLE, bands[i].getVisibility());
            } else {
                assertEquals("band " + (i + 1), calc.getColor(colors[i]),
                        ((ColorDrawable) bands[i].getBackground()).getColor());
            }
        }
    }

    /**
     * The expected string is the value text followed directly by the unit text, so any spacing
     * must sit inside one of the two views.
     */
    private void assertRow(TextView value, TextView unit, String expected) {
        assertEquals(expected, text(value) + text(unit));
    }

    @Test
    public void seriesCalculationShowsResultPowersBandsAndLedImage() {
        start();
        choose(0, E24);
        // Series: (12 - 3 × 2) V / 20 mA = 300 Ω, already an E24 value. The LED takes 2 V × 20 mA
        // = 40 mW, the resistor 6 V × 20 mA = 120 mW, and the total is 12 V × 20 mA = 240 mW.
        // Bands orange, black, brown read 30 × 10, and gold gives the 285 to 315 Ω bounds.
        calculate("12", "2", "20", "3");
        assertRow(calc.resultValue2, AlsaToCalc.resultUnit2, "300 Ω");
        assertRow(calc.resultValue1, calc.resultUnit1, "20 mA");
        assertRow(calc.resultValue3, calc.resultUnit3, "120 mW");
        assertRow(calc.resultValue4, calc.resultUnit4, "40 mW");
        assertRow(calc.resultValue5, calc.resultUnit5, "240 mW");
        assertEquals("R = 300 Ω", text(calc.seriesResultText));
        assertEquals("300 Ω", text(AlsaToCalc.eSeriesValueText));
        assertEquals("285 Ω", text(AlsaToCalc.eSeriesMinText));
        assertEquals("315 Ω", text(AlsaToCalc.eSeriesMaxText));
        assertBands(R.color.orange, R.color.black, R.color.brown, R.color.gold);
        assertEquals(View.VISIBLE, calc.seriesSection.getVisibility());
        assertEquals(View.VISIBLE, calc.seriesLedImage2.getVisibility());
        assertEquals(View.GONE, calc.seriesLedImage1.getVisibility());
        assertNotNull(calc.seriesCircuitImage.getDrawable());
    }

    @Test
    public void parallelCalculationDividesByTotalCurrentAndRoundsUp() {
        start();
        choose(1, E24);
        // Parallel: (12 - 2) V / (2 × 20 mA) = 250 Ω is shown as computed, while the chosen value
        // moves up to the E24 entry 270 Ω. Power is 10 V × 40 mA = 400 mW in the resistor and 12 V
        // × 40 mA = 480 mW in total. Bands red, violet, brown read 27 × 10.
        calculate("12", "2", "20", "2");
        assertRow(calc.resultValue2, AlsaToCalc.resultUnit2, "250 Ω");
        assertRow(calc.resultValue1, calc.resultUnit1, "40 mA");
        assertRow(calc.resultValue3, calc.resultUnit3, "400 mW");
        assertRow(calc.resultValue5, calc.resultUnit5, "480 mW");
        assertEquals("R = 270 Ω", text(calc.parallelResultText));
        assertBands(R.color.red, R.color.violet, R.color.brown, R.color.gold);
        assertEquals(View.VISIBLE, calc.parallelSection.getVisibility());
        assertEquals(View.GONE, calc.seriesSection.getVisibility());
        assertEquals(View.VISIBLE, AlsaToCalc.parallelLedImage2.getVisibility());
    }

    @Test
    public void invalidInputsShowToastsAndClearResults() {
        start();
        choose(0, E24);
        calculate("12", "", "20", "3");
        assertEquals(calc.getString(R.string.fillFieldsText), ShadowToast.getTextOfLatestToast());
        calculate("12", "2", "0", "3");
        assertEquals(calc.getString(R.string.zeroValueText), ShadowToast.getTextOfLatestToast());
        // A valid run first fills the results, so the 6 V run after it can show that failing Vs >
        // n*Vf (6 is not above 3 × 2) clears them.
        calculate("12", "2", "20", "3");
        calculate("6", "2", "20", "3");
        assertEquals("Vs " + calc.getString(R.string.modeSLow) + " (Vs > n*Vf)", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(calc.resultValue2));
        assertEquals("", text(calc.resultValue5));
        choose(1, E24);
        // In parallel mode the check compares Vs with one forward voltage: 2 V against 2 V fails
        // whatever the count.
        calculate("2", "2", "20", "3");
        assertEquals("Vs " + calc.getString(R.string.modeSStd) + " Vf (Vs > Vf)", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(calc.resultValue2));
    }

    @Test
    public void fivePrecisionBandsForE96() throws ReflectiveOperationException {
        start();
        choose(0, E96);
        // E96 has no 300, so 300 Ω moves to 301 and five bands are drawn: 3, 0, 1, multiplier
        // black for × 1, brown for 1 percent. The lower bound is 301 × 0.99 = 297.99 Ω.
        calculate("12", "2", "20", "3");
        assertEquals("R = 301 Ω", text(calc.seriesResultText));
        assertBands(R.color.orange, R.color.black, R.color.brown, R.color.black, R.color.brown);
        assertEquals(View.VISIBLE, AlsaToCalc.fifthBandView.getVisibility());
        assertEquals("297.99 Ω", text(AlsaToCalc.eSeriesMinText));
        // Tens and hundreds of mΩ: a value just under the top entry, and first digits painted black.
        calculate("2.0975", "2", "1000", "1");
        // (2.0975 - 2) V / 1000 mA gives 97.5 mΩ, shown as the E96 entry 97.6 mΩ.
        assertEquals("R = 97.6 mΩ", text(calc.seriesResultText));
        assertEquals(calc.getColor(R.color.black), tint(AlsaToCalc.firstBandImage));
        assertEquals(calc.getColor(R.color.black), tint(AlsaToCalc.secondBandImage));
        calculate("12", "2", "20", "3");
        calculate("2.475", "2", "1000", "1");
        // (2.475 - 2) V / 1000 mA = 475 mΩ, itself an E96 value.
        assertEquals("R = 475 mΩ", text(calc.seriesResultText));
        assertEquals(calc.getColor(R.color.black), tint(AlsaToCalc.firstBandImage));
    }

    /**
     * Reads the tint from the drawable's shared constant state through the private field mTint.
     * This throws NoSuchFieldException if that state class has no such field, and
     * NullPointerException if no tint was set.
     */
    private static int tint(ImageView image) throws ReflectiveOperationException {
        Object state = image.getDrawable().getConstantState();
        Field field = state.getClass().getDeclaredField("mTint");
        field.setAccessible(true);
        return ((ColorStateList) field.get(state)).getDefaultColor();
    }

    @Test
    public void standardValueUnderACommaLocale() {
        // The previous default is restored in finally, so the comma-decimal locale cannot reach
        // later tests. Inputs still use a point: 0.092 V / 10 mA = 9.2 Ω, which must come out as
        // the E24 value 10 Ω.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            start();
            choose(0, E24);
            calculate("2.092", "2", "10", "1");
            assertEquals("R = 10 Ω", text(calc.seriesResultText));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void arrowsStepThroughTheSeriesAndWrapAround() {
        start();
        choose(0, E24);
        calculate("12", "2", "20", "3");
        // From 300 Ω in E24, next gives 330 Ω (orange, orange) and two steps back give 270 Ω.
        calc.nextArrow.performClick();
        idle();
        assertEquals("R = 330 Ω", text(calc.seriesResultText));
        assertEquals("330 Ω", text(AlsaToCalc.eSeriesValueText));
        assertBands(R.color.orange, R.color.orange);
        calc.prevArrow.performClick();
        calc.prevArrow.performClick();
        idle();
        assertEquals("R = 270 Ω", text(calc.seriesResultText));
        calculate("3", "2", "10", "1");
        assertEquals("R = 100 Ω", text(calc.seriesResultText));
        // 1 V / 10 mA = 100 Ω is the decade's first entry, so prev wraps to 910 Ω (white, brown)
        // in the same decade. The next arrow wraps back to 100 Ω, which is read here from
        // parallelResultText.
        calc.prevArrow.performClick();
        idle();
        assertEquals("R = 910 Ω", text(calc.seriesResultText));
        assertBands(R.color.white, R.color.brown);
        calc.nextArrow.performClick();
        idle();
        assertEquals("R = 100 Ω", text(calc.parallelResultText));
        calculate("3", "2", "1000", "1");
        assertEquals("R = 1.0 Ω", text(calc.seriesResultText));
        // 1 V / 1000 mA shows as 1.0 Ω, and prev wraps within that decade to 9.1 Ω.
        calc.prevArrow.performClick();
        idle();
        assertEquals("R = 9.1 Ω", text(calc.seriesResultText));
        choose(0, E48);
        calculate("3.1", "2", "1000", "1");
        // 1.1 V / 1000 mA = 1.10 Ω, an E48 entry. Next moves to 1.15 Ω with three digit bands 1,
        // 1, 5.
        calc.nextArrow.performClick();
        idle();
        assertEquals("R = 1.15 Ω", text(calc.seriesResultText));
        assertBands(R.color.brown, R.color.brown, R.color.green);
        choose(0, E24);
        calculate("12", "2", "20", "3");
        calculate("11.5", "2", "10", "1");
        // 9.5 V / 10 mA = 950 Ω moves up to 1 kΩ, and next gives 1.1 kΩ. Its lower bound is 1100 ×
        // 0.95 = 1045 Ω, and the bands read 11 × 100.
        calc.nextArrow.performClick();
        idle();
        assertEquals("R = 1.1 kΩ", text(calc.seriesResultText));
        assertEquals("1.045 kΩ", text(AlsaToCalc.eSeriesMinText));
        assertBands(R.color.brown, R.color.brown, R.color.red, R.color.gold);
    }

    @Test
    public void standardValueRulesAcrossDecadesUnitsAndSeries() {
        start();
        Object[][] cases = {
                {E24, "2.5", "1000", "1", "R = 510 mΩ", new int[]{R.color.green, R.color.brown, R.color.silver, R.color.gold}},
                {E24, "2.092", "10", "1", "R = 10 Ω", new int[]{R.color.brown, R.color.black, R.color.black, R.color.gold}},
                {E24, "11.5", "10", "1", "R = 1 kΩ", new int[]{R.color.brown, R.color.black, R.color.red, R.color.gold}},
                {E24, "49", "10", "1", "R = 4.7 kΩ", new int[]{R.color.yellow, R.color.violet, R.color.red, R.color.gold}},
                {E24, "24", "0.01", "1", "R = 2.2 MΩ", new int[]{R.color.red, R.color.red, R.color.green, R.color.gold}},
                {E96, "11.8", "1000", "1", "R = 10.0 Ω", new int[]{R.color.brown, R.color.black, R.color.black, R.color.gold, R.color.brown}},
                {E6, "12", "20", "3", "R = 330 Ω", new int[]{R.color.orange, R.color.orange, -1, R.color.brown}},
                {E48, "3.15", "1000", "1", "R = 1.15 Ω", new int[]{R.color.brown, R.color.brown, R.color.green, R.color.silver, R.color.red}},
        };
        // Each row holds the tolerance position, Vs, current in mA, count, expected text and band
        // colours; Vf is always 2. For example, 0.5 V / 1000 mA = 0.5 Ω moves up to 510 mΩ with a
        // silver multiplier.
        for (Object[] c : cases) {
            choose(0, (Integer) c[0]);
            calculate((String) c[1], "2", (String) c[2], (String) c[3]);
            assertEquals(c[4], text(calc.seriesResultText));
            assertBands((int[]) c[5]);
        }
    }

    /**
     * Opens the dropdown and selects a list position; performCompletion applies it as a tapped
     * item would. Returns the circuit drawable's colour, so presets can be told apart.
     */
    private int pickLed(int position) {
        calc.ledTypeDropdown.performClick();
        idle();
        calc.ledTypeDropdown.setListSelection(position);
        calc.ledTypeDropdown.performCompletion();
        idle();
        return circuitColor();
    }

    private int circuitColor() {
        return ((GradientDrawable) calc.seriesCircuitImage.getDrawable()).getColor().getDefaultColor();
    }

    @Test
    public void ledPresetFillsInputsSavesThemAndRemembersTheChoice() {
        start();
        int none = circuitColor();
        calc.sourceVoltageInput.setText("9");
        calc.seriesCountInput.setText("2");
        // List position 5 sets ledIndex 6, and position 1 stores 2 below, so the stored index is
        // the list position plus one.
        int blue = pickLed(5);
        assertEquals(calc.ledTypesOptions[5], text(calc.ledTypeDropdown));
        assertEquals("3.5", text(calc.forwardVoltageInput));
        assertEquals("10", text(calc.currentInput));
        assertEquals(6, calc.ledIndex);
        // Each input is saved under its own preferences file and key. The "9" typed before the
        // pick is saved too, so the pick stores every field, not just the preset ones.
        assertEquals("3.5", calc.getSharedPreferences("Input2Value", Context.MODE_PRIVATE).getString("Input2Key", null));
        assertEquals("10", calc.getSharedPreferences("Input3Value", Context.MODE_PRIVATE).getString("Input3Key", null));
        assertEquals("9", calc.getSharedPreferences("Input1Value", Context.MODE_PRIVATE).getString("Input1Key", null));
        int red = pickLed(1);
        assertEquals(2, calc.getSharedPreferences("selectedLEDName", Context.MODE_PRIVATE).getInt("selectedLEDKey", 0));
        // The no-LED, blue and red circuit colours must all differ, giving a set of three.
        assertEquals(3, new HashSet<>(Arrays.asList(none, blue, red)).size());
        // A fresh activity must restore ledIndex 2 and paint the circuit in the saved red colour.
        start();
        assertEquals(2, calc.ledIndex);
        assertEquals(red, circuitColor());
    }

    @Test
    public void modeAndToleranceComeBackAfterRestart() {
        start();
        choose(1, E96);
        // A second activity must read back mode 1 and the E96 position, and show the parallel
        // section instead of the series one.
        start();
        assertEquals(1, calc.modeSpinner.getSelectedItemPosition());
        assertEquals(E96, calc.toleranceSpinner.getSelectedItemPosition());
        assertEquals(View.VISIBLE, calc.parallelSection.getVisibility());
        assertEquals(View.GONE, calc.seriesSection.getVisibility());
    }

    @Test
    public void inputsComeBackAfterRestart() {
        start();
        calculate("12", "2", "20", "3");
        start();
        assertArrayEquals(new String[]{"12", "2", "20", "3"}, new String[]{text(calc.sourceVoltageInput),
                text(calc.forwardVoltageInput), text(calc.currentInput), text(calc.seriesCountInput)});
    }

    @Test
    public void relaunchButtonRestartsTheCalculator() {
        start();
        // The reset button must start a new AlsaToCalc.
        calc.resetButton.performClick();
        idle();
        Intent started = shadowOf(calc).getNextStartedActivity();
        assertEquals(AlsaToCalc.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void eSeriesTablesFollowIec60063() {
        Object[] units = {CalcSettings.e6Units, CalcSettings.e12Units, CalcSettings.e24Units,
                CalcSettings.e48Units, CalcSettings.e96Units, CalcSettings.e192Units};
        Object[] hundreds = {CalcSettings.e6Hundreds, CalcSettings.e12Hundreds, CalcSettings.e24Hundreds,
                CalcSettings.e48Hundreds, CalcSettings.e96Hundreds, CalcSettings.e192Hundreds};
        int[] tops = {680, 820, 910, 953, 976, 988};
        // For series s the hundreds table holds 6 << s entries (6, 12, 24, 48, 96, 192), strictly
        // increasing and ending at tops[s].
        for (int s = 0; s < 6; s++) {
            double[] u = (double[]) units[s];
            int[] h = (int[]) hundreds[s];
            assertEquals(6 << s, h.length);
            assertEquals(tops[s], h[h.length - 1]);
            for (int i = 0; i < h.length; i++) {
                // E6 to E24 write their units apart from their hundreds; E48 up scale the hundreds.
                assertTrue(s > 2 || h[i] / 100.0 == u[i]);
                assertTrue(i == 0 || h[i] > h[i - 1]);
            }
        }
        // Compared with zero delta, so the E48 tens values must be exact doubles.
        assertArrayEquals(new double[]{10.0, 10.5, 11.0, 11.5}, Arrays.copyOf(CalcSettings.e48Tens, 4), 0);
        assertEquals(920, CalcSettings.e192Hundreds[185]);
        assertEquals(47, CalcSettings.e6Tens[4]);
        assertEquals(91, CalcSettings.e24Tens[23]);
        assertEquals(97.6, CalcSettings.e96Tens[95], 0);
    }
}
