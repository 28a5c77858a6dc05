package listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.ralvelin.onlinetiger.Activities.WinHistory.WinHistoryActivity;

/**
 * Kind 0 writes the picked date into the win history's start-date field, any other kind into the
 * end-date field, as d-M-yyyy (DatePicker months are zero-based).
 */
public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final WinHistoryActivity activity;
    public final int kind;

    public DatePickerListener(WinHistoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        TextView dateText = kind == 0 ? activity.startDateText : activity.endDateText;
        if (dateText != null) {
            dateText.setText(dayOfMonth + "-" + (month + 1) + "-" + year);
        }
    }
}
