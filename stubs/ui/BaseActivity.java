// Stands in for AndroidX AppCompatActivity: a plain android.app.Activity with the support calls the app
// makes (toolbar as action bar, back dispatcher, a result registration that is never launched) and the default night mode of
// NightModeDelegate applied through the configuration's uiMode night bits.
package ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.D_2;

import appbar.AppBar;

public class BaseActivity extends Activity {
    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        int night = NightModeDelegate.nightBits();
        if (night != Configuration.UI_MODE_NIGHT_UNDEFINED) {
            Configuration override = new Configuration();
            override.uiMode = night;
            applyOverrideConfiguration(override);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NightModeDelegate.register(this);
    }

    @Override
    protected void onDestroy() {
        NightModeDelegate.unregister(this);
        super.onDestroy();
    }

    /** Recreates this activity when its night state differs from the default night mode. */
    final void applyNightMode() {
        int wanted = NightModeDelegate.nightBits();
        if (wanted == Configuration.UI_MODE_NIGHT_UNDEFINED) {
            wanted = getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        }
        int current = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (wanted != current && !isFinishing() && !isDestroyed()) {
            recreate();
        }
    }

    public void setActionToolbar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public AppBar getAppBar() {
        return getActionBar() == null ? null : new AppBar(getActionBar());
    }

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    public void registerForResult(D_2 contract, Object callback) {
    }

    @Override
    public void onBackPressed() {
        if (!backDispatcher.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
