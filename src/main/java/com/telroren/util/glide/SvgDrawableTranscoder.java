package com.telroren.util.glide;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import c.b.a.c.b.F;
import c.b.a.c.k;

import com.caverock.androidsvg.SVG;

/**
 *  Converts a decoded SVG object into a PictureDrawable
 */
public class SvgDrawableTranscoder implements c.b.a.c.d.f.e<SVG, PictureDrawable> {

    @Override
    public F<PictureDrawable> a(F<SVG> svgResource, k options) {
        SVG svg = svgResource.get();
        // Renders once into a Picture; the drawable replays it each time it draws.
        Picture picture = svg.renderToPicture();
        PictureDrawable pictureDrawable = new PictureDrawable(picture);
        return new c.b.a.c.d.a_2<>(pictureDrawable);
    }
}
