// Stand-in for Glide's DiskCacheStrategy (a type in RequestOptions' signatures; nothing is cached).
package c.b.a.c.b;

public interface q {
}
