/* Stand-in for React Native's array from JS. */
package com.facebook.react.bridge;

public interface ReadableArray {
    String getString(int index);
}
