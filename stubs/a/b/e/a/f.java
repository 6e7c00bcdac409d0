// Stand-in for the support library's AnimatedVectorDrawableCompat (a.b.e.a.f); only the SDK <= 23 branch names it.
package a.b.e.a;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class f extends Drawable implements Animatable {
    public abstract void a(c_2.a_2 callback);
    public abstract void a();
}
