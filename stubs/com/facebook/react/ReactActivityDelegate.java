/* Stand-in for React Native's activity delegate: it hands on the app's ReactInstanceManager. */
package com.facebook.react;

import android.app.Activity;

public class ReactActivityDelegate {
    private final Activity activity;

    public ReactActivityDelegate(Activity activity) {
        this.activity = activity;
    }

    public ReactInstanceManager getReactInstanceManager() {
        return ((ReactApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager();
    }
}
