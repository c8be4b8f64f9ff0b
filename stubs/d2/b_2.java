// Stands in for the shrunk build's Play Core factory holder (the cached update component `a`), into
// which small app helpers were merged: a short entrance animation, the dialog window style and
// sharing the app's store link.
package d2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

public final class b_2 {
    public static d2.d_2 a;

    /** Grows the image from half size, as a short attention effect. */
    public static void b(ImageView image) {
        image.setScaleX(0.5f);
        image.setScaleY(0.5f);
        image.animate().scaleX(1f).scaleY(1f).setDuration(600L).start();
    }

    /** Widens a shown dialog's window to nine tenths of the screen width. */
    public static void l(Dialog dialog) {
        Window window = dialog.getWindow();
        int width = dialog.getContext().getResources().getDisplayMetrics().widthPixels;
        window.setLayout(width * 9 / 10, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Shares the app's store link through the system chooser. */
    public static void L(Activity activity) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(send, null));
    }
}
