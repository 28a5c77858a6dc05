/*
 * Tests the OTP screen reached from the forgot-password and sign-up flows. openFromForgotPassword
 * copies the app key into HomeDataModel, submits a mobile on ForgotPasswordActivity and returns
 * the OTP screen. The sign-up path borrows SignUpActivityTest's helpers to fill the form, read the
 * OTP the server sent and type it. The countdown is advanced by idling Robolectric's main looper
 * for set durations, so the timer text is checked at exact points.
 */
package com.ralvelin.onlinetiger.Activities.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ralvelin.onlinetiger.AppDriver;
import com.ralvelin.onlinetiger.Models.HomeDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The OTP screen: its countdown, Resend, back, and a wrong OTP. */
@RunWith(RobolectricTestRunner.class)
public class OtpVerificationActivityTest {
    /** The OTP screen as the forgot-password screen opens it for the seed user Asha. */
    private static OtpVerificationActivity openFromForgotPassword(AppDriver app) {
        // These flows never load the dashboard, so the key is copied into HomeDataModel from the
        // server's config by hand.
        HomeDataModel.getInstance().setApp_key(app.server.data.getAsJsonObject("config").get("app_key").getAsString());
        ForgotPasswordActivity forgot = app.launch(ForgotPasswordActivity.class);
        forgot.mobile_no.setText("9123456780");
        forgot.get_otp.performClick();
        return app.waitForActivity(OtpVerificationActivity.class);
    }

    @Test
    public void theCountdownEndsInResendWhoseNewOtpReplacesTheOldAndBackLeaves() throws Exception {
        try (AppDriver app = new AppDriver()) {
            OtpVerificationActivity screen = openFromForgotPassword(app);
            // Only the last four digits of the mobile are shown.
            assertEquals("OTP sent to XXXXXX6780", screen.sentToText.getText().toString());
            assertEquals("25 Seconds", screen.timerText.getText().toString());
            assertEquals(View.GONE, screen.resendText.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            // The timer starts at 25 seconds; idling 10 leaves 15.
            assertEquals("15 Seconds", screen.timerText.getText().toString());
            // 16 more seconds makes 26 in total, past the 25-second mark, so Resend replaces the
            // timer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
            assertEquals(View.VISIBLE, screen.resendText.getVisibility());
            assertEquals(View.GONE, screen.timerText.getVisibility());

            // The first OTP is recorded so the resent one can be shown to differ.
            int old = SignUpActivityTest.sentOtp(app, "9123456780");
            screen.resendText.performClick();
            app.waitFor("the resent OTP", () -> "OTP sent successfully".equals(AppDriver.toast()));
            assertNotEquals(old, SignUpActivityTest.sentOtp(app, "9123456780"));
            assertEquals(View.GONE, screen.resendText.getVisibility());
            assertEquals(View.VISIBLE, screen.timerText.getVisibility());
            // Typing the resent OTP is accepted and moves on to ResetPasswordActivity.
            SignUpActivityTest.typeOtp(screen, SignUpActivityTest.sentOtp(app, "9123456780"));
            app.waitForActivity(ResetPasswordActivity.class);

            // A second, fresh OTP screen is opened to check that back finishes it.
            OtpVerificationActivity again = openFromForgotPassword(app);
            again.backButton.performClick();
            assertTrue(again.isFinishing());
        }
    }

    @Test
    public void aWrongOtpIsRefusedByTheServerAndRegistersNoOne() throws Exception {
        try (AppDriver app = new AppDriver()) {
            SignUpActivity form = SignUpActivityTest.open(app);
            SignUpActivityTest.fill(form, "Neha Sharma", "", "9000011111", "neha1234", "5678");
            form.nextLayout.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            OtpVerificationActivity screen = app.waitForActivity(OtpVerificationActivity.class);
            // The typed OTP is 2222 when the sent one is 1111, and 1111 otherwise, so it always
            // differs from the sent one.
            SignUpActivityTest.typeOtp(screen, SignUpActivityTest.sentOtp(app, "9000011111") == 1111 ? 2222 : 1111);
            app.waitFor("the message", () -> "Invalid OTP".equals(AppDriver.toast()));
            // After the refusal the OTP box is cleared, Resend is offered and the screen stays
            // current without finishing.
            assertEquals("", screen.otpView.getValue());
            assertEquals(View.VISIBLE, screen.resendText.getVisibility());
            assertEquals(screen, app.current);
            assertTrue(!screen.isFinishing());
            // The seed holds two users, so a count still at two means no account was registered.
            assertEquals(2, app.server.data.getAsJsonArray("users").size());
        }
    }
}
