/*
 * Tests the enquiry screen against the AppDriver server. The profile load fills mobile, name and
 * email, which are read through the activity's getters, and a btnnext click sends the form.
 * Outcomes are checked by searching app.describe() for the screen's messages and by reading the
 * server's enquiries array back. Where nothing should reach the server there is no event to wait
 * on, so those tests wait a fixed half second of wall time.
 */
package com.ralvelin.onlinetiger.Activities.Enquiry;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Enquiry: the form is filled from the profile, Send delivers it with sendEnquiry and the typed email, and the checks hold a bad form back. */
@RunWith(RobolectricTestRunner.class)
public class EnquiryActivityTest {
    @Test
    public void sendDeliversTheEnquiryWithTheProfile() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            EnquiryActivity screen = app.launch(EnquiryActivity.class);
            // The filled mobile field marks the profile answer; name and email are then read
            // without another wait.
            app.waitFor("the profile", () -> screen.getMobileEdit().getText().toString().equals("9876543210"));
            assertEquals("Ravi Kumar", screen.getNameEdit().getText().toString());
            assertEquals("ravi@example.com", screen.getEmailEdit().getText().toString());

            // The email is changed before Send, so the stored enquiry has to carry the typed
            // address, not the profile's.
            screen.getEmailEdit().setText("ravi.k@example.com");
            screen.getEnquiryEdit().setText("When are results announced?");
            screen.btnnext.performClick();
            app.waitFor("the server's message", () -> app.describe().contains("Your enquiry has been sent"));
            // After the server's success message the enquiry text is cleared, while the other
            // fields are not checked.
            assertEquals("", screen.getEnquiryEdit().getText().toString());
            JsonObject kept = app.server.data.getAsJsonArray("enquiries").get(0).getAsJsonObject();
            assertEquals("When are results announced?", kept.get("enquiry").getAsString());
            assertEquals("Ravi Kumar", kept.get("user_name").getAsString());
            assertEquals("9876543210", kept.get("mobile").getAsString());
            assertEquals("ravi.k@example.com", kept.get("email").getAsString());
        }
    }

    @Test
    public void aBadEmailOrAnEmptyEnquiryIsNotSent() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            EnquiryActivity screen = app.launch(EnquiryActivity.class);
            app.waitFor("the profile", () -> screen.getMobileEdit().getText().length() > 0);

            // An address with no "@" must fail the email check.
            screen.getEmailEdit().setText("ravi.example.com");
            screen.getEnquiryEdit().setText("Hello");
            screen.btnnext.performClick();
            app.waitFor("the email check", () -> app.describe().contains("Invalid Email Address!"));

            screen.getEmailEdit().setText("ravi@example.com");
            screen.getEnquiryEdit().setText("");
            screen.btnnext.performClick();
            app.waitFor("the enquiry check", () -> app.describe().contains("Please enter your enquiry message"));
            // No request is expected, so the test lets 500 ms of wall time pass and then checks
            // that enquiries is still an empty array.
            long settled = System.currentTimeMillis() + 500;
            app.waitFor("any request to arrive", () -> System.currentTimeMillis() > settled);
            assertEquals(new JsonArray(), app.server.data.getAsJsonArray("enquiries"));
        }
    }

    @Test
    public void anExpiredSessionLeavesTheFormEmpty() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            // Changing the user's token on the server makes the app's stored token stale, so the
            // profile request fails to match.
            app.server.data.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("unique_token", "token-elsewhere");
            EnquiryActivity screen = app.launch(EnquiryActivity.class);
            long settled = System.currentTimeMillis() + 500;
            app.waitFor("the profile's answer", () -> System.currentTimeMillis() > settled);
            // The mobile field stays empty because no profile was applied.
            assertEquals("", screen.getMobileEdit().getText().toString());
        }
    }
}
