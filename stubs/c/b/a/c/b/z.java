// Stand-in for Glide's GlideException: a failed load, with its causes.
package c.b.a.c.b;

public final class z extends Exception {
    public z(String message, Throwable cause) {
        super(message, cause);
    }
}
