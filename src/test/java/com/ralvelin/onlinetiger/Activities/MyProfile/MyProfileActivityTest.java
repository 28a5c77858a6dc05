/*
 * Robolectric tests of MyProfileActivity against AppDriver's fake server, logged in as the first
 * user. ravi reads that user's record straight from the server data, so each assertion sees what
 * updateProfile has written so far. The first test waits for the loaded profile, then edits, saves
 * and reopens the screen to see the new values. The second shows which bad values keep the save
 * local and that an empty email is still sent.
 */
package com.ralvelin.onlinetiger.Activities.MyProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My profile: getProfile fills the form, Edit and Save send updateProfile, and the checks hold a bad form back. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileActivityTest {
    private static JsonObject ravi(AppDriver app) {
        // The record is read fresh on each call rather than cached, so later reads reflect the
        // server's changes.
        return app.server.data.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    @Test
    public void editAndSaveChangeTheProfileShownOnTheNextVisit() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            MyProfileActivity screen = app.launch(MyProfileActivity.class);
            // The profile loads asynchronously, so the test waits for the phone field before
            // reading the other fields.
            app.waitFor("the profile", () -> screen.phoneField.getText().toString().equals("9876543210"));
            assertEquals("Ravi Kumar", screen.nameField.getText().toString());
            assertEquals("ravi@example.com", screen.emailField.getText().toString());

            // editButton opens the form for changes, and nextButton is the save action whose
            // visibility marks edit mode.
            screen.editButton.performClick();
            screen.nameField.setText("Ravi Sharma");
            screen.emailField.setText("ravi.sharma@example.com");
            screen.nextButton.performClick();
            app.waitFor("the server's message", () -> app.describe().contains("Profile updated successfully"));
            assertEquals("Ravi Sharma", ravi(app).get("user_name").getAsString());
            // After a successful save, the save button is hidden again.
            assertEquals(View.INVISIBLE, screen.nextButton.getVisibility());

            // A second launch loads the profile from the server again, which shows that the change
            // was stored there.
            MyProfileActivity again = app.launch(MyProfileActivity.class);
            app.waitFor("the new profile", () -> again.emailField.getText().toString().equals("ravi.sharma@example.com"));
            assertEquals("Ravi Sharma", again.nameField.getText().toString());
        }
    }

    @Test
    public void aMissingNameOrABadEmailIsNotSentAndAnEmptyEmailIs() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            MyProfileActivity screen = app.launch(MyProfileActivity.class);
            app.waitFor("the profile", () -> screen.phoneField.getText().length() > 0);
            screen.editButton.performClick();

            screen.nameField.setText("");
            screen.nextButton.performClick();
            assertEquals("Username is Required", screen.nameField.getError().toString());
            assertEquals(View.VISIBLE, screen.nextButton.getVisibility());

            screen.nameField.setText("Ravi");
            screen.emailField.setText("ravi@example");
            screen.nextButton.performClick();
            assertEquals("Invalid Email", screen.emailField.getError().toString());
            assertEquals(View.VISIBLE, screen.nextButton.getVisibility());
            // The test waits half a second of wall-clock time so any request the rejected form
            // might have sent reaches the server before it asserts that the name is unchanged.
            long settled = System.currentTimeMillis() + 500;
            app.waitFor("any request to arrive", () -> System.currentTimeMillis() > settled);
            assertEquals("Ravi Kumar", ravi(app).get("user_name").getAsString());

            screen.emailField.setText("");
            screen.nextButton.performClick();
            // The empty email is accepted and sent, so the wait lasts until the server record
            // holds the new name.
            app.waitFor("the update", () -> ravi(app).get("user_name").getAsString().equals("Ravi"));
            assertTrue(ravi(app).get("email").getAsString().isEmpty());
        }
    }
}
