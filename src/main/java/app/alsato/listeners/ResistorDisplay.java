/*
 * Turns the calculated resistance held in AlsaToCalc into resistor colour bands, digit images and
 * the matched standard-series value with its lower and upper bounds. recalculate is the entry
 * point: it parses lastMessage, reads the unit text, and dispatches on the selected tolerance name
 * to the inline E6 handling, the four-band updateToleranceSeries or the five-band
 * updateHighPrecisionSeries, each of which splits first by unit and then by decade. The decade
 * helpers match resultValue, or its rounded-up key, against a series, paint the digit bands and
 * the multiplier, and set the value and bound texts. They leave the matched series,
 * seriesPosition, minFactor and maxFactor in AlsaToCalc's statics. updateDisplayForValue later
 * redraws the digits for a given value and relies on that stored state and on unit, so recalculate
 * must have run before it.
 */
package app.alsato.listeners;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import colors.ColorLookup;
import drawables.DrawableTint;

import com.garbetra.ledresistorcalculator.CalcSettings;
import com.garbetra.ledresistorcalculator.AlsaToCalc;
import com.garbetra.ledresistorcalculator.R;

/**
 * Paints the band views and digit images for the value typed into AlsaToCalc. It reads and
 * writes that class's static state (roundedValue, seriesPosition, resultValue, the texts and the
 * stored series) rather than returning results.
 */
public final class ResistorDisplay {

    /**
     * Used only to resolve colour resources through ColorLookup and to show the instructions
     * toast.
     */
    public final Context context;

    /**
     * These initializers copy the static references once, at construction. The AlsaToCalc
     * views must therefore exist before this object is built, and later reassignment of those
     * statics is not seen here.
     */
    public final View firstBandView = AlsaToCalc.firstBandView;
    public final View secondBandView = AlsaToCalc.secondBandView;
    public final View thirdBandView = AlsaToCalc.thirdBandView;
    public final View fourthBandView = AlsaToCalc.fourthBandView;
    public final View fifthBandView = AlsaToCalc.fifthBandView;
    /**
     * Holds the unit text read from resultUnit2 by recalculate, with a leading space as in " kΩ"
     * or " mΩ", and is null until then. The range methods and updateDisplayForValue call
     * unit.equals, so calling them before recalculate throws a NullPointerException.
     */
    public String unit = null;

    /**
     * Each band has an image in two rows. Digit colours reach both rows through paired
     * setDigitImage calls, while tintMultiplier, tintTolerance and the direct tintImage calls tint
     * only the row chosen by CalcSettings.displayMode.
     */
    public final ImageView firstBandImage = AlsaToCalc.firstBandImage;
    public final ImageView secondBandImage = AlsaToCalc.secondBandImage;
    public final ImageView thirdBandImage = AlsaToCalc.thirdBandImage;
    public final ImageView fourthBandImage = AlsaToCalc.fourthBandImage;
    public final ImageView fifthBandImage = AlsaToCalc.fifthBandImage;
    public final ImageView firstBandImageRow2 = AlsaToCalc.firstBandImageRow2;
    public final ImageView secondBandImageRow2 = AlsaToCalc.secondBandImageRow2;
    public final ImageView thirdBandImageRow2 = AlsaToCalc.thirdBandImageRow2;
    public final ImageView fourthBandImageRow2 = AlsaToCalc.fourthBandImageRow2;
    public final ImageView fifthBandImageRow2 = AlsaToCalc.fifthBandImageRow2;

    public ResistorDisplay(Context context) {
        this.context = context;
    }

    /**
     * Maps a digit onto the resistor colour code, 0 black through 9 white, and tints the image
     * with it. The test is exact equality on a double, so 4.0 maps to yellow, while 4.5, a
     * negative value or 10 returns early and leaves the image's visibility and tint as they were.
     */
    public void setDigitImage(double digit, ImageView imageView) {
        int resId;
        if (digit == 0) resId = R.color.black;
        else if (digit == 1) resId = R.color.brown;
        else if (digit == 2) resId = R.color.red;
        else if (digit == 3) resId = R.color.orange;
        else if (digit == 4) resId = R.color.yellow;
        else if (digit == 5) resId = R.color.green;
        else if (digit == 6) resId = R.color.blue;
        else if (digit == 7) resId = R.color.violet;
        else if (digit == 8) resId = R.color.grey;
        else if (digit == 9) resId = R.color.white;
        else return;
        tintImage(ColorLookup.getColor(context, resId), imageView);
    }

    public static void tintImage(int color, ImageView imageView) {
        // The image is shown before it is tinted, so an image that recalculate hid becomes visible
        // again as soon as any path tints it.
        imageView.setVisibility(View.VISIBLE);
        DrawableTint.setTint(imageView.getDrawable(), color);
    }

    /**
     * In the four-band layouts the multiplier sits in the third image. Display mode 0 tints the
     * first row and any other mode the second row, never both.
     */
    public void tintMultiplier(int color) {
        tintImage(color, CalcSettings.displayMode == 0 ? thirdBandImage : thirdBandImageRow2);
    }

    /**
     * The fourth image holds the tolerance in the four-band layouts. The E6 and five-band paths
     * also send their multiplier colour through here, because in those layouts the fourth band is
     * the multiplier.
     */
    public void tintTolerance(int color) {
        tintImage(color, CalcSettings.displayMode == 0 ? fourthBandImage : fourthBandImageRow2);
    }

    /**
     * Uses the same digit mapping as setDigitImage, but paints the band view's background instead
     * of tinting an image, and never changes visibility. Non-integer or out-of-range digits leave
     * the old colour in place.
     */
    public void setBandColor(double digit, View view) {
        int resId;
        if (digit == 0) resId = R.color.black;
        else if (digit == 1) resId = R.color.brown;
        else if (digit == 2) resId = R.color.red;
        else if (digit == 3) resId = R.color.orange;
        else if (digit == 4) resId = R.color.yellow;
        else if (digit == 5) resId = R.color.green;
        else if (digit == 6) resId = R.color.blue;
        else if (digit == 7) resId = R.color.violet;
        else if (digit == 8) resId = R.color.grey;
        else if (digit == 9) resId = R.color.white;
        else return;
        view.setBackgroundColor(ColorLookup.getColor(context, resId));
    }

    // Returns the series entry closest to roundedValue (rounding up) and stores its position in seriesPosition.
    public static int nearestEntry(int[] series) {
        // Ties go to the later entry because the test is <=, and an input above the matched entry
        // moves seriesPosition one step up. With {10, 15, 22} and roundedValue 16, index 1 matches,
        // 16 > 15 gives seriesPosition 2, and 22 is returned. The series must be ascending and
        // non-empty, since series[0] is read first.
        int distance = Math.abs(series[0] - AlsaToCalc.roundedValue);
        // The loop starts at 0 again, so index 0 is tested against its own distance and always
        // passes the <= check. This means seriesPosition is set even for a one-entry series.
        for (int i = 0; i < series.length; i++) {
            int candidateDistance = Math.abs(series[i] - AlsaToCalc.roundedValue);
            if (candidateDistance <= distance) {
                if (AlsaToCalc.roundedValue > series[i]) {
                    AlsaToCalc.seriesPosition = i + 1;
                } else {
                    AlsaToCalc.seriesPosition = i;
                }
                distance = candidateDistance;
            }
        }
        // seriesPosition stays in AlsaToCalc for later use. The key must not exceed the last
        // entry: a key above series[i] stores i + 1, and this read would then go past the end of
        // the array.
        return series[AlsaToCalc.seriesPosition];
    }

    /**
     * Writes the lower and upper bounds as value × minFactor and value × maxFactor. For example, 47
     * with 0.8 and 1.2 gives 37.6 and 56.4. The factors are kept in minFactor and maxFactor for
     * updateDisplayForValue.
     */
    public static void showTotals(double value, String unitSuffix, double minFactor, double maxFactor) {
        // Only the two bound texts and the two stored factors change here, and eSeriesValueText is
        // left to the caller. The products are narrowed to float before they reach valueFormat.
        AlsaToCalc.eSeriesMinText.setText(AlsaToCalc.valueFormat.format((float) (value * minFactor)) + unitSuffix);
        AlsaToCalc.eSeriesMaxText.setText(AlsaToCalc.valueFormat.format((float) (value * maxFactor)) + unitSuffix);
        AlsaToCalc.minFactor = minFactor;
        AlsaToCalc.maxFactor = maxFactor;
    }

    /**
     * Identical to showTotals except that the value is an int, so an entry from nearestEntry or
     * the roll-over value 1 can be passed without conversion. With 470, 0.9 and 1.1 the bounds are
     * about 423 and 517 before formatting.
     */
    public static void showTotalsForInt(int value, String unitSuffix, double minFactor, double maxFactor) {
        AlsaToCalc.eSeriesMinText.setText(AlsaToCalc.valueFormat.format((float) (value * minFactor)) + unitSuffix);
        AlsaToCalc.eSeriesMaxText.setText(AlsaToCalc.valueFormat.format((float) (value * maxFactor)) + unitSuffix);
        AlsaToCalc.minFactor = minFactor;
        AlsaToCalc.maxFactor = maxFactor;
    }

    /**
     * Same nearest search as nearestEntry, but over doubles and against resultValue itself, so 4.6
     * against {3.3, 4.7, 6.8} picks 4.7.
     */
    public void showSeriesValue(double[] series, View view, int backgroundColor, String unitSuffix, double minFactor, double maxFactor) {
        double distance = Math.abs(series[0] - AlsaToCalc.resultValue);
        for (int i = 0; i < series.length; i++) {
            double candidateDistance = Math.abs(series[i] - AlsaToCalc.resultValue);
            if (candidateDistance <= distance) {
                if (AlsaToCalc.resultValue > series[i]) {
                    AlsaToCalc.seriesPosition = i + 1;
                } else {
                    AlsaToCalc.seriesPosition = i;
                }
                distance = candidateDistance;
            }
        }
        // When resultValue lies above the matched entry, seriesPosition has already moved one step
        // on, so this reads the next higher entry. For example, 5.0 against {3.3, 4.7, 6.8}
        // matches 4.7 but reads 6.8.
        double value = series[AlsaToCalc.seriesPosition];
        // The value is split into two digits from a units-decade entry: 4.7 gives first digit 4,
        // and (int)(47.0) % 10 gives 7 for the second.
        double digit2 = (int) (10 * value) % 10;
        double digit1 = (int) value;
        setBandColor(digit1, firstBandView);
        setBandColor(digit2, secondBandView);
        setDigitImage(digit1, firstBandImage);
        setDigitImage(digit2, secondBandImage);
        setDigitImage(digit1, firstBandImageRow2);
        setDigitImage(digit2, secondBandImageRow2);
        // view is the multiplier band for this layout, fourthBandView for E6 and thirdBandView for
        // the four-band series, and backgroundColor is its multiplier colour.
        view.setBackgroundColor(backgroundColor);
        // The double is concatenated as it is, without valueFormat, so 4.7 with " Ω" shows as "4.7
        // Ω".
        AlsaToCalc.eSeriesValueText.setText(value + unitSuffix);
        showTotals(value, unitSuffix, minFactor, maxFactor);
        // Double series go to doubleSeries with intSeriesSelected false. The int paths write
        // intSeries and set it true, so the flag tracks which field was written last.
        AlsaToCalc.doubleSeries = series;
        AlsaToCalc.intSeriesSelected = false;
    }

    /**
     * Recolours the bands straight from a given value, then reuses the minFactor and maxFactor
     * left by the last showTotals call. This needs unit to have been set by recalculate first.
     */
    public void updateDisplayForValue(double value) {
        // The suffix comes from lastSeries with a space added, whereas the other paths receive a
        // suffix that already starts with a space.
        AlsaToCalc.eSeriesValueText.setText(AlsaToCalc.valueFormat.format(value) + " " + AlsaToCalc.lastSeries);
        int intValue = (int) value;
        int digit1 = 0;
        int digit2 = 0;
        int digit3 = 0;
        // lastSeries is compared without a leading space, while the check on unit further down
        // uses " mΩ".
        if (AlsaToCalc.lastSeries.equals("mΩ")) {
            if (AlsaToCalc.selectedToleranceName.contentEquals("E6 (20%)") || AlsaToCalc.selectedToleranceName.contentEquals("E12 (10%)") || AlsaToCalc.selectedToleranceName.contentEquals("E24 (5%)")) {
                // Below 10 mΩ there is no band layout, so the whole band area is hidden. The
                // second band is still painted afterwards, with digit2 left at 0.
                if (value < 10) {
                    AlsaToCalc.resistorBandsLayout.setVisibility(View.GONE);
                } else if (value < 100) {
                    // From 10 to 99 mΩ, digit1 stays 0 so the first band is black, and the tens
                    // digit goes to the second band: 47 gives black, then yellow.
                    digit2 = intValue / 10;
                    setBandColor(digit1, firstBandView);
                    setDigitImage(digit1, firstBandImage);
                    setDigitImage(digit1, firstBandImageRow2);
                } else if (value < 1000) {
                    // From 100 to 999 mΩ, the hundreds and tens digits are used: 470 gives yellow,
                    // then violet.
                    digit1 = intValue / 100;
                    digit2 = intValue / 10 % 10;
                    setBandColor(digit1, firstBandView);
                    setDigitImage(digit1, firstBandImage);
                    setDigitImage(digit1, firstBandImageRow2);
                }
                // A value of 1000 or more matches none of the ranges above, so both bands are
                // painted black from the initial zeros.
                setBandColor(digit2, secondBandView);
                setDigitImage(digit2, secondBandImage);
                setDigitImage(digit2, secondBandImageRow2);
            } else if (AlsaToCalc.selectedToleranceName.contentEquals("E48 (2%)") || AlsaToCalc.selectedToleranceName.contentEquals("E96 (1%)") || AlsaToCalc.selectedToleranceName.contentEquals("E192 (0.5%)") || AlsaToCalc.selectedToleranceName.contentEquals("E192 (0.25%)") || AlsaToCalc.selectedToleranceName.contentEquals("E192 (0.1%)") || AlsaToCalc.selectedToleranceName.contentEquals("E192 (0.05%)")) {
                if (value < 10) {
                    AlsaToCalc.resistorBandsLayout.setVisibility(View.GONE);
                } else if (value < 100) {
                    // In the three-digit layout, 10 to 99 mΩ put black on the first two bands and
                    // the tens digit on the third: 48.7 gives black, black, yellow.
                    digit3 = intValue / 10;
                    setBandColor(digit1, firstBandView);
                    setBandColor(digit1, secondBandView);
                    setDigitImage(digit1, firstBandImage);
                    setDigitImage(digit1, secondBandImage);
                    setDigitImage(digit1, firstBandImageRow2);
                    setDigitImage(digit1, secondBandImageRow2);
                } else if (value < 1000) {
                    // From 100 to 999, the first band is black, followed by the hundreds and tens
                    // digits: 487 gives black, yellow, grey.
                    digit2 = intValue / 100;
                    digit3 = intValue / 10 % 10;
                    setBandColor(digit1, firstBandView);
                    setBandColor(digit2, secondBandView);
                    setDigitImage(digit1, firstBandImage);
                    setDigitImage(digit2, secondBandImage);
                    setDigitImage(digit1, firstBandImageRow2);
                    setDigitImage(digit2, secondBandImageRow2);
                }
                setBandColor(digit3, thirdBandView);
                setDigitImage(digit3, thirdBandImage);
                setDigitImage(digit3, thirdBandImageRow2);
            }
        } else if (AlsaToCalc.selectedToleranceName.contentEquals("E6 (20%)") || AlsaToCalc.selectedToleranceName.contentEquals("E12 (10%)") || AlsaToCalc.selectedToleranceName.contentEquals("E24 (5%)")) {
            // The two-digit layouts split the value by size. Under 10 they take the units and
            // tenths (4.7 gives 4 and 7), under 100 the tens and units (47 gives 4 and 7), and
            // under 1000 the hundreds and tens (470 gives 4 and 7). Only the digit bands change;
            // the multiplier band keeps whatever colour the last recalculate gave it.
            if (value < 10) {
                digit1 = intValue;
                digit2 = (int) (10 * value) % 10;
            } else if (value < 100) {
                digit1 = intValue / 10;
                digit2 = intValue % 10;
            } else if (value < 1000) {
                digit1 = intValue / 100;
                digit2 = intValue / 10 % 10;
            }
            setBandColor(digit1, firstBandView);
            setBandColor(digit2, secondBandView);
            setDigitImage(digit1, firstBandImage);
            setDigitImage(digit2, secondBandImage);
            setDigitImage(digit1, firstBandImageRow2);
            setDigitImage(digit2, secondBandImageRow2);
        } else if (AlsaToCalc.selectedToleranceName.contentEquals("E48 (2%)") || AlsaToCalc.selectedToleranceName.contentEquals("E96 (1%)") || AlsaToCalc.selectedToleranceName.contentEquals("E192 (0.5%)") || AlsaToCalc.selectedToleranceName.contentEquals("E192 (0.25%)") || AlsaToCalc.selectedToleranceName.contentEquals("E192 (0.1%)") || AlsaToCalc.selectedToleranceName.contentEquals("E192 (0.05%)")) {
            // The three-digit layouts use the same split one place further, so 4.75, 47.5 and 475
            // each give 4, 7, 5. Values of 1000 or more keep all three digits at 0 and paint
            // black.
            if (value < 10) {
                digit1 = intValue;
                digit2 = (int) (10 * value) % 10;
                // Math.round is used instead of a plain cast, so a product that floating-point
                // multiplication leaves just under a whole number still gives the intended last
                // digit.
                digit3 = (int) Math.round(100 * value) % 10;
                if (unit.equals(" mΩ")) {
                    // In the three-digit layout the fourth band is the multiplier, and silver is
                    // the ×0.01 colour.
                    fourthBandView.setBackgroundColor(ColorLookup.getColor(context, R.color.silver));
                }
            } else if (value < 100) {
                digit1 = intValue / 10;
                digit2 = intValue % 10;
                digit3 = (int) (10 * value) % 10;
            } else if (value < 1000) {
                digit1 = intValue / 100;
                digit2 = intValue / 10 % 10;
                digit3 = intValue % 10;
            }
            setBandColor(digit1, firstBandView);
            setBandColor(digit2, secondBandView);
            setBandColor(digit3, thirdBandView);
            setDigitImage(digit1, firstBandImage);
            setDigitImage(digit2, secondBandImage);
            setDigitImage(digit3, thirdBandImage);
            setDigitImage(digit1, firstBandImageRow2);
            setDigitImage(digit2, secondBandImageRow2);
            setDigitImage(digit3, thirdBandImageRow2);
        }
        // The bounds reuse the factors stored by the last showTotals or showTotalsForInt call. For
        // example, 470 after an E12 update that stored 0.9 and 1.1 gives 423 and 517.
        double lowerBound = AlsaToCalc.minFactor * value;
        AlsaToCalc.eSeriesMinText.setText(AlsaToCalc.valueFormat.format(lowerBound) + " " + AlsaToCalc.lastSeries);
        double upperBound = value * AlsaToCalc.maxFactor;
        AlsaToCalc.eSeriesMaxText.setText(AlsaToCalc.valueFormat.format(upperBound) + " " + AlsaToCalc.lastSeries);
    }

    /**
     * Dispatches on selectedToleranceName. E6 is handled inline with two digits and its multiplier
     * on the fourth band, E12 and E24 go to updateToleranceSeries, and the E48 to E192 names go to
     * updateHighPrecisionSeries. A name that matches none of these strings leaves the bands as
     * they were. An empty lastMessage shows the instructions toast and changes nothing beyond the
     * layout's visibility and unit.
     */
    public void recalculate() {
        // The band area is made visible first because several branches hide it again for values
        // with no band layout. Without this step the area would stay hidden after one such value.
        AlsaToCalc.resistorBandsLayout.setVisibility(View.VISIBLE);
        unit = AlsaToCalc.resultUnit2.getText().toString();
        if (!AlsaToCalc.lastMessage.isEmpty()) {
            // The result was formatted in the device's locale, which may use a decimal comma.
            AlsaToCalc.resultValue = Double.parseDouble(AlsaToCalc.lastMessage.replace(',', '.'));
            if (AlsaToCalc.selectedToleranceName.contentEquals("E6 (20%)")) {
                // E6 draws two digits and a multiplier only. The third and fifth images are
                // removed, and their views are made INVISIBLE so they keep their space, leaving
                // the fourth band to carry the multiplier.
                thirdBandImage.setVisibility(View.GONE);
                fifthBandImage.setVisibility(View.GONE);
                thirdBandImageRow2.setVisibility(View.GONE);
                fifthBandImageRow2.setVisibility(View.GONE);
                thirdBandView.setVisibility(View.INVISIBLE);
                fifthBandView.setVisibility(View.INVISIBLE);

                if (unit.equals(" mΩ")) {
                    // Rounds up to an int key for nearestEntry, so 46.2 becomes 47.
                    AlsaToCalc.roundedValue = (int) Math.ceil(AlsaToCalc.resultValue);
                    // Below 10 mΩ the bands are hidden. From 10 to 68 the e6Tens series is used,
                    // and above 68 up to 680 the e6Hundreds series, both with a silver (×0.01)
                    // multiplier.
                    if (AlsaToCalc.resultValue < 10) {
                        AlsaToCalc.resistorBandsLayout.setVisibility(View.GONE);
                    } else if (AlsaToCalc.resultValue >= 10 && AlsaToCalc.resultValue <= 68) {
                        showMilliohmSeries(CalcSettings.e6Tens, fourthBandView, ColorLookup.getColor(context, R.color.silver), 0.8, 1.2);
                        tintTolerance(ColorLookup.getColor(context, R.color.silver));
                    } else if (AlsaToCalc.resultValue > 68 && AlsaToCalc.resultValue <= 680) {
                        showMilliohmSeries(CalcSettings.e6Hundreds, fourthBandView, ColorLookup.getColor(context, R.color.silver), 0.8, 1.2);
                        tintTolerance(ColorLookup.getColor(context, R.color.silver));
                    } else if (AlsaToCalc.resultValue > 680) {
                        // Above 680 mΩ the display rolls over to 1 Ω, drawn as digits 1 and 0 with
                        // a gold multiplier (10 × 0.1). doubleSeries becomes e6Units with
                        // seriesPosition 0.
                        AlsaToCalc.roundedValue = 100;
                        setBandColor(1, firstBandView);
                        setBandColor(0, secondBandView);
                        setDigitImage(1, firstBandImage);
                        setDigitImage(0, secondBandImage);
                        setDigitImage(1, firstBandImageRow2);
                        setDigitImage(0, secondBandImageRow2);
                        fourthBandView.setBackgroundColor(ColorLookup.getColor(context, R.color.gold));
                        tintTolerance(ColorLookup.getColor(context, R.color.gold));
                        AlsaToCalc.eSeriesValueText.setText("1 Ω");
                        showTotalsForInt(1, " Ω", 0.8, 1.2);
                        AlsaToCalc.doubleSeries = CalcSettings.e6Units;
                        AlsaToCalc.intSeriesSelected = false;
                        AlsaToCalc.seriesPosition = 0;
                    }
                } else if (unit.equals(" Ω")) {
                    // The multiplier colour for each decade follows the colour code. For ohms it
                    // is gold (×0.1) for units, black (×1) for tens, brown (×10) for hundreds and
                    // red (×100) for the roll-over to 1 kΩ. The kΩ and MΩ calls shift the same
                    // four colours three places up the code.
                    updateE6Values(ColorLookup.getColor(context, R.color.gold), ColorLookup.getColor(context, R.color.black), ColorLookup.getColor(context, R.color.brown), ColorLookup.getColor(context, R.color.red), fourthBandView, " Ω", " kΩ");
                } else if (unit.equals(" kΩ")) {
                    updateE6Values(ColorLookup.getColor(context, R.color.red), ColorLookup.getColor(context, R.color.orange), ColorLookup.getColor(context, R.color.yellow), ColorLookup.getColor(context, R.color.green), fourthBandView, " kΩ", " MΩ");
                } else if (unit.equals(" MΩ")) {
                    updateE6Values(ColorLookup.getColor(context, R.color.green), ColorLookup.getColor(context, R.color.blue), ColorLookup.getColor(context, R.color.violet), ColorLookup.getColor(context, R.color.grey), fourthBandView, " MΩ", " GΩ");
                } else if (unit.equals(" GΩ")) {
                    // Gigaohms are drawn only up to 68, with grey (×10^8) for units and white
                    // (×10^9) for tens. Above that there is no multiplier colour left, so the
                    // bands are hidden.
                    if (AlsaToCalc.resultValue <= 68) {
                        updateE6Values(ColorLookup.getColor(context, R.color.grey), ColorLookup.getColor(context, R.color.white), ColorLookup.getColor(context, R.color.white), ColorLookup.getColor(context, R.color.white), fourthBandView, " GΩ", " GΩ");
                    } else {
                        AlsaToCalc.resistorBandsLayout.setVisibility(View.GONE);
                    }
                }
            } else if (AlsaToCalc.selectedToleranceName.contentEquals("E12 (10%)")) {
                // E12 and E24 use four bands: the third image is shown for the multiplier and the
                // fifth is removed.
                thirdBandImage.setVisibility(View.VISIBLE);
                fifthBandImage.setVisibility(View.GONE);
                thirdBandImageRow2.setVisibility(View.VISIBLE);
                fifthBandImageRow2.setVisibility(View.GONE);
                // 8.2, 82 and 820 are where each E12 decade's series ends, and silver is the 10%
                // tolerance colour.
                updateToleranceSeries(CalcSettings.e12Units, CalcSettings.e12Tens, CalcSettings.e12Hundreds, 8.2, 82, 820, 0.9, 1.1, ColorLookup.getColor(context, R.color.silver));
            } else if (AlsaToCalc.selectedToleranceName.contentEquals("E24 (5%)")) {
                thirdBandImage.setVisibility(View.VISIBLE);
                fifthBandImage.setVisibility(View.GONE);
                thirdBandImageRow2.setVisibility(View.VISIBLE);
                fifthBandImageRow2.setVisibility(View.GONE);
                // The E24 tops are 9.1, 91 and 910, and gold is the 5% tolerance colour.
                updateToleranceSeries(CalcSettings.e24Units, CalcSettings.e24Tens, CalcSettings.e24Hundreds, 9.1, 91, 910, 0.95, 1.05, ColorLookup.getColor(context, R.color.gold));
            } else if (AlsaToCalc.selectedToleranceName.contentEquals("E48 (2%)")) {
                thirdBandImage.setVisibility(View.VISIBLE);
                fifthBandImage.setVisibility(View.VISIBLE);
                thirdBandImageRow2.setVisibility(View.VISIBLE);
                fifthBandImageRow2.setVisibility(View.VISIBLE);
                // From E48 on there are five bands: three digits, the multiplier on the fourth
                // band and the tolerance on the fifth. The tolerance colours passed are red for
                // 2%, brown for 1%, green for 0.5%, blue for 0.25%, violet for 0.1% and grey for
                // 0.05%.
                updateHighPrecisionSeries(CalcSettings.e48Units, CalcSettings.e48Tens, CalcSettings.e48Hundreds, 9.53, 95.3, 953, 0.98, 1.02, ColorLookup.getColor(context, R.color.red));
            } else if (AlsaToCalc.selectedToleranceName.contentEquals("E96 (1%)")) {
                thirdBandImage.setVisibility(View.VISIBLE);
                fifthBandImage.setVisibility(View.VISIBLE);
                thirdBandImageRow2.setVisibility(View.VISIBLE);
                fifthBandImageRow2.setVisibility(View.VISIBLE);
                updateHighPrecisionSeries(CalcSettings.e96Units, CalcSettings.e96Tens, CalcSettings.e96Hundreds, 9.76, 97.6, 976, 0.99, 1.01, ColorLookup.getColor(context, R.color.brown));
            } else if (AlsaToCalc.selectedToleranceName.contentEquals("E192 (0.5%)")) {
                thirdBandImage.setVisibility(View.VISIBLE);
                fifthBandImage.setVisibility(View.VISIBLE);
                thirdBandImageRow2.setVisibility(View.VISIBLE);
                fifthBandImageRow2.setVisibility(View.VISIBLE);
                // All four E192 names share the E192 series and tops. They differ only in the
                // bound factors and the tolerance colour: 0.5% gives 0.995 and 1.005.
                updateHighPrecisionSeries(CalcSettings.e192Units, CalcSettings.e192Tens, CalcSettings.e192Hundreds, 9.88, 98.8, 988, 0.995, 1.005, ColorLookup.getColor(context, R.color.green));
            } else if (AlsaToCalc.selectedToleranceName.contentEquals("E192 (0.25%)")) {
                thirdBandImage.setVisibility(View.VISIBLE);
                fifthBandImage.setVisibility(View.VISIBLE);
                thirdBandImageRow2.setVisibility(View.VISIBLE);
                fifthBandImageRow2.setVisibility(View.VISIBLE);
                updateHighPrecisionSeries(CalcSettings.e192Units, CalcSettings.e192Tens, CalcSettings.e192Hundreds, 9.88, 98.8, 988, 0.9975, 1.0025, ColorLookup.getColor(context, R.color.blue));
            } else if (AlsaToCalc.selectedToleranceName.contentEquals("E192 (0.1%)")) {
                thirdBandImage.setVisibility(View.VISIBLE);
                fifthBandImage.setVisibility(View.VISIBLE);
                thirdBandImageRow2.setVisibility(View.VISIBLE);
                fifthBandImageRow2.setVisibility(View.VISIBLE);
                updateHighPrecisionSeries(CalcSettings.e192Units, CalcSettings.e192Tens, CalcSettings.e192Hundreds, 9.88, 98.8, 988, 0.999, 1.001, ColorLookup.getColor(context, R.color.violet));
            } else if (AlsaToCalc.selectedToleranceName.contentEquals("E192 (0.05%)")) {
                thirdBandImage.setVisibility(View.VISIBLE);
                fifthBandImage.setVisibility(View.VISIBLE);
                thirdBandImageRow2.setVisibility(View.VISIBLE);
                fifthBandImageRow2.setVisibility(View.VISIBLE);
                updateHighPrecisionSeries(CalcSettings.e192Units, CalcSettings.e192Tens, CalcSettings.e192Hundreds, 9.88, 98.8, 988, 0.9995, 1.0005, ColorLookup.getColor(context, R.color.grey));
            }
        } else {
            // When no result text exists yet, the user is shown instructions and the bands are not
            // redrawn.
            Toast.makeText(context, context.getString(R.string.instructions), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Picks the E6 decade by resultValue for one unit. Up to 6.8 the double units series is used,
     * above 6.8 up to 68 the int tens series, above 68 up to 680 the int hundreds series, and
     * above 680 a fixed roll-over to 1 of nextUnitSuffix. view takes the multiplier colour, and
     * tintTolerance copies it to the fourth image. For example, 150 Ω falls in the hundreds branch
     * with brown.
     */
    public void updateE6Values(int unitsColor, int tensColor, int hundredsColor, int rollOverColor, View view, String unitSuffix, String nextUnitSuffix) {
        // This branch does not return. The later branches all need resultValue above 6.8, so only
        // one of the two paths applies.
        if (AlsaToCalc.resultValue <= 6.8) {
            showSeriesValue(CalcSettings.e6Units, view, unitsColor, unitSuffix, 0.8, 1.2);
            tintTolerance(unitsColor);
        }

        // Set after the units branch, which reads resultValue directly rather than this key.
        AlsaToCalc.roundedValue = (int) Math.ceil(AlsaToCalc.resultValue);
        if (AlsaToCalc.resultValue > 6.8 && AlsaToCalc.resultValue <= 68) {
            showIntSeries(CalcSettings.e6Tens, view, tensColor, unitSuffix, 0.8, 1.2);
            tintTolerance(tensColor);
        } else if (AlsaToCalc.resultValue > 68 && AlsaToCalc.resultValue <= 680) {
            showIntSeries(CalcSettings.e6Hundreds, view, hundredsColor, unitSuffix, 0.8, 1.2);
            tintTolerance(hundredsColor);
        } else if (AlsaToCalc.resultValue > 680) {
            // Roll-over to "1" of the next unit: digits 1 and 0 with rollOverColor as multiplier, so 10 ×
            // 100 Ω gives 1 kΩ.
            AlsaToCalc.roundedValue = 100;
            setBandColor(1, firstBandView);
            setBandColor(0, secondBandView);
            setDigitImage(1, firstBandImage);
            setDigitImage(0, secondBandImage);
            setDigitImage(1, firstBandImageRow2);
            setDigitImage(0, secondBandImageRow2);
            view.setBackgroundColor(rollOverColor);
            tintTolerance(rollOverColor);
            // The text uses nextUnitSuffix, so ohms above 680 read "1 kΩ". The bound texts use the
            // same suffix with 1 × 0.8 and 1 × 1.2.
            AlsaToCalc.eSeriesValueText.setText("1" + nextUnitSuffix);
            showTotalsForInt(1, nextUnitSuffix, 0.8, 1.2);
            // doubleSeries with seriesPosition 0 records the first entry of e6Units as the stored
            // match for the roll-over.
            AlsaToCalc.doubleSeries = CalcSettings.e6Units;
            AlsaToCalc.intSeriesSelected = false;
            AlsaToCalc.seriesPosition = 0;
        }
    }

    /**
     * Resolves roundedValue to an int series entry through nearestEntry and draws it as two
     * digits. Tens entries give tens and units (47 gives 4 and 7). Hundreds entries give hundreds
     * and tens (470 gives 4 and 7), so the trailing zero is carried by the multiplier, brown ×10
     * for ohms. An entry of 1000 or more fits neither branch and both bands are painted black.
     */
    public void showIntSeries(int[] series, View view, int backgroundColor, String unitSuffix, double minFactor, double maxFactor) {
        int arrayValue = nearestEntry(series);
        int digit1 = 0, digit2 = 0;
        if (arrayValue < 100) {
            digit1 = arrayValue / 10;
            digit2 = arrayValue % 10;
        } else if (arrayValue < 1000) {
            digit1 = arrayValue / 100;
            digit2 = arrayValue / 10 % 10;
        }
        setBandColor(digit1, firstBandView);
        setBandColor(digit2, secondBandView);
        setDigitImage(digit1, firstBandImage);
        setDigitImage(digit2, secondBandImage);
        setDigitImage(digit1, firstBandImageRow2);
        setDigitImage(digit2, secondBandImageRow2);
        view.setBackgroundColor(backgroundColor);
        // The int is concatenated straight into the text, so 470 with " Ω" gives "470 Ω".
        AlsaToCalc.eSeriesValueText.setText(arrayValue + unitSuffix);
        showTotalsForInt(arrayValue, unitSuffix, minFactor, maxFactor);
        // Int series are stored in intSeries with intSeriesSelected true, unlike the double paths.
        AlsaToCalc.intSeries = series;
        AlsaToCalc.intSeriesSelected = true;
    }

    /**
     * Draws an int milliohm entry from nearestEntry on the first two bands, with backgroundColor
     * on view as the multiplier. The value text always ends in " mΩ".
     */
    public void showMilliohmSeries(int[] series, View view, int backgroundColor, double minFactor, double maxFactor) {
        int band;
        int arrayValue = nearestEntry(series);
        if (arrayValue < 100) {
            // Under 100 the first band is black and the second takes the tens digit: 47 gives
            // black, then yellow. The black first image goes through tintImage, so only the row
            // chosen by displayMode is tinted, not both rows.
            band = arrayValue / 10;
            firstBandView.setBackgroundColor(ColorLookup.getColor(context, R.color.black));
            tintImage(ColorLookup.getColor(context, R.color.black), CalcSettings.displayMode == 0 ? firstBandImage : firstBandImageRow2);
        } else if (arrayValue < 1000) {
            // From 100 to 999 the hundreds and tens digits are used: 470 gives yellow, then
            // violet.
            int firstBand = arrayValue / 100;
            band = (arrayValue / 10) % 10;
            setBandColor(firstBand, firstBandView);
            setDigitImage(firstBand, firstBandImage);
            setDigitImage(firstBand, firstBandImageRow2);
        } else {
            // From 1000 up only the second band is set, to black, and the first band keeps its
            // previous colour.
            band = 0;
        }
        setBandColor(band, secondBandView);
        setDigitImage(band, secondBandImage);
        setDigitImage(band, secondBandImageRow2);
        view.setBackgroundColor(backgroundColor);
        AlsaToCalc.eSeriesValueText.setText(arrayValue + " mΩ");
        showTotalsForInt(arrayValue, " mΩ", minFactor, maxFactor);
        AlsaToCalc.intSeries = series;
        AlsaToCalc.intSeriesSelected = true;
    }

    /**
     * unitsTop, tensTop and hundredsTop are the top entries of the units, tens and hundreds
     * decades, for example 8.2, 82 and 820 for E12. A value just above one of them moves to the
     * next decade's series.
     */
    public void updateToleranceSeries(double[] unitsSeries, int[] tensSeries, int[] hundredsSeries, double unitsTop, int tensTop, int hundredsTop, double minFactor, double maxFactor, int toleranceColor) {
        thirdBandView.setVisibility(View.VISIBLE);
        // In this four-band layout thirdBandView carries the multiplier and fourthBandView the
        // tolerance colour, so toleranceColor (silver or gold) goes to fourthBandView.
        fifthBandView.setVisibility(View.INVISIBLE);
        fourthBandView.setBackgroundColor(toleranceColor);
        tintTolerance(toleranceColor);
        // For milliohms the decades are tens (10 to tensTop) and hundreds (above tensTop up to
        // hundredsTop), both drawn by showMilliohmSeries with silver on the third band. Under 10,
        // the bands are hidden and the multiplier tint is cleared to transparent.
        if (unit.equals(" mΩ")) {
            AlsaToCalc.roundedValue = (int) Math.ceil(AlsaToCalc.resultValue);
            if (AlsaToCalc.resultValue < 10) {
                AlsaToCalc.resistorBandsLayout.setVisibility(View.GONE);
                tintMultiplier(ColorLookup.getColor(context, R.color.transparent));
            } else if (AlsaToCalc.resultValue >= 10 && AlsaToCalc.resultValue <= tensTop) {
                showMilliohmSeries(tensSeries, thirdBandView, ColorLookup.getColor(context, R.color.silver), minFactor, maxFactor);
                tintMultiplier(ColorLookup.getColor(context, R.color.silver));
            } else if (AlsaToCalc.resultValue > tensTop && AlsaToCalc.resultValue <= hundredsTop) {
                showMilliohmSeries(hundredsSeries, thirdBandView, ColorLookup.getColor(context, R.color.silver), minFactor, maxFactor);
                tintMultiplier(ColorLookup.getColor(context, R.color.silver));
            } else if (AlsaToCalc.resultValue > hundredsTop) {
                // Above hundredsTop the display rolls over to 1 Ω as 1, 0 with gold (×0.1) on the
                // third band. The stored series is unitsSeries at position 0.
                AlsaToCalc.roundedValue = 100;
                setBandColor(1, firstBandView);
                setBandColor(0, secondBandView);
                setDigitImage(1, firstBandImage);
                setDigitImage(0, secondBandImage);
                setDigitImage(1, firstBandImageRow2);
                setDigitImage(0, secondBandImageRow2);
                thirdBandView.setBackgroundColor(ColorLookup.getColor(context, R.color.gold));
                tintMultiplier(ColorLookup.getColor(context, R.color.gold));
                AlsaToCalc.eSeriesValueText.setText("1 Ω");
                showTotalsForInt(1, " Ω", minFactor, maxFactor);
                AlsaToCalc.doubleSeries = unitsSeries;
                AlsaToCalc.intSeriesSelected = false;
                AlsaToCalc.seriesPosition = 0;
            }
        } else if (unit.equals(" Ω")) {
            // Uses the same multiplier colours as the E6 path, but they go to thirdBandView
            // through updateSeriesRange. For ohms these are gold, black, brown and red.
            updateSeriesRange(unitsSeries, tensSeries, hundredsSeries, unitsTop, tensTop, hundredsTop, minFactor, maxFactor, ColorLookup.getColor(context, R.color.gold), ColorLookup.getColor(context, R.color.black), ColorLookup.getColor(context, R.color.brown), ColorLookup.getColor(context, R.color.red), thirdBandView, " Ω", " kΩ");
        } else if (unit.equals(" kΩ")) {
            updateSeriesRange(unitsSeries, tensSeries, hundredsSeries, unitsTop, tensTop, hundredsTop, minFactor, maxFactor, ColorLookup.getColor(context, R.color.red), ColorLookup.getColor(context, R.color.orange), ColorLookup.getColor(context, R.color.yellow), ColorLookup.getColor(context, R.color.green), thirdBandView, " kΩ", " MΩ");
        } else if (unit.equals(" MΩ")) {
            updateSeriesRange(unitsSeries, tensSeries, hundredsSeries, unitsTop, tensTop, hundredsTop, minFactor, maxFactor, ColorLookup.getColor(context, R.color.green), ColorLookup.getColor(context, R.color.blue), ColorLookup.getColor(context, R.color.violet), ColorLookup.getColor(context, R.color.grey), thirdBandView, " MΩ", " GΩ");
        } else if (unit.equals(" GΩ")) {
            // Gigaohms are drawn only up to tensTop; every colour passed for them is white.
            if (AlsaToCalc.resultValue <= tensTop) {
                updateSeriesRange(unitsSeries, tensSeries, hundredsSeries, unitsTop, tensTop, hundredsTop, minFactor, maxFactor, ColorLookup.getColor(context, R.color.white), ColorLookup.getColor(context, R.color.white), ColorLookup.getColor(context, R.color.white), ColorLookup.getColor(context, R.color.white), thirdBandView, " GΩ", " GΩ");
            } else {
                AlsaToCalc.resistorBandsLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Five-band layout: three digit bands, a multiplier on fourthBandView and the tolerance colour
     * on fifthBandView. unitsTop, tensTop and hundredsTop are the top entries of the
     * units, tens and hundreds decades, for example 9.76, 97.6 and 976 for E96.
     */
    public void updateHighPrecisionSeries(double[] unitsSeries, double[] tensSeries, int[] hundredsSeries, double unitsTop, double tensTop, int hundredsTop, double minFactor, double maxFactor, int toleranceColor) {
        thirdBandView.setVisibility(View.VISIBLE);
        fifthBandView.setVisibility(View.VISIBLE);
        fifthBandView.setBackgroundColor(toleranceColor);
        // The tolerance colour lands on fifthBandImage in display mode 0 and on fifthBandImageRow2
        // otherwise.
        tintImage(toleranceColor, CalcSettings.displayMode == 0 ? fifthBandImage : fifthBandImageRow2);
        // For milliohms the multiplier on fourthBandView is silver. tintTolerance targets the
        // fourth image, which is the multiplier here, so it repeats that colour there.
        if (unit.equals(" mΩ")) {
            AlsaToCalc.roundedValue = (int) Math.ceil(AlsaToCalc.resultValue);
            if (AlsaToCalc.resultValue < 10) {
                AlsaToCalc.resistorBandsLayout.setVisibility(View.GONE);
                tintTolerance(ColorLookup.getColor(context, R.color.transparent));
            } else if (AlsaToCalc.resultValue >= 10 && AlsaToCalc.resultValue <= tensTop) {
                int color = ColorLookup.getColor(context, R.color.silver);
                // Like showSeriesValue, this search compares against resultValue itself, so 47.2
                // is matched as 48.7 in E48.
                double distance = Math.abs(tensSeries[0] - AlsaToCalc.resultValue);
                for (int i = 0; i < tensSeries.length; i++) {
                    double candidateDistance = Math.abs(tensSeries[i] - AlsaToCalc.resultValue);
                    if (candidateDistance <= distance) {
                        if (AlsaToCalc.resultValue > tensSeries[i]) {
                            AlsaToCalc.seriesPosition = i + 1;
                        } else {
                            AlsaToCalc.seriesPosition = i;
                        }
                        distance = candidateDistance;
                    }
                }
                // seriesPosition moves one past the matched entry when resultValue is above it, so
                // the drawn value may be the next entry up.
                double value = tensSeries[AlsaToCalc.seriesPosition];
                firstBandView.setBackgroundColor(ColorLookup.getColor(context, R.color.black));
                secondBandView.setBackgroundColor(ColorLookup.getColor(context, R.color.black));
                setDigitImage(0, firstBandImage);
                setDigitImage(0, secondBandImage);
                setDigitImage(0, firstBandImageRow2);
                setDigitImage(0, secondBandImageRow2);
                // Only the tens digit is drawn, on the third band after two black bands: 48.7
                // gives 4 there.
                double digit = (int) (value / 10);
                setBandColor(digit, thirdBandView);
                setDigitImage(digit, thirdBandImage);
                setDigitImage(digit, thirdBandImageRow2);
                fourthBandView.setBackgroundColor(color);
                AlsaToCalc.eSeriesValueText.setText(value + " mΩ");
                showTotals(value, " mΩ", minFactor, maxFactor);
                AlsaToCalc.doubleSeries = tensSeries;
                AlsaToCalc.intSeriesSelected = false;
                tintTolerance(ColorLookup.getColor(context, R.color.silver));
            } else if (AlsaToCalc.resultValue > tensTop && AlsaToCalc.resultValue <= hundredsTop) {
                int color = ColorLookup.getColor(context, R.color.silver);
                // Uses the rounded-up key against the int hundreds series: 487 gives black,
                // yellow, grey, with silver as the multiplier.
                int arrayValue = nearestEntry(hundredsSeries);
                int digit1 = arrayValue / 100;
                int digit2 = (arrayValue / 10) % 10;
                firstBandView.setBackgroundColor(ColorLookup.getColor(context, R.color.black));
                setDigitImage(0, firstBandImage);
                setDigitImage(0, firstBandImageRow2);
                setBandColor(digit1, secondBandView);
                setBandColor(digit2, thirdBandView);
                setDigitImage(digit1, secondBandImage);
                setDigitImage(digit2, thirdBandImage);
                setDigitImage(digit1, secondBandImageRow2);
                setDigitImage(digit2, thirdBandImageRow2);
                fourthBandView.setBackgroundColor(color);
                AlsaToCalc.eSeriesValueText.setText(arrayValue + " mΩ");
                showTotalsForInt(arrayValue, " mΩ", minFactor, maxFactor);
                AlsaToCalc.intSeries = hundredsSeries;
                AlsaToCalc.intSeriesSelected = true;
                tintTolerance(ColorLookup.getColor(context, R.color.silver));
            } else if (AlsaToCalc.resultValue > hundredsTop) {
                // Above hundredsTop the display shows 0, 1, 0 with gold (×0.1), which reads as 1
                // Ω.
                AlsaToCalc.roundedValue = 100;
                firstBandView.setBackgroundColor(ColorLookup.getColor(context, R.color.black));
                tintImage(ColorLookup.getColor(context, R.color.black), CalcSettings.displayMode == 0 ? firstBandImage : firstBandImageRow2);
                setBandColor(1, secondBandView);
                setBandColor(0, thirdBandView);
                setDigitImage(1, secondBandImage);
                setDigitImage(0, thirdBandImage);
                setDigitImage(1, secondBandImageRow2);
                setDigitImage(0, thirdBandImageRow2);
                fourthBandView.setBackgroundColor(ColorLookup.getColor(context, R.color.gold));
                tintTolerance(ColorLookup.getColor(context, R.color.gold));
                AlsaToCalc.eSeriesValueText.setText("1 Ω");
                showTotalsForInt(1, " Ω", minFactor, maxFactor);
                AlsaToCalc.doubleSeries = unitsSeries;
                AlsaToCalc.intSeriesSelected = false;
                AlsaToCalc.seriesPosition = 0;
            }
        } else if (unit.equals(" Ω")) {
            // The three-digit multipliers sit one place lower than the four-band ones. For ohms
            // they are silver (×0.01) for units, gold (×0.1) for tens, black (×1) for hundreds and
            // brown (×10) for the roll-over, so 4.75 is drawn as 475 × 0.01.
            updateThreeDigitRange(unitsSeries, tensSeries, hundredsSeries, unitsTop, tensTop, hundredsTop, minFactor, maxFactor, ColorLookup.getColor(context, R.color.silver), ColorLookup.getColor(context, R.color.gold), ColorLookup.getColor(context, R.color.black), ColorLookup.getColor(context, R.color.brown), " Ω", " kΩ");
        } else if (unit.equals(" kΩ")) {
            updateThreeDigitRange(unitsSeries, tensSeries, hundredsSeries, unitsTop, tensTop, hundredsTop, minFactor, maxFactor, ColorLookup.getColor(context, R.color.brown), ColorLookup.getColor(context, R.color.red), ColorLookup.getColor(context, R.color.orange), ColorLookup.getColor(context, R.color.yellow), " kΩ", " MΩ");
        } else if (unit.equals(" MΩ")) {
            updateThreeDigitRange(unitsSeries, tensSeries, hundredsSeries, unitsTop, tensTop, hundredsTop, minFactor, maxFactor, ColorLookup.getColor(context, R.color.yellow), ColorLookup.getColor(context, R.color.green), ColorLookup.getColor(context, R.color.blue), ColorLookup.getColor(context, R.color.violet), " MΩ", " GΩ");
        } else if (unit.equals(" GΩ")) {
            if (AlsaToCalc.resultValue <= tensTop) {
                // Violet covers units (475 × 10^7 = 4.75 GΩ) and grey covers tens. Above
                // tensTop no multiplier colour is left, so the content is hidden.
                updateThreeDigitRange(unitsSeries, tensSeries, hundredsSeries, unitsTop, tensTop, hundredsTop, minFactor, maxFactor, ColorLookup.getColor(context, R.color.violet), ColorLookup.getColor(context, R.color.grey), ColorLookup.getColor(context, R.color.white), ColorLookup.getColor(context, R.color.white), " GΩ", " GΩ");
            } else {
                AlsaToCalc.resistorBandsLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Four-band version of updateE6Values. The multiplier goes on view and is tinted
     * through tintMultiplier instead of tintTolerance.
     */
    public void updateSeriesRange(double[] unitsSeries, int[] tensSeries, int[] hundredsSeries, double unitsTop, int tensTop, int hundredsTop, double minFactor, double maxFactor, int unitsColor, int tensColor, int hundredsColor, int rollOverColor, View view, String unitSuffix, String nextUnitSuffix) {
        // Uses the same decade split as updateE6Values, with the tops passed as parameters. Units
        // up to unitsTop go through showSeriesValue, and tens and hundreds go through
        // showIntSeries with the rounded-up key. With E12 and " Ω", 8.0 takes the units series,
        // 8.3 the tens series and 821 the roll-over.
        if (AlsaToCalc.resultValue <= unitsTop) {
            showSeriesValue(unitsSeries, view, unitsColor, unitSuffix, minFactor, maxFactor);
            tintMultiplier(unitsColor);
        }

        // This is computed on every call, but only nearestEntry in the tens and hundreds branches
        // reads it; the roll-over overwrites it.
        AlsaToCalc.roundedValue = (int) Math.ceil(AlsaToCalc.resultValue);
        // The units branch above does not return, so these ranges start above unitsTop to stay
        // exclusive with it.
        if (AlsaToCalc.resultValue > unitsTop && AlsaToCalc.resultValue <= tensTop) {
            showIntSeries(tensSeries, view, tensColor, unitSuffix, minFactor, maxFactor);
            tintMultiplier(tensColor);
        } else if (AlsaToCalc.resultValue > tensTop && AlsaToCalc.resultValue <= hundredsTop) {
            showIntSeries(hundredsSeries, view, hundredsColor, unitSuffix, minFactor, maxFactor);
            tintMultiplier(hundredsColor);
        } else if (AlsaToCalc.resultValue > hundredsTop) {
            // Roll-over to "1" of the next unit as 1, 0 with rollOverColor: for Ω, 10 × 100 gives 1 kΩ.
            AlsaToCalc.roundedValue = 100;
            setBandColor(1, firstBandView);
            setBandColor(0, secondBandView);
            setDigitImage(1, firstBandImage);
            setDigitImage(0, secondBandImage);
            setDigitImage(1, firstBandImageRow2);
            setDigitImage(0, secondBandImageRow2);
            view.setBackgroundColor(rollOverColor);
            tintMultiplier(rollOverColor);
            AlsaToCalc.eSeriesValueText.setText("1" + nextUnitSuffix);
            showTotalsForInt(1, nextUnitSuffix, minFactor, maxFactor);
            AlsaToCalc.doubleSeries = unitsSeries;
            AlsaToCalc.intSeriesSelected = false;
            AlsaToCalc.seriesPosition = 0;
        }
    }

    /**
     * unitsTop, tensTop and hundredsTop are the tops of the units, tens and hundreds decades.
     * unitsColor, tensColor, hundredsColor and rollOverColor are the multipliers for units, tens,
     * hundreds and the roll-over.
     */
    public void updateThreeDigitRange(double[] unitsSeries, double[] tensSeries, int[] hundredsSeries, double unitsTop, double tensTop, int hundredsTop, double minFactor, double maxFactor, int unitsColor, int tensColor, int hundredsColor, int rollOverColor, String unitSuffix, String nextUnitSuffix) {
        // This branch does not return either. The following ranges all start above unitsTop.
        if (AlsaToCalc.resultValue <= unitsTop) {
            showThreeDigitSeries(unitsSeries, unitsColor, tensColor, unitSuffix, minFactor, maxFactor);
        }

        AlsaToCalc.roundedValue = (int) Math.ceil(AlsaToCalc.resultValue);
        // Units and tens both go through showThreeDigitSeries, which picks unitsColor or tensColor
        // from the size of the matched entry. Hundreds are matched as ints on the rounded-up key.
        if (AlsaToCalc.resultValue > unitsTop && AlsaToCalc.resultValue <= tensTop) {
            showThreeDigitSeries(tensSeries, unitsColor, tensColor, unitSuffix, minFactor, maxFactor);
        } else if (AlsaToCalc.resultValue > tensTop && AlsaToCalc.resultValue <= hundredsTop) {
            // Three digits from an int entry: 475 gives 4, 7, 5, with hundredsColor as the multiplier.
            int arrayValue = nearestEntry(hundredsSeries);
            int digit1 = arrayValue / 100;
            int digit2 = (arrayValue / 10) % 10;
            int digit3 = arrayValue % 10;
            setBandColor(digit1, firstBandView);
            setBandColor(digit2, secondBandView);
            setBandColor(digit3, thirdBandView);
            setDigitImage(digit1, firstBandImage);
            setDigitImage(digit2, secondBandImage);
            setDigitImage(digit3, thirdBandImage);
            setDigitImage(digit1, firstBandImageRow2);
            setDigitImage(digit2, secondBandImageRow2);
            setDigitImage(digit3, thirdBandImageRow2);
            // In the five-band layout fourthBandView is the multiplier, so tintTolerance colours
            // the multiplier image here.
            fourthBandView.setBackgroundColor(hundredsColor);
            tintTolerance(hundredsColor);
            AlsaToCalc.eSeriesValueText.setText(arrayValue + unitSuffix);
            showTotalsForInt(arrayValue, unitSuffix, minFactor, maxFactor);
            AlsaToCalc.intSeries = hundredsSeries;
            AlsaToCalc.intSeriesSelected = true;
            tintTolerance(hundredsColor);
        } else if (AlsaToCalc.resultValue > hundredsTop) {
            // Above hundredsTop the display shows 1, 0, 0 with rollOverColor. For ohms that colour
            // is brown, so 100 × 10 gives 1 kΩ.
            setBandColor(1, firstBandView);
            setBandColor(0, secondBandView);
            setBandColor(0, thirdBandView);
            setDigitImage(1, firstBandImage);
            setDigitImage(0, secondBandImage);
            setDigitImage(0, thirdBandImage);
            setDigitImage(1, firstBandImageRow2);
            setDigitImage(0, secondBandImageRow2);
            setDigitImage(0, thirdBandImageRow2);
            fourthBandView.setBackgroundColor(rollOverColor);
            tintTolerance(rollOverColor);
            AlsaToCalc.eSeriesValueText.setText("1" + nextUnitSuffix);
            showTotalsForInt(1, nextUnitSuffix, minFactor, maxFactor);
            AlsaToCalc.doubleSeries = unitsSeries;
            AlsaToCalc.intSeriesSelected = false;
            AlsaToCalc.seriesPosition = 0;
        }
    }

    /**
     * unitsColor is the multiplier for the units decade and tensColor the one for the tens decade.
     * Callers pass resultValue no higher than the tens top (95.3 to 98.8), so one of the two
     * branches runs.
     */
    public void showThreeDigitSeries(double[] series, int unitsColor, int tensColor, String unitSuffix, double minFactor, double maxFactor) {
        // Uses the same nearest search as showSeriesValue, so a resultValue above the matched
        // entry reads the next entry in the series.
        double distance = Math.abs(series[0] - AlsaToCalc.resultValue);
        for (int i = 0; i < series.length; i++) {
            double candidateDistance = Math.abs(series[i] - AlsaToCalc.resultValue);
            if (candidateDistance <= distance) {
                if (AlsaToCalc.resultValue > series[i]) {
                    AlsaToCalc.seriesPosition = i + 1;
                } else {
                    AlsaToCalc.seriesPosition = i;
                }
                distance = candidateDistance;
            }
        }
        double value = series[AlsaToCalc.seriesPosition];
        // The layout follows the matched entry. 4.75 gives 4, 7, 5 and 47.5 gives 4, 7, 5, each
        // with its decade's multiplier.
        if (value < 10) {
            double digit1 = (int) value;
            double digit2 = (int) (10 * value) % 10;
            // Rounding the hundredths keeps the last digit right when the product falls just below
            // a whole number: 9.09 gives 9, 0, 9.
            double digit3 = (int) Math.round(100 * value) % 10;
            setBandColor(digit1, firstBandView);
            setBandColor(digit2, secondBandView);
            setBandColor(digit3, thirdBandView);
            setDigitImage(digit1, firstBandImage);
            setDigitImage(digit2, secondBandImage);
            setDigitImage(digit3, thirdBandImage);
            setDigitImage(digit1, firstBandImageRow2);
            setDigitImage(digit2, secondBandImageRow2);
            setDigitImage(digit3, thirdBandImageRow2);
            fourthBandView.setBackgroundColor(unitsColor);
            tintTolerance(unitsColor);
        } else if (value < 100) {
            int intValue = (int) value;
            double digit1 = intValue / 10;
            double digit2 = intValue % 10;
            // Here the tenths digit uses a plain cast on ten times the value, while the units
            // branch rounds its last digit.
            double digit3 = (int) (10 * value) % 10;
            setBandColor(digit1, firstBandView);
            setBandColor(digit2, secondBandView);
            setBandColor(digit3, thirdBandView);
            setDigitImage(digit1, firstBandImage);
            setDigitImage(digit2, secondBandImage);
            setDigitImage(digit3, thirdBandImage);
            setDigitImage(digit1, firstBandImageRow2);
            setDigitImage(digit2, secondBandImageRow2);
            setDigitImage(digit3, thirdBandImageRow2);
            fourthBandView.setBackgroundColor(tensColor);
            tintTolerance(tensColor);
        }
        // Entries of 100 or more match neither branch, so only the texts and the stored series
        // change. The double is concatenated as it is, so 4.75 with " Ω" shows as "4.75 Ω".
        AlsaToCalc.eSeriesValueText.setText(value + unitSuffix);
        showTotals(value, unitSuffix, minFactor, maxFactor);
        AlsaToCalc.doubleSeries = series;
        AlsaToCalc.intSeriesSelected = false;
    }
}
