/* Stand-in for React Native's array between Java and JS, a plain list. */
package com.facebook.react.bridge;

import java.util.ArrayList;

public class WritableNativeArray extends ArrayList<Object> implements ReadableArray {
    @Override
    public String getString(int index) {
        return (String) get(index);
    }

    public void pushMap(WritableMap map) {
        add(map);
    }
}
