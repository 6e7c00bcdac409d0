/*
 * Embeds a YouTube player for the video named by the url argument. On the first onStart a
 * YouTubePlayerSupportFragment is created and added as a child fragment. It is initialized with a
 * PlayerInitListener that carries the extracted video id, and that listener later writes player
 * and fullscreen back into this fragment. onBackPressed reads those fields to leave fullscreen.
 * setRetainInstance keeps this fragment, and with it youtubeFragment, across configuration
 * changes.
 */
package com.telroren.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import com.telroren.R;
import com.telroren.util.YoutubeHelper;

public class YoutubeFragment extends Fragment implements BackPressListener {

    /**
     * Written by the fullscreen listener that PlayerInitListener installs; read by onBackPressed.
     */
    boolean fullscreen = false;
    /**
     * Set by PlayerInitListener once initialization succeeds; null before that.
     */
    YouTubePlayer player;
    private YouTubePlayerSupportFragment youtubeFragment;

    @Override
    public void onStart() {
        super.onStart();
        // The player fragment is added on the first onStart() call only; later starts keep it.
        if (youtubeFragment != null) {
            return;
        }
        // The "url" argument is required.
        String url = getArguments().getString("url");

        YoutubeHelper youtubeHelper = new YoutubeHelper();
        String videoId = youtubeHelper.getVideoId(url);

        youtubeFragment = YouTubePlayerSupportFragment.newInstance();
        youtubeFragment.initialize(
                "YOUR_YOUTUBE_API_KEY",
                new PlayerInitListener(this, videoId)
        );

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(
                R.id.fragmentYoutube,
                youtubeFragment
        );
        transaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Retaining the instance keeps youtubeFragment set, so onStart does not add a second
        // player after recreation.
        setRetainInstance(true);

        return inflater.inflate(R.layout.fragment_youtube, container, false);
    }

    @Override
    public boolean onBackPressed() {
        // While fullscreen, back pauses, leaves fullscreen and consumes the
        // event; otherwise the host handles it.
        if(fullscreen) {
            // fullscreen turns true only in the listener registered after player is assigned, so
            // player is set here.
            player.pause();
            player.setFullscreen(false);
            return true;
        }

        return false;
    }

}
