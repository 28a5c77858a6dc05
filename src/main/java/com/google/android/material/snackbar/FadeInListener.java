/*
 * Animator listener for a snackbar's entry. When the bar's animation starts, it fades the message
 * in, and the action too if visible, over 180 ms after a 70 ms delay. When the animation ends, it
 * tells the bar it has been shown.
 */
package com.google.android.material.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Fades the snackbar's message and action in while the bar itself animates in.
 */
public class FadeInListener
		extends AnimatorListenerAdapter {

	public final BaseTransientBottomBar bar;

	public FadeInListener(BaseTransientBottomBar bar) {
		this.bar = bar;
	}

	@Override
	public void onAnimationStart(Animator animator) {
		// The bar's first child is cast to SnackbarContentLayout; a different view there would
		// throw ClassCastException.
		SnackbarContentLayout contentLayout = (SnackbarContentLayout)bar.view.getChildAt(0);
		contentLayout.getMessageView().setAlpha(0f);
		contentLayout.getMessageView().animate()
				.alpha(1f)
				.setDuration(180)
				.setStartDelay(70)
				.start();

		// A hidden action view is left untouched, so only a visible button fades in.
		if (contentLayout.getActionView().getVisibility() == View.VISIBLE) {
			contentLayout.getActionView().setAlpha(0f);
			contentLayout.getActionView().animate()
					.alpha(1f)
					.setDuration(180)
					.setStartDelay(70)
					.start();
		}
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		bar.onViewShown();
	}
}
