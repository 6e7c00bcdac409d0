package com.telroren.util.glide;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 *  To be used in place of Glide.with() static method in order to get
 *  the correct class when using the GlideApp generated object
 */
public final class GlideUtils {
    /**
     * The cast throws ClassCastException unless the returned manager is a GlideRequestManager.
     */
    public static GlideRequestManager getRequestManager(Fragment fragment) {
        return (GlideRequestManager) Glide.with(fragment);
    }

    public static GlideRequestManager getRequestManager(FragmentActivity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }
}
