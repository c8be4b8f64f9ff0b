// Stand-in for AppCompat's ContextThemeWrapper, built on the framework one; keeps its theme id.
package wrappers;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class ThemeContextWrapper extends ContextThemeWrapper {
    public final int themeResource;

    public ThemeContextWrapper(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResource = themeResId;
    }
}
