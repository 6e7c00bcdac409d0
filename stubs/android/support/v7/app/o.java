// Stand-in for the support library's AppCompatDelegate (android.support.v7.app.o): vector drawables need no switch on the platform.
package android.support.v7.app;

public class o {
    public static void a(boolean enabled) { }
}
