/*
 * Drives the dashboard screen against the server data held by AppDriver. Each test logs in with a
 * token, launches DashboardActivity through open and asserts on views once the home-data progress
 * layout has gone. Tests edit the server's JSON before a launch or before pull. Those edits touch
 * the first user, games.home and the failing object, so the next load or refresh picks them up.
 * pull is the only way a test reloads after the first load, and open is package-visible because
 * HomeDataCallbackTest reuses it.
 */
package com.ralvelin.onlinetiger.Activities.Dashboard.fragments.Dashboard;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.pager.LoopPagerAdapter;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Activities.Dashboard.DashboardActivity;
import com.ralvelin.onlinetiger.AppDriver;
import com.ralvelin.onlinetiger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/** The home screen: slider, markets, wallet, contact numbers and withdraw-now from the server. */
@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {
    /**
     * The nine drawer-header views whose visibility follows betting_status. They are looked up
     * through getHeader(), not the activity's content view, which is where the other checks look.
     */
    private static final int[] BETTING_ROWS = {R.id.nav_myWallet, R.id.nav_bankAccounts, R.id.nav_winHistory,
            R.id.nav_bidHistory, R.id.nav_lanriLia, R.id.walletDividerView, R.id.bankAccountDividerView, R.id.nav_howToPlay,
            R.id.nav_refer};

    @Test
    public void homeShowsTheServersMarketsSliderWalletAndContacts() throws Exception {
        // Each test builds its own AppDriver and closes it when the block ends, so its edits to
        // server data stay inside that test.
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            DashboardActivity home = open(app);
            // The expected market comes from the same server data the app loads, so the row checks
            // follow the seed instead of fixed strings.
            JsonObject market = app.server.data.getAsJsonObject("games").getAsJsonArray("markets").get(0).getAsJsonObject();
            RecyclerView markets = home.findViewById(R.id.recyclerView);
            // The imageSlider view holds a ViewPager as its first child; the test reaches into it
            // to read the adapter the screen sets.
            ViewPager slider = (ViewPager) ((ViewGroup) home.findViewById(R.id.imageSlider)).getChildAt(0);
            // Row 0 and the slider adapter are waited for together because both fill after the
            // first load and either may arrive last.
            app.waitFor("the markets and the slider", () -> markets.getLayoutManager().findViewByPosition(0) != null
                    && slider.getAdapter() != null);
            View row = markets.getLayoutManager().findViewByPosition(0);
            // The expected wallet balance and the two contact numbers are the seed's values for
            // the first user and games.home.
            assertEquals("1000", text(home, R.id.appbar_walletBalance));
            assertEquals("9000000001", text(home, R.id.dashboardCallButtonNumberTV));
            assertEquals("9000000002", text(home, R.id.dashboardTelegramButtonNumberTV));
            assertEquals(app.server.data.getAsJsonObject("games").getAsJsonArray("markets").size(), markets.getAdapter().getItemCount());
            assertEquals(market.get("game_name").getAsString(), ((TextView) row.findViewById(R.id.gameTitleTV)).getText().toString());
            // The open-time label carries an "Open " prefix before the server's open_time.
            assertEquals("Open " + market.get("open_time").getAsString(), ((TextView) row.findViewById(R.id.marketOpenTimeTV)).getText().toString());
            // getRealCount is read instead of the pager's item count; the seed's slider holds
            // three images.
            assertEquals(3, ((LoopPagerAdapter) slider.getAdapter()).getRealCount());
            // With the seed's withdraw_status the withdraw-now row is shown.
            assertEquals(View.VISIBLE, home.findViewById(R.id.rlwithdraw).getVisibility());
        }
    }

    @Test
    public void pullingDownLoadsTheHomeDataAgain() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            DashboardActivity home = open(app);
            // Both values change only after the first load, so seeing 1500 and the new telegram
            // number proves the pull reloaded user and home data.
            user(app).addProperty("wallet_amt", 1500);
            app.server.data.getAsJsonObject("games").getAsJsonObject("home").addProperty("telegram_no", "9000000009");
            pull(app, home);
            assertEquals("1500", text(home, R.id.appbar_walletBalance));
            assertEquals("9000000009", text(home, R.id.dashboardTelegramButtonNumberTV));
        }
    }

    @Test
    public void bettingStatusZeroHidesTheBettingRowsAndWithdrawStatusZeroWithdrawNow() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            // Set before open, so the very first load already applies it.
            user(app).addProperty("betting_status", "0");
            DashboardActivity home = open(app);
            for (int id : BETTING_ROWS) {
                assertEquals(View.GONE, home.getHeader().findViewById(id).getVisibility());
            }
            assertEquals(View.GONE, home.findViewById(R.id.appbar_wallet_layout).getVisibility());
            assertEquals(View.GONE, home.findViewById(R.id.dashboardStarlineBtnLayout).getVisibility());
            assertEquals(View.GONE, home.findViewById(R.id.rlwithdraw).getVisibility());

            // Switching back to "1" and refreshing checks that the screen shows the rows again,
            // not only hides them.
            user(app).addProperty("betting_status", "1");
            pull(app, home);
            for (int id : BETTING_ROWS) {
                assertEquals(View.VISIBLE, home.getHeader().findViewById(id).getVisibility());
            }
            assertEquals(View.VISIBLE, home.findViewById(R.id.appbar_wallet_layout).getVisibility());
            assertEquals(View.VISIBLE, home.findViewById(R.id.dashboardStarlineBtnLayout).getVisibility());
            assertEquals(View.VISIBLE, home.findViewById(R.id.rlwithdraw).getVisibility());

            // With betting back on, withdraw_status "0" hides withdraw-now while the starline
            // button stays visible, so the two flags act separately.
            user(app).addProperty("withdraw_status", "0");
            pull(app, home);
            assertEquals(View.GONE, home.findViewById(R.id.rlwithdraw).getVisibility());
            assertEquals(View.VISIBLE, home.findViewById(R.id.dashboardStarlineBtnLayout).getVisibility());
        }
    }

    @Test
    public void aFailedOrRefusedLoadTakesTheLoadingDialogAndTheSpinnerDown() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            DashboardActivity home = open(app);
            // Each endpoint is made to answer 500 and then 0, four refreshes in all. Gson's add
            // replaces the previous failing object, so only one endpoint fails per round.
            for (String endpoint : new String[] {"getGameDataList", "getHomeData"}) {
                for (int code : new int[] {500, 0}) {
                    JsonObject failing = new JsonObject();
                    failing.addProperty(endpoint, code);
                    app.server.data.add("failing", failing);
                    pull(app, home);
                    // Every round must end with the latest dialog dismissed, and pull has already
                    // waited for the spinner to stop.
                    app.waitFor("the dialog to go", () -> !ShadowDialog.getLatestDialog().isShowing());
                }
            }
        }
    }

    /**
     * A GONE dashboardProgressBarLayout is taken as the end of the first home-data load.
     */
    static DashboardActivity open(AppDriver app) {
        DashboardActivity home = app.launch(DashboardActivity.class);
        app.waitFor("home data", () -> home.findViewById(R.id.dashboardProgressBarLayout).getVisibility() == View.GONE);
        return home;
    }

    private static JsonObject user(AppDriver app) {
        // The first entry of users is the account this token logs in as; the wallet test shows its
        // edits reach the screen.
        return app.server.data.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    private static String text(DashboardActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** Pulls the list down and waits until the refresh is over. */
    private static void pull(AppDriver app, DashboardActivity home) throws Exception {
        SwipeRefreshLayout layout = home.findViewById(R.id.dashboardRefreshLayout);
        app.pullToRefresh(layout);
        // Waiting on isRefreshing means the helper returns only after the reload's callback
        // cleared the spinner.
        app.waitFor("the refresh", () -> !layout.isRefreshing());
    }
}
