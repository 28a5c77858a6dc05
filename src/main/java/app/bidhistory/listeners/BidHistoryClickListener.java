package app.bidhistory.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.ralvelin.onlinetiger.Activities.BidHistory.BidHistoryActivity;

/**
 * Kind 0 calls j.b() on the activity. Every other kind reloads the bid history.
 */
public final class BidHistoryClickListener implements View.OnClickListener {
    public final BidHistoryActivity activity;
    public final int kind;

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                ComponentActivity componentActivity = this.activity;
                componentActivity.j.b();
                return;
            }
            default:
                this.activity.loadBidHistory();
                return;
        }
    }

    public BidHistoryClickListener(BidHistoryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
