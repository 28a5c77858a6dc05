package com.ralvelin.onlinetiger.Activities.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ralvelin.onlinetiger.AppDriver;
import com.ralvelin.onlinetiger.Models.HomeDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The OTP screen: its countdown, Resend, back, and a wrong OTP. */
@RunWith(RobolectricTestRunner.class)
public class OtpVerificationActivityTest {
    /** The OTP screen as the forgot-password screen opens it for the seed user Asha. */
    private static OtpVerificationActivity openFromForgotPassword(AppDriver app) {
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
            assertEquals("OTP sent to XXXXXX6780", screen.sentToText.getText().toString());
            assertEquals("25 Seconds", screen.timerText.getText().toString());
            assertEquals(View.GONE, screen.resendText.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertEquals("15 Seconds", screen.timerText.getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
            assertEquals(View.VISIBLE, screen.resendText.getVisibility());
            assertEquals(View.GONE, screen.timerText.getVisibility());

            int old = screen.otp;
            screen.resendText.performClick();
            app.waitFor("the resent OTP", () -> "OTP sent successfully".equals(AppDriver.toast()));
            assertNotEquals(old, screen.otp);
            assertEquals(View.GONE, screen.resendText.getVisibility());
            assertEquals(View.VISIBLE, screen.timerText.getVisibility());
            SignUpActivityTest.typeOtp(screen, screen.otp);
            app.waitForActivity(ResetPasswordActivity.class);

            OtpVerificationActivity again = openFromForgotPassword(app);
            again.backButton.performClick();
            assertTrue(again.isFinishing());
        }
    }

    @Test
    public void aWrongOtpSaysInvalidOtpAndClearsTheBoxes() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtpVerificationActivity.class)
                    .putExtra("location", "signUp").putExtra("mobile", "9000011111").putExtra("otp", 4821);
            OtpVerificationActivity screen = app.launch(OtpVerificationActivity.class, intent);
            SignUpActivityTest.typeOtp(screen, 4812);
            app.waitFor("the message", () -> app.describe().contains("Invalid OTP"));
            assertEquals("", screen.otpView.getValue());
            assertEquals(screen, app.current);
            assertTrue(!screen.isFinishing());
        }
    }
}
