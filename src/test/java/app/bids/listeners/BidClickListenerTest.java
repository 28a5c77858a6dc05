/*
 * Robolectric tests of the bid screen through AppDriver and its fake server. Each test logs in,
 * opens a game via GameActivityTest, types digits and points, and presses proceed to build the
 * pending bidList. It then checks the list and the shown balance and, after confirm, the server's
 * stored user record. Notices are checked against the last line of app.describe(), so assertSaid
 * sees only the most recent one.
 */
package app.bids.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Activities.games.BidsActivity;
import com.ralvelin.onlinetiger.Activities.games.GameActivityTest;
import com.ralvelin.onlinetiger.AppDriver;
import com.ralvelin.onlinetiger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Placing bids: each one checked and listed with the wallet debited, then sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class BidClickListenerTest {
    /**
     * The first user in the fake server's data; the server updates its wallet_amt and bids.
     */
    private static JsonObject ravi(AppDriver app) {
        return app.server.data.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /**
     * Every test opens market "1" with offsets 60 and 120. The session test contrasts these with
     * -60 and 60.
     */
    private static BidsActivity open(AppDriver app, int tile) {
        return GameActivityTest.openGame(app, GameActivityTest.marketTimes(app, "1", 60, 120), tile);
    }

    private static void assertSaid(AppDriver app, String message) {
        // The describe text doubles as the failure message, so a failing check prints it.
        assertTrue(app.describe(), app.describe().endsWith("\n  " + message));
    }

    private static void confirm(AppDriver app, BidsActivity bids) {
        // Submit only opens the confirmation dialog; the request goes out when its confirm button
        // is pressed.
        bids.submitButton.performClick();
        assertTrue(bids.getDialog().isShowing());
        bids.getBidSubmitConfirmationDialogView().findViewById(R.id.bidSubmitPopUpConfirmBtn).performClick();
        // Sent means the pending list is empty and the progress dialog is closed.
        app.waitFor("the bids sent", () -> bids.bidList.isEmpty() && !bids.pDialog.isShowing());
    }

    @Test
    public void confirmedBidsAreRecordedAndDebitedByTheServer() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            BidsActivity bids = open(app, R.id.gamesSinglePannaIcon);
            // The fake user starts with a wallet of 1000.
            assertEquals("1000", bids.walletBalanceTV.getText().toString());
            bids.openPannaET.setText("128");
            bids.pointsET.setText("100");
            bids.proceedButton.performClick();
            // Proceed debits the shown balance locally before any request: 1000 - 100 = 900.
            assertEquals("900", bids.walletBalanceTV.getText().toString());
            assertEquals("Open", bids.bidList.get(0).get("session").getAsString());

            bids.submitButton.performClick();
            // Submit fills the dialog's totals: one bid of 100 points.
            assertEquals("1", bids.totalBidsTV.getText().toString());
            assertEquals("100", bids.totalBidAmountTV.getText().toString());
            confirm(app, bids);

            assertSaid(app, "Bid Successfully Submitted");
            // The server debits once, matching the local 900, and stores the bid under the game
            // name Single Pana.
            assertEquals(900, ravi(app).get("wallet_amt").getAsInt());
            JsonObject recorded = ravi(app).getAsJsonArray("bids").get(0).getAsJsonObject();
            assertEquals("Single Pana", recorded.get("pana").getAsString());
            assertEquals("128", recorded.get("digits").getAsString());
            assertEquals("Open", recorded.get("session").getAsString());
            assertEquals("100", recorded.get("points").getAsString());
            // The app also writes the new balance to the User preferences.
            assertEquals("900", bids.getSharedPreferences("User", 0).getString("wallet_amt", ""));
        }
    }

    @Test
    public void motorGamesListThePannasTheServerMakesOfTheDigits() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            BidsActivity sp = open(app, R.id.gameSpMotor);
            sp.openDigitET.setText("1234");
            sp.pointsET.setText("10");
            sp.proceedButton.performClick();
            // The motor pannas arrive asynchronously, so the test waits until four rows exist.
            app.waitFor("the motor pannas", () -> sp.bidList.size() == 4);
            List<String> digits = new ArrayList<>();
            for (JsonObject bid : sp.bidList) {
                digits.add(bid.get("digits").getAsString());
            }
            // From the digits 1234 the server makes the four three-digit combinations in ascending
            // order. Four bids of 10 take 40 from 1000, leaving 960.
            assertEquals(List.of("123", "124", "134", "234"), digits);
            assertEquals("960", sp.walletBalanceTV.getText().toString());
            confirm(app, sp);
            assertEquals(960, ravi(app).get("wallet_amt").getAsInt());
            assertEquals(4, ravi(app).getAsJsonArray("bids").size());
            // Closes the first screen before the next game is opened in the same app.
            sp.finish();

            BidsActivity sdt = open(app, R.id.gameSpDpTp);
            // With the TP motor option, digit 5 yields one bid: the triple panna 555.
            sdt.tpMotorRadio.setChecked(true);
            sdt.openDigitET.setText("5");
            sdt.pointsET.setText("10");
            sdt.proceedButton.performClick();
            app.waitFor("the triple panna of 5", () -> sdt.bidList.size() == 1);
            assertEquals("555", sdt.bidList.get(0).get("digits").getAsString());
            assertEquals("Triple Pana", sdt.bidList.get(0).get("pana").getAsString());
            // 950 is the 960 stored after the first confirm, minus 10.
            assertEquals("950", sdt.walletBalanceTV.getText().toString());
        }
    }

    @Test
    public void eachGameTakesOnlyTheCodesOfItsTable() throws Exception {
        // Each row holds the game tile, a refused entry (open field, then close panna or null) and
        // an accepted entry. The accepted digits sit at index 3. For example, jodi refuses "5" but
        // takes "05", and single panna refuses "112" but takes "123".
        Object[][] cases = {
                {R.id.gamesJodiDigitIcon, "5", null, "05", null},
                {R.id.gamesSinglePannaIcon, "112", null, "123", null},
                {R.id.gamesDoublePannaIcon, "123", null, "112", null},
                {R.id.gamesTriplePannaIcon, "112", null, "777", null},
                {R.id.gamesHalfSangamIcon, "5", "321", "5", "123"},
                {R.id.gamesFullSangamIcon, "123", "012", "123", "890"},
        };
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            for (Object[] game : cases) {
                BidsActivity bids = open(app, (Integer) game[0]);
                for (int i : new int[] {1, 3}) {
                    // The test types into whichever field the game shows: openPannaET for panna
                    // games, openDigitET for the rest.
                    boolean pana = bids.openPannaET.getVisibility() == android.view.View.VISIBLE;
                    (pana ? bids.openPannaET : bids.openDigitET).setText((String) game[i]);
                    if (game[i + 1] != null) {
                        bids.closePannaET.setText((String) game[i + 1]);
                    }
                    bids.pointsET.setText("10");
                    bids.proceedButton.performClick();
                }
                // The accepted entry adds no notice, so the last notice is still the refusal.
                assertSaid(app, "Digit not available");
                assertEquals(1, bids.bidList.size());
                assertEquals(game[3], bids.bidList.get(0).get("digits").getAsString());
                bids.finish();
            }
        }
    }

    @Test
    public void pointsAreHeldToTheLimitsAndToTheWalletLeftByPendingBids() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            // Lowers the server's maximum to 500 before the screen loads its limits.
            app.server.data.getAsJsonObject("games").addProperty("max_bid_amount", 500);
            BidsActivity bids = open(app, R.id.gamesSingleDigitIcon);
            // Pairs of typed points and expected notice, covering the minimum of 10, the maximum
            // of 500 and the 1000 wallet. 1001 breaks both the maximum and the wallet, yet the
            // wallet notice is expected, so the wallet check must come first.
            String[][] refused = {{"", "Empty fields are not allowed!"}, {"5", "Minimum Bid amount should be more than 10"},
                    {"600", "Maximum Bid amount should be less than 500"}, {"1001", "Insufficient Wallet balance to place a Bid"}};
            for (String[] each : refused) {
                bids.openDigitET.setText("1");
                bids.pointsET.setText(each[0]);
                bids.proceedButton.performClick();
                assertSaid(app, each[1]);
                // A refused entry adds nothing to the list.
                assertTrue(bids.bidList.isEmpty());
            }
            // Three bids of 400 against 1000: the first two leave 200, and the third exceeds that
            // and is refused.
            for (String digit : new String[] {"1", "2", "3"}) {
                bids.openDigitET.setText(digit);
                bids.pointsET.setText("400");
                bids.proceedButton.performClick();
            }
            assertSaid(app, "Insufficient Wallet balance to place a Bid");
            assertEquals(2, bids.bidList.size());
            assertEquals("200", bids.walletBalanceTV.getText().toString());
        }
    }

    @Test
    public void theSessionIsTheChosenOneUntilTheOpenTimeAndCloseAfter() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            BidsActivity early = open(app, R.id.gamesSingleDigitIcon);
            // Before the open time the user may pick Close, and the label switches to the
            // close-digit text.
            early.closeSessionRadioBtn.performClick();
            assertEquals(early.getString(R.string.close_digit), early.openDigitTV.getText().toString());
            early.openDigitET.setText("4");
            early.pointsET.setText("10");
            early.proceedButton.performClick();
            assertEquals("Close", early.bidList.get(0).get("session").getAsString());
            // After the Close bid is listed, the Open option is disabled.
            assertFalse(early.openSessionRadioBtn.isEnabled());
            early.finish();

            // Offsets -60 and 60 put the market past its open time, so Close is preselected and
            // Open is disabled.
            BidsActivity late = GameActivityTest.openGame(app, GameActivityTest.marketTimes(app, "1", -60, 60), R.id.gamesSinglePannaIcon);
            assertFalse(late.openSessionRadioBtn.isEnabled());
            assertTrue(late.closeSessionRadioBtn.isChecked());
            late.openPannaET.setText("340");
            late.pointsET.setText("10");
            late.proceedButton.performClick();
            assertEquals("Close", late.bidList.get(0).get("session").getAsString());
            confirm(app, late);
            JsonArray recorded = ravi(app).getAsJsonArray("bids");
            // The server stores the newest bid with session Close as well.
            assertEquals("Close", recorded.get(recorded.size() - 1).getAsJsonObject().get("session").getAsString());
        }
    }

    @Test
    public void aBidOnTheSameDigitsReplacesTheEarlierOne() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            BidsActivity bids = open(app, R.id.gamesHalfSangamIcon);
            // Half sangam entries as open digit, close panna and points. The third entry repeats 5
            // with 123, now at 200.
            String[][] entries = {{"5", "123", "100"}, {"5", "124", "50"}, {"5", "123", "200"}};
            for (String[] entry : entries) {
                bids.openDigitET.setText(entry[0]);
                bids.closePannaET.setText(entry[1]);
                bids.pointsET.setText(entry[2]);
                bids.proceedButton.performClick();
            }
            // The repeat replaced the first entry: two rows, with the 124 bid now first and the
            // 200 bid last.
            assertEquals(2, bids.bidList.size());
            assertEquals("124", bids.bidList.get(0).get("closedigits").getAsString());
            assertEquals("200", bids.bidList.get(1).get("points").getAsString());
            // 1000 - 50 - 200 = 750, so the replaced bid's 100 points went back to the wallet.
            assertEquals("750", bids.walletBalanceTV.getText().toString());
            bids.submitButton.performClick();
            // The total is 50 + 200 = 250.
            assertEquals("250", bids.totalBidAmountTV.getText().toString());
        }
    }
}
