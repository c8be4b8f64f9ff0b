package colors;

import android.content.Context;

/** Resolves a colour resource against the context's theme. */
public final class ColorLookup {

    public static int getColor(Context ctx, int colorRes) {
        return ctx.getColor(colorRes);
    }
}
