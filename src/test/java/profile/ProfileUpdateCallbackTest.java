/*
 * Runs two rejected profile updates in one activity. First a blank name must bring up "Name is
 * required". Then the updateProfile call is made to fail on the server. Each time, the stored
 * username must stay as logIn wrote it, and the edit button must be offered again.
 */
package profile;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Activities.MyProfile.MyProfileActivity;
import com.ralvelin.onlinetiger.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The server refusing a profile update, or answering it with an error. */
@RunWith(RobolectricTestRunner.class)
public class ProfileUpdateCallbackTest {
    @Test
    public void aRefusalOrAServerErrorSavesNothingAndOffersEditAgain() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            MyProfileActivity screen = app.launch(MyProfileActivity.class);
            // A filled phone field is the sign that the loaded profile has reached the form.
            app.waitFor("the profile", () -> screen.phoneField.getText().length() > 0);

            screen.editButton.performClick();
            // Three spaces, not an empty string, so a name of only whitespace must count as
            // missing.
            screen.nameField.setText("   ");
            screen.nextButton.performClick();
            app.waitFor("the refusal", () -> app.describe().contains("Name is required"));
            // "Ravi Kumar" is the user_name that logIn copied into the "User" preferences; seeing
            // it still there means nothing was saved.
            assertEquals("Ravi Kumar", RuntimeEnvironment.getApplication().getSharedPreferences("User", 0).getString("username", null));
            assertEquals(View.VISIBLE, screen.editButton.getVisibility());

            JsonObject failing = new JsonObject();
            // The failure is added only now, so the blank-name step and the profile load ran
            // against a server answering normally.
            failing.addProperty("updateProfile", 500);
            app.server.data.add("failing", failing);
            screen.editButton.performClick();
            screen.nameField.setText("Ravi Sharma");
            screen.nextButton.performClick();
            // The edit button coming back is the only sign waited for that the failed update has
            // finished.
            app.waitFor("edit to come back", () -> screen.editButton.getVisibility() == View.VISIBLE);
            assertEquals("Ravi Kumar", RuntimeEnvironment.getApplication().getSharedPreferences("User", 0).getString("username", null));
        }
    }
}
