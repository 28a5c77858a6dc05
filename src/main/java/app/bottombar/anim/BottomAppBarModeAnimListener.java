package app.bottombar.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * On start it increments b0. On end it calls w and then nulls T, whereas the start listener nulls
 * U.
 */
public class BottomAppBarModeAnimListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public BottomAppBarModeAnimListener(BottomAppBar bar) {
        this.bar = bar;
    }

    // BottomAppBar's animation counter, dispatchAnimationEnd() and animator fields are private: the bar's
    // public, reference-counted transient state tracks the running animation, and the finished animator lets go.
    @Override
    public void onAnimationEnd(Animator animator) {
        this.bar.setHasTransientState(false);
        animator.removeListener(this);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.bar.setHasTransientState(true);
    }
}
