/*
 * Robolectric tests of SignUpActivity and the OtpVerificationActivity it leads to, driven by
 * AppDriver against a fake server's JSON data. open sets the app key and launches the form. fill
 * writes all five fields at once. shows compares a field's right-hand icon with a drawable
 * resource. typeOtp and sentOtp take the OTP the server recorded for a mobile and type it into the
 * OTP boxes. The tests cover a full sign-up with a referral code, an unknown code blocking Next,
 * and each field check reporting its own error without starting a request.
 */
package com.ralvelin.onlinetiger.Activities.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.ralvelin.onlinetiger.Activities.Dashboard.DashboardActivity;
import com.ralvelin.onlinetiger.AppDriver;
import com.ralvelin.onlinetiger.Models.HomeDataModel;
import com.ralvelin.onlinetiger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Sign up: the referral code check as it is typed, the form's checks, Next, the OTP and the new account's log in. */
@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {
    static SignUpActivity open(AppDriver app) {
        // The app key comes from the server config, as in the other tests that launch screens
        // directly.
        HomeDataModel.getInstance().setApp_key(app.server.data.getAsJsonObject("config").get("app_key").getAsString());
        return app.launch(SignUpActivity.class);
    }

    static void fill(SignUpActivity form, String name, String email, String mobile, String password, String pin) {
        form.nameField.setText(name);
        form.emailField.setText(email);
        form.mobileField.setText(mobile);
        form.passwordField.setText(password);
        form.pinField.setText(pin);
    }

    /**
     * Index 2 of getCompoundDrawables is the right-hand drawable (left, top, right, bottom). The
     * check is a pixel comparison with the resource's bitmap, so it is false when there is no icon
     * or when the icon is not a bitmap.
     */
    private static boolean shows(EditText field, int drawable) {
        Drawable right = field.getCompoundDrawables()[2];
        return right instanceof BitmapDrawable && ((BitmapDrawable) right).getBitmap()
                .sameAs(((BitmapDrawable) ContextCompat.getDrawable(field.getContext(), drawable)).getBitmap());
    }

    /** Types an OTP into the OTP screen's boxes, one digit a box. */
    static void typeOtp(OtpVerificationActivity screen, int otp) {
        // Each character of the number's decimal form goes into the matching child box in order.
        // For 4821, children 0 to 3 get "4", "8", "2" and "1".
        String digits = String.valueOf(otp);
        for (int i = 0; i < digits.length(); i++) {
            ((EditText) screen.otpView.getChildAt(i)).setText(digits.substring(i, i + 1));
        }
    }

    /** The OTP that the server last sent to a mobile, as its phone receives it: no answer to the app carries it. */
    static int sentOtp(AppDriver app, String mobile) {
        // The OTP is read from the sent_otps map under the mobile number. Gson's get gives null
        // when no OTP was recorded, so getAsInt then throws.
        return app.server.data.getAsJsonObject("sent_otps").get(mobile).getAsInt();
    }

    @Test
    public void aNewUserWithAReferralCodeSignsUpWithTheOtpAndReachesTheDashboard() throws Exception {
        try (AppDriver app = new AppDriver()) {
            SignUpActivity form = open(app);
            form.referralCodeField.setText("RAVI01");
            // The referral code is checked as it is typed, so the test waits for the referrer's
            // name before checking the tick icon.
            app.waitFor("the referrer's name", () -> "Ravi Kumar".contentEquals(form.referrerNameTextView.getText()));
            assertTrue(shows(form.referralCodeField, R.drawable.ic_baseline_check_24));
            fill(form, "Neha Sharma", "neha@example.com", "9000011111", "neha1234", "5678");
            form.nextLayout.performClick();
            // Advancing the main looper by one second lets the steps that Next posts run before
            // waiting for the OTP screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            OtpVerificationActivity otp = app.waitForActivity(OtpVerificationActivity.class);
            typeOtp(otp, sentOtp(app, "9000011111"));
            app.waitForActivity(DashboardActivity.class);
            assertTrue(otp.isFinishing());
            assertEquals("Neha Sharma", RuntimeEnvironment.getApplication().getSharedPreferences("User", Context.MODE_PRIVATE).getString("username", null));
            assertEquals("true", RuntimeEnvironment.getApplication().getSharedPreferences("User", Context.MODE_PRIVATE).getString("login_status", null));
            // The test expects the new account to be the third entry in users, with the referral
            // code stored under referred_by.
            assertEquals("RAVI01", app.server.data.getAsJsonArray("users").get(2).getAsJsonObject().get("referred_by").getAsString());
        }
    }

    @Test
    public void anUnknownReferralCodeShowsTheCrossAndStopsNext() throws Exception {
        try (AppDriver app = new AppDriver()) {
            SignUpActivity form = open(app);
            // The email is left empty, and the cases below show that an empty email passes the
            // form's checks. Only the referral code is wrong here.
            fill(form, "Neha Sharma", "", "9000011111", "neha1234", "5678");
            form.referralCodeField.setText("NOPE99");
            app.waitFor("the cross", () -> shows(form.referralCodeField, R.drawable.ic_baseline_close_24));
            assertEquals("", form.referrerNameTextView.getText().toString());
            form.nextLayout.performClick();
            assertEquals("Invalid Refer Code!", AppDriver.toast());
            // No progress dialog means Next stopped before any request was sent.
            assertFalse(form.progressDialog.isShowing());
        }
    }

    @Test
    public void theFormsChecksStopNextWithTheirMessages() throws Exception {
        try (AppDriver app = new AppDriver()) {
            SignUpActivity form = open(app);
            // Each case holds the name, email, mobile, password and PIN, then the field expected
            // to carry the error, then the message. Only one value breaks a rule in each case. For
            // example, "900001111" has nine digits where the valid mobile has ten.
            Object[][] cases = {
                {new String[] {"", "", "9000011111", "neha1234", "5678"}, form.nameField, "Username is Required"},
                {new String[] {"Neha", "neha@", "9000011111", "neha1234", "5678"}, form.emailField, "Invalid Email"},
                {new String[] {"Neha", "", "", "neha1234", "5678"}, form.mobileField, "Phone number is required"},
                {new String[] {"Neha", "", "900001111", "neha1234", "5678"}, form.mobileField, "Invalid Phone Number"},
                {new String[] {"Neha", "", "9000011111", "", "5678"}, form.passwordField, "Password is required"},
                {new String[] {"Neha", "", "9000011111", "neha1", "5678"}, form.passwordField, "Minimum 6 digits long"},
                {new String[] {"Neha", "", "9000011111", "neha1234", ""}, form.pinField, "MPin is required"},
                {new String[] {"Neha", "", "9000011111", "neha1234", "567"}, form.pinField, "MPin should be 4 digits long"},
            };
            for (Object[] c : cases) {
                String[] values = (String[]) c[0];
                fill(form, values[0], values[1], values[2], values[3], values[4]);
                ((EditText) c[1]).setError(null);
                form.nextLayout.performClick();
                assertEquals(c[2], String.valueOf(((EditText) c[1]).getError()));
                // The expected message is passed as the assertion message, which identifies the
                // failing case.
                assertFalse((String) c[2], form.progressDialog.isShowing());
            }
        }
    }
}
