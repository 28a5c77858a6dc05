/*
 * Makes the profile load fail in two ways, through the server's data: a "failing" entry for the
 * getProfile call, and a server-side token that no longer matches the one logIn saved. Either way
 * the loading dialog must end up dismissed.
 */
package profile;

import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Activities.MyProfile.MyProfileActivity;
import com.ralvelin.onlinetiger.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Loading the profile when the server can't be reached or refuses the session. */
@RunWith(RobolectricTestRunner.class)
public class ProfileLoadCallbackTest {
    @Test
    public void aFailedLoadSaysSoAndTakesTheLoadingDialogDown() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            JsonObject failing = new JsonObject();
            // The "failing" object maps a call name to a value; this test pairs getProfile with 0
            // and expects the connection-error text.
            failing.addProperty("getProfile", 0);
            app.server.data.add("failing", failing);
            MyProfileActivity screen = app.launch(MyProfileActivity.class);
            app.waitFor("the error", () -> app.describe().contains("Connection error, Please try again!"));
            // The dialog must already be gone when the error text is on screen.
            assertFalse(screen.progressDialog.isShowing());
        }
    }

    @Test
    public void anExpiredSessionTakesTheLoadingDialogDown() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            // This relies on the first server user being the one logIn used: its token changes
            // after "token-ravi" was stored locally.
            app.server.data.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("unique_token", "token-elsewhere");
            MyProfileActivity screen = app.launch(MyProfileActivity.class);
            app.waitFor("the loading dialog to go", () -> !screen.progressDialog.isShowing());
        }
    }
}
