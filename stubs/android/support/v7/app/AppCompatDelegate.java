// Stand-in for the support library's AppCompatDelegate: vector drawables need no switch on the platform.
package android.support.v7.app;

public class AppCompatDelegate {
    /**
     * Empty body; the flag has no effect here, unlike the library.
     */
    public static void setCompatVectorFromResourcesEnabled(boolean enabled) { }
}
