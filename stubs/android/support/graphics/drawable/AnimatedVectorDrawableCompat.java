// Stand-in for the support library's AnimatedVectorDrawableCompat; only the SDK <= 23 branch names it.
package android.support.graphics.drawable;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * Abstract and not an Animatable2Compat, unlike the library's concrete class.
 */
public abstract class AnimatedVectorDrawableCompat extends Drawable implements Animatable {
    public abstract void registerAnimationCallback(Animatable2Compat.AnimationCallback callback);
    public abstract void clearAnimationCallbacks();
}
