/*
 * Registers an empty React Native module named RNAliOnepassModule. Apart from its name, it exposes
 * nothing to JavaScript.
 */
package com.telnelio.bnyc.bnycwangxiao;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class RNAliOnepassModule extends ReactContextBaseJavaModule {
    public RNAliOnepassModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNAliOnepassModule";
    }
}
