/*
 * Exercises the transfer-points screen against a fake server whose first user (1000 points) sends
 * to the second (500 points). home logs in, resets the shared home-data singleton, and waits for
 * the dashboard to refill it. open then follows the drawer entry and waits for the balance. verify
 * types a phone number and points and taps the transfer button, which checks the input and looks
 * up the receiver before any confirmation dialog appears. Confirming there moves the points on the
 * server, and the assertions compare the screen text with both users' rows.
 */
package com.ralvelin.onlinetiger.Activities.wallet.TransferFunds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Activities.Dashboard.DashboardActivity;
import com.ralvelin.onlinetiger.AppDriver;
import com.ralvelin.onlinetiger.Models.HomeDataModel;
import com.ralvelin.onlinetiger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Transfer points: balance and limits load, Verify finds the receiver, Confirm moves the points. */
@RunWith(RobolectricTestRunner.class)
public class TransferPointsActivityTest {
    /**
     * Index 0 is the logged-in sender and index 1 is the receiver with phone 9123456780.
     */
    private static JsonObject user(AppDriver app, int index) {
        return app.server.data.getAsJsonArray("users").get(index).getAsJsonObject();
    }

    private static DashboardActivity home(AppDriver app) {
        app.logIn("token-ravi");
        // The singleton survives between tests, so it is cleared first; the wait below can then
        // tell that fresh home data has arrived.
        HomeDataModel.Companion.getInstance().setTransfer_point_status("");
        DashboardActivity home = app.launch(DashboardActivity.class);
        app.waitFor("the home data", () -> !HomeDataModel.Companion.getInstance().getTransfer_point_status().isEmpty());
        return home;
    }

    private static TransferPointsActivity open(AppDriver app) {
        home(app).getHeader().findViewById(R.id.nav_transferPoints).performClick();
        TransferPointsActivity screen = app.waitForActivity(TransferPointsActivity.class);
        // An empty balance text means the wallet and limits have not loaded yet.
        app.waitFor("the wallet and limits", () -> screen.walletTV.getText().length() > 0);
        return screen;
    }

    private static void verify(AppDriver app, TransferPointsActivity screen, String phone, String points) {
        screen.phoneNumberET.setText(phone);
        screen.pointsET.setText(points);
        screen.findViewById(R.id.transferBtn).performClick();
    }

    /**
     * AppDriver.toast() is compared each time the wait polls, so this returns once the expected
     * text is the latest toast.
     */
    private static void waitForToast(AppDriver app, String text) {
        app.waitFor("the toast " + text, () -> text.equals(AppDriver.toast()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void confirmingMovesThePointsFromTheSenderToTheReceiver() throws Exception {
        try (AppDriver app = new AppDriver()) {
            TransferPointsActivity screen = open(app);
            assertEquals("1000", screen.walletTV.getText().toString());
            verify(app, screen, "9123456780", "200");
            app.waitFor("the confirmation", () -> screen.dialog.isShowing());
            // The receiver's name and number come from the lookup that verify triggered.
            assertEquals("Asha Devi (9123456780)", screen.confirmationTextTV.getText().toString());
            assertEquals("200 Points", screen.pointsTextTV.getText().toString());
            for (int id : new int[] {R.id.confirmationTextTV, R.id.transferCancelBtn, R.id.transferConfirmBtn}) {
                // Each of these views must fit its text on a single line.
                assertEquals(1, ((TextView) screen.dialog.findViewById(id)).getLineCount());
            }

            screen.dialog.findViewById(R.id.transferConfirmBtn).performClick();
            // 1000 - 200 = 800 on the sender's screen, and 500 + 200 = 700 for the receiver on the
            // server.
            app.waitFor("the new balance", () -> screen.walletTV.getText().toString().equals("800"));
            assertFalse(screen.dialog.isShowing());
            assertEquals(700, user(app, 1).get("wallet_amt").getAsInt());
        }
    }

    @Test
    public void pointsBelowTheMinimumOwnNumberAndUnknownReceiverGetNoConfirmation() throws Exception {
        try (AppDriver app = new AppDriver()) {
            TransferPointsActivity screen = open(app);
            // 9 is below the minimum of 10, so no lookup or dialog follows.
            verify(app, screen, "9123456780", "9");
            waitForToast(app, "Minimum amount should be 10 or more");
            // 9876543210 is the sender's own number.
            verify(app, screen, "9876543210", "200");
            app.waitFor("the own-number warning", () -> app.describe().contains("Funds can not be transferred to own number"));
            // No seeded user has this number, so the lookup answers with the no-user toast.
            verify(app, screen, "9000000000", "200");
            waitForToast(app, "No user found with this number");
            assertFalse(screen.dialog.isShowing());
        }
    }

    @Test
    public void anAmountWithDecimalsIsInvalidAndLooksUpNoOne() throws Exception {
        try (AppDriver app = new AppDriver()) {
            TransferPointsActivity screen = open(app);
            verify(app, screen, "9123456780", "200.5");
            // The field error is set before any lookup.
            assertEquals("Invalid amount", String.valueOf(screen.pointsET.getError()));
            // A fixed half second of real time lets any lookup that did start answer before the
            // dialog is checked.
            long settled = System.currentTimeMillis() + 500;
            app.waitFor("any lookup to answer", () -> System.currentTimeMillis() > settled);
            assertFalse(screen.dialog.isShowing());
        }
    }

    @Test
    public void moreThanTheWalletIsRefusedAndNoPointsMove() throws Exception {
        try (AppDriver app = new AppDriver()) {
            TransferPointsActivity screen = open(app);
            // 1001 is one point more than the 1000 balance; the lookup still shows the dialog, and
            // the refusal comes on Confirm.
            verify(app, screen, "9123456780", "1001");
            app.waitFor("the confirmation", () -> screen.dialog.isShowing());
            screen.dialog.findViewById(R.id.transferConfirmBtn).performClick();
            waitForToast(app, "Insufficient wallet balance");
            // Both balances stay at their seeded values of 1000 and 500.
            assertEquals(1000, user(app, 0).get("wallet_amt").getAsInt());
            assertEquals(500, user(app, 1).get("wallet_amt").getAsInt());
        }
    }

    @Test
    public void withTransfersOffTheDrawerShowsTheDisabledMessage() throws Exception {
        try (AppDriver app = new AppDriver()) {
            // Transfers are switched off in the user row before home() loads it.
            user(app, 0).addProperty("transfer_point_status", "0");
            DashboardActivity home = home(app);
            home.getHeader().findViewById(R.id.nav_transferPoints).performClick();
            app.waitFor("the disabled message", () -> app.describe().contains("Transfer funds is currently disabled"));
            // The drawer entry shows the message and stays on the dashboard.
            assertTrue(app.current instanceof DashboardActivity);
        }
    }
}
