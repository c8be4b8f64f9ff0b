package I;

import android.view.View;

/**
 * Ends a fade-in: the view fades out again and is hidden.
 */
public final class a_2 implements Runnable {
    public final View view;

    public a_2(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.animate().alpha(0f).setDuration(300L).withEndAction(() -> view.setVisibility(View.GONE)).start();
    }
}
