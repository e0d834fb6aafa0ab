/*
 * Builds the app's React Native host, whose single package, AppReactPackage, supplies the native
 * modules. When the process starts, it also starts Tencent IM's UI kit. TUIKit.init runs after
 * super.onCreate with the same app id that UserSigGenerator signs into its tickets, so the kit and
 * the login tickets name one IM app.
 */
package com.telnelio.bnyc.bnycwangxiao;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.telnelio.bnyc.bnycwangxiao.imChat.signature.UserSigGenerator;
import com.tencent.qcloud.tim.uikit.TUIKit;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {

    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
            return Arrays.<ReactPackage>asList(new AppReactPackage());
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TUIKit.init(this, UserSigGenerator.SDKAPPID);
    }
}
