package listeners;

import android.view.View;

import com.ralvelin.onlinetiger.Activities.WinHistory.WinHistoryActivity;

/**
 * Kind 0 goes back; any other kind loads the win history again for the chosen dates.
 */
public final class WinHistoryClickListener implements View.OnClickListener {
    public final WinHistoryActivity activity;
    public final int kind;

    public WinHistoryClickListener(WinHistoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.getOnBackPressedDispatcher().onBackPressed();
        } else {
            activity.fetchWinHistory();
        }
    }
}
