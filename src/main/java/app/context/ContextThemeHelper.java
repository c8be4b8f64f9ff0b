/*
 * Wraps a context in a ThemeContextWrapper when the view attributes name a theme overlay, then
 * layers any theme named in the view's own theme attributes on top of that overlay. The overlay id
 * is read from the only entry of themeOverlayAttrs. If that id is zero, or the context is already
 * a wrapper holding the same id, the original context is returned unchanged.
 */
package app.context;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import wrappers.ThemeContextWrapper;

public abstract class ContextThemeHelper
{
	public static final int[] themeAttrs =
	{ android.R.attr.theme, 2130904206 };

	public static final int[] themeOverlayAttrs =
	{ 2130903826 };

	public static Context wrapWithTheme(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		TypedArray a = context.obtainStyledAttributes(attrs, themeOverlayAttrs, defStyleAttr, defStyleRes);

		final int themeResId = a.getResourceId(0, 0);

		final boolean alreadyWrapped =
			context instanceof ThemeContextWrapper && ((ThemeContextWrapper) context).themeResource == themeResId;

		// The array is recycled before the early return, so it is released on both paths.
		a.recycle();

		if (themeResId == 0 || alreadyWrapped) return context;

		//Otherwise we're good to wrap...
		ThemeContextWrapper contextThemeWrapper = new ThemeContextWrapper(context, themeResId);

		//Apply the theme given in the view attributes on top of the overlay
		final TypedArray ta = context.obtainStyledAttributes(attrs, themeAttrs);
		int ctxThemeResId = ta.getResourceId(0, 0);

		final int appCompatThemeResId = ta.getResourceId(1, 0);
		ta.recycle();

		if (ctxThemeResId == 0) ctxThemeResId = appCompatThemeResId; //fall back to the second theme attribute

		if (ctxThemeResId != 0)
			contextThemeWrapper.getTheme().applyStyle(ctxThemeResId, true);

		return contextThemeWrapper;
	}
}
