package com.telroren.util.glide;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import c.b.a.c.b.z;

/**
 *  Switches the target ImageView to a software layer once an SVG is loaded,
 *  and back to no layer if loading fails
 */
public class SvgRequestListener implements c.b.a.g.f<PictureDrawable> {

    /**
     * Both callbacks assume the target exposes an ImageView; any other view makes the cast throw.
     */
    @Override
    public boolean a(z e, Object model, c.b.a.g.a.h<PictureDrawable> target, boolean isFirstResource) {
        ((ImageView) ((c.b.a.g.a.d_2) target).b()).setLayerType(View.LAYER_TYPE_NONE, null);
        return false;
    }

    @Override
    public boolean a(PictureDrawable resource, Object model, c.b.a.g.a.h<PictureDrawable> target, c.b.a.c.a_2 dataSource, boolean isFirstResource) {
        ((ImageView) ((c.b.a.g.a.d_2) target).b()).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Returns false, as the failure callback does, after switching the view's layer type.
        return false;
    }
}
