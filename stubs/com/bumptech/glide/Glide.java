// Stand-in for Glide: one instance per application, set up by the app's generated module; opens and decodes the models.
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;
import java.net.URL;

public class Glide {
    private static Glide glide;
    private final Context context;
    private final Registry registry = new Registry();
    private final RequestManager requestManager;

    private Glide(Context context) {
        this.context = context;
        AppGlideModule module;
        try {
            module = (AppGlideModule) Class.forName("com.bumptech.glide.GeneratedAppGlideModuleImpl").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            module = new AppGlideModule() {
            };
        }
        module.registerComponents(context, this, registry);
        requestManager = module.buildRequestManager(this, context);
    }

    // Built anew when the application changes (each Robolectric test has its own)
    private static synchronized Glide get(Context context) {
        Context app = context.getApplicationContext();
        // Rebuilt whenever the application context differs; the library builds one instance for
        // the process.
        if (glide == null || glide.context != app) glide = new Glide(app);
        return glide;
    }

    public static RequestManager with(Context context) {
        return get(context).requestManager;
    }

    public static RequestManager with(Fragment fragment) {
        // Uses the activity, not the fragment's own lifecycle as the library does.
        return with(fragment.getActivity());
    }

    public static RequestManager with(FragmentActivity activity) {
        return get(activity).requestManager;
    }

    Object load(Object model, Class<?> asked, RequestOptions options) throws GlideException {
        Uri uri = model instanceof Uri ? (Uri) model : Uri.parse(String.valueOf(model));
        String scheme = uri.getScheme();
        // http(s) through URL, so an installed URLStreamHandlerFactory applies; content, file, android.resource through the resolver
        try (InputStream in = "http".equals(scheme) || "https".equals(scheme)
                ? new URL(uri.toString()).openConnection().getInputStream()
                : context.getContentResolver().openInputStream(uri)) {
            // The whole stream is read into memory on every load, with no cache.
            return registry.decode(in.readAllBytes(), asked, options, context.getResources());
        } catch (GlideException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new GlideException("Cannot load " + model, ex);
        }
    }
}
