/*
 * Lets JavaScript open recorded-video playback, a live room or a replay room from the current
 * activity. Each method does nothing when no activity is attached. Any exception is rethrown to
 * JavaScript as an illegal-argument error with the original message.
 */
package com.telnelio.bnyc.bnycwangxiao;

import android.app.Activity;
import android.content.Intent;

import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.videoplayer.ui.playback.PBRoomUI;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class VideoPlayerModule extends ReactContextBaseJavaModule {
    /**
     * These are the intent extra keys under which the video id, token and offline flag are passed
     * to PlayerActivity.
     */
    private static final String EXT_VIDEO_ID = "videoId";
    private static final String EXT_TOKEN = "token";
    private static final String EXT_IS_OFFLINE = "isOffline";

    public VideoPlayerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "VideoPlayerModule";
    }

    @ReactMethod
    public void startVideoPlayerActivity(String id, String token) {
        try {
            Activity activity = getCurrentActivity();
            if (null != activity) {
                Intent intent = new Intent(activity, PlayerActivity.class);
                // The id arrives as a string and is parsed to a long. For example, "abc" throws
                // NumberFormatException, which the catch below turns into the bridge error.
                intent.putExtra(EXT_VIDEO_ID, Long.parseLong(id));
                intent.putExtra(EXT_TOKEN, token);
                intent.putExtra(EXT_IS_OFFLINE, false);
                activity.startActivity(intent);
            }
        } catch (Exception ex) {
            throw new JSApplicationIllegalArgumentException(ex.getMessage());
        }
    }

    @ReactMethod
    public void enterLiveRoom(String token, String roomId) {
        try {
            Activity activity = getCurrentActivity();
            if (activity != null) {
                // The global environment prefix is assigned on every call and before enterRoom, so
                // it is already set when the room is opened.
                LiveSDK.customEnvironmentPrefix = "100yucai";
                LiveSDKWithUI.enterRoom(activity, token, roomId, null);
            }
        } catch (Exception ex) {
            throw new JSApplicationIllegalArgumentException(ex.getMessage());
        }
    }

    @ReactMethod
    public void enterRePlayRoom(String roomId, String sessionId, String token) {
        try {
            Activity activity = getCurrentActivity();
            if (activity != null) {
                // Arguments pass through in the order room, session, token.
                PBRoomUI.enterPBRoom(activity, roomId, sessionId, token, null);
            }
        } catch (Exception ex) {
            throw new JSApplicationIllegalArgumentException(ex.getMessage());
        }
    }
}
