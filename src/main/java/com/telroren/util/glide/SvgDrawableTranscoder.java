/*
 * Step after SvgDecoder in Glide: renders the SVG into a Picture and wraps it in a PictureDrawable
 * resource for display.
 */
package com.telroren.util.glide;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.caverock.androidsvg.SVG;

/**
 *  Converts a decoded SVG object into a PictureDrawable
 */
public class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {

    @Override
    public Resource<PictureDrawable> transcode(Resource<SVG> svgResource, Options options) {
        SVG svg = svgResource.get();
        // The whole document is rendered once here, and the options argument is not consulted.
        Picture picture = svg.renderToPicture();
        PictureDrawable pictureDrawable = new PictureDrawable(picture);
        return new SimpleResource<>(pictureDrawable);
    }
}
