/*
 * Bridges chat, unread counts and web pages to JavaScript under the module name TencentIm.
 * loginTim signs in to the IM kit with a signature generated from the phone number, and its
 * callback reports the outcome. identifier reads the friend list and each friend's one-to-one
 * unread count. pushChat and gotoWebview open native screens from the current activity. Every
 * callback here receives null as its first argument, so results travel only in the second.
 */
package com.telnelio.bnyc.bnycwangxiao;

import android.app.Activity;
import android.content.Intent;

import com.telnelio.bnyc.bnycwangxiao.imChat.ImChatActivity;
import com.telnelio.bnyc.bnycwangxiao.imChat.signature.UserSigGenerator;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.List;

public class TencentIm extends ReactContextBaseJavaModule {
    //默认构造函数
    public TencentIm(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "TencentIm";
    }

    @ReactMethod
    public void loginTim(String phone, Callback callback) {
        // Success and failure both reach the callback with a null error. JavaScript tells them
        // apart by the second argument: "1" means logged in and "2" means any error, and the error
        // code and message are dropped.
        TUIKit.login(phone, UserSigGenerator.generate(phone), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                callback.invoke(null, "1");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                callback.invoke(null, "2");
            }
        });
    }

    @ReactMethod
    public void pushChat(String id, String studentName, String isGroup, String type, String scheme, String schemeNo, String serviceType, String studentId, Callback callback) {
        try {
            Activity activity = getCurrentActivity();
            if (null != activity) {
                // The extras keys do not match the parameter names: isGroup is stored as "type",
                // type as "isSendMessage", scheme as "schemeNo" and schemeNo as "schemeId", so the
                // chat screen sees the values under these keys.
                Intent intent = new Intent(activity, ImChatActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("name", studentName);
                intent.putExtra("type", isGroup);
                intent.putExtra("isSendMessage", type);
                intent.putExtra("schemeNo", scheme);
                intent.putExtra("schemeId", schemeNo);
                intent.putExtra("serviceType", serviceType);
                intent.putExtra("studentId", studentId);
                activity.startActivityForResult(intent, 100);
            }
        } catch (Exception ex) {
            // Any failure while building or starting the intent reaches JavaScript as an
            // illegal-argument error that carries only the original message.
            throw new JSApplicationIllegalArgumentException(ex.getMessage());
        }
    }


    /*****
     * 获取未读消息数量
     **/
    @ReactMethod
    public void identifier(String id, Callback callback) {
        TIMFriendshipManager friendshipManager = TIMFriendshipManager.getInstance();
        friendshipManager.init();
        friendshipManager.getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
            @Override
            public void onError(int code, String desc) {
                // A failed friend-list fetch yields an empty array, the same shape as having no
                // friends, so callers cannot tell the two apart.
                callback.invoke(null, new WritableNativeArray());
            }

            @Override
            public void onSuccess(List<TIMFriend> timFriends) {
                replyWithFriends(timFriends);
            }

            public void replyWithFriends(List<TIMFriend> friends) {
                WritableNativeArray array = new WritableNativeArray();
                for (int i = 0; i < friends.size(); i++) {
                    WritableMap map = Arguments.createMap();
                    map.putString("idName", friends.get(i).getIdentifier());
                    // Each entry looks up the one-to-one conversation keyed by the friend's
                    // identifier. The count is written as a double because bridge maps hold
                    // numbers as doubles; for example, 3 unread messages arrive as 3 in
                    // JavaScript.
                    map.putDouble("count", TIMManager.getInstance().getConversation(TIMConversationType.C2C, friends.get(i).getIdentifier()).getUnreadMessageNum());
                    array.pushMap(map);
                }
                callback.invoke(null, array);
            }
        });
    }


    /*****
     ** 跳转到WebviewActivity
     ***/
    @ReactMethod
    public void gotoWebview(String title, String url) {
        try {
            Activity activity = getCurrentActivity();
            if (null != activity) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                activity.startActivity(intent);
            }
        } catch (Exception ex) {
            throw new JSApplicationIllegalArgumentException(ex.getMessage());
        }
    }
}
