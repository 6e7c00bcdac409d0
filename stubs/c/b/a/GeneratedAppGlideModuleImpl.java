// Stand-in for the class Glide's annotation processor generates for the app's module, SvgGlideModule; Glide loads it by name.
package c.b.a;

import android.content.Context;

import com.telroren.util.glide.GlideRequestManager;
import com.telroren.util.glide.SvgGlideModule;

final class GeneratedAppGlideModuleImpl extends c.b.a.e.a_2 {
    private final SvgGlideModule appGlideModule = new SvgGlideModule();

    @Override
    public void a(Context context, e_2 glide, k registry) {
        appGlideModule.a(context, glide, registry);
    }

    @Override
    public boolean a() {
        return appGlideModule.a();
    }

    @Override
    public q a(e_2 glide, Context context) {
        return new GlideRequestManager(glide, null, null, context);
    }
}
