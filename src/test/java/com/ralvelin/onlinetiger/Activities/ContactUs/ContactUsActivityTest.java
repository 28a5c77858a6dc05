/*
 * Checks the contact screen. After getContactDetails loads, the mobile, email and chat numbers are
 * shown, and tapping each row starts an intent for that contact. The failure case makes the
 * endpoint fail and checks that the loading dialog is dismissed and an error shown.
 */
package com.ralvelin.onlinetiger.Activities.ContactUs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Contact us: getContactDetails shows the numbers and email, and each row opens WhatsApp, mail or the dialer. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {
    private static Intent next() {
        // Robolectric records started activities instead of running them. Each call takes the
        // oldest recorded intent off the queue, so the calls must follow the click order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theRowsShowTheServersContactsAndOpenTheirApps() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            ContactUsActivity screen = app.launch(ContactUsActivity.class);
            // The wait is needed because the contacts arrive after the request answers.
            app.waitFor("the contacts", () -> screen.mobileText.getText().toString().equals("9000000001"));
            assertEquals("support@example.com", screen.emailText.getText().toString());
            // The chat number is the mobile with a 91 prefix.
            assertEquals("919000000001", screen.whatsappText.getText().toString());

            screen.whatsappLayout.performClick();
            // The chat row opens a web link that carries the number as the phone parameter.
            assertEquals("https://api.whatsapp.com/send?phone=919000000001", next().getDataString());
            screen.emailLayout.performClick();
            Intent mail = next();
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals("mailto:support@example.com", mail.getDataString());
            screen.mobileLayout.performClick();
            Intent dial = next();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:9000000001", dial.getDataString());
        }
    }

    @Test
    public void aFailedRequestSaysSoAndTakesTheLoadingDialogDown() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            JsonObject failing = new JsonObject();
            failing.addProperty("getContactDetails", 0);
            app.server.data.add("failing", failing);
            ContactUsActivity screen = app.launch(ContactUsActivity.class);
            app.waitFor("the error", () -> app.describe().contains("Connection error, Please try again!"));
            // The loading dialog is dismissed on failure too.
            assertFalse(screen.pDialog.isShowing());
        }
    }
}
