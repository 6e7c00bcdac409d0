// Stand-in for Glide's Option<T>: a key of the decoder options c.b.a.c.k.
package c.b.a.c;

public interface j<T> {
}
