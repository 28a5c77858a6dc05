/*
 * Covers the history screen in its two modes, bidHistory and starline, chosen by the "location"
 * extra, plus its error path. Bids are added to the first user's server data, dates are typed into
 * the date fields, and submit is clicked. Rows are then read through rowText. toast() reads text
 * from plain toasts and from toasts built with their own view.
 */
package com.ralvelin.onlinetiger.Activities.BidHistory;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvelin.onlinetiger.AppDriver;
import com.ralvelin.onlinetiger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Bid history and starline bid history between two dates. */
@RunWith(RobolectricTestRunner.class)
public class BidHistoryActivityTest {
    /**
     * RecyclerView creates view holders only after measure and layout, so the list is laid out at
     * a fixed 1080×1920 size first. findViewHolderForAdapterPosition returns null for a position
     * that has no bound holder.
     */
    static String rowText(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast; ToastUtils shows its text in the toast's own view. */
    public static String toast() {
        // getTextOfLatestToast gives text set on the toast itself, and is null for a toast shown
        // through a custom view.
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // Plain text is returned when there is no toast, when the toast has text, or when it has
        // no view to search.
        if (toast == null || ShadowToast.getTextOfLatestToast() != null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        // Otherwise the text of every TextView inside the toast's view is joined with trailing
        // spaces, and the result is trimmed.
        return text(toast.getView()).trim();
    }

    private static String text(View view) {
        // Works depth-first: this view's text comes first, then each child's in order. For
        // example, TextViews "No" and "data" give "No data " before trimming.
        String text = view instanceof TextView ? ((TextView) view).getText() + " " : "";
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            text += text(((android.view.ViewGroup) view).getChildAt(i));
        }
        return text;
    }

    @Test
    public void theBidsBetweenTheDatesAreListedAndNoneIsSaid() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            JsonArray bids = new JsonArray();
            bids.add(JsonParser.parseString("{\"game_id\":\"1\",\"game_name\":\"Sunrise\",\"pana\":\"Half Sangam\",\"session\":\"Close\","
                    + "\"digits\":\"4\",\"closedigits\":\"128\",\"points\":\"50\",\"bid_date\":\"02-06-2025\",\"win_points\":\"0\"}"));
            // The bid is dated 02-06-2025, which falls between the start and end dates typed
            // below.
            app.server.data.getAsJsonArray("users").get(0).getAsJsonObject().add("bids", bids);

            BidHistoryActivity history = app.launch(BidHistoryActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), BidHistoryActivity.class).putExtra("location", "bidHistory"));
            // The first load shows no bids and toasts "No data available!".
            app.waitFor("today's empty list", () -> "No data available!".equals(toast()));
            // Dates are typed as day-month-year without leading zeros, while bid_date uses
            // two-digit parts.
            history.startDateText.setText("1-6-2025");
            history.endDateText.setText("2-6-2025");
            history.submitButton.performClick();
            app.waitFor("the bid of 2 June", () -> history.adapter.getItemCount() == 1);
            assertEquals("Sunrise(Half Sangam)", rowText(history.recyclerView, 0, R.id.bidHistoryRVGameNameTV));
            // The bid's closedigits "128" appears as "Open Pana: 128", and its digits "4" as
            // "Close Digit: 4".
            assertEquals("Open Pana: 128", rowText(history.recyclerView, 0, R.id.bidHistoryRVOpenDigitTV));
            assertEquals("Close Digit: 4", rowText(history.recyclerView, 0, R.id.bidHistoryRVCloseDigitTV));

            BidHistoryActivity starline = app.launch(BidHistoryActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), BidHistoryActivity.class).putExtra("location", "starline"));
            // Only the start date is set for starline. The end date keeps whatever the screen put
            // there.
            starline.startDateText.setText("1-6-2025");
            starline.submitButton.performClick();
            app.waitFor("the starline bid", () -> starline.adapter.getItemCount() == 1);
            // No starline bid is added by the test, so this row comes from the server's existing
            // test data.
            assertEquals("Starline 01:00 PM(Single Pana)", rowText(starline.recyclerView, 0, R.id.bidHistoryRVGameNameTV));
        }
    }

    @Test
    public void aServerErrorStopsTheProgressBarAndSaysSo() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            JsonObject failing = new JsonObject();
            // bidHistory answering 500 makes the very first load fail.
            failing.addProperty("bidHistory", 500);
            app.server.data.add("failing", failing);
            BidHistoryActivity history = app.launch(BidHistoryActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), BidHistoryActivity.class).putExtra("location", "bidHistory"));
            app.waitFor("the progress bar to stop", () -> history.progressBar.getVisibility() == View.GONE);
            // This screen reports the failure as "Something went wrong!" through toast().
            assertEquals("Something went wrong!", toast());
        }
    }
}
