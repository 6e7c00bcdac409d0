// Stand-in for Glide's TransitionOptions (how a result appears); the stand-in shows results at once.
package c.b.a;

public abstract class r<CHILD extends r<CHILD, T>, T> {
}
