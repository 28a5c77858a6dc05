/*
 * Drives the OTP screen in its sign-up mode, where entering a full code sends the registration
 * request, and checks two failure answers. Each test copies the config app key into HomeDataModel
 * and opens the screen with a "signUp" intent. It then types four digits with no button click,
 * waits for the message, and confirms that no login was saved. The second test makes the register
 * endpoint answer 500 through the "failing" entry of the test data.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Activities.Login.OtpVerificationActivity;
import com.ralvelin.onlinetiger.AppDriver;
import com.ralvelin.onlinetiger.Models.HomeDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The register answer after a sign-up OTP. */
@RunWith(RobolectricTestRunner.class)
public class OtpLoginCallbackTest {
    @Test
    public void aRefusedRegistrationShowsTheServersMessageAndLogsNoOneIn() throws Exception {
        try (AppDriver app = new AppDriver()) {
            HomeDataModel.getInstance().setApp_key(app.server.data.getAsJsonObject("config").get("app_key").getAsString());
            // The extras carry the sign-up form values along with the "signUp" location the screen
            // is opened with.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtpVerificationActivity.class)
                    .putExtra("location", "signUp").putExtra("mobile", "9876543210")
                    .putExtra("username", "Neha Sharma").putExtra("password", "neha1234").putExtra("securityPin", "5678");
            OtpVerificationActivity screen = app.launch(OtpVerificationActivity.class, intent);
            // otpView holds one EditText per digit. Setting children 0 to 3 fills "4821" one
            // character each.
            for (int i = 0; i < 4; i++) {
                ((EditText) screen.otpView.getChildAt(i)).setText("4821".substring(i, i + 1));
            }
            app.waitFor("the refusal", () -> "Mobile number is already registered".equals(AppDriver.toast()));
            assertEquals(screen, app.current);
            assertFalse(screen.isFinishing());
            // Mode 0 is Context.MODE_PRIVATE, so this reads the same "User" file that a successful
            // login writes.
            assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("User", 0).getString("login_status", null));
        }
    }

    @Test
    public void aServerErrorOnRegistrationIsShownAndLogsNoOneIn() throws Exception {
        try (AppDriver app = new AppDriver()) {
            HomeDataModel.getInstance().setApp_key(app.server.data.getAsJsonObject("config").get("app_key").getAsString());
            JsonObject failing = new JsonObject();
            // The "failing" object maps an endpoint name to the status the test server answers
            // with, here 500 for register.
            failing.addProperty("register", 500);
            app.server.data.add("failing", failing);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtpVerificationActivity.class)
                    .putExtra("location", "signUp").putExtra("mobile", "9000011111");
            OtpVerificationActivity screen = app.launch(OtpVerificationActivity.class, intent);
            for (int i = 0; i < 4; i++) {
                ((EditText) screen.otpView.getChildAt(i)).setText("4821".substring(i, i + 1));
            }
            // The error is searched for in app.describe() rather than only in the latest toast.
            app.waitFor("the error", () -> app.describe().contains("Connection error, Please try again!"));
            assertEquals(screen, app.current);
            assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("User", 0).getString("login_status", null));
        }
    }
}
