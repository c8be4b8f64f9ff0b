// Stands in for AndroidX AlertController.AlertParams (e.b_2 in the shrunk build).
package ui;

import android.view.View;

public final class DialogParams {
    public View customView;
    public boolean cancelable = true;
}
