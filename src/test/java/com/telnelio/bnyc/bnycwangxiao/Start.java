package com.telnelio.bnyc.bnycwangxiao;

import com.facebook.react.bridge.ReactContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, doing the JS side's part under Robolectric: prints the native modules that the
 * host holds, then logs in to IM with the phone number given as -Dphone and prints the answer.
 * The normal test run leaves it out; README.md has its command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ReactContext context = activity.getReactActivityDelegate().getReactInstanceManager().getCurrentReactContext();
        for (String name : context.nativeModules.keySet()) {
            System.out.println(name);
        }
        TencentIm tencentIm = (TencentIm) context.nativeModules.get("TencentIm");
        tencentIm.loginTim(System.getProperty("phone", ""), args -> System.out.println("loginTim: " + args[1]));
    }
}
