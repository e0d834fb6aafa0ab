/*
 * Registers an empty React Native module named LiveModule. It keeps only the React context that
 * its constructor passes to the base class.
 */
package com.telnelio.bnyc.bnycwangxiao;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class LiveModule extends ReactContextBaseJavaModule {
    public LiveModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "LiveModule";
    }
}
