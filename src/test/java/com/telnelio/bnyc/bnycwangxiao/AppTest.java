/*
 * Uses Robolectric to check the app's wiring. A started MainActivity should yield a React context
 * that holds the native modules by name and has that activity as its current one. Module calls
 * made with no current activity should launch nothing. DisplayUtils should convert sizes using the
 * configured display.
 */
package com.telnelio.bnyc.bnycwangxiao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableNativeArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void theStartedHostHoldsTheSixModulesByName() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ReactContext context = activity.getReactActivityDelegate().getReactInstanceManager().getCurrentReactContext();
        // Compares the names, and their order as the key set lists them, as one string, so adding
        // or renaming a module in AppReactPackage changes the expected text.
        assertEquals("[DeviceOrientation, LiveModule, RNAliOnepassModule, TencentIm, TonglianPayModule, VideoPlayerModule]",
                context.nativeModules.keySet().toString());
        assertSame(activity, context.getCurrentActivity());
    }

    @Test
    public void modulesStartNothingWithoutACurrentActivity() {
        Application app = RuntimeEnvironment.getApplication();
        ReactApplicationContext context = new ReactApplicationContext(app);
        // A bare ReactApplicationContext has no current activity, so each call below, including
        // one with a null callback and empty arguments, is expected to start nothing.
        new TencentIm(context).pushChat("p", "n", "0", "0", "", "", "", "", null);
        new TencentIm(context).gotoWebview("t", "https://example.org");
        new VideoPlayerModule(context).startVideoPlayerActivity("1", "tk");
        new VideoPlayerModule(context).enterLiveRoom("tk", "r");
        new VideoPlayerModule(context).enterRePlayRoom("r", "s", "tk");
        WritableNativeArray order = new WritableNativeArray();
        order.add("1");
        new TonglianPayModule(context).payAllIn(order, null);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "w400dp-h700dp-xhdpi")
    public void displayUtilsMeasureTheDisplay() {
        Application app = RuntimeEnvironment.getApplication();
        // At w400dp and xhdpi (a 2x density), the width is 400 × 2 = 800 px. 101 px divided by 2
        // is 50.5, and the expected 51 shows the result is rounded, not truncated.
        assertEquals(800, DisplayUtils.getScreenWidth(app));
        assertEquals(app.getResources().getDisplayMetrics().heightPixels, DisplayUtils.getScreenHeight(app));
        assertEquals(51, DisplayUtils.pxToDp(app, 101));
    }
}
