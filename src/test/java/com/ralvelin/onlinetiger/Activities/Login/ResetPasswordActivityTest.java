/*
 * Covers password reset across the login, forgot-password, OTP and reset screens against the
 * server data. The account used has mobile 9123456780 and is the second seeded user, whose stored
 * password the wrong-OTP test reads back. logIn types that mobile and a password, clicks login and
 * idles the main looper one second. The validation test launches ResetPasswordActivity directly
 * with extras, skipping the OTP. Its pDialog and progressDialog checks confirm that no request
 * started.
 */
package com.ralvelin.onlinetiger.Activities.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ralvelin.onlinetiger.Activities.Dashboard.DashboardActivity;
import com.ralvelin.onlinetiger.AppDriver;
import com.ralvelin.onlinetiger.Models.HomeDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Forgot password, its OTP and the reset: the new password logs in, the old one no longer does. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {
    private static void logIn(LoginActivity login, String password) {
        login.mobileEdit.setText("9123456780");
        login.passwordEdit.setText(password);
        login.loginButton.performClick();
        // One second of looper idle lets the login click's work run before the caller waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aForgottenPasswordIsResetAfterTheOtpAndOnlyTheNewOneLogsIn() throws Exception {
        try (AppDriver app = new AppDriver()) {
            HomeDataModel.getInstance().setApp_key(app.server.data.getAsJsonObject("config").get("app_key").getAsString());
            LoginActivity login = app.launch(LoginActivity.class);
            login.forgotPasswordText.performClick();
            ForgotPasswordActivity forgot = app.waitForActivity(ForgotPasswordActivity.class);
            forgot.mobile_no.setText("9123456780");
            forgot.get_otp.performClick();
            OtpVerificationActivity otp = app.waitForActivity(OtpVerificationActivity.class);
            SignUpActivityTest.typeOtp(otp, SignUpActivityTest.sentOtp(app, "9123456780"));
            ResetPasswordActivity reset = app.waitForActivity(ResetPasswordActivity.class);
            reset.newPasswordField.setText("fresh789");
            reset.confirmPasswordField.setText("fresh789");
            reset.changePasswordLayout.performClick();
            LoginActivity again = app.waitForActivity(LoginActivity.class);
            // The success toast must already be set when the login screen returns.
            assertEquals("Password reset successfully, please log in", AppDriver.toast());

            // The old password must now be refused before the new one is tried.
            logIn(again, "asha1234");
            app.waitFor("the refusal", () -> "Invalid mobile number or password".equals(AppDriver.toast()));
            logIn(again, "fresh789");
            app.waitForActivity(DashboardActivity.class);
        }
    }

    @Test
    public void aWrongOtpIsRefusedWithTheNewPasswordAndTheOldOneStays() throws Exception {
        try (AppDriver app = new AppDriver()) {
            HomeDataModel.getInstance().setApp_key(app.server.data.getAsJsonObject("config").get("app_key").getAsString());
            ForgotPasswordActivity forgot = app.launch(ForgotPasswordActivity.class);
            forgot.mobile_no.setText("9123456780");
            forgot.get_otp.performClick();
            OtpVerificationActivity otp = app.waitForActivity(OtpVerificationActivity.class);
            // A wrong OTP is typed, yet the reset screen still opens; the server refuses it only
            // at the change-password request.
            SignUpActivityTest.typeOtp(otp, SignUpActivityTest.sentOtp(app, "9123456780") == 1111 ? 2222 : 1111);
            ResetPasswordActivity reset = app.waitForActivity(ResetPasswordActivity.class);
            reset.newPasswordField.setText("fresh789");
            reset.confirmPasswordField.setText("fresh789");
            reset.changePasswordLayout.performClick();
            app.waitFor("the refusal", () -> "Invalid OTP".equals(AppDriver.toast()));
            assertEquals(reset, app.current);
            // Staying on the reset screen and keeping the old password proves the refusal changed
            // nothing.
            assertEquals("asha1234", app.server.data.getAsJsonArray("users").get(1).getAsJsonObject().get("password").getAsString());
        }
    }

    @Test
    public void theChecksOnBothScreensStopTheRequestWithTheirMessages() throws Exception {
        try (AppDriver app = new AppDriver()) {
            // No app key is set here, since each local check is expected to stop the click before
            // a request.
            ForgotPasswordActivity forgot = app.launch(ForgotPasswordActivity.class);
            // An empty field and a nine-digit number each fail with their own message.
            for (String[] c : new String[][] {{"", "Phone number is required"}, {"912345678", "Invalid Phone Number"}}) {
                forgot.mobile_no.setText(c[0]);
                forgot.get_otp.performClick();
                assertEquals(c[1], String.valueOf(forgot.mobile_no.getError()));
                assertFalse(forgot.pDialog.isShowing());
            }

            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class)
                    .putExtra("mobile", "9123456780").putExtra("location", "forgotPassword");
            ResetPasswordActivity reset = app.launch(ResetPasswordActivity.class, intent);
            // Each row gives the new password, the confirm password, the field that should show
            // the error and the message. New is checked first (empty, then under six characters,
            // as "fresh" has five), then confirm, then the mismatch.
            Object[][] cases = {
                {"", "fresh789", reset.newPasswordField, "Password is required"},
                {"fresh", "fresh789", reset.newPasswordField, "Password should be minimum 6 digits long"},
                {"fresh789", "", reset.confirmPasswordField, "Password is required"},
                {"fresh789", "fresh", reset.confirmPasswordField, "Password should be minimum 6 digits long"},
                {"fresh789", "fresh788", reset.confirmPasswordField, "New password and confirm password should be same"},
            };
            // Before each click the expected field's error is cleared, so an error left over from
            // an earlier row cannot pass the check.
            for (Object[] c : cases) {
                reset.newPasswordField.setText((String) c[0]);
                reset.confirmPasswordField.setText((String) c[1]);
                ((EditText) c[2]).setError(null);
                reset.changePasswordLayout.performClick();
                assertEquals(c[3], String.valueOf(((EditText) c[2]).getError()));
                // The message doubles as the failure label, naming the row whose check let a
                // request start.
                assertFalse((String) c[3], reset.progressDialog.isShowing());
            }
        }
    }
}
