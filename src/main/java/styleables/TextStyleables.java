package styleables;

import com.garbetra.ledresistorcalculator.R;

/** Attributes read from a text appearance, in ascending id order. */
public final class TextStyleables {
    public static final int[] textAppearance = {android.R.attr.letterSpacing, android.R.attr.lineHeight, R.attr.lineHeight};
}
