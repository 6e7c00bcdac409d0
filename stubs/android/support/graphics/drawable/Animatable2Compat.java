// Stand-in for the support library's Animatable2Compat and its AnimationCallback.
package android.support.graphics.drawable;

import android.graphics.drawable.Drawable;

public interface Animatable2Compat {
    /**
     * Only onAnimationEnd is here; the library's callback also has onAnimationStart.
     */
    abstract class AnimationCallback {
        public void onAnimationEnd(Drawable drawable) { }
    }
}
