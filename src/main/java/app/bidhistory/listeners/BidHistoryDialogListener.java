/*
 * One click listener class serves two roles. Kinds 0 and 1 open a date picker on the activity,
 * wired to the date-set listener held in payload, and kind 2 asks a bids adapter to remove the
 * clicked row. Because target and payload are typed Object and cast per kind, the constructor used
 * decides which casts succeed.
 */
package app.bidhistory.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvelin.onlinetiger.Activities.BidHistory.BidHistoryActivity;

import java.util.Calendar;

import adapters.BidsAdapter;

public final class BidHistoryDialogListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                BidHistoryActivity activity = (BidHistoryActivity) this.target;
                DatePickerDialog.OnDateSetListener startDate = (DatePickerDialog.OnDateSetListener) this.payload;
                // The literal 3 is passed as the dialog theme. The picker opens on the activity's
                // shared calendar fields, so the start and end dialogs both begin from the same
                // day.
                DatePickerDialog dialog = new DatePickerDialog(activity, 3, startDate, activity.calendar.get(Calendar.YEAR), activity.calendar.get(Calendar.MONTH), activity.calendar.get(Calendar.DAY_OF_MONTH));
                // Capping the maximum at the current time stops a future day from being chosen.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();
                return;
            }
            // This matches case 0; only the listener in payload differs, and it decides which
            // label the chosen date fills.
            case 1: {
                BidHistoryActivity activity = (BidHistoryActivity) this.target;
                DatePickerDialog.OnDateSetListener endDate = (DatePickerDialog.OnDateSetListener) this.payload;
                DatePickerDialog dialog = new DatePickerDialog(activity, 3, endDate, activity.calendar.get(Calendar.YEAR), activity.calendar.get(Calendar.MONTH), activity.calendar.get(Calendar.DAY_OF_MONTH));
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();
                return;
            }
            default: {
                BidsAdapter adapter = (BidsAdapter) this.target;
                RecyclerView.ViewHolder holder = (BidsAdapter.ViewHolder) this.payload;
                // The position is read at click time, not bind time, so removal follows the row's
                // current place after earlier removals shift it.
                adapter.removeListener.removeItem(holder.getAdapterPosition());
                return;
            }
        }
    }

    /**
     * Here kind must be 0 or 1, since the default branch would cast the activity to the adapter
     * type.
     */
    public BidHistoryDialogListener(BidHistoryActivity target, DatePickerDialog.OnDateSetListener payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * With kind fixed at 2, the default branch always receives the adapter and holder it casts to.
     */
    public BidHistoryDialogListener(BidsAdapter target, BidsAdapter.ViewHolder payload) {
        this.kind = 2;
        this.target = target;
        this.payload = payload;
    }
}
