/*
 * RecyclerView adapter over withdraw-request JSON objects. Each bind fills the amount, date and
 * payment-mode texts. It then maps request_status to a label and to one colour resource, which is
 * applied to both the amount and the status.
 */
package wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bidhistory.FormattedTextBinder;
import app.bidhistory.JsonTextBinder;
import app.ui2.TextColorUtils;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.R;

import java.util.List;

/**
 * The withdraw screen's history: one row per request with its points, date, payment method and
 * status ("0" pending, "1" approved, "2" rejected).
 */
public final class WithdrawHistoryAdapter extends RecyclerView.Adapter<WithdrawHistoryAdapter.ViewHolder> {
    /**
     * Not final, so the list can be replaced; the adapter must be notified after any change.
     */
    public List<JsonObject> mDataList;
    /**
     * Used here only to resolve colour resources.
     */
    public final Context context;

    public WithdrawHistoryAdapter(List<JsonObject> mDataList, Context context) {
        this.mDataList = mDataList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.withdraw_history_recycler_view_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JsonObject item = mDataList.get(position);
        JsonTextBinder.bindJsonField(item, "request_amount", holder.amount);
        JsonTextBinder.bindJsonField(item, "insert_date", holder.dateTime);
        // Every item needs payment_method, since get returns null for a missing key. Its value
        // fills the single %s; for example, "GPay - 9876543210" becomes "Payment Mode: GPay -
        // 9876543210".
        FormattedTextBinder.setFormattedText(new Object[]{item.get("payment_method").getAsString()}, 1, "Payment Mode: %s", "format(format, *args)", holder.paymentMode);
        // Every item also needs request_status.
        String status = item.get("request_status").getAsString();
        int color;
        // Only "1" and "2" are matched exactly. Any other value, including "0" or an unknown code,
        // shows as Pending in yellow.
        if (status.equals("1")) {
            holder.status.setText("Approved");
            color = R.color.greenhome;
        } else if (status.equals("2")) {
            holder.status.setText("Rejected");
            color = R.color.red;
        } else {
            holder.status.setText("Pending");
            color = R.color.yellow;
        }
        // Set on every bind, so a recycled row never keeps the previous item's colour.
        TextColorUtils.setTextColorFromResource(context, color, holder.amount);
        TextColorUtils.setTextColorFromResource(context, color, holder.status);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView amount;
        public final TextView dateTime;
        public final TextView paymentMode;
        public final TextView status;

        public ViewHolder(View itemView) {
            super(itemView);
            amount = itemView.findViewById(R.id.withdrawAmountTV);
            dateTime = itemView.findViewById(R.id.withdrawDateTimeTV);
            paymentMode = itemView.findViewById(R.id.withdrawPaymentModeTV);
            status = itemView.findViewById(R.id.withdrawStatusTV);
        }
    }
}
