/*
 * Robolectric test of MyReferralsActivity for a user that no other user names as referrer. It
 * waits for the progress dialog to close after the request, then expects the no-referrals text to
 * be visible and the list to be gone and empty.
 */
package com.ralvelin.onlinetiger.Activities.Refer;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.ralvelin.onlinetiger.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My referrals with nobody signed up under the user's code: the list gives way to the none-yet text. */
@RunWith(RobolectricTestRunner.class)
public class MyReferralsActivityTest {
    @Test
    public void noSignUpsShowTheNoReferralsText() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-asha");
            MyReferralsActivity screen = app.launch(MyReferralsActivity.class);
            // The dialog closing marks the answer's arrival, before which the visibility checks
            // would be meaningless.
            app.waitFor("the answer", () -> !screen.pDialog.isShowing());
            assertEquals(View.VISIBLE, screen.noReferralsTV.getVisibility());
            assertEquals(View.GONE, screen.getRecyclerView().getVisibility());
            assertEquals(0, screen.getRecyclerView().getAdapter().getItemCount());
        }
    }
}
