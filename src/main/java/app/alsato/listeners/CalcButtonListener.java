/*
 * Handles the calculator's buttons by action code: 0 sends the user to the home screen and
 * finishes the activity, and any other code runs the resistor calculation. The calculation reads
 * four text fields, saves them and parses them as floats. Depending on the selected mode it
 * computes resistance and power for a series string or for parallel LEDs, writes each value into
 * fields of the activity, and the show helpers render them. The shown standard value is then read
 * back to update the circuit captions, the keyboard is hidden, and a DelayedAction is posted.
 */
package app.alsato.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.garbetra.ledresistorcalculator.AlsaToCalc;
import com.garbetra.ledresistorcalculator.R;

import handlers.DelayedAction;

public final class CalcButtonListener implements View.OnClickListener {

    public final int action;
    public final AlsaToCalc calculator;

    public CalcButtonListener(AlsaToCalc activity, int action) {
        this.action = action;
        this.calculator = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // A HOME intent with NEW_TASK brings the launcher to the front, and finish()
                // removes this activity rather than leaving it on the back stack.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                calculator.startActivity(intent);
                calculator.finish();
                break;
            default:
                try {
                    // The arrow layouts are shown before validation, so they become visible even
                    // when the inputs are rejected.
                    calculator.prevArrowLayout.setVisibility(View.VISIBLE);
                    calculator.nextArrowLayout.setVisibility(View.VISIBLE);
                    String vsText = calculator.sourceVoltageInput.getText().toString();
                    String vfText = calculator.forwardVoltageInput.getText().toString();
                    String ifText = calculator.currentInput.getText().toString();
                    String nText = calculator.seriesCountInput.getText().toString();
                    // The non-short-circuit | evaluates all four checks, with the same result as
                    // ||. Text of only spaces passes this check and then fails in
                    // Float.parseFloat.
                    if (TextUtils.isEmpty(vsText) | TextUtils.isEmpty(vfText) | TextUtils.isEmpty(ifText) | TextUtils.isEmpty(nText)) {
                        Toast toast = Toast.makeText(calculator, calculator.getString(R.string.fillFieldsText), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER,0,0);
                        toast.show();
                    } else {
                        // Inputs are saved before parsing, so text that later fails
                        // Float.parseFloat is still stored, and the exception goes to the outer
                        // catch.
                        calculator.saveInputs(vsText, vfText, ifText, nText);
                        calculator.sourceVoltageValue = Float.parseFloat(calculator.sourceVoltageInput.getText().toString());
                        calculator.forwardVoltageValue = Float.parseFloat(calculator.forwardVoltageInput.getText().toString());
                        calculator.ledCurrentValue = Float.parseFloat(calculator.currentInput.getText().toString());
                        // ledCount holds the LED count n taken from the series count field.
                        calculator.ledCount = Float.parseFloat(calculator.seriesCountInput.getText().toString());
                        // Exact zero in any field is rejected, which guards the divisions by
                        // current and by count below; negative values are not checked here.
                        if (calculator.sourceVoltageValue == 0.0f || calculator.forwardVoltageValue == 0.0f || calculator.ledCurrentValue == 0.0f || calculator.ledCount == 0.0f) {
                            Toast.makeText(calculator, calculator.getString(R.string.zeroValueText), Toast.LENGTH_SHORT).show();
                        } else {
                            // The mode is matched against localized string resources; a name
                            // matching neither mode skips both calculations but still runs the
                            // read-back below.
                            if (AlsaToCalc.selectedModeName.contentEquals(calculator.getString(R.string.modeASeries))) {
                                // Here ledVoltageScale is the total forward drop n*Vf; in the
                                // parallel branch the same field holds the total current instead.
                                calculator.ledVoltageScale = calculator.ledCount * calculator.forwardVoltageValue;
                                // Strict >: equal voltages would give zero resistance, so they are
                                // rejected along with lower ones.
                                if (calculator.sourceVoltageValue > calculator.ledVoltageScale) {
                                    // Series string: R = (Vs - n*Vf) / If, with the current entered in mA
                                    calculator.resistanceValue = (float) ((calculator.sourceVoltageValue - calculator.ledVoltageScale) / (((double) calculator.ledCurrentValue) * 0.001));
                                    // Example: Vs=12, Vf=2, If=20, n=3 gives a 6 V drop, R =
                                    // (12-6)/0.02 = 300 ohm, resistor power 0.02*0.02*300 = 0.12
                                    // W, LED power 2*0.02 = 0.04 W, and total 3*0.04+0.12 = 0.24
                                    // W.
                                    calculator.resistorPowerValue = (float) (((double) calculator.ledCurrentValue * 0.001) * ((double) calculator.ledCurrentValue * 0.001) * ((double) calculator.resistanceValue));
                                    calculator.ledPower = (float) (calculator.forwardVoltageValue * calculator.ledCurrentValue * 0.001);
                                    calculator.totalPower = (calculator.ledCount * calculator.ledPower) + calculator.resistorPowerValue;
                                    AlsaToCalc.showResistance(calculator, calculator.getString(R.string.titlePotRes) + " :: ");
                                    // The series current shown is the entered per-LED current,
                                    // since one current flows through the whole string.
                                    AlsaToCalc.showCurrent(calculator, calculator.ledCurrentValue, calculator.resultValue1, calculator.resultLabel1, calculator.resultUnit1, calculator.getString(R.string.sumCurrent) + " :: ");
                                    AlsaToCalc.showPower(calculator, calculator.resistorPowerValue, calculator.resultValue3, calculator.resultLabel3, calculator.resultUnit3, calculator.getString(R.string.capPower) + " :: ");
                                    AlsaToCalc.showPower(calculator, calculator.ledPower, calculator.resultValue4, calculator.resultLabel4, calculator.resultUnit4, calculator.getString(R.string.ledTotalPower) + " :: ");
                                    AlsaToCalc.showPower(calculator, calculator.totalPower, calculator.resultValue5, calculator.resultLabel5, calculator.resultUnit5, calculator.getString(R.string.sumPower) + " :: ");
                                    calculator.setThemedImageAndHide(R.drawable.circuit2, calculator.seriesCircuitImage);
                                    AlsaToCalc.updateSeriesLedImages(calculator);
                                } else {
                                    // On failure the labels are reset, and a toast names the
                                    // required condition.
                                    calculator.resetLabels();
                                    Toast.makeText(calculator, "Vs " + calculator.getString(R.string.modeSLow) + " (Vs > n*Vf)", Toast.LENGTH_LONG).show();
                                }
                            } else if (AlsaToCalc.selectedModeName.contentEquals(calculator.getString(R.string.modeASimple))) {
                                // Only one Vf is compared here because parallel LEDs each see the
                                // same drop; n only scales the current.
                                if (calculator.sourceVoltageValue > calculator.forwardVoltageValue) {
                                    // One resistor for n LEDs in parallel: R = (Vs - Vf) / (n*If), with the current entered in mA
                                    calculator.ledVoltageScale = calculator.ledCurrentValue * calculator.ledCount;
                                    calculator.resistanceValue = (float) ((calculator.sourceVoltageValue - calculator.forwardVoltageValue) / (((double) calculator.ledCurrentValue) * 0.001 * ((double) calculator.ledCount)));
                                    // Example: Vs=5, Vf=2, If=20, n=4 gives a total current of 80
                                    // mA, R = 3/(0.02*4) = 37.5 ohm, resistor power 0.08*0.08*37.5
                                    // = 0.24 W, and total 4*0.04+0.24 = 0.4 W.
                                    calculator.resistorPowerValue = (float) (((double) calculator.ledVoltageScale * 0.001) * ((double) calculator.ledVoltageScale * 0.001) * ((double) calculator.resistanceValue));
                                    calculator.ledPower = (float) (calculator.forwardVoltageValue * calculator.ledCurrentValue * 0.001);
                                    calculator.totalPower = (calculator.ledCount * calculator.ledPower) + calculator.resistorPowerValue;
                                    AlsaToCalc.showResistance(calculator, calculator.getString(R.string.titlePotRes) + " :: ");
                                    // Here the current shown is the total n*If, passed in mA like
                                    // in the series branch.
                                    AlsaToCalc.showCurrent(calculator, calculator.ledVoltageScale, calculator.resultValue1, calculator.resultLabel1, calculator.resultUnit1, calculator.getString(R.string.rDrop) + " :: ");
                                    AlsaToCalc.showPower(calculator, calculator.resistorPowerValue, calculator.resultValue3, calculator.resultLabel3, calculator.resultUnit3, calculator.getString(R.string.capPower) + " :: ");
                                    AlsaToCalc.showPower(calculator, calculator.ledPower, calculator.resultValue4, calculator.resultLabel4, calculator.resultUnit4, calculator.getString(R.string.ledTotalPower) + " :: ");
                                    AlsaToCalc.showPower(calculator, calculator.totalPower, calculator.resultValue5, calculator.resultLabel5, calculator.resultUnit5, calculator.getString(R.string.sumPower) + " :: ");
                                    calculator.setThemedImageAndHide(R.drawable.circuit1, AlsaToCalc.parallelCircuitImage);
                                    AlsaToCalc.updateParallelLedImages(calculator);
                                } else {
                                    calculator.resetLabels();
                                    Toast.makeText(calculator, "Vs " + calculator.getString(R.string.modeSStd) + " Vf (Vs > Vf)", Toast.LENGTH_SHORT).show();
                                }
                            }
                            // The result is read back from the view. Empty text skips the
                            // standard-value recalculation and the title update.
                            AlsaToCalc.lastMessage = calculator.resultValue2.getText().toString();
                            if (!AlsaToCalc.lastMessage.isEmpty()) {
                                calculator.resistorDisplay.recalculate();
                                // The standard-value text is split on single spaces and index 1
                                // becomes lastSeries, so text with no space throws and shows
                                // toastMsg instead.
                                AlsaToCalc.seriesNames = AlsaToCalc.eSeriesValueText.getText().toString().split(" ");
                                String message = AlsaToCalc.eSeriesValueText.getText().toString();
                                // Both circuit captions get the same text, whichever mode ran.
                                calculator.seriesResultText.setText("R = " + message);
                                calculator.parallelResultText.setText("R = " + message);
                                try {
                                    AlsaToCalc.lastSeries = AlsaToCalc.seriesNames[1];
                                } catch (ArrayIndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                    Toast.makeText(calculator, R.string.toastMsg, Toast.LENGTH_SHORT).show();
                                }
                            }
                            // calculateButton is used only for its window token, to hide the
                            // keyboard.
                            calculator.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                            InputMethodManager inputManager = (InputMethodManager) calculator.getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(calculator.calculateButton.getWindowToken(), 0);
                            // DelayedAction code 3 runs 300 ms later on the handler of the current
                            // thread's looper.
                            new Handler().postDelayed(new DelayedAction(calculator, 3), 300);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
