/*
 * Robolectric tests that drive library-style classes directly: a tracker that decides from system
 * broadcasts and connectivity whether queued work may run, a barrier helper's type mapping, a
 * binder-based template loader, overlay details that survive failing remote reads, a line-height
 * text view, a theme-wrapping helper and fixed attribute id tables. The work tracker tests share
 * the `blocked` list, which the tracker's callback appends to, so they check both canRunWork and
 * the order in which ids were reported. Sticky battery and storage broadcasts are sent before a
 * tracker exists, so its receivers get the current state when they register. Later changes go
 * through send, which idles the main looper so the receivers have run before the next assertion.
 */
package com.garbetra.ledresistorcalculator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.overlay.AdOverlayDetails;
import ads.overlay.AdOverlayInfo;
import ads.overlay.NativeCustomTemplateAdProxy;
import ads.overlay.NativeCustomTemplateLoader;
import app.context.ContextThemeHelper;
import app.shared.SharedInstances;
import app.theme.ThemeAttrs;
import app.widget.LineHeightTextView;
import constraint.widget.BarrierHelper;
import controllers.WorkSpec;
import executor.TaskExecutor;
import holder.ContextHandle;
import work.constraints.WorkConstraintsTracker;
import wrapper.IObjectWrapper;
import wrapper.ObjectWrapper;
import wrappers.ThemeContextWrapper;

@RunWith(RobolectricTestRunner.class)
public class PublicClassesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects every id list the tracker hands to its callback, in call order. JUnit makes a new
     * test object for each method, so the list starts empty in every test.
     */
    private final List<Object> blocked = new ArrayList<>();

    /**
     * Builds a tracker whose callback appends reported ids to `blocked`, then gives it the work to
     * watch; replaceWork is what makes it start tracking.
     */
    private WorkConstraintsTracker track(WorkSpec... work) {
        WorkConstraintsTracker tracker = new WorkConstraintsTracker(app, new TaskExecutor(), blocked::addAll);
        tracker.replaceWork(Arrays.asList(work));
        return tracker;
    }

    /**
     * Only the network requirement is set, so every other constraint keeps its WorkSpec default.
     */
    private static WorkSpec work(String id, int network) {
        WorkSpec spec = new WorkSpec(id);
        spec.requiredNetworkType = network;
        return spec;
    }

    /**
     * Receivers run on the main looper, so without the idle the tracker would not yet have seen
     * the broadcast.
     */
    private void send(String action) {
        app.sendBroadcast(new Intent(action));
        shadowOf(getMainLooper()).idle();
    }

    /**
     * With scale 100 the level reads as a percentage, for example 10 means 10%. The intent is
     * sticky so a tracker registered afterwards still receives it.
     */
    private void battery(int level, int status) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, status));
    }

    @Test
    public void lowBatteryBlocksWorkUntilTheBatteryIsOkay() {
        // 10% while discharging counts as low, so w1 is blocked and reported once. An id the
        // tracker was never given ("other") is never blocked.
        battery(10, BatteryManager.BATTERY_STATUS_DISCHARGING);
        WorkSpec spec = new WorkSpec("w1");
        spec.requiresBatteryNotLow = true;
        WorkConstraintsTracker tracker = track(spec);
        assertFalse(tracker.canRunWork("w1"));
        assertTrue(tracker.canRunWork("other"));
        assertEquals(List.of("w1"), blocked);
        // BATTERY_OKAY lifts the low state even though the sticky intent still says 10%.
        send(Intent.ACTION_BATTERY_OKAY);
        assertTrue(tracker.canRunWork("w1"));
        send(Intent.ACTION_BATTERY_LOW);
        assertFalse(tracker.canRunWork("w1"));
        // The second low event reports w1 again, so the callback fires on each change into the
        // blocked state and not just once.
        assertEquals(List.of("w1", "w1"), blocked);
        // After a reset nothing is blocked and every receiver has been unregistered.
        tracker.resetTrackers();
        assertTrue(tracker.canRunWork("w1"));
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
    }

    @Test
    public void chargingStorageAndBatteryStatesComeFromTheSystem() {
        // 16% while charging is not treated as low, as the "level" assertion shows, while the
        // sticky storage-low intent blocks only "storage".
        battery(16, BatteryManager.BATTERY_STATUS_CHARGING);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_DEVICE_STORAGE_LOW));
        WorkSpec charge = new WorkSpec("charge");
        charge.requiresCharging = true;
        WorkSpec level = new WorkSpec("level");
        level.requiresBatteryNotLow = true;
        WorkSpec storage = new WorkSpec("storage");
        storage.requiresStorageNotLow = true;
        WorkConstraintsTracker tracker = track(charge, level, storage);
        assertTrue(tracker.canRunWork("charge"));
        assertTrue(tracker.canRunWork("level"));
        assertFalse(tracker.canRunWork("storage"));
        assertEquals(List.of("storage"), blocked);
        // Both broadcasts arrive after registration, so they flip the charging and storage states
        // live.
        send(BatteryManager.ACTION_DISCHARGING);
        send(Intent.ACTION_DEVICE_STORAGE_OK);
        assertFalse(tracker.canRunWork("charge"));
        assertTrue(tracker.canRunWork("storage"));
        // An empty work list stops tracking altogether, again leaving no registered receivers.
        tracker.replaceWork(List.of());
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
    }

    @Test
    public void networkWorkWaitsForTheNetworkItNeeds() {
        WorkConstraintsTracker tracker = track(work("connected", WorkSpec.CONNECTED), work("unmetered", WorkSpec.UNMETERED),
                work("notRoaming", WorkSpec.NOT_ROAMING), work("metered", WorkSpec.METERED), work("any", WorkSpec.NOT_REQUIRED));
        // Robolectric's network: connected, metered and not roaming, but not validated
        assertFalse(tracker.canRunWork("connected"));
        // Unvalidated means "connected" fails, and metered means "unmetered" fails, while the
        // roaming and metered checks pass.
        assertFalse(tracker.canRunWork("unmetered"));
        assertTrue(tracker.canRunWork("notRoaming"));
        assertTrue(tracker.canRunWork("metered"));
        assertTrue(tracker.canRunWork("any"));
        // Clearing the active network and calling onLost on every registered callback simulates
        // losing the network. Idling lets the updates those callbacks post reach the tracker.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(null);
        }
        shadowOf(getMainLooper()).idle();
        assertFalse(tracker.canRunWork("notRoaming"));
        assertFalse(tracker.canRunWork("metered"));
        // Entries 0 and 1 come from the first check. After the loss the tracker reports the full
        // blocked set in spec order, including ids that were already blocked, and "any" never
        // appears.
        assertEquals(List.of("connected", "unmetered", "notRoaming", "metered"), blocked.subList(2, 6));
    }

    @Test
    public void barrierResolvesStartAndEndTypesByDirection() {
        // A new barrier allows gone widgets by default.
        BarrierHelper barrier = new BarrierHelper(app);
        assertTrue(barrier.getAllowsGoneWidget());
        // Type 5 resolves to 1 when the flag is true and to 0 when it is false; type 6 with the
        // flag true resolves to 0; type 3 passes through unchanged. getType keeps returning the
        // value that was set, not the resolved one.
        barrier.setType(5);
        barrier.resolveDirection(barrier.barrierWidget, true);
        assertEquals(1, barrier.barrierWidget.barrierType);
        assertEquals(5, barrier.getType());
        barrier.resolveDirection(barrier.barrierWidget, false);
        assertEquals(0, barrier.barrierWidget.barrierType);
        barrier.setType(6);
        barrier.resolveDirection(barrier.barrierWidget, true);
        assertEquals(0, barrier.barrierWidget.barrierType);
        barrier.setType(3);
        barrier.resolveDirection(barrier.barrierWidget, true);
        assertEquals(3, barrier.barrierWidget.barrierType);
        barrier.setDpMargin(10);
        // The margin is converted from dp to pixels and rounded to the nearest integer: 10 dp at
        // density 1.5 gives (int)(15.5) = 15.
        assertEquals((int) (10 * app.getResources().getDisplayMetrics().density + 0.5f), barrier.getMargin());
    }

    /**
     * Fake remote object for the template-ad interface. Code 9 replies with the wrapped context,
     * or with null when withContext is false. Any other code unwraps the binder it was sent into
     * handedBack[0] and replies 1. Each reply starts with writeNoException, following the usual
     * AIDL reply layout.
     */
    private static Binder templateAd(Object[] handedBack, boolean withContext, Context context) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                reply.writeNoException();
                if (code == 9) {
                    reply.writeStrongBinder(withContext ? new ObjectWrapper(context) : null);
                } else {
                    handedBack[0] = ObjectWrapper.unwrap(ObjectWrapper.asInterface(data.readStrongBinder()));
                    reply.writeInt(1);
                }
                return true;
            }
        };
    }

    @Test
    public void templateLoaderHandsTheRemoteContextBackInAHandle() {
        Object[] handedBack = new Object[1];
        // Constructing the loader is enough to start both transactions: it fetches the context and
        // sends back a ContextHandle that wraps that same instance.
        new NativeCustomTemplateLoader(new NativeCustomTemplateAdProxy(templateAd(handedBack, true, app)));
        assertSame(app, ((ContextHandle) handedBack[0]).context);
        handedBack[0] = null;
        // With no context returned, no handle is sent back, so the slot stays null.
        new NativeCustomTemplateLoader(new NativeCustomTemplateAdProxy(templateAd(handedBack, false, app)));
        assertNull(handedBack[0]);
    }

    @Test
    public void overlayDetailsFallBackWhenARemoteReadFails() {
        Drawable image = new ColorDrawable(0xff00ff00);
        // getAspectRatio and getHeight throw, so the details fall back to 1.0 and -1, while width,
        // uri and image are read normally.
        AdOverlayDetails details = new AdOverlayDetails(new AdOverlayInfo() {
            public double getAspectRatio() throws RemoteException { throw new RemoteException(); }
            public int getWidth() { return 10; }
            public Uri getUri() { return Uri.parse("https://example.com/a.png"); }
            public IObjectWrapper getImage() { return new ObjectWrapper(image); }
            public int getHeight() throws RemoteException { throw new RemoteException(); }
            public IBinder asBinder() { return null; }
        });
        assertSame(image, details.image);
        assertEquals("https://example.com/a.png", details.uri.toString());
        assertEquals(1.0, details.aspectRatio, 0);
        assertEquals(10, details.width);
        assertEquals(-1, details.height);
    }

    @Test
    public void lineHeightViewReadsSizesFromTheTextAppearance() {
        // The plain TextView gets the same appearance as a control, showing that only the custom
        // view takes lineHeight from it.
        LineHeightTextView view = new LineHeightTextView(app, null, 0);
        TextView plain = new TextView(app);
        int appearance = app.getResources().getIdentifier("TextAppearance.Toast", "style", "android");
        view.setTextAppearance(app, appearance);
        plain.setTextAppearance(app, appearance);
        TypedArray toast = app.obtainStyledAttributes(appearance, new int[]{android.R.attr.lineHeight});
        int lineHeight = toast.getDimensionPixelSize(0, -1);
        toast.recycle();
        assertTrue(lineHeight > 0);
        assertEquals(lineHeight, view.getLineHeight());
        assertNotEquals(lineHeight, plain.getLineHeight());
        // With a fallback index, the missing lineHeight at index 0 gives way to textSize at index
        // 1, which is 14sp times scaledDensity, rounded. With index 0 alone the result is -1.
        TypedArray array = app.getTheme().obtainStyledAttributes(android.R.style.TextAppearance_Material_Body1,
                new int[]{android.R.attr.lineHeight, android.R.attr.textSize});
        assertEquals(Math.round(14 * app.getResources().getDisplayMetrics().scaledDensity),
                LineHeightTextView.resolveDimensionPixelSize(app, array, 0, 1));
        assertEquals(-1, LineHeightTextView.resolveDimensionPixelSize(app, array, 0));
        array.recycle();
    }

    @Test
    public void themeHelperWrapsInTheOverlayOnce() {
        // With no attributes there is nothing to apply, so the original context comes back
        // unwrapped.
        assertSame(app, ContextThemeHelper.wrapWithTheme(app, null, 0, 0));
        android.util.AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(ContextThemeHelper.themeOverlayAttrs[0], "@android:style/ThemeOverlay.Material.Dark")
                .addAttribute(android.R.attr.theme, "@android:style/Theme.Material").build();
        // Both a theme and an overlay attribute are given; the wrapper records the overlay style.
        Context wrapped = ContextThemeHelper.wrapWithTheme(app, attrs, 0, 0);
        assertEquals(android.R.style.ThemeOverlay_Material_Dark, ((ThemeContextWrapper) wrapped).themeResource);
        // A context that is already wrapped is returned as is, so the overlay is never nested
        // twice.
        assertSame(wrapped, ContextThemeHelper.wrapWithTheme(wrapped, attrs, 0, 0));
    }

    @Test
    public void literalAttributeIdsNameTheirAttributes() {
        List<String> names = new ArrayList<>();
        // Resolving each hard-coded id back to its entry name confirms that the literal ids match
        // real attributes, in this order.
        for (int id : ThemeAttrs.styleableAttrs) {
            names.add(app.getResources().getResourceEntryName(id));
        }
        names.add(app.getResources().getResourceEntryName(ContextThemeHelper.themeAttrs[1]));
        names.add(app.getResources().getResourceEntryName(ContextThemeHelper.themeOverlayAttrs[0]));
        assertEquals(List.of("orientation", "clipToPadding", "descendantFocusability", "fastScrollEnabled",
                "fastScrollHorizontalThumbDrawable", "fastScrollHorizontalTrackDrawable", "fastScrollVerticalThumbDrawable",
                "fastScrollVerticalTrackDrawable", "layoutManager", "reverseLayout", "spanCount", "stackFromEnd", "theme",
                "materialThemeOverlay"), names);
        // The shared default instance sits in slot 0 of the instances array.
        assertSame(SharedInstances.defaultInstance, SharedInstances.instances[0]);
    }
}
