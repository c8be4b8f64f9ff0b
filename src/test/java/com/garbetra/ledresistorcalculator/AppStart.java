/*
 * Walks the launch path without asserting anything. InitializeActivity is set up, and the intent
 * it started is passed to AlsaToCalc. The calculator's title, the hints of its four input fields,
 * its LED type, mode and tolerance selections and its toolbar menu titles are then printed. It
 * fails only on an exception, for example a NullPointerException when the launcher started no
 * activity.
 */
package com.garbetra.ledresistorcalculator;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: launches the app under Robolectric (its host here) and prints the calculator screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() {
		InitializeActivity launcher = Robolectric.buildActivity(InitializeActivity.class).setup().get();
		Intent next = shadowOf(launcher).getNextStartedActivity();
		System.out.println("InitializeActivity started " + next.getComponent().getClassName()
				+ (launcher.isFinishing() ? " and finished" : ""));
		AlsaToCalc calc = Robolectric.buildActivity(AlsaToCalc.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Title: " + ((TextView) calc.findViewById(R.id.toolbar_title)).getText());
		for (EditText field : new EditText[] {calc.sourceVoltageInput, calc.forwardVoltageInput,
				calc.currentInput, calc.seriesCountInput}) {
			// Each hint is read from the field's parent, so a field whose direct parent is not a
			// TextInputLayout throws ClassCastException.
			System.out.println("Field: " + ((TextInputLayout) field.getParent()).getHint());
		}
		System.out.println("LED type: " + calc.ledTypeDropdown.getText());
		System.out.println("Mode: " + calc.modeSpinner.getSelectedItem());
		System.out.println("Tolerance: " + calc.toleranceSpinner.getSelectedItem());
		Menu menu = calc.toolbar.getMenu();
		for (int i = 0; menu != null && i < menu.size(); i++) {
			System.out.println("Menu: " + menu.getItem(i).getTitle());
		}
	}
}
