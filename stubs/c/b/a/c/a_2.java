// Stand-in for Glide's DataSource: where a loaded resource came from.
package c.b.a.c;

public enum a_2 {
    LOCAL, REMOTE
}
