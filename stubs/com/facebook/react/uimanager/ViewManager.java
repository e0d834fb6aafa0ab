/* Stand-in for React Native's view manager; the app registers none. */
package com.facebook.react.uimanager;

public abstract class ViewManager {
}
