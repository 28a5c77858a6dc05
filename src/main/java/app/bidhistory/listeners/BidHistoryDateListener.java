/*
 * Writes a date picked in a date picker dialog into one of the activity's two date labels: the
 * start label for kind 0 and the end label for any other kind.
 */
package app.bidhistory.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.ralvelin.onlinetiger.Activities.BidHistory.BidHistoryActivity;

public final class BidHistoryDateListener implements DatePickerDialog.OnDateSetListener {
    public final BidHistoryActivity activity;
    public final int kind;
    @Override
    public final void onDateSet(final DatePicker datePicker, final int year, final int month, final int dayOfMonth) {
        switch (this.kind) {
            case 0: {
                TextView startDateText = this.activity.startDateText;
                // If the label is not bound yet, the picked date is dropped without error.
                if (startDateText != null) {
                    // DatePicker months are zero-based, hence the +1, so month index 2 prints as
                    // 3; fields are not zero-padded, giving text such as "5-3-" followed by the
                    // year.
                    startDateText.setText(dayOfMonth + "-" + (month + 1) + "-" + year);
                }
                return;
            }
            default: {
                TextView endDateText = this.activity.endDateText;
                if (endDateText != null) {
                    endDateText.setText(dayOfMonth + "-" + (month + 1) + "-" + year);
                }
                return;
            }
        }
    }

    public BidHistoryDateListener(BidHistoryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
