package com.ralvelin.onlinetiger.Activities.wallet.AddFunds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Activities.Dashboard.DashboardActivity;
import com.ralvelin.onlinetiger.AppDriver;
import com.ralvelin.onlinetiger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import upi.UpiApp;

/** Add funds: limits and UPI ids load, Pay hands a upi://pay request to a UPI app, whose answer decides. */
@RunWith(RobolectricTestRunner.class)
public class AddFundsActivityTest {
    /**
     * The first seeded user, the one token-ravi logs in as; its JSON row is read again after each
     * action, so assertions see the server's current state.
     */
    private static JsonObject ravi(AppDriver app) {
        return app.server.data.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    private static AddFundsActivity open(AppDriver app) {
        app.logIn("token-ravi");
        DashboardActivity home = app.launch(DashboardActivity.class);
        home.getHeader().findViewById(R.id.nav_addFunds).performClick();
        AddFundsActivity screen = app.waitForActivity(AddFundsActivity.class);
        // Both fields start empty and fill in only after the server answers, so a Pay tap before
        // this would miss the limits or the payee id.
        app.waitFor("limits and UPI ids", () -> !screen.minAmount.isEmpty() && !screen.googleUpiId.isEmpty());
        return screen;
    }

    @Test
    public void aPaidUpiPaymentIsRecordedCreditsTheWalletAndShowsInTheHistory() throws Exception {
        try (AppDriver app = new AppDriver()) {
            AddFundsActivity screen = open(app);
            screen.pointsEditText.setText("500");
            screen.gPayRadioButton.performClick();
            // The stub's next answer reports the payment as paid; the other tests leave this out
            // or script a different answer.
            app.upi.payNext();
            screen.addFundButton.performClick();
            // One history row means the deposit went through the whole path: request, UPI answer,
            // server record and history reload.
            app.waitFor("the deposit in the history", () -> screen.historyList.size() == 1);

            Uri request = app.upi.requests.get(0);
            // The Google Pay option pays this id; the "Others" option in the next test pays
            // stubmerchant@upi.
            assertEquals("stubmerchant@okaxis", request.getQueryParameter("pa"));
            // The 500 typed points are sent with two decimals.
            assertEquals("500.00", request.getQueryParameter("am"));
            // The seeded balance is 1000, so crediting 500 gives 1500.
            assertEquals(1500, ravi(app).get("wallet_amt").getAsInt());
            // The transaction reference sent to the UPI app must come back in the recorded
            // deposit.
            assertEquals(request.getQueryParameter("tr"), screen.historyList.get(0).get("txn_ref").getAsString());
            assertTrue(app.describe(), app.describe().contains("Points added to your wallet"));
            app.waitFor("the history row", () -> screen.addFundHistoryRecyclerView.getChildCount() == 1);
            // The row shows the txn_id the server stored, prefixed with "Txn Id: ".
            assertEquals("Txn Id: " + ravi(app).getAsJsonArray("fund_requests").get(0).getAsJsonObject().get("txn_id").getAsString(),
                    ((TextView) screen.addFundHistoryRecyclerView.getChildAt(0).findViewById(R.id.addFundTxnIdTV)).getText().toString());
        }
    }

    @Test
    public void anUnpaidAnswerShowsTheFailureAndRecordsNothing() throws Exception {
        try (AppDriver app = new AppDriver()) {
            AddFundsActivity screen = open(app);
            screen.pointsEditText.setText("500");
            screen.othersRadioButton.performClick();
            screen.addFundButton.performClick();
            // No paid answer is scripted, so the stub answers unpaid and the screen reports the
            // failure.
            app.waitFor("the failure", () -> app.describe().contains("Payment failed"));

            assertEquals("stubmerchant@upi", app.upi.requests.get(0).getQueryParameter("pa"));
            assertTrue(screen.addFundButton.isEnabled());
            // The balance stays at the seeded 1000 and nothing is recorded.
            assertEquals(1000, ravi(app).get("wallet_amt").getAsInt());
            // The user may have no fund_requests array at all; that counts as zero.
            assertEquals(0, ravi(app).has("fund_requests") ? ravi(app).getAsJsonArray("fund_requests").size() : 0);
        }
    }

    @Test
    public void amountsOutsideTheLimitsAreRefusedBeforeAnyPayment() throws Exception {
        try (AppDriver app = new AppDriver()) {
            AddFundsActivity screen = open(app);
            screen.phonePeRadioButton.performClick();
            // 99 is one below the loaded minimum of 100 and 50001 one above the maximum of 50000.
            screen.pointsEditText.setText("99");
            screen.addFundButton.performClick();
            app.waitFor("the minimum", () -> app.describe().contains("Minimum amount should be 100 or more"));
            screen.pointsEditText.setText("50001");
            screen.addFundButton.performClick();
            app.waitFor("the maximum", () -> app.describe().contains("Maximum amount should be less than 50000"));

            // Both refusals happen before any request reaches the UPI stub.
            assertTrue(app.upi.requests.isEmpty());
            assertTrue(screen.addFundButton.isEnabled());
        }
    }

    @Test
    public void aWholeAmountIsNeededAndLimitsNotYetLoadedHoldThePaymentBack() throws Exception {
        try (AppDriver app = new AppDriver()) {
            AddFundsActivity screen = open(app);
            screen.gPayRadioButton.performClick();
            // 500.5 is not a whole amount, so the field error is set and no payment starts.
            screen.pointsEditText.setText("500.5");
            screen.addFundButton.performClick();
            assertEquals("Invalid Amount", String.valueOf(screen.pointsEditText.getError()));

            JsonObject failing = new JsonObject();
            // A failing entry for getUserDetails makes the fresh screen's limit load end in the
            // connection error waited for below.
            failing.addProperty("getUserDetails", 0);
            app.server.data.add("failing", failing);
            AddFundsActivity unloaded = app.launch(AddFundsActivity.class);
            app.waitFor("the failed limits", () -> app.describe().contains("Connection error, Please try again!"));
            unloaded.pointsEditText.setText("500");
            unloaded.gPayRadioButton.performClick();
            unloaded.addFundButton.performClick();
            // Without loaded limits, Pay neither reaches the UPI stub nor leaves the button
            // disabled.
            assertTrue(unloaded.addFundButton.isEnabled());
            assertTrue(app.upi.requests.isEmpty());
        }
    }

    @Test
    public void anAnswerWithoutDetailsShowsTheFailure() throws Exception {
        try (AppDriver app = new AppDriver()) {
            AddFundsActivity screen = open(app);
            screen.pointsEditText.setText("500");
            screen.phonePeRadioButton.performClick();
            // Both scripted answers carry no payment details; either flag must still end in
            // "Payment failed".
            app.upi.answerBareNext(true);
            screen.addFundButton.performClick();
            app.waitFor("the failure", () -> app.describe().contains("Payment failed"));
            app.upi.answerBareNext(false);
            screen.addFundButton.performClick();
            // A split limit of -1 keeps trailing empty pieces, so two occurrences give three
            // pieces even when the text ends with the second message.
            app.waitFor("the second failure", () -> app.describe().split("Payment failed", -1).length == 3);

            assertEquals(2, app.upi.requests.size());
            assertTrue(screen.addFundButton.isEnabled());
            assertEquals(1000, ravi(app).get("wallet_amt").getAsInt());
        }
    }

    @Test
    public void aMissingOrFailingUpiAppGivesThePayButtonBack() throws Exception {
        try (AppDriver app = new AppDriver()) {
            AddFundsActivity screen = open(app);
            screen.pointsEditText.setText("500");
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no UPI app can take the request
            screen.gPayRadioButton.performClick();
            screen.addFundButton.performClick();
            // Each option reports a missing handler in its own way: GPay names the app, PhonePe
            // shows a dialog text and "Others" shows a toast.
            assertTrue(app.describe(), app.describe().contains("Failed to open GPay") && screen.addFundButton.isEnabled());
            screen.phonePeRadioButton.performClick();
            screen.addFundButton.performClick();
            assertTrue(app.describe(), app.describe().contains("No App Found") && screen.addFundButton.isEnabled());
            screen.othersRadioButton.performClick();
            screen.addFundButton.performClick();
            assertTrue(AppDriver.toast(), "No App Found".equals(AppDriver.toast()) && screen.addFundButton.isEnabled());

            // Every known UPI package is removed, so the screen sees them as not installed rather
            // than merely unable to take the request.
            for (String name : UpiApp.PACKAGES) {
                shadowOf(screen.getPackageManager()).removePackage(name);
            }
            screen.gPayRadioButton.performClick();
            screen.addFundButton.performClick();
            assertTrue(app.describe(), app.describe().contains("App not installed") && screen.addFundButton.isEnabled());
            screen.phonePeRadioButton.performClick();
            screen.addFundButton.performClick();
            // PhonePe with no installed app is only checked to give the button back.
            assertTrue(screen.addFundButton.isEnabled());
            assertTrue(app.upi.requests.isEmpty());
        }
    }

    @Test
    public void aRefreshFindingNoDepositsClearsTheRowsAndARefusedRefreshStopsTheSpinner() throws Exception {
        try (AppDriver app = new AppDriver()) {
            // One approved deposit is seeded so the first load shows exactly one row.
            JsonObject deposit = new JsonObject();
            deposit.addProperty("amount", 500);
            deposit.addProperty("insert_date", "2024-05-01 10:00:00");
            deposit.addProperty("reject_remark", "");
            deposit.addProperty("payment_method", "Google Pay");
            deposit.addProperty("txn_id", "UPI123");
            deposit.addProperty("fund_status", "1");
            JsonArray deposits = new JsonArray();
            deposits.add(deposit);
            // The same JsonArray object is stored in the user row, so removing from it below
            // empties the server's list.
            ravi(app).add("fund_requests", deposits);
            AddFundsActivity screen = open(app);
            app.waitFor("the history row", () -> screen.addFundHistoryRecyclerView.getChildCount() == 1);

            deposits.remove(0);
            app.pullToRefresh(screen.refreshLayout);
            // The refresh must empty the list, remove the row and stop the spinner; a stale row
            // would keep the child count at 1.
            app.waitFor("no rows", () -> screen.historyList.isEmpty() && !screen.refreshLayout.isRefreshing()
                    && screen.addFundHistoryRecyclerView.getChildCount() == 0);

            // The stored token no longer matches the token-ravi session, so this refresh is
            // refused and only the spinner is checked.
            ravi(app).addProperty("unique_token", "token-expired");
            app.pullToRefresh(screen.refreshLayout);
            app.waitFor("the spinner to stop", () -> !screen.refreshLayout.isRefreshing());
        }
    }
}
