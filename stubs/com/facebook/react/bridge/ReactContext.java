/* Stand-in for React Native's context, and the JS side: jsEvents keeps each event emitted to JS. */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ReactContext extends ContextWrapper {
    public final Map<String, NativeModule> nativeModules = new TreeMap<>();
    public final List<Map.Entry<String, Object>> jsEvents = new ArrayList<>();
    private final List<ActivityEventListener> activityEventListeners = new ArrayList<>();
    private Activity currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void onHostResume(Activity activity) {
        currentActivity = activity;
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        activityEventListeners.add(listener);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (ActivityEventListener listener : activityEventListeners) {
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    /**
     * Each call gives a new emitter that appends to jsEvents, and any other interface throws
     * ClassCastException; React Native returns a proxy that forwards calls to JS.
     */
    public <T> T getJSModule(Class<T> moduleInterface) {
        return moduleInterface.cast(new DeviceEventManagerModule.RCTDeviceEventEmitter() {
            @Override
            public void emit(String eventName, Object data) {
                jsEvents.add(new AbstractMap.SimpleEntry<>(eventName, data));
            }
        });
    }
}
