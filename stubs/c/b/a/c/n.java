// Stand-in for Glide's Transformation<T> (a type in RequestOptions' signatures).
package c.b.a.c;

public interface n<T> {
}
