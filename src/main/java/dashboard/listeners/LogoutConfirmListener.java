package dashboard.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.ralvelin.onlinetiger.Activities.Dashboard.DashboardActivity;
import com.ralvelin.onlinetiger.Activities.Login.LoginActivity;

/**
 * Yes on the logout question: forgets the saved login (the "User" preferences) and opens the
 * login screen in place of every open screen.
 */
public final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    public final DashboardActivity activity;

    public LogoutConfirmListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.getSharedPreferences("User", 0).edit().clear().apply();
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finishAffinity();
    }
}
