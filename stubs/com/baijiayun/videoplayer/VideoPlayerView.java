/* Stand-in for Baijiayun's video player (a renderer, not rebuilt here): it shows what it plays. */
package com.baijiayun.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class VideoPlayerView extends TextView {
    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void play(long videoId, String token, boolean isOffline) {
        setText("video: " + videoId + "\ntoken: " + token + "\noffline: " + isOffline);
    }
}
