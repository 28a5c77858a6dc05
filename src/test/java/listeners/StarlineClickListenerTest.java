/*
 * Logs in, opens the home screen and taps its starline button. AppDriver follows the intent to
 * WebViewActivity, and the test then checks that the web view was given an HTML data URL whose
 * text holds the Starline heading.
 */
package listeners;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.ralvelin.onlinetiger.Activities.Dashboard.DashboardActivity;
import com.ralvelin.onlinetiger.Activities.webView.WebViewActivity;
import com.ralvelin.onlinetiger.AppDriver;
import com.ralvelin.onlinetiger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/** The home screen's starline button: the server's starline chart in the web view. */
@RunWith(RobolectricTestRunner.class)
public class StarlineClickListenerTest {
    @Test
    public void theStarlineButtonShowsTheStarlineChart() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            DashboardActivity home = app.launch(DashboardActivity.class);
            app.waitFor("home data", () -> home.findViewById(R.id.dashboardProgressBarLayout).getVisibility() == View.GONE);
            home.findViewById(R.id.dashboardStarlineBtnLayout).performClick();
            WebViewActivity chart = app.waitForActivity(WebViewActivity.class);
            // The loaded URL is decoded first, turning percent escapes and plus signs back into
            // characters, so the heading can be matched as plain text.
            String page = URLDecoder.decode(shadowOf(chart.webView).getLastLoadedUrl(), StandardCharsets.UTF_8);
            // The page itself is the failure message, so a mismatch prints what was actually
            // loaded.
            assertTrue(page, page.startsWith("data:text/html") && page.contains("<h3>Starline</h3>"));
        }
    }
}
