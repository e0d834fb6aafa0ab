/*
 * Registers a React Native module named DeviceOrientation. It only passes the React context to its
 * base class and exposes no methods to JavaScript.
 */
package com.telnelio.bnyc.bnycwangxiao;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class DeviceOrientation extends ReactContextBaseJavaModule {
    public DeviceOrientation(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "DeviceOrientation";
    }
}
