// Stand-in for Glide's ResourceDecoder: decodes data of type T into a resource of type Z.
package c.b.a.c;

import c.b.a.c.b.F;

import java.io.IOException;

public interface l<T, Z> {
    boolean a(T source, k options) throws IOException;

    F<Z> a(T source, int width, int height, k options) throws IOException;
}
