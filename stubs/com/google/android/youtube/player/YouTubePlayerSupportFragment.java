// Stand-in for the YouTube Android Player API's YouTubePlayerSupportFragment: a player without a
// video stream that reports playing, paused and fullscreen changes to its listeners.
package com.google.android.youtube.player;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
    public static YouTubePlayerSupportFragment newInstance() {
        return new YouTubePlayerSupportFragment();
    }

    @Override
    public void initialize(String apiKey, YouTubePlayer.OnInitializedListener listener) {
        // The API key is ignored and success is reported at once, inside this call, with
        // wasRestored false, while the real fragment reports only after binding to the YouTube
        // app's service.
        listener.onInitializationSuccess(this, new Player(), false);
    }

    static class Player implements YouTubePlayer {
        PlaybackEventListener events;
        OnFullscreenListener fullscreenListener;
        boolean playing, fullscreen;

        @Override
        public void loadVideo(String videoId) {
            // Playback starts once the caller has set its listeners.
            new Handler(Looper.getMainLooper()).post(() -> {
                playing = true;
                if (events != null) events.onPlaying();
            });
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            events = listener;
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
            fullscreenListener = listener;
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            if (this.fullscreen == fullscreen) return;
            this.fullscreen = fullscreen;
            if (fullscreenListener != null) fullscreenListener.onFullscreen(fullscreen);
        }

        @Override
        public void pause() {
            if (!playing) return;
            playing = false;
            if (events != null) events.onPaused();
        }
    }
}
