/*
 * Watches the LED selection text and maps it to a preset. Each known item name, followed by its Vf
 * and If suffix, applies a forward-voltage preset and records a 1-based ledIndex, while unknown
 * text sets the index to 0. Afterwards the circuit image for the current display mode is refreshed
 * and the index is saved to shared preferences.
 */
package app.alsato.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;

import com.garbetra.ledresistorcalculator.CalcSettings;
import com.garbetra.ledresistorcalculator.AlsaToCalc;
import com.garbetra.ledresistorcalculator.R;

public final class LedSelectionWatcher implements TextWatcher {
    public final AlsaToCalc calculator;

    public LedSelectionWatcher(AlsaToCalc activity){
        this.calculator = activity;
    }

    /**
     * Only onTextChanged acts; the other two callbacks are required by TextWatcher and left empty.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String text = charSequence.toString();
        // Matching needs the exact full text, the localized name plus the literal suffix, so any
        // change to a string resource or to the suffix format sends the selection to index 0.
        if (text.contentEquals(calculator.getString(R.string.ledItemNameA) + " : Vf = 1.2V, If = 10mA")) {
            // applyPreset gets only the Vf text; the If value in the suffix is not passed.
            AlsaToCalc.applyPreset(calculator, "1.2");
            calculator.ledIndex=1;
        } else if (text.contentEquals(calculator.getString(R.string.ledItemNameB) + " : Vf = 1.8V, If = 10mA")) {
            AlsaToCalc.applyPreset(calculator, "1.8");
            calculator.ledIndex=2;
        } else if (text.contentEquals(calculator.getString(R.string.ledItemNameC) + " : Vf = 2.1V, If = 10mA")) {
            AlsaToCalc.applyPreset(calculator, "2.1");
            calculator.ledIndex=3;
        } else if (text.contentEquals(calculator.getString(R.string.ledItemNameD) + " : Vf = 2.0V, If = 10mA")) {
            AlsaToCalc.applyPreset(calculator, "2.0");
            calculator.ledIndex=4;
        } else if (text.contentEquals(calculator.getString(R.string.ledItemNameE) + " : Vf = 2.2V, If = 10mA")) {
            AlsaToCalc.applyPreset(calculator, "2.2");
            calculator.ledIndex=5;
        } else if (text.contentEquals(calculator.getString(R.string.ledItemNameF) + " : Vf = 3.5V, If = 10mA")) {
            AlsaToCalc.applyPreset(calculator, "3.5");
            calculator.ledIndex=6;
        } else if (text.contentEquals(calculator.getString(R.string.ledItemNameG) + " : Vf = 3.6V, If = 10mA")) {
            AlsaToCalc.applyPreset(calculator, "3.6");
            calculator.ledIndex=7;
        } else if (text.contentEquals(calculator.getString(R.string.ledItemNameH) + " : Vf = 4.5V, If = 10mA")) {
            AlsaToCalc.applyPreset(calculator, "4.5");
            calculator.ledIndex=8;
        } else if (text.contentEquals(calculator.getString(R.string.ledItemNameI) + " : Vf = 4.0V, If = 10mA")) {
            // Items I, J and K share the 4.0 preset; only ledIndex tells them apart.
            AlsaToCalc.applyPreset(calculator, "4.0");
            calculator.ledIndex=9;
        } else if (text.contentEquals(calculator.getString(R.string.ledItemNameJ) + " : Vf = 4.0V, If = 10mA")) {
            AlsaToCalc.applyPreset(calculator, "4.0");
            calculator.ledIndex=10;
        } else if (text.contentEquals(calculator.getString(R.string.ledItemNameK) + " : Vf = 4.0V, If = 10mA")) {
            AlsaToCalc.applyPreset(calculator, "4.0");
            calculator.ledIndex=11;
        } else if (text.contentEquals(calculator.getString(R.string.ledItemNameL) + " : Vf = 3.4V, If = 10mA")) {
            AlsaToCalc.applyPreset(calculator, "3.4");
            calculator.ledIndex=12;
        } else {
            // Unknown text keeps whatever fields the last preset filled but stores index 0.
            calculator.ledIndex=0;
        }
        // Display mode 0 shows the series circuit image; any other mode shows the parallel one.
        if (CalcSettings.displayMode==0){
            calculator.setThemedImageAndHide(R.drawable.circuit2, calculator.seriesCircuitImage);
        } else {
            calculator.setThemedImageAndHide(R.drawable.circuit1, AlsaToCalc.parallelCircuitImage);
        }
        // Remember the chosen LED preset
        SharedPreferences.Editor editor = calculator.getSharedPreferences("selectedLEDName", Context.MODE_PRIVATE).edit();
        editor.putInt("selectedLEDKey", calculator.ledIndex);
        editor.apply();
    }
}
