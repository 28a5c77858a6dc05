/*
 * Runnable that dismisses the given bar when it runs, so a dismissal can be scheduled for later.
 */
package app.snackbar;

public class DismissRunnable implements Runnable {

	public final com.google.android.material.snackbar.BaseTransientBottomBar snackbar;

	public DismissRunnable(com.google.android.material.snackbar.BaseTransientBottomBar snackbar) {
		this.snackbar = snackbar;
	}

	public void run() {
		snackbar.dismiss();
	}
}
