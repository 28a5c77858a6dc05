/*
 * Robolectric test of NoticesActivity, logged in as the first user. It waits until a notice's
 * message shows in AppDriver.describe, then checks the titles, the date and the item count from
 * the server's getNotices data. It registers a WhatsApp package and checks that the button's
 * started intent points at the server's support number.
 */
package com.ralvelin.onlinetiger.Activities.Notices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.ralvelin.onlinetiger.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Notices: getNotices lists each notice's title, message and date; the button opens WhatsApp to the server's number. */
@RunWith(RobolectricTestRunner.class)
public class NoticesActivityTest {
    @Test
    public void theServersNoticesAreListedAndTheButtonOpensWhatsApp() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            NoticesActivity screen = app.launch(NoticesActivity.class);
            // The notices load asynchronously, so the test waits until one message's text is on
            // screen.
            app.waitFor("the notices", () -> app.describe().contains("Withdrawal requests are handled between 10 AM and 6 PM."));
            String shown = app.describe();
            assertTrue(shown, shown.contains("Welcome") && shown.contains("2026-01-05") && shown.contains("Withdrawals"));
            // The server data holds two notices, and the adapter lists one row for each.
            assertEquals(2, screen.recyclerView.getAdapter().getItemCount());

            // A package named com.whatsapp is registered with Robolectric's package manager before
            // the click, so the click runs as it would on a device with that app installed.
            PackageInfo whatsApp = new PackageInfo();
            whatsApp.packageName = "com.whatsapp";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
            screen.whatsAppFab.performClick();
            assertEquals("https://api.whatsapp.com/send?phone=919000000001",
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        }
    }
}
