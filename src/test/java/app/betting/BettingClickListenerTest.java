/*
 * Drives the app in Robolectric through AppDriver. It logs in, sets times for markets "1" and "2",
 * opens the dashboard and waits for the markets list. It then taps rows and checks which screen is
 * current. The betting_status preference is rewritten between taps, so the three taps must run in
 * this order.
 */
package app.betting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvelin.onlinetiger.Activities.Dashboard.DashboardActivity;
import com.ralvelin.onlinetiger.Activities.games.GameActivity;
import com.ralvelin.onlinetiger.Activities.games.GameActivityTest;
import com.ralvelin.onlinetiger.AppDriver;
import com.ralvelin.onlinetiger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tapping a market on the home screen: a running one opens its game types, a closed one vibrates, nothing while betting is off. */
@RunWith(RobolectricTestRunner.class)
public class BettingClickListenerTest {
    @Test
    public void aRunningMarketOpensItsGamesAClosedOneVibrates() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            GameActivityTest.marketTimes(app, "1", -60, 60);
            GameActivityTest.marketTimes(app, "2", -120, -60);
            DashboardActivity home = app.launch(DashboardActivity.class);
            // The hidden progress layout marks the home data as loaded; the list is touched only
            // after that.
            app.waitFor("home data", () -> home.findViewById(R.id.dashboardProgressBarLayout).getVisibility() == View.GONE);
            RecyclerView markets = home.findViewById(R.id.recyclerView);
            app.waitFor("the markets", () -> markets.getAdapter().getItemCount() > 1);

            tap(app, markets, 1);
            app.waitFor("the tap", () -> true);
            assertTrue(shadowOf((Vibrator) home.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
            // Row 1 is the closed market: the phone vibrates and the dashboard stays current.
            assertSame(home, app.current);

            // commit writes synchronously, so the next tap already reads "0".
            home.getSharedPreferences("User", Context.MODE_PRIVATE).edit().putString("betting_status", "0").commit();
            tap(app, markets, 0);
            app.waitFor("the tap", () -> true);
            // With betting off, even the running market in row 0 opens nothing.
            assertSame(home, app.current);

            home.getSharedPreferences("User", Context.MODE_PRIVATE).edit().putString("betting_status", "1").commit();
            tap(app, markets, 0);
            // With betting back on, the same row opens the games screen.
            GameActivity games = app.waitForActivity(GameActivity.class);
            assertEquals("Sunrise", ((TextView) games.findViewById(R.id.gamesScreenTitleTV)).getText().toString());
            assertFalse(games.isFinishing());
        }
    }

    private static void tap(AppDriver app, RecyclerView markets, int position) {
        // RecyclerView lays out only visible rows, and findViewByPosition returns null for one
        // that is off screen, so scrolling comes first.
        markets.scrollToPosition(position);
        app.waitFor("the market's row", () -> markets.getLayoutManager().findViewByPosition(position) != null);
        // The click goes to the row's card view, not to the row itself.
        markets.getLayoutManager().findViewByPosition(position).findViewById(R.id.gameItemCardView).performClick();
    }
}
