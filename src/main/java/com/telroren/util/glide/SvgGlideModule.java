package com.telroren.util.glide;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import c.b.a.e_2;
import c.b.a.k;

import com.caverock.androidsvg.SVG;

import java.io.InputStream;

/**
 *  Android Glide support for SVG
 */
public class SvgGlideModule extends c.b.a.e.a_2 {

    @Override
    public void a(Context context, e_2 glide, k registry) {
        // Together the transcoder and decoder form the InputStream to SVG to PictureDrawable path.
        registry.a(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder());
        registry.a(InputStream.class, SVG.class, new SvgDecoder());
    }

    @Override
    public boolean a() {
        return false;
    }
}
