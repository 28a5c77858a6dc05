/*
 * Robolectric tests of PaymentMethodsActivity, reached from the dashboard header as the first
 * user. open clicks a header row and waits for the saved numbers to load. askForOtp submits a
 * number and waits until the OTP dialog shows and the server has recorded a payment_otp on the
 * user, then returns that OTP. The first test checks the prefilled number, a resend and a
 * successful save. The second checks a locally rejected short number and a wrong OTP that the
 * server refuses.
 */
package com.ralvelin.onlinetiger.Activities.PaymentMethods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Activities.Dashboard.DashboardActivity;
import com.ralvelin.onlinetiger.AppDriver;
import com.ralvelin.onlinetiger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Payment methods: the saved number shows; a new one is saved once the OTP the server sent is entered. */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsActivityTest {
    private static JsonObject ravi(AppDriver app) {
        return app.server.data.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /**
     * The row id picks which payment method the screen edits, for example nav_paytm or
     * nav_googlePay. The progress dialog closing marks the end of the saved-numbers request.
     */
    private static PaymentMethodsActivity open(AppDriver app, int row) {
        app.logIn("token-ravi");
        DashboardActivity home = app.launch(DashboardActivity.class);
        home.getHeader().findViewById(row).performClick();
        PaymentMethodsActivity screen = app.waitForActivity(PaymentMethodsActivity.class);
        app.waitFor("the saved numbers", () -> !screen.progressDialog.isShowing());
        return screen;
    }

    private static String askForOtp(AppDriver app, PaymentMethodsActivity screen, String number) {
        screen.mobileNumberField.setText(number);
        screen.submitButton.performClick();
        // Both conditions must hold: the dialog alone could show before the server has stored the
        // OTP that the function returns.
        app.waitFor("the OTP dialog", () -> screen.getOtpDialog().isShowing() && ravi(app).has("payment_otp"));
        return ravi(app).get("payment_otp").getAsString();
    }

    @Test
    public void theSavedNumberShowsAndANewOneIsSavedWithTheResentOtp() throws Exception {
        try (AppDriver app = new AppDriver()) {
            // The saved number is seeded before the screen opens, so the first load prefills it.
            ravi(app).addProperty("paytm_no", "9876500000");
            PaymentMethodsActivity screen = open(app, R.id.nav_paytm);
            assertEquals("9876500000", screen.mobileNumberField.getText().toString());

            askForOtp(app, screen, "9123400000");
            // Removing the first OTP lets the wait after the resend succeed only on a newly
            // recorded one.
            ravi(app).remove("payment_otp");
            screen.resendText.performClick();
            app.waitFor("a new OTP", () -> ravi(app).has("payment_otp") && !screen.progressDialog.isShowing());
            screen.otpView.setValue(ravi(app).get("payment_otp").getAsString());
            screen.getOtpVerificationView().findViewById(R.id.walletConfirmOTPBtn).performClick();
            app.waitFor("the saved message", () -> app.describe().contains("PayTm number saved"));

            assertEquals("9123400000", ravi(app).get("paytm_no").getAsString());
            assertFalse(screen.getOtpDialog().isShowing());
        }
    }

    @Test
    public void aWrongOtpOrAShortNumberSavesNothing() throws Exception {
        try (AppDriver app = new AppDriver()) {
            PaymentMethodsActivity screen = open(app, R.id.nav_googlePay);
            // Five digits fail the local check, so no OTP is requested and the dialog stays
            // closed.
            screen.mobileNumberField.setText("91234");
            screen.submitButton.performClick();
            assertEquals("Invalid number", String.valueOf(screen.mobileNumberField.getError()));
            assertFalse(screen.getOtpDialog().isShowing());

            String otp = askForOtp(app, screen, "9123400000");
            // The entered OTP always differs from the real one: if the real OTP is 1111 the test
            // enters 2222, and otherwise 1111.
            screen.otpView.setValue(otp.equals("1111") ? "2222" : "1111");
            screen.getOtpVerificationView().findViewById(R.id.walletConfirmOTPBtn).performClick();
            app.waitFor("the server's refusal", () -> app.describe().contains("Invalid OTP"));

            assertFalse(screen.getOtpDialog().isShowing());
            // A missing google_pay_no counts as "", so the check passes whether the key is absent
            // or holds another number.
            assertNotEquals("9123400000", ravi(app).has("google_pay_no") ? ravi(app).get("google_pay_no").getAsString() : "");
        }
    }
}
