// Stand-in for Glide: one instance per application, set up by the app's generated module; opens and decodes the models.
package c.b.a;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.m;

import c.b.a.c.b.z;
import c.b.a.g.g;

import java.io.InputStream;
import java.net.URL;

public class e_2 {
    private static e_2 glide;
    private final Context context;
    private final k registry = new k();
    private final q requestManager;

    private e_2(Context context) {
        this.context = context;
        c.b.a.e.a_2 module;
        try {
            module = (c.b.a.e.a_2) Class.forName("c.b.a.GeneratedAppGlideModuleImpl").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            module = new c.b.a.e.a_2() {
            };
        }
        module.a(context, this, registry);
        requestManager = module.a(this, context);
    }

    // Built anew when the application changes (each Robolectric test has its own)
    private static synchronized e_2 get(Context context) {
        Context app = context.getApplicationContext();
        if (glide == null || glide.context != app) glide = new e_2(app);
        return glide;
    }

    public static q b(Context context) {
        return get(context).requestManager;
    }

    public static q a(Fragment fragment) {
        return b(fragment.getActivity());
    }

    public static q a(m activity) {
        return b(activity);
    }

    Object a(Object model, Class<?> asked, g options) throws z {
        Uri uri = model instanceof Uri ? (Uri) model : Uri.parse(String.valueOf(model));
        String scheme = uri.getScheme();
        // http(s) through URL, so an installed URLStreamHandlerFactory applies; content, file, android.resource through the resolver
        try (InputStream in = "http".equals(scheme) || "https".equals(scheme)
                ? new URL(uri.toString()).openConnection().getInputStream()
                : context.getContentResolver().openInputStream(uri)) {
            return registry.a(in.readAllBytes(), asked, options, context.getResources());
        } catch (z ex) {
            throw ex;
        } catch (Exception ex) {
            throw new z("Cannot load " + model, ex);
        }
    }
}
