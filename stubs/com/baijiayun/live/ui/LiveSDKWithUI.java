/* Stand-in for Baijiayun's live class UI: entering a room opens the stand-in's room screen. */
package com.baijiayun.live.ui;

import android.content.Context;
import android.content.Intent;

import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.RoomActivity;

public class LiveSDKWithUI {
    public interface EnterRoomListener {
        void onError(String message);
    }

    /**
     * The listener goes unused here; the SDK reports entry errors through it.
     */
    public static void enterRoom(Context context, String token, String roomId, EnterRoomListener listener) {
        Intent intent = new Intent(context, RoomActivity.class);
        intent.putExtra("room", "live");
        intent.putExtra("token", token);
        intent.putExtra("roomId", roomId);
        intent.putExtra("prefix", LiveSDK.customEnvironmentPrefix);
        context.startActivity(intent);
    }
}
