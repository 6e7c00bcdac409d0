/*
 * Glide listener for PictureDrawable loads that sets the target ImageView's layer type: software
 * once the drawable is ready, none if loading fails. It casts the target to ImageViewTarget and
 * its view to ImageView, so it only fits requests that load into an ImageView.
 */
package com.telroren.util.glide;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

/**
 *  Switches the target ImageView to a software layer once an SVG is loaded,
 *  and back to no layer if loading fails
 */
public class SvgRequestListener implements RequestListener<PictureDrawable> {

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target, boolean isFirstResource) {
        ((ImageView) ((ImageViewTarget) target).getView()).setLayerType(View.LAYER_TYPE_NONE, null);
        // Returning false lets Glide go on with its normal failure handling, such as showing an
        // error drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {
        ((ImageView) ((ImageViewTarget) target).getView()).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Returning false lets Glide still put the drawable on the view itself.
        return false;
    }
}
