// Stand-in for Glide's ResourceTranscoder: turns a resource of type Z into one of type R.
package c.b.a.c.d.f;

import c.b.a.c.b.F;
import c.b.a.c.k;

public interface e<Z, R> {
    F<R> a(F<Z> toTranscode, k options);
}
