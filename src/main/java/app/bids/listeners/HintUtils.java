/*
 * Sets an input field's hint to the string resource stringId, looked up through the activity's
 * resources.
 */
package app.bids.listeners;

import android.widget.AutoCompleteTextView;

import com.ralvelin.onlinetiger.Activities.games.BidsActivity;

public final class HintUtils {
    public static void setHintFromResource(BidsActivity activity, int stringId, AutoCompleteTextView v) {
        v.setHint(activity.getResources().getString(stringId));
    }
}
