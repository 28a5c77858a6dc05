/*
 * Robolectric test that walks from the dashboard's Refer row through ReferActivity and on to
 * MyReferralsActivity, logged in as the first user. The screen's text and code come from
 * HomeDataModel, so the test first waits for the dashboard to load them. Each share button, the
 * copy button and My referrals are then checked through the intents they start, the clipboard and
 * the listed referral. next pops the most recent started intent from Robolectric's record.
 */
package com.ralvelin.onlinetiger.Activities.Refer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralvelin.onlinetiger.Activities.Dashboard.DashboardActivity;
import com.ralvelin.onlinetiger.AppDriver;
import com.ralvelin.onlinetiger.Models.HomeDataModel;
import com.ralvelin.onlinetiger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Refer: the home data's referral text and code, the share buttons, copy, and My referrals from getReferrals. */
@RunWith(RobolectricTestRunner.class)
public class ReferActivityTest {
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theCodeIsSharedCopiedAndItsSignUpsListed() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            DashboardActivity home = app.launch(DashboardActivity.class);
            // ReferActivity reads the code from the HomeDataModel singleton, so the dashboard's
            // home data must have arrived before the row is clicked.
            app.waitFor("the home data", () -> "RAVI01".equals(HomeDataModel.Companion.getInstance().getReferral_code()));
            home.getHeader().findViewById(R.id.nav_refer).performClick();
            ReferActivity screen = app.waitForActivity(ReferActivity.class);
            assertEquals("Share your referral code RAVI01 with friends", screen.shareDescription.getText().toString());
            assertEquals("RAVI01", screen.referCodeTv.getText().toString());

            screen.otherShareBtn.performClick();
            // The generic share button's started intent carries the actual share intent under
            // EXTRA_INTENT, as a chooser intent does.
            Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("Join me with my referral code RAVI01", share.getStringExtra(Intent.EXTRA_TEXT));
            // The two arrays run in parallel: button i must start an intent aimed at package i,
            // each with the same share text.
            View[] apps = {screen.whatsAppBtn, screen.facebookBtn, screen.messengerBtn};
            String[] packages = {"com.whatsapp", "com.facebook.katana", "com.facebook.orca"};
            for (int i = 0; i < apps.length; i++) {
                apps[i].performClick();
                Intent sent = next();
                assertEquals(packages[i], sent.getPackage());
                assertEquals("Join me with my referral code RAVI01", sent.getStringExtra(Intent.EXTRA_TEXT));
            }
            screen.copyButton.performClick();
            ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied code is read back from the system clipboard's first item.
            assertEquals("RAVI01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

            screen.myReferralsBtn.performClick();
            MyReferralsActivity referrals = app.waitForActivity(MyReferralsActivity.class);
            // The other seeded user signed up with this code, so the list shows her and hides the
            // no-referrals text.
            app.waitFor("the referrals", () -> app.describe().contains("Asha Devi"));
            assertEquals(View.GONE, referrals.noReferralsTV.getVisibility());
        }
    }
}
