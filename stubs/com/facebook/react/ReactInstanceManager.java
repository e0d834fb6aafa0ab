/* Stand-in for React Native's instance manager: one context holding the packages' modules by name. */
package com.facebook.react;

import android.content.Context;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import java.util.List;

public class ReactInstanceManager {
    private final ReactApplicationContext context;

    public ReactInstanceManager(Context application, List<ReactPackage> packages) {
        context = new ReactApplicationContext(application);
        for (ReactPackage reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                context.nativeModules.put(module.getName(), module);
            }
        }
    }

    /**
     * Never null here; React Native's gives null until its context is built.
     */
    public ReactContext getCurrentReactContext() {
        return context;
    }
}
