package drawables;

import android.graphics.drawable.Drawable;

/** Tints a drawable. It is mutated first, so views sharing one resource keep their own tint. */
public final class DrawableTint {

    public static void setTint(Drawable d, int color) {
        d.mutate().setTint(color);
    }
}
