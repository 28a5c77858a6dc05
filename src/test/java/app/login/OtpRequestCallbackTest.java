/*
 * Checks the Resend action on the OTP screen when the server refuses to send a code. The refusal
 * message is shown and Resend stays visible for another try. The screen is opened in sign-up mode
 * with the config app key set, as in the other OTP tests.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ralvelin.onlinetiger.Activities.Login.OtpVerificationActivity;
import com.ralvelin.onlinetiger.AppDriver;
import com.ralvelin.onlinetiger.Models.HomeDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The answer to Resend on the OTP screen. */
@RunWith(RobolectricTestRunner.class)
public class OtpRequestCallbackTest {
    @Test
    public void aRefusedResendShowsTheServersMessageAndKeepsResendOffered() throws Exception {
        try (AppDriver app = new AppDriver()) {
            HomeDataModel.getInstance().setApp_key(app.server.data.getAsJsonObject("config").get("app_key").getAsString());
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtpVerificationActivity.class)
                    .putExtra("location", "signUp").putExtra("mobile", "9000011111");
            OtpVerificationActivity screen = app.launch(OtpVerificationActivity.class, intent);
            // Advancing the main looper 26 seconds runs the screen's delayed tasks, which the test
            // relies on so that the resend text can be clicked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(26));
            screen.resendText.performClick();
            app.waitFor("the refusal", () -> "No OTP was sent to this number".equals(AppDriver.toast()));
            // Resend staying VISIBLE after the refusal lets the user ask again.
            assertEquals(View.VISIBLE, screen.resendText.getVisibility());
        }
    }
}
