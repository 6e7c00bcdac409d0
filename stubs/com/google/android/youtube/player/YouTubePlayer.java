// Stand-in for the YouTube Android Player API's YouTubePlayer and its listener types.
package com.google.android.youtube.player;

/**
 * Declares only a few of the real player's methods; play(), cueVideo() and seekToMillis() are
 * absent here.
 */
public interface YouTubePlayer {
    void loadVideo(String videoId);

    void setPlaybackEventListener(PlaybackEventListener listener);

    void setOnFullscreenListener(OnFullscreenListener listener);

    void setFullscreen(boolean fullscreen);

    void pause();

    interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlaybackEventListener {
        void onPaused();

        void onPlaying();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }

    interface Provider {
        void initialize(String apiKey, OnInitializedListener listener);
    }
}
