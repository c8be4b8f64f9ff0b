// Stands in for AndroidX ResourcesCompat.getDrawable.
package o0;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class q_2 {
    public static Drawable a(Resources resources, int id, Resources.Theme theme) {
        return resources.getDrawable(id, theme);
    }
}
