// Stand-in for the class Glide's annotation processor generates for the app's module, SvgGlideModule; Glide loads it by name.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.module.AppGlideModule;
import com.telroren.util.glide.GlideRequestManager;
import com.telroren.util.glide.SvgGlideModule;

final class GeneratedAppGlideModuleImpl extends AppGlideModule {
    private final SvgGlideModule appGlideModule = new SvgGlideModule();

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    public RequestManager buildRequestManager(Glide glide, Context context) {
        return new GlideRequestManager(glide, null, null, context);
    }
}
