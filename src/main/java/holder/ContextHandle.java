package holder;

import android.content.Context;

/** Holds the context that NativeCustomTemplateLoader hands back to the ad. */
public final class ContextHandle {
    public final Context context;

    public ContextHandle(Context context) {
        this.context = context;
    }
}
