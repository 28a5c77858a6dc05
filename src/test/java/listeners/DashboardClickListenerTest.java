/*
 * Checks a logged-in home screen against the stub server: after the home data loads, each contact
 * button's intent is read straight from Robolectric's queue of started activities, and the
 * withdraw button must bring up WithdrawFundActivity, which AppDriver launches while it waits.
 */
package listeners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ralvelin.onlinetiger.Activities.Dashboard.DashboardActivity;
import com.ralvelin.onlinetiger.Activities.wallet.WithdrawFunds.WithdrawFundActivity;
import com.ralvelin.onlinetiger.AppDriver;
import com.ralvelin.onlinetiger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home screen's call, WhatsApp, Telegram and withdraw-now buttons. */
@RunWith(RobolectricTestRunner.class)
public class DashboardClickListenerTest {
    @Test
    public void theContactButtonsReachTheServersNumbersAndWithdrawNowOpensWithdraw() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            DashboardActivity home = app.launch(DashboardActivity.class);
            // The progress layout going away is the test's sign that the home data, which holds
            // the numbers asserted below, has arrived.
            app.waitFor("home data", () -> home.findViewById(R.id.dashboardProgressBarLayout).getVisibility() == View.GONE);
            home.findViewById(R.id.dashboardCallButton).performClick();
            // Each next() must come right after its click and before any waitFor, because
            // AppDriver's waitFor drains the same queue while it follows activities.
            Intent call = next();
            assertEquals(Intent.ACTION_DIAL, call.getAction());
            assertEquals("tel:9000000001", call.getDataString());
            home.findViewById(R.id.dashboardWhatsAppButton).performClick();
            assertEquals("https://api.whatsapp.com/send?phone=9000000001", next().getDataString());
            home.findViewById(R.id.dashboardTelegramButton).performClick();
            assertEquals("https://t.me/+9000000002", next().getDataString());
            home.findViewById(R.id.rlwithdraw).performClick();
            app.waitForActivity(WithdrawFundActivity.class);
        }
    }

    /**
     * Takes the oldest started intent not yet taken; with none it gives null, and the caller then
     * fails on a NullPointerException instead of an assertion message.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
