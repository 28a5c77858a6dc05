package dashboard.listeners;

import android.content.DialogInterface;

/**
 * Closes the dialog whose button was tapped (No on the logout question).
 */
public final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener INSTANCE = new DismissListener();

    private DismissListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
