package app.snackbar;

public class DismissRunnable implements Runnable {

	public final com.google.android.material.snackbar.f_2 snackbar;

	public DismissRunnable(com.google.android.material.snackbar.f_2 snackbar) {
		this.snackbar = snackbar;
	}

	public void run() {
		snackbar.a.d(3);
	}
}
