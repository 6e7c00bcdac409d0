// Stand-in for Glide's Priority (a type in RequestOptions' signatures).
package c.b.a;

public interface j {
}
