/*
 * Attaches a new PannaToggleListener with the given activity and mode to a radio button, replacing
 * any listener it had.
 */
package app.bids.listeners;

import android.widget.RadioButton;

import com.ralvelin.onlinetiger.Activities.games.BidsActivity;

public final class RadioListenerUtils {
    public static void attachListener(BidsActivity activity, int mode, RadioButton radio) {
        radio.setOnCheckedChangeListener(new PannaToggleListener(activity, mode));
    }
}
