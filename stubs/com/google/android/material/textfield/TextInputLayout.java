// Stands in for Material's TextInputLayout: a vertical LinearLayout around one text field, whose hint
// it shows as a label above the field; an exposed dropdown field opens its list when clicked.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    private EditText editText;
    private TextView label;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof EditText) {
            editText = (EditText) child;
            if (child instanceof AutoCompleteTextView) {
                child.setOnClickListener(view -> ((AutoCompleteTextView) view).showDropDown());
            }
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public void setHint(CharSequence hint) {
        if (label == null) {
            label = new TextView(getContext());
            addView(label, 0);
        }
        label.setText(hint);
    }

    public CharSequence getHint() {
        return label == null ? null : label.getText();
    }
}
