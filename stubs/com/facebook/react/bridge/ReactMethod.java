/* Stand-in for React Native's annotation of the methods that JS may call. */
package com.facebook.react.bridge;

public @interface ReactMethod {
}
