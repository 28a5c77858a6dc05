/*
 * Animator listener for a snackbar's exit. At start it fades the message out, and the action too
 * if visible, over 180 ms with no delay. At the end it reports the bar hidden, using the stored
 * dismiss event.
 */
package com.google.android.material.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * Fades the snackbar's message and action out while the bar itself animates out.
 */
public class FadeOutListener
		extends AnimatorListenerAdapter {

	public final BaseTransientBottomBar bar;
	/**
	 * Passed unchanged to onViewHidden so the bar learns why it was dismissed.
	 */
	public final int dismissEvent;

	public FadeOutListener(BaseTransientBottomBar bar, int dismissEvent) {
		this.bar = bar;
		this.dismissEvent = dismissEvent;
	}

	@Override
	public void onAnimationStart(Animator animator) {
		SnackbarContentLayout contentLayout = (SnackbarContentLayout)bar.view.getChildAt(0);
		// Alpha is set to 1 first so the fade always starts from fully opaque.
		contentLayout.getMessageView().setAlpha(1f);
		contentLayout.getMessageView().animate()
				.alpha(0f)
				.setDuration(180)
				.setStartDelay(0)
				.start();

		if (contentLayout.getActionView().getVisibility() == View.VISIBLE) {
			contentLayout.getActionView().setAlpha(1f);
			contentLayout.getActionView().animate()
					.alpha(0f)
					.setDuration(180)
					.setStartDelay(0)
					.start();
		}
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		bar.onViewHidden(dismissEvent);
	}
}
