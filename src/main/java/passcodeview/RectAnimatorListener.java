package passcodeview;

import android.animation.ValueAnimator;

import in.arjsna.passcodeview.KeyRect;

public class RectAnimatorListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
    public final KeyRect passcodeView;

    public RectAnimatorListener(KeyRect keyRect) {
        this.passcodeView = keyRect;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Each frame adds the animated value to the current edges, so shifts add up. Moving both
        // edges keeps the width.
        this.passcodeView.rect.left = (this.passcodeView.rect.left + ((Integer) animator.getAnimatedValue()).intValue());
        this.passcodeView.rect.right = (this.passcodeView.rect.right + ((Integer) animator.getAnimatedValue()).intValue());
        this.passcodeView.view.invalidate();
    }
}
