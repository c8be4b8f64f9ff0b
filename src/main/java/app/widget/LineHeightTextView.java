/*
 * A text view that, after a text appearance is applied, reads a line height from that appearance
 * and sets it when a theme check passes. resolveDimensionPixelSize walks the given indices in
 * order, follows theme attribute references, and stops at the first non-negative pixel size.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import compat.CompatTextView;

import styleables.TextStyleables;

public final class LineHeightTextView extends CompatTextView
{
	public LineHeightTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// Returns the first non-negative dimension found among the given indices, or -1
	public static int resolveDimensionPixelSize(Context context, TypedArray array, int... indices)
	{
		int value = -1;
		// The loop stops as soon as value is non-negative. With indices 1, 2, if index 1 yields
		// 24, index 2 is never read. If neither yields a size, the result stays -1.
		for (int i = 0; i < indices.length && value < 0; i++)
		{
			int index = indices[i];
			TypedValue tv = new TypedValue();
			// When the array holds only a reference to a theme attribute, the dimension is looked
			// up in the current theme instead of being read from the array.
			if(array.getValue(index, tv) && tv.type == TypedValue.TYPE_ATTRIBUTE)
			{
				// resolve attribute value via theme
				TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{tv.data});
				value = a.getDimensionPixelSize(0, -1);
				a.recycle();
			}
			else value = array.getDimensionPixelSize(index, -1);
		}

		return value;
	}

	/**
	 * Applies the line height of the text appearance, when one is set.
	 */
	@Override
	
	public final void setTextAppearance(Context context, int resId)
	{
		super.setTextAppearance(context, resId);
		int lineHeight = -1;
		if(android.support.v4.media.session.a_2.c0(context, 2130904165, true))
		{
			TypedArray a = context.getTheme().obtainStyledAttributes(resId, TextStyleables.textAppearance);
			lineHeight = resolveDimensionPixelSize(getContext(), a, 1, 2);
			a.recycle();

			// A negative result means neither index held a size, so the line height set by the
			// appearance is left untouched.
			if(lineHeight >= 0)
				setLineHeight(lineHeight);
		}
	}
}
