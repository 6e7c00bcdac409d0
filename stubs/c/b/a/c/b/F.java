// Stand-in for Glide's Resource: holds a decoded object.
package c.b.a.c.b;

public interface F<Z> {
    Z get();
}
