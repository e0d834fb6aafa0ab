/* Stand-in for the IM UI kit's voice player (a device): it keeps the path that plays. */
package com.tencent.qcloud.tim.uikit.component;

public class AudioPlayer {
    private static final AudioPlayer instance = new AudioPlayer();
    private String playingPath;

    public static AudioPlayer getInstance() {
        return instance;
    }

    public void startPlay(String path) {
        playingPath = path;
    }

    public boolean isPlaying() {
        return playingPath != null;
    }

    public void stopPlay() {
        playingPath = null;
    }
}
