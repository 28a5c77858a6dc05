/*
 * Checks that a refused reset leaves the user on the reset screen with the server's message shown,
 * the progress dialog closed, and the stored password unchanged. The screen is opened as in the
 * forgot-password flow, with the config app key set by hand.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.ralvelin.onlinetiger.Activities.Login.ResetPasswordActivity;
import com.ralvelin.onlinetiger.AppDriver;
import com.ralvelin.onlinetiger.Models.HomeDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The reset-password answer. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordCallbackTest {
    @Test
    public void aRefusedResetStaysOnTheScreenWithTheServersMessage() throws Exception {
        try (AppDriver app = new AppDriver()) {
            HomeDataModel.getInstance().setApp_key(app.server.data.getAsJsonObject("config").get("app_key").getAsString());
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class)
                    .putExtra("mobile", "9123456780").putExtra("location", "forgotPassword");
            ResetPasswordActivity reset = app.launch(ResetPasswordActivity.class, intent);
            reset.newPasswordField.setText("fresh789");
            reset.confirmPasswordField.setText("fresh789");
            // Both fields match and have eight characters, so the form's checks pass and the
            // refusal comes from the server.
            reset.changePasswordLayout.performClick();
            app.waitFor("the refusal", () -> "Please verify your mobile number first".equals(AppDriver.toast()));
            assertEquals(reset, app.current);
            assertFalse(reset.isFinishing());
            assertFalse(reset.progressDialog.isShowing());
            // users[1] still holding its original password shows that the server made no change.
            assertEquals("asha1234", app.server.data.getAsJsonArray("users").get(1).getAsJsonObject().get("password").getAsString());
        }
    }
}
