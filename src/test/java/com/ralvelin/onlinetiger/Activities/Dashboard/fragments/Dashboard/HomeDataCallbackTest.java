/*
 * Checks how the dashboard reacts to session, maintenance and version fields in the home-data
 * answer. Each test logs in and edits the server's JSON, whether a user's device entry, the
 * account, config or games.home. It then launches DashboardActivity and waits for the screen it
 * should land on, or for the update dialog. The update helper waits for the full home load through
 * DashboardFragmentTest.open and returns the latest dialog. Version fields must therefore be set
 * before it is called.
 */
package com.ralvelin.onlinetiger.Activities.Dashboard.fragments.Dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Activities.Dashboard.DashboardActivity;
import com.ralvelin.onlinetiger.Activities.Login.LoginActivity;
import com.ralvelin.onlinetiger.Activities.MaintenanceActivity.MaintenanceActivity;
import com.ralvelin.onlinetiger.AppDriver;
import com.ralvelin.onlinetiger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The server's session checks on home data: blocked device or account, maintenance, app update. */
@RunWith(RobolectricTestRunner.class)
public class HomeDataCallbackTest {
    @Test
    public void aDeviceOrAccountTheServerBlocksIsLoggedOutToTheLoginScreen() throws Exception {
        // this device logged out, its PIN reset, a device the server does not know, a blocked account
        String[][] blocks = {{"logout_status", "1"}, {"security_pin_status", "1"}, {"device_id", "another-device"},
                {"account_block_status", "0"}};
        // A fresh AppDriver per case keeps one case's edited user from carrying into the next.
        for (String[] block : blocks) {
            try (AppDriver app = new AppDriver()) {
                app.logIn("token-ravi");
                // account_block_status sits on the user object, while the other three keys sit on
                // the first device_result entry. The ternary below picks the target.
                JsonObject user = app.server.data.getAsJsonArray("users").get(0).getAsJsonObject();
                (block[0].equals("account_block_status") ? user : user.getAsJsonArray("device_result").get(0).getAsJsonObject())
                        .addProperty(block[0], block[1]);
                app.launch(DashboardActivity.class);
                // Reaching the login screen is not enough; the stored unique_token in the "User"
                // preferences must also be cleared. block[0] names the failing case in the
                // assertion message.
                app.waitForActivity(LoginActivity.class);
                assertEquals(block[0], "", RuntimeEnvironment.getApplication().getSharedPreferences("User", Context.MODE_PRIVATE)
                        .getString("unique_token", ""));
            }
        }
    }

    @Test
    public void theMaintenanceFlagOpensTheMaintenanceScreen() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            // Setting config's maintainence_msg_status to "1" before launch diverts the dashboard
            // to the maintenance screen.
            app.server.data.getAsJsonObject("config").addProperty("maintainence_msg_status", "1");
            app.launch(DashboardActivity.class);
            app.waitForActivity(MaintenanceActivity.class);
        }
    }

    @Test
    public void aNewerVersionOffersTheStoreAndContinueClosesTheDialog() throws Exception {
        try (AppDriver app = new AppDriver()) {
            JsonObject home = app.server.data.getAsJsonObject("games").getAsJsonObject("home");
            // Raising user_current_version brings up the update dialog. user_minimum_version keeps
            // its seed value, so Continue stays visible.
            home.addProperty("user_current_version", "2.1.10");
            Dialog update = update(app);
            assertEquals(home.get("message").getAsString(), ((TextView) update.findViewById(R.id.appUpdateText)).getText().toString());
            assertEquals(View.VISIBLE, update.findViewById(R.id.appUpdateContinueBtn).getVisibility());
            update.findViewById(R.id.appUpdateShowUpdateBtn).performClick();
            // The Update button's intent is read from the shadow application's queue of started
            // activities; it must be ACTION_VIEW on app_link.
            Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(home.get("app_link").getAsString(), store.getDataString());
            // Continue only dismisses the dialog and leaves the dashboard in place.
            update.findViewById(R.id.appUpdateContinueBtn).performClick();
            assertFalse(update.isShowing());
        }
    }

    @Test
    public void belowTheMinimumVersionTheUpdateCannotBeSkipped() throws Exception {
        try (AppDriver app = new AppDriver()) {
            JsonObject home = app.server.data.getAsJsonObject("games").getAsJsonObject("home");
            home.addProperty("user_current_version", "2.2.0");
            // Raising the minimum version as well hides Continue, leaving the store link as the
            // only way out.
            home.addProperty("user_minimum_version", "2.2.0");
            Dialog update = update(app);
            assertEquals(View.GONE, update.findViewById(R.id.appUpdateContinueBtn).getVisibility());
        }
    }

    private static Dialog update(AppDriver app) {
        app.logIn("token-ravi");
        DashboardFragmentTest.open(app);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must both exist and be showing once the home load has finished.
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }
}
