/* Stand-in for Baijiayun's playback UI: entering a playback room opens the stand-in's room screen. */
package com.baijiayun.videoplayer.ui.playback;

import android.content.Context;
import android.content.Intent;

import com.baijiayun.livecore.RoomActivity;

public class PBRoomUI {
    public interface EnterRoomListener {
        void onError(String message);
    }

    /**
     * The listener goes unused here; the SDK reports entry errors through it.
     */
    public static void enterPBRoom(Context context, String roomId, String sessionId, String token, EnterRoomListener listener) {
        Intent intent = new Intent(context, RoomActivity.class);
        intent.putExtra("room", "playback");
        intent.putExtra("roomId", roomId);
        intent.putExtra("sessionId", sessionId);
        intent.putExtra("token", token);
        context.startActivity(intent);
    }
}
