// Stand-in for Glide's Lifecycle (a type in RequestManager's constructor; requests are not paused here).
package c.b.a.d;

public interface i {
}
