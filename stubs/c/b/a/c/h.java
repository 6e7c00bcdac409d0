// Stand-in for Glide's Key (signature option; a type in RequestOptions' signatures).
package c.b.a.c;

public interface h {
}
