/*
 * Follows the splash screen's routing. With default data a new install reaches login, a saved
 * login_status of "true" leads to the security PIN screen, and the maintenance flag in the
 * server's config opens the maintenance screen. Each route is checked by waiting for the expected
 * activity.
 */
package app.splash;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import com.ralvelin.onlinetiger.Activities.Login.LoginActivity;
import com.ralvelin.onlinetiger.Activities.Login.SecurityPinActivity;
import com.ralvelin.onlinetiger.Activities.MaintenanceActivity.MaintenanceActivity;
import com.ralvelin.onlinetiger.Activities.splash.MainActivity;
import com.ralvelin.onlinetiger.AppDriver;
import com.ralvelin.onlinetiger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the splash asks getConfig, then routes by the maintenance flag and a saved login. */
@RunWith(RobolectricTestRunner.class)
public class SplashCallbackTest {
    @Test
    public void aFreshInstallReachesTheLoginScreen() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.launch(MainActivity.class);
            app.waitForActivity(LoginActivity.class);
        }
    }

    @Test
    public void aSavedLoginReachesTheSecurityPinFromTheSplash() throws Exception {
        // The saved login is written before the driver starts, so the splash finds it. commit
        // writes synchronously, so it is in place before launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("User", Context.MODE_PRIVATE)
                .edit().putString("login_status", "true").commit();
        try (AppDriver app = new AppDriver()) {
            app.launch(MainActivity.class);
            SecurityPinActivity pin = app.waitForActivity(SecurityPinActivity.class);
            // The PIN screen must be started with the location extra "splash".
            assertEquals("splash", pin.getIntent().getStringExtra("location"));
        }
    }

    @Test
    public void theMaintenanceFlagShowsTheServersMessage() throws Exception {
        try (AppDriver app = new AppDriver()) {
            // The maintenance flag is the string "1" in the server's config.
            app.server.data.getAsJsonObject("config").addProperty("maintainence_msg_status", "1");
            app.launch(MainActivity.class);
            MaintenanceActivity screen = app.waitForActivity(MaintenanceActivity.class);
            // The text shown must equal the config's maintenance message, read from the same test
            // data.
            assertEquals(app.server.data.getAsJsonObject("config").get("app_maintainence_msg").getAsString(),
                    ((TextView) screen.findViewById(R.id.maintenanceMessageTV)).getText().toString());
        }
    }
}
