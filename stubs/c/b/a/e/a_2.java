// Stand-in for Glide's AppGlideModule: registers components into the registry and builds the request manager.
package c.b.a.e;

import android.content.Context;

import c.b.a.e_2;
import c.b.a.k;
import c.b.a.q;

public abstract class a_2 {
    public void a(Context context, e_2 glide, k registry) {
    }

    // Whether modules declared in the manifest are looked for (none are here)
    public boolean a() {
        return true;
    }

    // The request manager factory (the generated module returns the app's own subclass)
    public q a(e_2 glide, Context context) {
        return new q(glide, null, null, context);
    }
}
