/*
 * Stand-in for the YouTube Android Player API, which needs the YouTube app on a device: it renders
 * no video, but keeps the loaded video id and whether it is paused, and its fragment shows them.
 */
package com.google.android.youtube.player;

public class YouTubePlayer {
    public enum PlayerStyle {
        DEFAULT
    }

    public interface Provider {
    }

    public interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    private final YouTubePlayerSupportFragment fragment;
    private String videoId;
    private boolean paused;

    YouTubePlayer(YouTubePlayerSupportFragment fragment) {
        this.fragment = fragment;
    }

    public void setPlayerStyle(PlayerStyle style) {
    }

    public void loadVideo(String videoId) {
        this.videoId = videoId;
        paused = false;
        fragment.show();
    }

    public void pause() {
        paused = true;
        fragment.show();
    }

    String state() {
        return videoId == null ? "" : (paused ? "Paused " : "Playing ") + videoId;
    }
}
