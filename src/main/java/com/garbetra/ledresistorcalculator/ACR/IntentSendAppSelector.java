/*
 * Broadcast receiver that, for each extra in the received intent, treats the value as a
 * ComponentName, looks up the owning app's label, logs it and shows it in a short toast after the
 * crash description string.
 */
package com.garbetra.ledresistorcalculator.ACR;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import com.garbetra.ledresistorcalculator.R;

import java.util.Objects;

public class IntentSendAppSelector extends BroadcastReceiver
{
	@Override
	public final void onReceive(Context context, Intent intent)
	{
		// requireNonNull makes an intent with no extras throw before the loop starts.
		for (String key : Objects.requireNonNull(intent.getExtras()).keySet())
		{
			// A failure for one key is printed and the loop moves on to the next key. Such
			// failures include a value that is not a ComponentName, a null value, or a package
			// that cannot be found.
			try
			{
				ComponentName componentName = (ComponentName) intent.getExtras().get(key);
				PackageManager packageManager = context.getPackageManager();
				ApplicationInfo applicationInfo =
					packageManager.getApplicationInfo(componentName.getPackageName(), PackageManager.GET_META_DATA);

				String label = (String) packageManager.getApplicationLabel(applicationInfo);

				Log.i("Selected email : ", label);
				Toast.makeText(context, context.getString(
					R.string.crash_description) + " : " + label, Toast.LENGTH_SHORT).show();
			}
			catch (Exception e) { e.printStackTrace(); }
		}
	}
}
