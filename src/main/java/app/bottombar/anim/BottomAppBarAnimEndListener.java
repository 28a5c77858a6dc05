package app.bottombar.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * On start it increments b0. On end it calls w and then nulls T, whereas the start listener nulls
 * U.
 */
public class BottomAppBarAnimEndListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public BottomAppBarAnimEndListener(BottomAppBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        BottomAppBar.w(this.bar);
        this.bar.T = null;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.bar.b0++;
    }
}
