/*
 * Drives the login screen end to end through AppDriver, which launches activities against a test
 * server whose JSON data (users, config) each test can edit. Every test opens its own AppDriver in
 * try-with-resources, so the driver is closed when the test ends. Each case fills the two fields
 * through submit and clicks login. It then checks either the saved "User" preferences and the next
 * screen, or that the form stayed put with no progress dialog showing.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.ralvelin.onlinetiger.Activities.Dashboard.DashboardActivity;
import com.ralvelin.onlinetiger.Activities.Login.LoginActivity;
import com.ralvelin.onlinetiger.Activities.splash.MainActivity;
import com.ralvelin.onlinetiger.AppDriver;
import com.ralvelin.onlinetiger.Models.HomeDataModel;
import com.ralvelin.onlinetiger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Log in: the field checks, a known mobile and password, and a wrong password. */
@RunWith(RobolectricTestRunner.class)
public class LoginClickListenerTest {
    /**
     * Both fields are set before the click, so each call replaces any text left by an earlier
     * submit on the same activity.
     */
    private static void submit(LoginActivity login, String mobile, String password) {
        login.mobileEdit.setText(mobile);
        login.passwordEdit.setText(password);
        login.loginButton.performClick();
    }

    @Test
    public void aKnownMobileAndPasswordLogInAndOpenTheDashboard() throws Exception {
        try (AppDriver app = new AppDriver()) {
            // Starting from the splash covers the whole route, since a fresh install reaches the
            // login screen first.
            app.launch(MainActivity.class);
            LoginActivity login = app.waitForActivity(LoginActivity.class);
            submit(login, "9876543210", "secret123");
            // Advancing the main looper one second runs the posted and delayed tasks before the
            // test waits for the dashboard.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            app.waitForActivity(DashboardActivity.class);
            // The login result is saved in the "User" preferences file, and login_status is stored
            // as the string "true", not as a boolean.
            SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("User", Context.MODE_PRIVATE);
            assertEquals("Ravi Kumar", prefs.getString("username", null));
            assertEquals("ravi@example.com", prefs.getString("email", null));
            assertEquals("9876543210", prefs.getString("phone", null));
            assertEquals("token-ravi", prefs.getString("unique_token", null));
            assertEquals("true", prefs.getString("login_status", null));
            // isFinishing being true shows that the login activity closed itself after starting
            // the dashboard.
            assertTrue(login.isFinishing());
        }
    }

    @Test
    public void aPhoneTheServerLoggedOutLogsInAgainAndStaysOnTheHomeScreen() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            // Sets logout_status on the first device entry of the first user, so the saved login
            // is no longer accepted and the dashboard launched next hands over to the login
            // screen.
            app.server.data.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("device_result").get(0)
                    .getAsJsonObject().addProperty("logout_status", "1");
            app.launch(DashboardActivity.class);
            submit(app.waitForActivity(LoginActivity.class), "9876543210", "secret123");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            DashboardActivity home = app.waitForActivity(DashboardActivity.class);
            // The progress layout going GONE marks the home data as loaded. app.current still
            // equal to home then shows that no other screen replaced it.
            app.waitFor("home data", () -> home.findViewById(R.id.dashboardProgressBarLayout).getVisibility() == View.GONE);
            assertEquals(home, app.current);
        }
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStaysLoggedOut() throws Exception {
        try (AppDriver app = new AppDriver()) {
            // Launching LoginActivity directly skips the splash, so the app key from config is put
            // into HomeDataModel here for the requests made from this screen.
            HomeDataModel.getInstance().setApp_key(app.server.data.getAsJsonObject("config").get("app_key").getAsString());
            LoginActivity login = app.launch(LoginActivity.class);
            submit(login, "9876543210", "wrongpass");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The server's message for a bad password is read from the latest toast through
            // AppDriver.toast().
            app.waitFor("the server's message", () -> "Invalid mobile number or password".equals(AppDriver.toast()));
            assertEquals(login, app.current);
            assertTrue(!login.progressDialog.isShowing());
            // A null login_status means nothing was saved for the failed attempt.
            assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("User", Context.MODE_PRIVATE).getString("login_status", null));
        }
    }

    @Test
    public void theFieldChecksStopTheRequestWithTheirMessages() throws Exception {
        try (AppDriver app = new AppDriver()) {
            LoginActivity login = app.launch(LoginActivity.class);
            // Each row holds the mobile, the password, the field that should carry the error, and
            // the expected message. "987654321" has nine digits and "12345" five characters, one
            // short of each limit.
            String[][] cases = {
                {"", "secret123", "mobile", "Phone Number is required"},
                {"987654321", "secret123", "mobile", "Invalid Phone number"},
                {"9876543210", "", "password", "Password can not be empty"},
                {"9876543210", "12345", "password", "Minimum 6 digits long"},
            };
            for (String[] c : cases) {
                // Errors are cleared first, so a message left from the previous row cannot satisfy
                // this row's check.
                login.mobileEdit.setError(null);
                login.passwordEdit.setError(null);
                submit(login, c[0], c[1]);
                // c[2] picks which EditText the error is read from.
                CharSequence error = ("mobile".equals(c[2]) ? login.mobileEdit : login.passwordEdit).getError();
                assertEquals(c[3], String.valueOf(error));
                // The expected message doubles as the assertion text, so a failure names the row.
                assertTrue(c[3], !login.progressDialog.isShowing());
            }
        }
    }
}
