/*
 * Moves a key's rectangle sideways on each animation frame by the animator's current integer
 * value, then invalidates the owning view so it redraws.
 */
package passcodeview;

import android.animation.ValueAnimator;

import in.arjsna.passcodeview.KeyRect;

public class RectAnimatorListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
    public final KeyRect keyRect;

    public RectAnimatorListener(KeyRect keyRect) {
        this.keyRect = keyRect;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The value is added to the current edges rather than a start position, so shifts build
        // up: frames giving 5 then 8 move the rect 13 in total. The cast needs an animator that
        // yields Integer values.
        this.keyRect.rect.left = (this.keyRect.rect.left + ((Integer) animator.getAnimatedValue()).intValue());
        this.keyRect.rect.right = (this.keyRect.rect.right + ((Integer) animator.getAnimatedValue()).intValue());
        this.keyRect.view.invalidate();
    }
}
