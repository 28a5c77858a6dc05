/*
 * Seeds the first user's statement with two wallet movements, logs in, opens the statement screen
 * from the dashboard drawer, and checks the rows it lists. Row order, amount text and narration
 * are compared, and the back button must finish the screen.
 */
package com.ralvelin.onlinetiger.Activities.wallet.WalletStatement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Activities.Dashboard.DashboardActivity;
import com.ralvelin.onlinetiger.AppDriver;
import com.ralvelin.onlinetiger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Wallet statement: the server's record of the user's wallet movements, newest first, and back. */
@RunWith(RobolectricTestRunner.class)
public class WalletStatementActivityTest {
    /**
     * One statement entry in the shape the server returns: signed amount, narration text and a
     * date-time string.
     */
    private static JsonObject movement(int amount, String narration, String date) {
        JsonObject row = new JsonObject();
        row.addProperty("amount", amount);
        row.addProperty("narration", narration);
        row.addProperty("date", date);
        return row;
    }

    @Test
    public void theMovementsShowNewestFirstAndBackLeaves() throws Exception {
        try (AppDriver app = new AppDriver()) {
            JsonArray statement = new JsonArray();
            // The deposit is added first but dated an hour earlier than the bid, so newest-first
            // order puts the bid at row 0.
            statement.add(movement(500, "Deposit by Google Pay, Txn Id UPI1", "2026-01-02 10:00:00"));
            statement.add(movement(-50, "Bid placed: Sunrise (Single Digit)", "2026-01-02 11:00:00"));
            app.server.data.getAsJsonArray("users").get(0).getAsJsonObject().add("statement", statement);
            app.logIn("token-ravi");
            DashboardActivity home = app.launch(DashboardActivity.class);
            home.getHeader().findViewById(R.id.nav_walletStatement).performClick();
            WalletStatementActivity screen = app.waitForActivity(WalletStatementActivity.class);
            RecyclerView list = screen.findViewById(R.id.statementRecyclerView);
            // Both rows must be laid out before the child views can be read.
            app.waitFor("the rows", () -> list.getChildCount() == 2);

            // A debit keeps its minus sign in the amount text.
            assertEquals("-50", ((TextView) list.getChildAt(0).findViewById(R.id.statementAmountTV)).getText().toString());
            assertEquals("Bid placed: Sunrise (Single Digit)",
                    ((TextView) list.getChildAt(0).findViewById(R.id.statementNarrationTV)).getText().toString());
            // The older deposit comes second.
            assertEquals("500", ((TextView) list.getChildAt(1).findViewById(R.id.statementAmountTV)).getText().toString());

            // The back image finishes the screen.
            screen.findViewById(R.id.imgback).performClick();
            assertTrue(screen.isFinishing());
        }
    }
}
