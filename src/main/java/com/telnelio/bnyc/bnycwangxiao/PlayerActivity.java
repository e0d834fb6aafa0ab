/*
 * Reads the video id, token and offline flag from the launching intent and hands them straight to
 * the player view in activity_player. A missing videoId becomes 0, and a missing isOffline becomes
 * false.
 */
package com.telnelio.bnyc.bnycwangxiao;

import android.app.Activity;
import android.os.Bundle;

import com.baijiayun.videoplayer.VideoPlayerView;

/**
 * Plays the recorded video that VideoPlayerModule.startVideoPlayerActivity asks for.
 */
public class PlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        VideoPlayerView playerView = findViewById(R.id.video_player);
        playerView.play(getIntent().getLongExtra("videoId", 0), getIntent().getStringExtra("token"),
                getIntent().getBooleanExtra("isOffline", false));
    }
}
