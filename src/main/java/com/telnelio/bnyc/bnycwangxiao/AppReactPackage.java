/*
 * Registers the app's native bridge modules with React Native: each call to createNativeModules
 * builds fresh instances of six modules bound to the given context, and no custom view managers
 * are exposed.
 */
package com.telnelio.bnyc.bnycwangxiao;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppReactPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext context) {
        List<NativeModule> m = new ArrayList<>();
        m.add(new LiveModule(context));
        m.add(new VideoPlayerModule(context));
        m.add(new DeviceOrientation(context));
        m.add(new TonglianPayModule(context));
        m.add(new TencentIm(context));
        m.add(new RNAliOnepassModule(context));
        return m;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext context) {
        // An empty list means JavaScript gets native modules only, with no native UI components.
        return Collections.emptyList();
    }
}
