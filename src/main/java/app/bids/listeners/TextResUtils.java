/*
 * Sets a TextView's text to the string resource stringId, looked up through the activity's
 * resources.
 */
package app.bids.listeners;

import android.widget.TextView;

import com.ralvelin.onlinetiger.Activities.games.BidsActivity;

public final class TextResUtils {
    public static void setTextFromResource(BidsActivity activity, int stringId, TextView v) {
        v.setText(activity.getResources().getString(stringId));
    }
}
