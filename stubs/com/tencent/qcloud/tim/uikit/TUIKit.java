/* Stand-in for the IM UI kit's entry: init and login against the IM stand-in. */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class TUIKit {
    private static Context appContext;
    private static long sdkAppId;

    public static void init(Context context, long sdkAppId) {
        TUIKit.appContext = context;
        TUIKit.sdkAppId = sdkAppId;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void login(String userid, String usersig, IUIKitCallBack callback) {
        // Any non-empty UserSig passes here; the real login has the IM server check it.
        if (sdkAppId == 0 || TextUtils.isEmpty(userid) || TextUtils.isEmpty(usersig)) {
            callback.onError("TUIKit", 6017, "not initialised, or an empty user id or UserSig");
            return;
        }
        TIMManager.getInstance().setLoginUser(userid);
        callback.onSuccess(null);
    }
}
