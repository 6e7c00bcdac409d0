// Stand-in for Glide's Target: receives the placeholder / error drawable and the result.
package c.b.a.g.a;

import android.graphics.drawable.Drawable;

public interface h<R> {
    void b(Drawable drawable);

    void a(R resource);
}
