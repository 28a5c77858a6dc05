package app.bottombar.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * On start it increments b0. On end it calls w and then nulls U, whereas the end listener nulls T.
 */
public class BottomAppBarAnimStartListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;

    public BottomAppBarAnimStartListener(BottomAppBar b) {
        this.bar = b;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        BottomAppBar.w(this.bar);
        this.bar.U = null;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.bar.b0++;
    }
}
