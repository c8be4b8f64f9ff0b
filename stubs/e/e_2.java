// Stands in for AndroidX AlertController: the dialog's custom view, its layout id and spacing flag.
package e;

import android.view.View;

public final class e_2 {
    public View f;
    public int g;
    public boolean h;
}
