// Stand-in for Glide's AppGlideModule: registers components into the registry and builds the request manager.
package com.bumptech.glide.module;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.RequestManager;

public abstract class AppGlideModule {
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }

    // Whether modules declared in the manifest are looked for (none are here)
    public boolean isManifestParsingEnabled() {
        return true;
    }

    // The request manager (the generated module returns the app's own subclass)
    public RequestManager buildRequestManager(Glide glide, Context context) {
        return new RequestManager(glide, null, null, context);
    }
}
