/* Stand-in for React Native's application interface: the app hands the host its ReactNativeHost. */
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
