/*
 * Robolectric tests of BidsActivity, opened through GameActivityTest.openGame on a market whose
 * times GameActivityTest.marketTimes sets. row lays the list out at 1080 by 1920 so that view
 * holders exist, then returns the row view at a position. The first test places two 100-point
 * single-digit bids, deletes both rows and follows the wallet balance and the session controls.
 * The second test makes one lookup that adds a row and then one that is refused, for each of two
 * tiles.
 */
package com.ralvelin.onlinetiger.Activities.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvelin.onlinetiger.AppDriver;
import com.ralvelin.onlinetiger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pending bids: removing one from its row, and the list a refused motor lookup leaves. */
@RunWith(RobolectricTestRunner.class)
public class BidsActivityTest {
    /**
     * Measuring and laying out at a fixed size makes the RecyclerView bind visible rows, so
     * findViewHolderForAdapterPosition finds the row.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void deletingARowGivesItsPointsBackAndTheLastOneRestoresTheSession() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            BidsActivity bids = GameActivityTest.openGame(app, GameActivityTest.marketTimes(app, "1", 60, 120), R.id.gamesSingleDigitIcon);
            // Two bids of 100 points each on digits 3 and 7 take the balance from 1000 to 800.
            for (String digit : new String[] {"3", "7"}) {
                bids.openDigitET.setText(digit);
                bids.pointsET.setText("100");
                bids.proceedButton.performClick();
            }
            assertEquals("800", bids.walletBalanceTV.getText().toString());
            // While bids are listed, the close session cannot be chosen.
            assertFalse(bids.closeSessionRadioBtn.isEnabled());

            // Deleting the first row (digit 3) returns its 100 points, giving 900, and leaves the
            // digit 7 bid first.
            row(bids.bidsRecyclerView, 0).findViewById(R.id.bidItemDeleteBtn).performClick();
            assertEquals("900", bids.walletBalanceTV.getText().toString());
            assertEquals("7", bids.bidList.get(0).get("digits").getAsString());
            assertEquals(View.VISIBLE, bids.submitButton.getVisibility());

            // Removing the last bid returns the balance to 1000, hides submit, selects the open
            // session and enables the close session again.
            row(bids.bidsRecyclerView, 0).findViewById(R.id.bidItemDeleteBtn).performClick();
            assertEquals("1000", bids.walletBalanceTV.getText().toString());
            assertEquals(View.GONE, bids.submitButton.getVisibility());
            assertTrue(bids.openSessionRadioBtn.isChecked());
            assertTrue(bids.closeSessionRadioBtn.isEnabled());
        }
    }

    @Test
    public void aRefusedMotorLookupLeavesNoRowAndGivesTheListedPointsBack() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            // SP Motor makes no single panna of one digit; SP DP TP makes none with no kind chosen.
            for (int tile : new int[] {R.id.gameSpMotor, R.id.gameSpDpTp}) {
                // Each tile gets a fresh screen. With tpMotorRadio checked, the lookup adds one
                // 10-point row, giving 990. Unchecked, the second lookup is refused, and the row
                // goes away with its points returned, back to 1000.
                BidsActivity bids = GameActivityTest.openGame(app, GameActivityTest.marketTimes(app, "1", 60, 120), tile);
                bids.tpMotorRadio.setChecked(true);
                lookUp(app, bids, tile == R.id.gameSpMotor ? "123" : "5");
                assertEquals(1, bids.bidsRecyclerView.getAdapter().getItemCount());
                assertEquals("990", bids.walletBalanceTV.getText().toString());

                bids.tpMotorRadio.setChecked(false);
                lookUp(app, bids, tile == R.id.gameSpMotor ? "1" : "5");
                assertEquals("No pana can be made of these digits", AppDriver.toast());
                assertEquals(0, bids.bidsRecyclerView.getAdapter().getItemCount());
                assertEquals("1000", bids.walletBalanceTV.getText().toString());
                // Finishing this screen keeps it from standing behind the next tile's screen.
                bids.finish();
            }
        }
    }

    /**
     * lookUp enters the digits with 10 points and proceeds, then waits for the lookup's progress
     * dialog to close before the caller checks the result.
     */
    private static void lookUp(AppDriver app, BidsActivity bids, String digits) {
        bids.openDigitET.setText(digits);
        bids.pointsET.setText("10");
        bids.proceedButton.performClick();
        app.waitFor("the lookup", () -> !bids.pDialog.isShowing());
    }
}
