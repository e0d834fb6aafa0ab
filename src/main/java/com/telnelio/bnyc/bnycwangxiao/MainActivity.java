/*
 * Hosts the React Native screen. All its behaviour comes from ReactActivity.
 */
package com.telnelio.bnyc.bnycwangxiao;

import com.facebook.react.ReactActivity;

public class MainActivity extends ReactActivity {
}
