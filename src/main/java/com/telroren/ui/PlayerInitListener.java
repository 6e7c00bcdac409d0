package com.telroren.ui;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

class PlayerInitListener implements YouTubePlayer.OnInitializedListener {

    final String videoId;
    final YoutubeFragment fragment;

    PlayerInitListener(YoutubeFragment f, String vId) {
        fragment = f;
        videoId = vId;
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        // A restored player keeps its video, so only a fresh initialization loads it. Either way
        // fragment.player is assigned and the listeners are attached.
        fragment.player = youTubePlayer;
        if (!wasRestored) {
            fragment.player.loadVideo(videoId);
        }
        fragment.player.setPlaybackEventListener(new PlayerStateListener(this));
        // Leaving fullscreen pauses playback. fragment.fullscreen mirrors the fullscreen state, which
        // YoutubeFragment.onBackPressed reads.
        fragment.player.setOnFullscreenListener((boolean isFullscreen) -> {
            if(!isFullscreen) {
                fragment.player.pause();
            }

            fragment.fullscreen = isFullscreen;
        });
    }

}
