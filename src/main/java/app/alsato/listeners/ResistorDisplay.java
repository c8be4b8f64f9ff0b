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
 * writes that class's static state (selectionIndex, dialogStage, powerValue, the texts and the
 * stored series) rather than returning results.
 */
public final class ResistorDisplay {

    public final Context context;

    /**
     * These initializers copy the static references once, at construction. The AlsaToCalc
     * views must therefore exist before this object is built, and later reassignment of those
     * statics is not seen here.
     */
    public final View firstBandView = AlsaToCalc.valueInputPanel;
    public final View secondBandView = AlsaToCalc.calcButtonPanel;
    public final View thirdBandView = AlsaToCalc.resultPanel;
    public final View multiplierView = AlsaToCalc.adViewContainer;
    public final View toleranceView = AlsaToCalc.adContainer;
    /**
     * Holds the unit text, with its leading space as in " kΩ". It is null until recalculate has
     * run, and updateDisplayForValue and the update methods call unit.equals.
     */
    public String unit = null;

    public final ImageView digit1Image = AlsaToCalc.firstBandImage;
    public final ImageView digit2Image = AlsaToCalc.secondBandImage;
    public final ImageView digit3Image = AlsaToCalc.thirdBandImage;
    public final ImageView digit1AltImage = AlsaToCalc.fourthBandImage;
    public final ImageView multiplierImage = AlsaToCalc.fifthBandImage;
    public final ImageView digit1ImageRow2 = AlsaToCalc.ledImage7;
    public final ImageView digit2ImageRow2 = AlsaToCalc.ledImage8;
    public final ImageView digit3ImageRow2 = AlsaToCalc.ledImage9;
    public final ImageView toleranceAltImage = AlsaToCalc.ledImage10;
    public final ImageView toleranceImage = AlsaToCalc.ledImage11;

    public ResistorDisplay(Context context) {
        this.context = context;
    }

    /**
     * Maps a digit 0 to 9 onto the resistor colour code. Any other value, including a fraction,
     * returns without touching the image, which keeps its previous tint and visibility.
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
        // Each tint also makes the image visible again, so a later tint undoes a GONE set earlier
        // in recalculate.
        imageView.setVisibility(View.VISIBLE);
        DrawableTint.setTint(imageView.getDrawable(), color);
    }

    public void tintMultiplier(int color) {
        // Only the row chosen by displayMode is tinted (0 is the first row). The other row keeps
        // whatever tint it had.
        tintImage(color, CalcSettings.displayMode == 0 ? digit3Image : digit3ImageRow2);
    }

    public void tintTolerance(int color) {
        tintImage(color, CalcSettings.displayMode == 0 ? digit1AltImage : toleranceAltImage);
    }

    /**
     * Same digit-to-colour rule as setDigitImage, applied as a view background. Digits outside 0
     * to 9 leave the background unchanged.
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

    // Returns the series entry closest to selectionIndex (rounding up) and stores its position in dialogStage.
    public static int nearestIndex(int[] series) {
        // Ties go to the later entry because the test is <=, and an input above the matched entry
        // moves dialogStage one step up. With {10, 15, 22} and selectionIndex 16, index 1 matches,
        // 16 > 15 gives dialogStage 2, and 22 is returned. The series must be ascending and
        // non-empty, since series[0] is read first.
        int distance = Math.abs(series[0] - AlsaToCalc.selectionIndex);
        for (int i = 0; i < series.length; i++) {
            int d2 = Math.abs(series[i] - AlsaToCalc.selectionIndex);
            if (d2 <= distance) {
                if (AlsaToCalc.selectionIndex > series[i]) {
                    AlsaToCalc.dialogStage = i + 1;
                } else {
                    AlsaToCalc.dialogStage = i;
                }
                distance = d2;
            }
        }
        return series[AlsaToCalc.dialogStage];
    }

    /**
     * Writes the lower and upper bounds as value × minLabel and value × maxLabel. For example, 47
     * with 0.8 and 1.2 gives 37.6 and 56.4. The factors are kept in minCurrent and maxCurrent for
     * updateDisplayForValue.
     */
    public static void showTotals(double value, String seriesSuffix, double minLabel, double maxLabel) {
        AlsaToCalc.subtitleText.setText(AlsaToCalc.valueFormat.format((float) (value * minLabel)) + seriesSuffix);
        AlsaToCalc.footerText.setText(AlsaToCalc.valueFormat.format((float) (value * maxLabel)) + seriesSuffix);
        AlsaToCalc.minCurrent = minLabel;
        AlsaToCalc.maxCurrent = maxLabel;
    }

    /**
     * int × double promotes to double, so the results match showTotals for whole values.
     */
    public static void showTotalsForInt(int value, String seriesSuffix, double minLabel, double maxLabel) {
        AlsaToCalc.subtitleText.setText(AlsaToCalc.valueFormat.format((float) (value * minLabel)) + seriesSuffix);
        AlsaToCalc.footerText.setText(AlsaToCalc.valueFormat.format((float) (value * maxLabel)) + seriesSuffix);
        AlsaToCalc.minCurrent = minLabel;
        AlsaToCalc.maxCurrent = maxLabel;
    }

    /**
     * Same nearest search as nearestIndex, but over doubles and against powerValue itself, so 4.6
     * against {3.3, 4.7, 6.8} picks 4.7.
     */
    public void showSeriesValue(double[] series, View backgroundView, int background, String currentSeries, double minLabel, double maxLabel) {
        double distance = Math.abs(series[0] - AlsaToCalc.powerValue);
        for (int i = 0; i < series.length; i++) {
            double d2 = Math.abs(series[i] - AlsaToCalc.powerValue);
            if (d2 <= distance) {
                if (AlsaToCalc.powerValue > series[i]) {
                    AlsaToCalc.dialogStage = i + 1;
                } else {
                    AlsaToCalc.dialogStage = i;
                }
                distance = d2;
            }
        }
        double value = series[AlsaToCalc.dialogStage];
        // Splits a units-decade value into two bands: 4.7 gives digit1 4 and digit2 (int) 47.0 %
        // 10 = 7. Casting truncates, it does not round.
        double digit2 = (int) (10 * value) % 10;
        double digit1 = (int) value;
        setBandColor(digit1, firstBandView);
        setBandColor(digit2, secondBandView);
        setDigitImage(digit1, digit1Image);
        setDigitImage(digit2, digit2Image);
        setDigitImage(digit1, digit1ImageRow2);
        setDigitImage(digit2, digit2ImageRow2);
        backgroundView.setBackgroundColor(background);
        // Plain double concatenation, so 4.7 prints as "4.7" and a whole value such as 1.0 prints
        // as "1.0".
        AlsaToCalc.titleText.setText(value + currentSeries);
        showTotals(value, currentSeries, minLabel, maxLabel);
        // Double series go to resistorValues with debugLogging false. The int paths write
        // bandColors and set it true, so the flag tracks which field was written last.
        AlsaToCalc.resistorValues = series;
        AlsaToCalc.debugLogging = false;
    }

    /**
     * Recolours the bands straight from a given value, then reuses the minCurrent and maxCurrent
     * left by the last showTotals call. This needs unit to have been set by recalculate first.
     */
    public void updateDisplayForValue(double value) {
        AlsaToCalc.titleText.setText(AlsaToCalc.valueFormat.format(value) + " " + AlsaToCalc.lastSeries);
        int mValue = (int) value;
        int digit1 = 0;
        int digit2 = 0;
        int digit3 = 0;
        // lastSeries is compared without the leading space that unit carries.
        if (AlsaToCalc.lastSeries.equals("mΩ")) {
            if (AlsaToCalc.selectedToleranceName.contentEquals("E6 (20%)") || AlsaToCalc.selectedToleranceName.contentEquals("E12 (10%)") || AlsaToCalc.selectedToleranceName.contentEquals("E24 (5%)")) {
                if (value < 10) {
                    AlsaToCalc.contentLayout.setVisibility(View.GONE);
                } else if (value < 100) {
                    // In two-band mΩ, a value under 100 keeps the first band black (digit1 stays
                    // 0) and puts the tens digit second. 47 becomes black then yellow.
                    digit2 = mValue / 10;
                    setBandColor(digit1, firstBandView);
                    setDigitImage(digit1, digit1Image);
                    setDigitImage(digit1, digit1ImageRow2);
                } else if (value < 1000) {
                    digit1 = mValue / 100;
                    digit2 = mValue / 10 % 10;
                    setBandColor(digit1, firstBandView);
                    setDigitImage(digit1, digit1Image);
                    setDigitImage(digit1, digit1ImageRow2);
                }
                setBandColor(digit2, secondBandView);
                setDigitImage(digit2, digit2Image);
                setDigitImage(digit2, digit2ImageRow2);
            } else if (AlsaToCalc.selectedToleranceName.contentEquals("E48 (2%)") || AlsaToCalc.selectedToleranceName.contentEquals("E96 (1%)") || AlsaToCalc.selectedToleranceName.contentEquals("E192 (0.5%)") || AlsaToCalc.selectedToleranceName.contentEquals("E192 (0.25%)") || AlsaToCalc.selectedToleranceName.contentEquals("E192 (0.1%)") || AlsaToCalc.selectedToleranceName.contentEquals("E192 (0.05%)")) {
                if (value < 10) {
                    AlsaToCalc.contentLayout.setVisibility(View.GONE);
                } else if (value < 100) {
                    // In three-band mΩ, values under 100 blacken the first two bands and put the
                    // tens digit third. From 100 up, the first band is black, the second takes the
                    // hundreds and the third the tens, so 475 becomes 0, 4, 7.
                    digit3 = mValue / 10;
                    setBandColor(digit1, firstBandView);
                    setBandColor(digit1, secondBandView);
                    setDigitImage(digit1, digit1Image);
                    setDigitImage(digit1, digit2Image);
                    setDigitImage(digit1, digit1ImageRow2);
                    setDigitImage(digit1, digit2ImageRow2);
                } else if (value < 1000) {
                    digit2 = mValue / 100;
                    digit3 = mValue / 10 % 10;
                    setBandColor(digit1, firstBandView);
                    setBandColor(digit2, secondBandView);
                    setDigitImage(digit1, digit1Image);
                    setDigitImage(digit2, digit2Image);
                    setDigitImage(digit1, digit1ImageRow2);
                    setDigitImage(digit2, digit2ImageRow2);
                }
                setBandColor(digit3, thirdBandView);
                setDigitImage(digit3, digit3Image);
                setDigitImage(digit3, digit3ImageRow2);
            }
        } else if (AlsaToCalc.selectedToleranceName.contentEquals("E6 (20%)") || AlsaToCalc.selectedToleranceName.contentEquals("E12 (10%)") || AlsaToCalc.selectedToleranceName.contentEquals("E24 (5%)")) {
            // Any value of 1000 or more matches no branch, so all digits stay 0 and the bands are
            // painted black.
            if (value < 10) {
                digit1 = mValue;
                digit2 = (int) (10 * value) % 10;
            } else if (value < 100) {
                digit1 = mValue / 10;
                digit2 = mValue % 10;
            } else if (value < 1000) {
                digit1 = mValue / 100;
                digit2 = mValue / 10 % 10;
            }
            setBandColor(digit1, firstBandView);
            setBandColor(digit2, secondBandView);
            setDigitImage(digit1, digit1Image);
            setDigitImage(digit2, digit2Image);
            setDigitImage(digit1, digit1ImageRow2);
            setDigitImage(digit2, digit2ImageRow2);
        } else if (AlsaToCalc.selectedToleranceName.contentEquals("E48 (2%)") || AlsaToCalc.selectedToleranceName.contentEquals("E96 (1%)") || AlsaToCalc.selectedToleranceName.contentEquals("E192 (0.5%)") || AlsaToCalc.selectedToleranceName.contentEquals("E192 (0.25%)") || AlsaToCalc.selectedToleranceName.contentEquals("E192 (0.1%)") || AlsaToCalc.selectedToleranceName.contentEquals("E192 (0.05%)")) {
            // Three digits from the value's decade: 4.75 gives 4, 7, 5; 47.5 gives 4, 7, 5; 475
            // gives 4, 7, 5.
            if (value < 10) {
                digit1 = mValue;
                digit2 = (int) (10 * value) % 10;
                digit3 = (int) Math.round(100 * value) % 10;
                if (unit.equals(" mΩ")) {
                    int backgroundColor = ColorLookup.getColor(context, R.color.silver);
                    multiplierView.setBackgroundColor(backgroundColor);
                }
            } else if (value < 100) {
                digit1 = mValue / 10;
                digit2 = mValue % 10;
                digit3 = (int) (10 * value) % 10;
            } else if (value < 1000) {
                digit1 = mValue / 100;
                digit2 = mValue / 10 % 10;
                digit3 = mValue % 10;
            }
            setBandColor(digit1, firstBandView);
            setBandColor(digit2, secondBandView);
            setBandColor(digit3, thirdBandView);
            setDigitImage(digit1, digit1Image);
            setDigitImage(digit2, digit2Image);
            setDigitImage(digit3, digit3Image);
            setDigitImage(digit1, digit1ImageRow2);
            setDigitImage(digit2, digit2ImageRow2);
            setDigitImage(digit3, digit3ImageRow2);
        }
        // The bounds use the factors left by the last showTotals call, so 100 after an E24 pick
        // gives 95 and 105.
        double mLabel = AlsaToCalc.minCurrent * value;
        AlsaToCalc.subtitleText.setText(AlsaToCalc.valueFormat.format(mLabel) + " " + AlsaToCalc.lastSeries);
        double nLabel = value * AlsaToCalc.maxCurrent;
        AlsaToCalc.footerText.setText(AlsaToCalc.valueFormat.format(nLabel) + " " + AlsaToCalc.lastSeries);
    }

    public void recalculate() {
        // Shown first so that any range branch below can hide it again for a value it cannot
        // display.
        AlsaToCalc.contentLayout.setVisibility(View.VISIBLE);
        unit = AlsaToCalc.resultValueText.getText().toString();
        if (!AlsaToCalc.lastMessage.isEmpty()) {
            // The result was formatted in the device's locale, which may use a decimal comma.
            AlsaToCalc.powerValue = Double.parseDouble(AlsaToCalc.lastMessage.replace(',', '.'));
            if (AlsaToCalc.selectedToleranceName.contentEquals("E6 (20%)")) {
                digit3Image.setVisibility(View.GONE);
                multiplierImage.setVisibility(View.GONE);
                digit3ImageRow2.setVisibility(View.GONE);
                toleranceImage.setVisibility(View.GONE);
                // INVISIBLE keeps the band's layout space, while the images are GONE.
                thirdBandView.setVisibility(View.INVISIBLE);
                toleranceView.setVisibility(View.INVISIBLE);

                if (unit.equals(" mΩ")) {
                    // Rounds up to an int key for nearestIndex, so 46.2 becomes 47.
                    AlsaToCalc.selectionIndex = (int) Math.ceil(AlsaToCalc.powerValue);
                    if (AlsaToCalc.powerValue < 10) {
                        AlsaToCalc.contentLayout.setVisibility(View.GONE);
                    } else if (AlsaToCalc.powerValue >= 10 && AlsaToCalc.powerValue <= 68) {
                        showMilliohmSeries(CalcSettings.e6Tens, multiplierView, ColorLookup.getColor(context, R.color.silver), 0.8, 1.2);
                        tintTolerance(ColorLookup.getColor(context, R.color.silver));
                    } else if (AlsaToCalc.powerValue > 68 && AlsaToCalc.powerValue <= 680) {
                        showMilliohmSeries(CalcSettings.e6Hundreds, multiplierView, ColorLookup.getColor(context, R.color.silver), 0.8, 1.2);
                        tintTolerance(ColorLookup.getColor(context, R.color.silver));
                    } else if (AlsaToCalc.powerValue > 680) {
                        // Values above the hundreds decade roll over to 1 Ω, drawn as brown,
                        // black, gold (10 × 0.1).
                        AlsaToCalc.selectionIndex = 100;
                        setBandColor(1, firstBandView);
                        setBandColor(0, secondBandView);
                        setDigitImage(1, digit1Image);
                        setDigitImage(0, digit2Image);
                        setDigitImage(1, digit1ImageRow2);
                        setDigitImage(0, digit2ImageRow2);
                        int backgroundColor = ColorLookup.getColor(context, R.color.gold);
                        multiplierView.setBackgroundColor(backgroundColor);
                        tintTolerance(ColorLookup.getColor(context, R.color.gold));
                        AlsaToCalc.titleText.setText("1 Ω");
                        showTotalsForInt(1, " Ω", 0.8, 1.2);
                        AlsaToCalc.resistorValues = CalcSettings.e6Units;
                        AlsaToCalc.debugLogging = false;
                        AlsaToCalc.dialogStage = 0;
                    }
                } else if (unit.equals(" Ω")) {
                    // The four colours are the multipliers for the units, tens and hundreds
                    // decades and for the roll-over. For Ω, 4.7 is 47 gold, 47 is 47 black, 470 is
                    // 47 brown, and 1 kΩ is 10 red.
                    updateE6Values(ColorLookup.getColor(context, R.color.gold), ColorLookup.getColor(context, R.color.black), ColorLookup.getColor(context, R.color.brown), ColorLookup.getColor(context, R.color.red), multiplierView, " Ω", " kΩ");
                } else if (unit.equals(" kΩ")) {
                    updateE6Values(ColorLookup.getColor(context, R.color.red), ColorLookup.getColor(context, R.color.orange), ColorLookup.getColor(context, R.color.yellow), ColorLookup.getColor(context, R.color.green), multiplierView, " kΩ", " MΩ");
                } else if (unit.equals(" MΩ")) {
                    updateE6Values(ColorLookup.getColor(context, R.color.green), ColorLookup.getColor(context, R.color.blue), ColorLookup.getColor(context, R.color.violet), ColorLookup.getColor(context, R.color.grey), multiplierView, " MΩ", " GΩ");
                } else if (unit.equals(" GΩ")) {
                    // Grey multiplies by 10^8 and white by 10^9, so 4.7 GΩ is 47 grey and 47 GΩ is
                    // 47 white. Hundreds of GΩ would need a higher multiplier than white, so
                    // anything above 68 is hidden.
                    if (AlsaToCalc.powerValue <= 68) {
                        updateE6Values(ColorLookup.getColor(context, R.color.grey), ColorLookup.getColor(context, R.color.white), ColorLookup.getColor(context, R.color.white), ColorLookup.getColor(context, R.color.white), multiplierView, " GΩ", " GΩ");
                    } else {
                        AlsaToCalc.contentLayout.setVisibility(View.GONE);
                    }
                }
            } else if (AlsaToCalc.selectedToleranceName.contentEquals("E12 (10%)")) {
                digit3Image.setVisibility(View.VISIBLE);
                multiplierImage.setVisibility(View.GONE);
                digit3ImageRow2.setVisibility(View.VISIBLE);
                toleranceImage.setVisibility(View.GONE);
                updateToleranceSeries(CalcSettings.e12Units, CalcSettings.e12Tens, CalcSettings.e12Hundreds, 8.2, 82, 820, 0.9, 1.1, ColorLookup.getColor(context, R.color.silver));
            } else if (AlsaToCalc.selectedToleranceName.contentEquals("E24 (5%)")) {
                digit3Image.setVisibility(View.VISIBLE);
                multiplierImage.setVisibility(View.GONE);
                digit3ImageRow2.setVisibility(View.VISIBLE);
                toleranceImage.setVisibility(View.GONE);
                updateToleranceSeries(CalcSettings.e24Units, CalcSettings.e24Tens, CalcSettings.e24Hundreds, 9.1, 91, 910, 0.95, 1.05, ColorLookup.getColor(context, R.color.gold));
            } else if (AlsaToCalc.selectedToleranceName.contentEquals("E48 (2%)")) {
                digit3Image.setVisibility(View.VISIBLE);
                multiplierImage.setVisibility(View.VISIBLE);
                digit3ImageRow2.setVisibility(View.VISIBLE);
                toleranceImage.setVisibility(View.VISIBLE);
                updateHighPrecisionSeries(CalcSettings.e48Units, CalcSettings.e48Tens, CalcSettings.e48Hundreds, 9.53, 95.3, 953, 0.98, 1.02, ColorLookup.getColor(context, R.color.red));
            } else if (AlsaToCalc.selectedToleranceName.contentEquals("E96 (1%)")) {
                digit3Image.setVisibility(View.VISIBLE);
                multiplierImage.setVisibility(View.VISIBLE);
                digit3ImageRow2.setVisibility(View.VISIBLE);
                toleranceImage.setVisibility(View.VISIBLE);
                updateHighPrecisionSeries(CalcSettings.e96Units, CalcSettings.e96Tens, CalcSettings.e96Hundreds, 9.76, 97.6, 976, 0.99, 1.01, ColorLookup.getColor(context, R.color.brown));
            } else if (AlsaToCalc.selectedToleranceName.contentEquals("E192 (0.5%)")) {
                digit3Image.setVisibility(View.VISIBLE);
                multiplierImage.setVisibility(View.VISIBLE);
                digit3ImageRow2.setVisibility(View.VISIBLE);
                toleranceImage.setVisibility(View.VISIBLE);
                updateHighPrecisionSeries(CalcSettings.e192Units, CalcSettings.e192Tens, CalcSettings.e192Hundreds, 9.88, 98.8, 988, 0.995, 1.005, ColorLookup.getColor(context, R.color.green));
            } else if (AlsaToCalc.selectedToleranceName.contentEquals("E192 (0.25%)")) {
                digit3Image.setVisibility(View.VISIBLE);
                multiplierImage.setVisibility(View.VISIBLE);
                digit3ImageRow2.setVisibility(View.VISIBLE);
                toleranceImage.setVisibility(View.VISIBLE);
                updateHighPrecisionSeries(CalcSettings.e192Units, CalcSettings.e192Tens, CalcSettings.e192Hundreds, 9.88, 98.8, 988, 0.9975, 1.0025, ColorLookup.getColor(context, R.color.blue));
            } else if (AlsaToCalc.selectedToleranceName.contentEquals("E192 (0.1%)")) {
                digit3Image.setVisibility(View.VISIBLE);
                multiplierImage.setVisibility(View.VISIBLE);
                digit3ImageRow2.setVisibility(View.VISIBLE);
                toleranceImage.setVisibility(View.VISIBLE);
                updateHighPrecisionSeries(CalcSettings.e192Units, CalcSettings.e192Tens, CalcSettings.e192Hundreds, 9.88, 98.8, 988, 0.999, 1.001, ColorLookup.getColor(context, R.color.violet));
            } else if (AlsaToCalc.selectedToleranceName.contentEquals("E192 (0.05%)")) {
                digit3Image.setVisibility(View.VISIBLE);
                multiplierImage.setVisibility(View.VISIBLE);
                digit3ImageRow2.setVisibility(View.VISIBLE);
                toleranceImage.setVisibility(View.VISIBLE);
                updateHighPrecisionSeries(CalcSettings.e192Units, CalcSettings.e192Tens, CalcSettings.e192Hundreds, 9.88, 98.8, 988, 0.9995, 1.0005, ColorLookup.getColor(context, R.color.grey));
            }
        } else {
            Toast.makeText(context, context.getString(R.string.instructions), Toast.LENGTH_SHORT).show();
        }
    }

    public void updateE6Values(int color1, int color2, int color3, int color4, View view, String seriesSuffix, String nextSeriesSuffix) {
        // This branch does not return. The later branches all need powerValue above 6.8, so only
        // one of the two paths applies.
        if (AlsaToCalc.powerValue <= 6.8) {
            showSeriesValue(CalcSettings.e6Units, view, color1, seriesSuffix, 0.8, 1.2);
            tintTolerance(color1);
        }

        // Set after the units branch, which reads powerValue directly rather than this key.
        AlsaToCalc.selectionIndex = (int) Math.ceil(AlsaToCalc.powerValue);
        if (AlsaToCalc.powerValue > 6.8 && AlsaToCalc.powerValue <= 68) {
            showIntSeries(CalcSettings.e6Tens, view, color2, seriesSuffix, 0.8, 1.2);
            tintTolerance(color2);
        } else if (AlsaToCalc.powerValue > 68 && AlsaToCalc.powerValue <= 680) {
            showIntSeries(CalcSettings.e6Hundreds, view, color3, seriesSuffix, 0.8, 1.2);
            tintTolerance(color3);
        } else if (AlsaToCalc.powerValue > 680) {
            // Roll-over to "1" of the next unit: digits 1 and 0 with color4 as multiplier, so 10 ×
            // 100 Ω gives 1 kΩ.
            AlsaToCalc.selectionIndex = 100;
            setBandColor(1, firstBandView);
            setBandColor(0, secondBandView);
            setDigitImage(1, digit1Image);
            setDigitImage(0, digit2Image);
            setDigitImage(1, digit1ImageRow2);
            setDigitImage(0, digit2ImageRow2);
            view.setBackgroundColor(color4);
            tintTolerance(color4);
            AlsaToCalc.titleText.setText("1" + nextSeriesSuffix);
            showTotalsForInt(1, nextSeriesSuffix, 0.8, 1.2);
            AlsaToCalc.resistorValues = CalcSettings.e6Units;
            AlsaToCalc.debugLogging = false;
            AlsaToCalc.dialogStage = 0;
        }
    }

    /**
     * Two bands from an int entry: 47 gives 4 and 7, and 470 gives 4 and 7 with the factor of ten
     * carried by the multiplier. An entry of 1000 or more leaves both digits 0.
     */
    public void showIntSeries(int[] series, View view, int backgroundColor, String seriesSuffix, double minCurrent, double maxCurrent) {
        int arrayValue = nearestIndex(series);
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
        setDigitImage(digit1, digit1Image);
        setDigitImage(digit2, digit2Image);
        setDigitImage(digit1, digit1ImageRow2);
        setDigitImage(digit2, digit2ImageRow2);
        view.setBackgroundColor(backgroundColor);
        AlsaToCalc.titleText.setText(arrayValue + seriesSuffix);
        showTotalsForInt(arrayValue, seriesSuffix, minCurrent, maxCurrent);
        // Int series are stored in bandColors with debugLogging true, unlike the double paths.
        AlsaToCalc.bandColors = series;
        AlsaToCalc.debugLogging = true;
    }

    public void showMilliohmSeries(int[] milliOhmArray, View view, int backgroundColor, double minCurrent, double maxCurrent) {
        int band;
        int arrayValue = nearestIndex(milliOhmArray);
        // Under 100 the first band is forced black and only the row chosen by displayMode is
        // tinted. From 100 up, both rows receive the hundreds digit. 47 becomes black, yellow; 470
        // becomes yellow, violet.
        if (arrayValue < 100) {
            band = arrayValue / 10;
            firstBandView.setBackgroundColor(ColorLookup.getColor(context, R.color.black));
            tintImage(ColorLookup.getColor(context, R.color.black), CalcSettings.displayMode == 0 ? digit1Image : digit1ImageRow2);
        } else if (arrayValue < 1000) {
            int firstBand = arrayValue / 100;
            band = (arrayValue / 10) % 10;
            setBandColor(firstBand, firstBandView);
            setDigitImage(firstBand, digit1Image);
            setDigitImage(firstBand, digit1ImageRow2);
        } else {
            band = 0;
        }
        setBandColor(band, secondBandView);
        setDigitImage(band, digit2Image);
        setDigitImage(band, digit2ImageRow2);
        view.setBackgroundColor(backgroundColor);
        AlsaToCalc.titleText.setText(arrayValue + " mΩ");
        showTotalsForInt(arrayValue, " mΩ", minCurrent, maxCurrent);
        AlsaToCalc.bandColors = milliOhmArray;
        AlsaToCalc.debugLogging = true;
    }

    /**
     * altDigit, milliPower and ohmPower are the top entries of the units, tens and hundreds
     * decades, for example 8.2, 82 and 820 for E12. A value just above one of them moves to the
     * next decade's series.
     */
    public void updateToleranceSeries(double[] series, int[] ohmArray, int[] milliOhmArray, double altDigit, int milliPower, int ohmPower, double minCurrent, double maxCurrent, int valueColor) {
        thirdBandView.setVisibility(View.VISIBLE);
        // In this four-band layout thirdBandView carries the multiplier and multiplierView the
        // tolerance colour, so valueColor (silver or gold) goes to multiplierView.
        toleranceView.setVisibility(View.INVISIBLE);
        multiplierView.setBackgroundColor(valueColor);
        tintTolerance(valueColor);
        if (unit.equals(" mΩ")) {
            AlsaToCalc.selectionIndex = (int) Math.ceil(AlsaToCalc.powerValue);
            if (AlsaToCalc.powerValue < 10) {
                AlsaToCalc.contentLayout.setVisibility(View.GONE);
                tintMultiplier(ColorLookup.getColor(context, R.color.transparent));
            } else if (AlsaToCalc.powerValue >= 10 && AlsaToCalc.powerValue <= milliPower) {
                showMilliohmSeries(ohmArray, thirdBandView, ColorLookup.getColor(context, R.color.silver), minCurrent, maxCurrent);
                tintMultiplier(ColorLookup.getColor(context, R.color.silver));
            } else if (AlsaToCalc.powerValue > milliPower && AlsaToCalc.powerValue <= ohmPower) {
                showMilliohmSeries(milliOhmArray, thirdBandView, ColorLookup.getColor(context, R.color.silver), minCurrent, maxCurrent);
                tintMultiplier(ColorLookup.getColor(context, R.color.silver));
            } else if (AlsaToCalc.powerValue > ohmPower) {
                // Above the hundreds decade this rolls over to 1 Ω, shown as brown, black with a
                // gold multiplier.
                AlsaToCalc.selectionIndex = 100;
                setBandColor(1, firstBandView);
                setBandColor(0, secondBandView);
                setDigitImage(1, digit1Image);
                setDigitImage(0, digit2Image);
                setDigitImage(1, digit1ImageRow2);
                setDigitImage(0, digit2ImageRow2);
                thirdBandView.setBackgroundColor(ColorLookup.getColor(context, R.color.gold));
                tintMultiplier(ColorLookup.getColor(context, R.color.gold));
                AlsaToCalc.titleText.setText("1 Ω");
                showTotalsForInt(1, " Ω", minCurrent, maxCurrent);
                AlsaToCalc.resistorValues = series;
                AlsaToCalc.debugLogging = false;
                AlsaToCalc.dialogStage = 0;
            }
        } else if (unit.equals(" Ω")) {
            updateSeriesRange(series, ohmArray, milliOhmArray, altDigit, milliPower, ohmPower, minCurrent, maxCurrent, ColorLookup.getColor(context, R.color.gold), ColorLookup.getColor(context, R.color.black), ColorLookup.getColor(context, R.color.brown), ColorLookup.getColor(context, R.color.red), thirdBandView, " Ω", " kΩ");
        } else if (unit.equals(" kΩ")) {
            updateSeriesRange(series, ohmArray, milliOhmArray, altDigit, milliPower, ohmPower, minCurrent, maxCurrent, ColorLookup.getColor(context, R.color.red), ColorLookup.getColor(context, R.color.orange), ColorLookup.getColor(context, R.color.yellow), ColorLookup.getColor(context, R.color.green), thirdBandView, " kΩ", " MΩ");
        } else if (unit.equals(" MΩ")) {
            updateSeriesRange(series, ohmArray, milliOhmArray, altDigit, milliPower, ohmPower, minCurrent, maxCurrent, ColorLookup.getColor(context, R.color.green), ColorLookup.getColor(context, R.color.blue), ColorLookup.getColor(context, R.color.violet), ColorLookup.getColor(context, R.color.grey), thirdBandView, " MΩ", " GΩ");
        } else if (unit.equals(" GΩ")) {
            // GΩ is limited to the tens decade here, and every multiplier passed is white.
            if (AlsaToCalc.powerValue <= milliPower) {
                updateSeriesRange(series, ohmArray, milliOhmArray, altDigit, milliPower, ohmPower, minCurrent, maxCurrent, ColorLookup.getColor(context, R.color.white), ColorLookup.getColor(context, R.color.white), ColorLookup.getColor(context, R.color.white), ColorLookup.getColor(context, R.color.white), thirdBandView, " GΩ", " GΩ");
            } else {
                AlsaToCalc.contentLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Five-band layout: three digit bands, a multiplier on multiplierView and the tolerance colour
     * on toleranceView. altDigit, heavyWithTolerance and ohmPower are the top entries of the
     * units, tens and hundreds decades, for example 9.76, 97.6 and 976 for E96.
     */
    public void updateHighPrecisionSeries(double[] series, double[] highPrecSeries7, int[] highPrecArray11, double altDigit, double heavyWithTolerance, int ohmPower, double minCurrent, double maxCurrent, int valueColor) {
        thirdBandView.setVisibility(View.VISIBLE);
        toleranceView.setVisibility(View.VISIBLE);
        toleranceView.setBackgroundColor(valueColor);
        // The tolerance colour lands on multiplierImage in display mode 0 and on toleranceImage
        // otherwise.
        tintImage(valueColor, CalcSettings.displayMode == 0 ? multiplierImage : toleranceImage);
        if (unit.equals(" mΩ")) {
            AlsaToCalc.selectionIndex = (int) Math.ceil(AlsaToCalc.powerValue);
            if (AlsaToCalc.powerValue < 10) {
                AlsaToCalc.contentLayout.setVisibility(View.GONE);
                tintTolerance(ColorLookup.getColor(context, R.color.transparent));
            } else if (AlsaToCalc.powerValue >= 10 && AlsaToCalc.powerValue <= heavyWithTolerance) {
                int color = ColorLookup.getColor(context, R.color.silver);
                // Like showSeriesValue, this search compares against powerValue itself, so 47.2
                // is matched as 48.7 in E48.
                double distance = Math.abs(highPrecSeries7[0] - AlsaToCalc.powerValue);
                for (int i = 0; i < highPrecSeries7.length; i++) {
                    double d2 = Math.abs(highPrecSeries7[i] - AlsaToCalc.powerValue);
                    if (d2 <= distance) {
                        if (AlsaToCalc.powerValue > highPrecSeries7[i]) {
                            AlsaToCalc.dialogStage = i + 1;
                        } else {
                            AlsaToCalc.dialogStage = i;
                        }
                        distance = d2;
                    }
                }
                double value = highPrecSeries7[AlsaToCalc.dialogStage];
                firstBandView.setBackgroundColor(ColorLookup.getColor(context, R.color.black));
                secondBandView.setBackgroundColor(ColorLookup.getColor(context, R.color.black));
                setDigitImage(0, digit1Image);
                setDigitImage(0, digit2Image);
                setDigitImage(0, digit1ImageRow2);
                setDigitImage(0, digit2ImageRow2);
                // Tens of mΩ show as 0, 0, tens digit: 47.5 gives black, black, yellow with a
                // silver multiplier.
                double digit = (int) (value / 10);
                setBandColor(digit, thirdBandView);
                setDigitImage(digit, digit3Image);
                setDigitImage(digit, digit3ImageRow2);
                multiplierView.setBackgroundColor(color);
                AlsaToCalc.titleText.setText(value + " mΩ");
                showTotals(value, " mΩ", minCurrent, maxCurrent);
                AlsaToCalc.resistorValues = highPrecSeries7;
                AlsaToCalc.debugLogging = false;
                tintTolerance(ColorLookup.getColor(context, R.color.silver));
            } else if (AlsaToCalc.powerValue > heavyWithTolerance && AlsaToCalc.powerValue <= ohmPower) {
                int color = ColorLookup.getColor(context, R.color.silver);
                // Hundreds of mΩ show as 0, hundreds, tens: 475 gives black, yellow, violet with
                // silver.
                int arrayValue = nearestIndex(highPrecArray11);
                int digit1 = arrayValue / 100;
                int digit2 = (arrayValue / 10) % 10;
                firstBandView.setBackgroundColor(ColorLookup.getColor(context, R.color.black));
                setDigitImage(0, digit1Image);
                setDigitImage(0, digit1ImageRow2);
                setBandColor(digit1, secondBandView);
                setBandColor(digit2, thirdBandView);
                setDigitImage(digit1, digit2Image);
                setDigitImage(digit2, digit3Image);
                setDigitImage(digit1, digit2ImageRow2);
                setDigitImage(digit2, digit3ImageRow2);
                multiplierView.setBackgroundColor(color);
                AlsaToCalc.titleText.setText(arrayValue + " mΩ");
                showTotalsForInt(arrayValue, " mΩ", minCurrent, maxCurrent);
                AlsaToCalc.bandColors = highPrecArray11;
                AlsaToCalc.debugLogging = true;
                tintTolerance(ColorLookup.getColor(context, R.color.silver));
            } else if (AlsaToCalc.powerValue > ohmPower) {
                AlsaToCalc.selectionIndex = 100;
                firstBandView.setBackgroundColor(ColorLookup.getColor(context, R.color.black));
                tintImage(ColorLookup.getColor(context, R.color.black), CalcSettings.displayMode == 0 ? digit1Image : digit1ImageRow2);
                setBandColor(1, secondBandView);
                setBandColor(0, thirdBandView);
                setDigitImage(1, digit2Image);
                setDigitImage(0, digit3Image);
                setDigitImage(1, digit2ImageRow2);
                setDigitImage(0, digit3ImageRow2);
                multiplierView.setBackgroundColor(ColorLookup.getColor(context, R.color.gold));
                tintTolerance(ColorLookup.getColor(context, R.color.gold));
                AlsaToCalc.titleText.setText("1 Ω");
                showTotalsForInt(1, " Ω", minCurrent, maxCurrent);
                AlsaToCalc.resistorValues = series;
                AlsaToCalc.debugLogging = false;
                AlsaToCalc.dialogStage = 0;
            }
        } else if (unit.equals(" Ω")) {
            // Colours in order: units multiplier, tens multiplier, hundreds multiplier and
            // roll-over multiplier. For Ω, 4.75 is 475 silver, 47.5 is 475 gold, 475 is 475 black,
            // and 1 kΩ is 100 brown.
            updateThreeDigitRange(series, highPrecSeries7, highPrecArray11, altDigit, heavyWithTolerance, ohmPower, minCurrent, maxCurrent, ColorLookup.getColor(context, R.color.silver), ColorLookup.getColor(context, R.color.gold), ColorLookup.getColor(context, R.color.black), ColorLookup.getColor(context, R.color.brown), " Ω", " kΩ");
        } else if (unit.equals(" kΩ")) {
            updateThreeDigitRange(series, highPrecSeries7, highPrecArray11, altDigit, heavyWithTolerance, ohmPower, minCurrent, maxCurrent, ColorLookup.getColor(context, R.color.brown), ColorLookup.getColor(context, R.color.red), ColorLookup.getColor(context, R.color.orange), ColorLookup.getColor(context, R.color.yellow), " kΩ", " MΩ");
        } else if (unit.equals(" MΩ")) {
            updateThreeDigitRange(series, highPrecSeries7, highPrecArray11, altDigit, heavyWithTolerance, ohmPower, minCurrent, maxCurrent, ColorLookup.getColor(context, R.color.yellow), ColorLookup.getColor(context, R.color.green), ColorLookup.getColor(context, R.color.blue), ColorLookup.getColor(context, R.color.violet), " MΩ", " GΩ");
        } else if (unit.equals(" GΩ")) {
            if (AlsaToCalc.powerValue <= heavyWithTolerance) {
                // Violet covers units (475 × 10^7 = 4.75 GΩ) and grey covers tens. Above
                // heavyWithTolerance no multiplier colour is left, so the content is hidden.
                updateThreeDigitRange(series, highPrecSeries7, highPrecArray11, altDigit, heavyWithTolerance, ohmPower, minCurrent, maxCurrent, ColorLookup.getColor(context, R.color.violet), ColorLookup.getColor(context, R.color.grey), ColorLookup.getColor(context, R.color.white), ColorLookup.getColor(context, R.color.white), " GΩ", " GΩ");
            } else {
                AlsaToCalc.contentLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Four-band version of updateE6Values. The multiplier goes on rangeBgView and is tinted
     * through tintMultiplier instead of tintTolerance.
     */
    public void updateSeriesRange(double[] series, int[] arr11, int[] mOhmArr, double altDigit, int milliPower, int ohmPower, double minCurrent, double maxCurrent, int rangeBg, int oBg, int kBg, int mBg, View rangeBgView, String s, String newSeriesSuffix) {
        if (AlsaToCalc.powerValue <= altDigit) {
            showSeriesValue(series, rangeBgView, rangeBg, s, minCurrent, maxCurrent);
            tintMultiplier(rangeBg);
        }

        AlsaToCalc.selectionIndex = (int) Math.ceil(AlsaToCalc.powerValue);
        // The units branch above does not return, so these ranges start above altDigit to stay
        // exclusive with it.
        if (AlsaToCalc.powerValue > altDigit && AlsaToCalc.powerValue <= milliPower) {
            showIntSeries(arr11, rangeBgView, oBg, s, minCurrent, maxCurrent);
            tintMultiplier(oBg);
        } else if (AlsaToCalc.powerValue > milliPower && AlsaToCalc.powerValue <= ohmPower) {
            showIntSeries(mOhmArr, rangeBgView, kBg, s, minCurrent, maxCurrent);
            tintMultiplier(kBg);
        } else if (AlsaToCalc.powerValue > ohmPower) {
            // Roll-over to "1" of the next unit as 1, 0 with mBg: for Ω, 10 × 100 gives 1 kΩ.
            AlsaToCalc.selectionIndex = 100;
            setBandColor(1, firstBandView);
            setBandColor(0, secondBandView);
            setDigitImage(1, digit1Image);
            setDigitImage(0, digit2Image);
            setDigitImage(1, digit1ImageRow2);
            setDigitImage(0, digit2ImageRow2);
            rangeBgView.setBackgroundColor(mBg);
            tintMultiplier(mBg);
            AlsaToCalc.titleText.setText("1" + newSeriesSuffix);
            showTotalsForInt(1, newSeriesSuffix, minCurrent, maxCurrent);
            AlsaToCalc.resistorValues = series;
            AlsaToCalc.debugLogging = false;
            AlsaToCalc.dialogStage = 0;
        }
    }

    /**
     * altDigit, altSeventh and milliPower are the tops of the units, tens and hundreds decades.
     * value, oBg2, kBg2 and mBg2 are the multipliers for units, tens, hundreds and the roll-over.
     */
    public void updateThreeDigitRange(double[] series, double[] seventhSeries, int[] array, double altDigit, double altSeventh, int milliPower, double minCurrent, double maxCurrent, int value, int oBg2, int kBg2, int mBg2, String s, String newSeriesSuffix) {
        // This branch does not return either. The following ranges all start above altDigit.
        if (AlsaToCalc.powerValue <= altDigit) {
            showSeventhSeries(series, value, oBg2, s, minCurrent, maxCurrent);
        }

        AlsaToCalc.selectionIndex = (int) Math.ceil(AlsaToCalc.powerValue);
        if (AlsaToCalc.powerValue > altDigit && AlsaToCalc.powerValue <= altSeventh) {
            showSeventhSeries(seventhSeries, value, oBg2, s, minCurrent, maxCurrent);
        } else if (AlsaToCalc.powerValue > altSeventh && AlsaToCalc.powerValue <= milliPower) {
            // Three digits from an int entry: 475 gives 4, 7, 5, with kBg2 as the multiplier.
            int arrayValue2 = nearestIndex(array);
            int digit1 = arrayValue2 / 100;
            int digit2 = (arrayValue2 / 10) % 10;
            int digit3 = arrayValue2 % 10;
            setBandColor(digit1, firstBandView);
            setBandColor(digit2, secondBandView);
            setBandColor(digit3, thirdBandView);
            setDigitImage(digit1, digit1Image);
            setDigitImage(digit2, digit2Image);
            setDigitImage(digit3, digit3Image);
            setDigitImage(digit1, digit1ImageRow2);
            setDigitImage(digit2, digit2ImageRow2);
            setDigitImage(digit3, digit3ImageRow2);
            multiplierView.setBackgroundColor(kBg2);
            tintTolerance(kBg2);
            AlsaToCalc.titleText.setText(arrayValue2 + s);
            showTotalsForInt(arrayValue2, s, minCurrent, maxCurrent);
            AlsaToCalc.bandColors = array;
            AlsaToCalc.debugLogging = true;
            tintTolerance(kBg2);
        } else if (AlsaToCalc.powerValue > milliPower) {
            setBandColor(1, firstBandView);
            setBandColor(0, secondBandView);
            setBandColor(0, thirdBandView);
            setDigitImage(1, digit1Image);
            setDigitImage(0, digit2Image);
            setDigitImage(0, digit3Image);
            setDigitImage(1, digit1ImageRow2);
            setDigitImage(0, digit2ImageRow2);
            setDigitImage(0, digit3ImageRow2);
            multiplierView.setBackgroundColor(mBg2);
            tintTolerance(mBg2);
            AlsaToCalc.titleText.setText("1" + newSeriesSuffix);
            showTotalsForInt(1, newSeriesSuffix, minCurrent, maxCurrent);
            AlsaToCalc.resistorValues = series;
            AlsaToCalc.debugLogging = false;
            AlsaToCalc.dialogStage = 0;
        }
    }

    /**
     * valueBg is the multiplier for the units decade and multiplierBg the one for the tens decade.
     * Callers pass powerValue no higher than the tens top (95.3 to 98.8), so one of the two
     * branches runs.
     */
    public void showSeventhSeries(double[] series, int valueBg, int multiplierBg, String valueSuffix, double minCurrent, double maxCurrent) {
        double distance = Math.abs(series[0] - AlsaToCalc.powerValue);
        for (int i = 0; i < series.length; i++) {
            double d2 = Math.abs(series[i] - AlsaToCalc.powerValue);
            if (d2 <= distance) {
                if (AlsaToCalc.powerValue > series[i]) {
                    AlsaToCalc.dialogStage = i + 1;
                } else {
                    AlsaToCalc.dialogStage = i;
                }
                distance = d2;
            }
        }
        double value = series[AlsaToCalc.dialogStage];
        // The local aliases run in reverse: digitView6 and digitView3ROW2 are the first-digit
        // images, and digitView4 and digitView1ROW2 are the third.
        View view = multiplierView;
        ImageView digitView1ROW2 = digit3ImageRow2;
        ImageView digitView2ROW2 = digit2ImageRow2;
        ImageView digitView3ROW2 = digit1ImageRow2;
        ImageView digitView4 = digit3Image;
        ImageView digitView5 = digit2Image;
        ImageView digitView6 = digit1Image;
        View v7 = thirdBandView;
        View v6 = secondBandView;
        View v5 = firstBandView;

        // The layout follows the matched entry. 4.75 gives 4, 7, 5 and 47.5 gives 4, 7, 5, each
        // with its decade's multiplier.
        if (value < 10) {
            double digit1 = (int) value;
            double digit2 = (int) (10 * value) % 10;
            double digit3 = (int) Math.round(100 * value) % 10;
            setBandColor(digit1, v5);
            setBandColor(digit2, v6);
            setBandColor(digit3, v7);
            setDigitImage(digit1, digitView6);
            setDigitImage(digit2, digitView5);
            setDigitImage(digit3, digitView4);
            setDigitImage(digit1, digitView3ROW2);
            setDigitImage(digit2, digitView2ROW2);
            setDigitImage(digit3, digitView1ROW2);
            view.setBackgroundColor(valueBg);
            tintTolerance(valueBg);
        } else if (value < 100) {
            int arrayValue2 = (int) value;
            double digit1 = arrayValue2 / 10;
            double digit2 = arrayValue2 % 10;
            double digit3 = (int) (10 * value) % 10;
            setBandColor(digit1, v5);
            setBandColor(digit2, v6);
            setBandColor(digit3, v7);
            setDigitImage(digit1, digitView6);
            setDigitImage(digit2, digitView5);
            setDigitImage(digit3, digitView4);
            setDigitImage(digit1, digitView3ROW2);
            setDigitImage(digit2, digitView2ROW2);
            setDigitImage(digit3, digitView1ROW2);
            view.setBackgroundColor(multiplierBg);
            tintTolerance(multiplierBg);
        }
        AlsaToCalc.titleText.setText(value + valueSuffix);
        showTotals(value, valueSuffix, minCurrent, maxCurrent);
        AlsaToCalc.resistorValues = series;
        AlsaToCalc.debugLogging = false;
    }
}
