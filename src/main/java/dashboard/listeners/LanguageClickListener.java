/*
 * Wires the dashboard's language dialog. Opening it attaches fresh listeners to the two choices,
 * and picking a choice closes the dialog before asking the activity to switch language.
 */
package dashboard.listeners;

import android.view.View;

import com.ralvelin.onlinetiger.Activities.Dashboard.DashboardActivity;
import com.ralvelin.onlinetiger.R;

/**
 * The dashboard's language choice: mode 0 (the app-bar icon) shows the language dialog with its
 * choices wired; mode 1 picks English, mode 2 Hindi.
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final DashboardActivity activity;
    public final int mode;

    public LanguageClickListener(DashboardActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // Listeners are attached each time the dialog opens, each replacing the one set
                // before.
                activity.translateDialogView.findViewById(R.id.languageEnglish).setOnClickListener(new LanguageClickListener(activity, 1));
                activity.translateDialogView.findViewById(R.id.languageHindi).setOnClickListener(new LanguageClickListener(activity, 2));
                activity.languageDialog.show();
                break;
            default:
                activity.languageDialog.dismiss();
                // Any mode other than 1 reaches this line as Hindi, so a new mode number would
                // select "hi" unless this test changes.
                activity.changeLanguage(mode == 1 ? "en" : "hi", false);
                break;
        }
    }
}
