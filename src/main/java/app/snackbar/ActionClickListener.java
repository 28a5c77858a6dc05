/*
 * Wraps a snackbar action so that, on each click, the caller's listener runs first and the
 * snackbar is dismissed right after.
 */
package app.snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class ActionClickListener implements View.OnClickListener {

	public final Snackbar snackbar;
	public final View.OnClickListener listener;

	public ActionClickListener(Snackbar snackbar, View.OnClickListener listener) {
		this.snackbar = snackbar;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.onClick(v);
		snackbar.dismiss();
	}
}
