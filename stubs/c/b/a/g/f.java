// Stand-in for Glide's RequestListener: told of a failed or finished load; true means it has handled the target.
package c.b.a.g;

import c.b.a.c.a_2;
import c.b.a.c.b.z;
import c.b.a.g.a.h;

public interface f<R> {
    boolean a(z e, Object model, h<R> target, boolean isFirstResource);

    boolean a(R resource, Object model, h<R> target, a_2 dataSource, boolean isFirstResource);
}
