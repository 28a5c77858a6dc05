// Stand-in for the library in.arjsna:passcodeview (no registry serves it): one key of PassCodeView,
// its bounds, its value, and the sideways shake that shows a wrong code.
package in.arjsna.passcodeview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

import passcodeview.RectAnimatorListener;

public class KeyRect {
    public final Rect rect;
    public final View view;
    public final String value;

    public KeyRect(View view, Rect rect, String value) {
        this.view = view;
        this.rect = rect;
        this.value = value;
    }

    /** Shakes the key sideways, then puts it back where it was. */
    public void setError() {
        final Rect start = new Rect(rect);
        ValueAnimator animator = ValueAnimator.ofInt(0, 3, -3, 3, -3, 0);
        animator.setDuration(300);
        animator.addUpdateListener(new RectAnimatorListener(this));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rect.set(start);
                view.invalidate();
            }
        });
        animator.start();
    }
}
