/*
 * Exercises the change-password form for the first test user, whose stored password starts as
 * "secret123". The first test changes it and then shows the old one is refused. The second walks
 * the form checks one at a time: each fill overwrites all three fields and clicks update. Finally
 * it confirms that no request changed the password.
 */
package com.ralvelin.onlinetiger.Activities.ChangePassword;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Change password: the checks of ClickHandler, then changePassword, after which the old password is refused. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {
    private static JsonObject ravi(AppDriver app) {
        // Reads the first user from the live server data, so changes made by requests show up.
        return app.server.data.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    private static void fill(ChangePasswordActivity screen, String old, String neu, String confirm) {
        screen.oldPasswordEdit.setText(old);
        screen.newPasswordEdit.setText(neu);
        screen.confirmPasswordEdit.setText(confirm);
        screen.updateButton.performClick();
    }

    @Test
    public void theServerChangesThePasswordAndRefusesTheOldOne() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            ChangePasswordActivity screen = app.launch(ChangePasswordActivity.class);
            fill(screen, "secret123", "tiger789", "tiger789");
            app.waitFor("the server's message", () -> app.describe().contains("Password changed successfully"));
            // A successful change clears the form, as the empty old-password field shows.
            assertEquals("", screen.oldPasswordEdit.getText().toString());
            assertEquals("tiger789", ravi(app).get("password").getAsString());

            // The same old password is now wrong, since the server holds tiger789.
            fill(screen, "secret123", "lion4567", "lion4567");
            app.waitFor("the refusal", () -> app.describe().contains("Old password is incorrect"));
            // After a refusal the form keeps what was typed.
            assertEquals("secret123", screen.oldPasswordEdit.getText().toString());
            assertEquals("tiger789", ravi(app).get("password").getAsString());
        }
    }

    @Test
    public void eachCheckHoldsTheFormBackWithItsMessage() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            ChangePasswordActivity screen = app.launch(ChangePasswordActivity.class);
            // Each fill breaks one rule while the fields before it pass: empty old, empty new, new
            // shorter than six ("tiger" has five), new equal to old, empty confirm, and confirm
            // differing from new.
            fill(screen, "", "tiger789", "tiger789");
            assertEquals("Password is required", screen.oldPasswordLayout.getError().toString());
            fill(screen, "secret", "", "tiger789");
            assertEquals("Password is required", screen.newPasswordLayout.getError().toString());
            fill(screen, "secret123", "tiger", "tiger");
            assertEquals("Password should be minimum 6 digits long", screen.newPasswordLayout.getError().toString());
            fill(screen, "secret123", "secret123", "secret123");
            assertEquals("Old and new password can't be same", screen.newPasswordLayout.getError().toString());
            fill(screen, "secret123", "tiger789", "");
            // This error is read from the confirm EditText itself, while the others are read from
            // their layout views.
            assertEquals("Password is required", screen.confirmPasswordEdit.getError().toString());
            fill(screen, "secret123", "tiger789", "tiger780");
            assertEquals("New password and confirm password should be same", screen.confirmPasswordLayout.getError().toString());
            // Waits half a second of real time, so a request sent by mistake would have reached
            // the server before the password is checked.
            long settled = System.currentTimeMillis() + 500;
            app.waitFor("any request to arrive", () -> System.currentTimeMillis() > settled);
            assertEquals("secret123", ravi(app).get("password").getAsString());
        }
    }
}
