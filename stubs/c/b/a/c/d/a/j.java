// Stand-in for Glide's DownsampleStrategy (a type in RequestOptions' signatures).
package c.b.a.c.d.a;

public interface j {
}
