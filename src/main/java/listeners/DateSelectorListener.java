package listeners;

import android.app.DatePickerDialog;
import android.view.View;

import com.ralvelin.onlinetiger.Activities.WinHistory.WinHistoryActivity;

import java.util.Calendar;

/**
 * Opens the date picker of the win history's start (kind 0) or end (kind 1) date, on the
 * activity calendar's day, with no date after now, reporting to the given listener.
 */
public final class DateSelectorListener implements View.OnClickListener {
    public final WinHistoryActivity activity;
    public final DatePickerListener listener;
    public final int kind;

    public DateSelectorListener(WinHistoryActivity activity, DatePickerListener listener, int kind) {
        this.activity = activity;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // 3 is AlertDialog.THEME_HOLO_LIGHT, as in the bid history's pickers.
        DatePickerDialog dialog = new DatePickerDialog(activity, 3, listener, activity.calendar.get(Calendar.YEAR),
                activity.calendar.get(Calendar.MONTH), activity.calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }
}
