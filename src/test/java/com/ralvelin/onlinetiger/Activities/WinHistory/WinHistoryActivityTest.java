/*
 * Robolectric tests of WinHistoryActivity opened with the "winHistory" location extra. The first
 * test sees the empty first load, sets a start date, submits and checks the one listed win row.
 * The second test marks getWinHistory as failing in the server data before launching and checks
 * the progress bar and error toast.
 */
package com.ralvelin.onlinetiger.Activities.WinHistory;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.AppDriver;
import com.ralvelin.onlinetiger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.ralvelin.onlinetiger.Activities.BidHistory.BidHistoryActivityTest;

/** Win history between two dates, and a server error. */
@RunWith(RobolectricTestRunner.class)
public class WinHistoryActivityTest {
    @Test
    public void theWinsBetweenTheDatesAreListed() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            WinHistoryActivity wins = app.launch(WinHistoryActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), WinHistoryActivity.class).putExtra("location", "winHistory"));
            // The first load finds no wins and reports that with a toast, read here through
            // BidHistoryActivityTest's helper.
            app.waitFor("today's empty list", () -> "No data available!".equals(BidHistoryActivityTest.toast()));
            // The start date uses unpadded day-month-year, as "1-6-2025" here.
            wins.startDateText.setText("1-6-2025");
            wins.submitBtn.performClick();
            app.waitFor("the win of 1 June", () -> wins.adapter.getItemCount() == 1);
            // Without a measure and layout pass, the RecyclerView binds no rows, and
            // findViewHolderForAdapterPosition would return null.
            wins.winHistoryRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            wins.winHistoryRecyclerView.layout(0, 0, 1080, 1920);
            View row = wins.winHistoryRecyclerView.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("Sunrise(Jodi Digit)", ((TextView) row.findViewById(R.id.winHistoryRVGameNameTV)).getText().toString());
            assertEquals("Win points: 1900", ((TextView) row.findViewById(R.id.winHistoryRVPointsTV)).getText().toString());
        }
    }

    @Test
    public void aServerErrorStopsTheProgressBarAndSaysSo() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            JsonObject failing = new JsonObject();
            // The entry under "failing" names the getWinHistory call and gives 500 as the status
            // that the server returns for it.
            failing.addProperty("getWinHistory", 500);
            app.server.data.add("failing", failing);
            WinHistoryActivity wins = app.launch(WinHistoryActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), WinHistoryActivity.class).putExtra("location", "winHistory"));
            // The progress bar going away marks the end of the failed request, after which the
            // toast is checked.
            app.waitFor("the progress bar to stop", () -> wins.progressBar.getVisibility() == View.GONE);
            assertEquals("Something went wrong!", AppDriver.toast());
        }
    }
}
