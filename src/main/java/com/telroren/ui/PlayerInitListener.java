package com.telroren.ui;

import c.d.b.c.a.c_2;

class PlayerInitListener implements c_2.b_2 {

    final String videoId;
    final YoutubeFragment fragment;

    PlayerInitListener(YoutubeFragment f, String vId) {
        fragment = f;
        videoId = vId;
    }

    @Override
    public void a(c_2.d_2 provider, c.d.b.c.a.b_2 youTubeInitializationResult) {
    }

    @Override
    public void a(c_2.d_2 provider, c_2 youTubePlayerS, boolean wasRestored) {
        // A restored player keeps its video, so only a fresh initialization loads it. Either way
        // fragment.player is assigned and the listeners are attached.
        fragment.player = youTubePlayerS;
        if (!wasRestored) {
            fragment.player.a(videoId);
        }
        fragment.player.a(new PlayerStateListener(this));
        // Leaving fullscreen pauses playback. playing mirrors the fullscreen state, which
        // YoutubeFragment.onBackPressed reads.
        fragment.player.a((boolean isFullscreen) -> {
            if(!isFullscreen) {
                fragment.player.pause();
            }

            fragment.playing = isFullscreen;
        });
    }

}
