/*
 * Two stateless helpers for YouTube links: one pulls a video id out of a URL with a regular
 * expression, the other opens an id with a browser fallback.
 */
package com.telroren.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YoutubeHelper {

    /**
     * The id is the run of word characters and hyphens after the first marker found, so
     * watch?v=abc_1-X&t=5 gives abc_1-X.
     */
    private static final Pattern VIDEO_ID = Pattern.compile("(?:[?&]v=|/embed/|youtu\\.be/)([\\w-]+)");

    /**
     * The id in watch?v=, /embed/ and youtu.be/ links; null for other links.
     */
    public String getVideoId(String url) {
        // url must not be null, because Pattern.matcher throws on null.
        Matcher matcher = VIDEO_ID.matcher(url);
        return matcher.find() ? matcher.group(1) : null;
    }

    // In the YouTube app if installed, else in the browser
    public void openVideo(Context context, String id) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + id)));
        }
    }
}
