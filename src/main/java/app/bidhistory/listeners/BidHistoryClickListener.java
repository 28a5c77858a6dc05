/*
 * Routes a click on a bid-history view to one of two actions on the held activity, chosen by the
 * integer kind fixed at construction.
 */
package app.bidhistory.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.ralvelin.onlinetiger.Activities.BidHistory.BidHistoryActivity;

/**
 * Kind 0 goes back on the activity. Every other kind reloads the bid history.
 */
public final class BidHistoryClickListener implements View.OnClickListener {
    public final BidHistoryActivity activity;
    public final int kind;

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                ComponentActivity componentActivity = this.activity;
                // Going through the back-pressed dispatcher lets any registered back callbacks
                // handle the press before the default back behaviour runs.
                componentActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            // Any kind other than 0, including negative values, lands here.
            default:
                this.activity.fetchBidHistory();
                return;
        }
    }

    public BidHistoryClickListener(BidHistoryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
