// Stand-in for the support library's Animatable2Compat (a.b.e.a.c_2) and its AnimationCallback (a_2).
package a.b.e.a;

import android.graphics.drawable.Drawable;

public interface c_2 {
    abstract class a_2 {
        // Animation ended
        public void a(Drawable drawable) { }
    }
}
