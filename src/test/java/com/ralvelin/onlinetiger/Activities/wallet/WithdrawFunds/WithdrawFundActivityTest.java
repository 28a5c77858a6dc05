/*
 * Drives the withdraw screen against a fake server whose first user has 1000 points. open reaches
 * the screen through the dashboard drawer and waits for the settings, the balance and, when the
 * user has a saved number, the payment methods. withdraw enters points, taps Withdraw and enters
 * the PIN by touching the keypad view at computed key centres. Control then returns to the
 * withdraw screen, where the request is sent. Tests change the user row and the wallet settings to
 * steer the server, then check the history, the balance and the messages shown.
 */
package com.ralvelin.onlinetiger.Activities.wallet.WithdrawFunds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Activities.Dashboard.DashboardActivity;
import com.ralvelin.onlinetiger.Activities.Login.SecurityPinActivity;
import com.ralvelin.onlinetiger.AppDriver;
import com.ralvelin.onlinetiger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Withdraw: settings, saved methods and history load; the checks; the security PIN; the request and its history. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawFundActivityTest {
    /**
     * The keypad's keys in reading order on a 3-column grid; '_' holds the slot left of 0, so each
     * digit's index gives its row and column.
     */
    private static final String KEYS = "123456789_0";

    private static JsonObject ravi(AppDriver app) {
        return app.server.data.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    private static WithdrawFundActivity open(AppDriver app) {
        app.logIn("token-ravi");
        DashboardActivity home = app.launch(DashboardActivity.class);
        home.getHeader().findViewById(R.id.nav_withdrawFund).performClick();
        WithdrawFundActivity screen = app.waitForActivity(WithdrawFundActivity.class);
        // The method list is waited for only if the user has a saved PayTm or PhonePe number; with
        // neither, that clause is true at once.
        app.waitFor("settings, methods and history", () -> !screen.maxWithdrawal.isEmpty()
                && screen.walletBalanceText.getText().length() > 0 && (!(ravi(app).has("paytm_no") || ravi(app).has("phon_pay_no")) || !screen.paymentMethods.isEmpty()));
        return screen;
    }

    /** Asks for a withdrawal of these points and confirms it with the seed user's PIN on the PIN screen's keys. */
    private static void withdraw(AppDriver app, WithdrawFundActivity screen, String points) {
        screen.pointsEditText.setText(points);
        screen.withdrawButton.performClick();
        View keys = app.waitForActivity(SecurityPinActivity.class).findViewById(R.id.pass_code_view);
        // Until layout the view has zero width, and every touch position below is derived from its
        // size.
        app.waitFor("the PIN keys", () -> keys.getWidth() > 0);
        // The top fifth of the view is above the keys; the four key rows share the rest.
        int top = keys.getHeight() / 5;
        for (char digit : "1234".toCharArray()) {
            int key = KEYS.indexOf(digit);
            // For '4', the index is 3: column 0 and row 1. On a 300 x 500 view, top is 100, x =
            // 0.5 * 100 = 50 and y = 100 + 1.5 * 400 / 4 = 250.
            float x = (key % 3 + 0.5f) * keys.getWidth() / 3f;
            float y = top + (key / 3 + 0.5f) * (keys.getHeight() - top) / 4f;
            // A down and an up at the same point make one tap on the key under it.
            keys.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            keys.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        }
        // Returning to the withdraw screen means the PIN was accepted and the request can proceed.
        app.waitForActivity(WithdrawFundActivity.class);
    }

    @Test
    public void aConfirmedRequestTakesThePointsAndShowsInTheHistoryWhichPullToRefreshReloads() throws Exception {
        try (AppDriver app = new AppDriver()) {
            // A saved PayTm number makes it the selected method shown as "PayTm - 9876500000".
            ravi(app).addProperty("paytm_no", "9876500000");
            WithdrawFundActivity screen = open(app);
            assertEquals("1000", screen.walletBalanceText.getText().toString());
            assertEquals("PayTm - 9876500000", screen.paymentMethodSpinner.getSelectedItem());

            withdraw(app, screen, "600");
            app.waitFor("the request in the history", () -> screen.withdrawHistory.size() == 1);
            // 1000 - 600 = 400, both on screen and in the server row.
            app.waitFor("the wallet", () -> screen.walletBalanceText.getText().toString().equals("400"));
            assertEquals("PayTm", screen.withdrawHistory.get(0).get("payment_method").getAsString());
            assertEquals(400, ravi(app).get("wallet_amt").getAsInt());

            // The request is marked approved directly in the server data; only the pull-to-refresh
            // below makes the screen show it.
            ravi(app).getAsJsonArray("withdraw_requests").get(0).getAsJsonObject().addProperty("request_status", "1");
            app.pullToRefresh(screen.refreshLayout);
            app.waitFor("the approved request", () -> screen.withdrawHistory.get(0).get("request_status").getAsString().equals("1"));
        }
    }

    @Test
    public void pointsOutsideTheLimitsOrNoSavedMethodAreRefusedBeforeThePin() throws Exception {
        try (AppDriver app = new AppDriver()) {
            WithdrawFundActivity screen = open(app);
            // 499 and 25001 fall just outside the 500..25000 limits; 600 passes them but fails
            // because no method is saved, and none of the three reaches the PIN screen.
            screen.pointsEditText.setText("499");
            screen.withdrawButton.performClick();
            app.waitFor("the minimum", () -> app.describe().contains("Minimum amount should be 500 or more"));
            screen.pointsEditText.setText("25001");
            screen.withdrawButton.performClick();
            app.waitFor("the maximum", () -> app.describe().contains("Maximum amount can be 25000"));
            screen.pointsEditText.setText("600");
            screen.withdrawButton.performClick();
            app.waitFor("the missing method", () -> app.describe().contains("Please add a payment method first"));
            assertTrue(app.current instanceof WithdrawFundActivity);
        }
    }

    @Test
    public void theServerRefusesOutsideTheWithdrawWindowAndBeyondTheWallet() throws Exception {
        try (AppDriver app = new AppDriver()) {
            ravi(app).addProperty("phon_pay_no", "9876500000");
            JsonObject settings = app.server.data.getAsJsonObject("wallet_settings");
            // A window from 23:59 to 00:00 makes the server refuse, with a message naming both
            // times.
            settings.addProperty("withdraw_open_time", "23:59");
            settings.addProperty("withdraw_close_time", "00:00");
            WithdrawFundActivity screen = open(app);
            withdraw(app, screen, "600");
            app.waitFor("the closed window", () -> app.describe().contains("Withdrawals are open from 23:59 to 00:00"));

            settings.addProperty("withdraw_open_time", "00:00");
            settings.addProperty("withdraw_close_time", "23:59");
            // Inside an all-day window, 1001 is still one more than the 1000 balance.
            withdraw(app, screen, "1001");
            app.waitFor("the wallet refusal", () -> app.describe().contains("Insufficient wallet balance"));
            // Neither refusal leaves a request or changes the balance.
            assertFalse(ravi(app).has("withdraw_requests") && ravi(app).getAsJsonArray("withdraw_requests").size() > 0);
            assertEquals(1000, ravi(app).get("wallet_amt").getAsInt());
        }
    }

    @Test
    public void aFailedHistoryRefreshStopsTheSpinner() throws Exception {
        try (AppDriver app = new AppDriver()) {
            WithdrawFundActivity screen = open(app);
            JsonObject failing = new JsonObject();
            // A failing entry for getWithdrawHistory gives the refresh an error answer, which must
            // still stop the spinner.
            failing.addProperty("getWithdrawHistory", 500);
            app.server.data.add("failing", failing);
            app.pullToRefresh(screen.refreshLayout);
            app.waitFor("the spinner to stop after a server error", () -> !screen.refreshLayout.isRefreshing());

            // With the server stopped, the refresh cannot connect at all and must show the
            // connection error as well as stop.
            app.server.stop();
            app.pullToRefresh(screen.refreshLayout);
            app.waitFor("the error", () -> app.describe().contains("Connection error, Please try again!"));
            app.waitFor("the spinner to stop", () -> !screen.refreshLayout.isRefreshing());
        }
    }
}
