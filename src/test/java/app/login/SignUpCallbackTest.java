/*
 * Checks the sign-up form when the OTP request fails with a server error. The loading dialog
 * closes, the error message appears, and Next is visible again. The "failing" entry in the test
 * data makes the sendOtp endpoint answer 500.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Activities.Login.SignUpActivity;
import com.ralvelin.onlinetiger.AppDriver;
import com.ralvelin.onlinetiger.Models.HomeDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The answer to the sign-up OTP request. */
@RunWith(RobolectricTestRunner.class)
public class SignUpCallbackTest {
    @Test
    public void aServerErrorIsShownTakesTheLoadingDialogDownAndShowsNextAgain() throws Exception {
        try (AppDriver app = new AppDriver()) {
            HomeDataModel.getInstance().setApp_key(app.server.data.getAsJsonObject("config").get("app_key").getAsString());
            JsonObject failing = new JsonObject();
            failing.addProperty("sendOtp", 500);
            app.server.data.add("failing", failing);
            SignUpActivity form = app.launch(SignUpActivity.class);
            // All four fields get valid values, so the form's checks pass and the request is
            // actually sent.
            form.nameField.setText("Neha Sharma");
            form.mobileField.setText("9000011111");
            form.passwordField.setText("neha1234");
            form.pinField.setText("5678");
            form.nextLayout.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The dialog is waited on first and the message second, so both must happen for the
            // test to pass.
            app.waitFor("the dialog to go", () -> !form.progressDialog.isShowing());
            app.waitFor("the message", () -> app.describe().contains("Connection error, Please try again!"));
            // Next being VISIBLE again lets the user retry the request.
            assertEquals(View.VISIBLE, form.nextLayout.getVisibility());
            assertEquals(form, app.current);
        }
    }
}
