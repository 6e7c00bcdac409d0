package com.telroren.ui;

import com.google.android.youtube.player.YouTubePlayer;

/**
 * Only onPlaying() acts; every other callback is empty. The player is reached through the init
 * listener's fragment.
 */
class PlayerStateListener implements YouTubePlayer.PlaybackEventListener {

    final PlayerInitListener owner;

    PlayerStateListener(PlayerInitListener o) {
        owner = o;
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void onBuffering(boolean isBuffering) {
    }

    @Override
    public void onSeekTo(int newPositionMillis) {
    }

    @Override
    public void onPlaying() {
        owner.fragment.player.setFullscreen(true);
    }

    @Override
    public void onStopped() {
    }

}
