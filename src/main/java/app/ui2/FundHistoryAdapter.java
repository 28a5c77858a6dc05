package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bidhistory.FormattedTextBinder;
import app.bidhistory.JsonFieldMatcher;
import app.bidhistory.JsonTextBinder;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

// Adapter that shows the fund history items in a RecyclerView.
public final class FundHistoryAdapter extends RecyclerView.Adapter {

    // The list of JsonObjects containing the data for each item in the RecyclerView.
    public List<JsonObject> items;

    /**
     * Used only to resolve the status colors while binding.
     */
    public Context context;

    // The constructor takes in the list of JsonObjects and the context and stores them.
    public FundHistoryAdapter(List<JsonObject> list, Context context) {
        super();
        Intrinsics.checkNotNullParameter(list, "list");
        items = list;
        this.context = context;
    }

    // The getItemCount function returns the number of items in the RecyclerView, based on the items list.
    @Override
    public int getItemCount() {
        // The list is held by reference, so changes to it show only after the adapter is notified.
        return items.size();
    }

    // The onBindViewHolder function is called by the RecyclerView to bind the data to the ViewHolder.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Cast the ViewHolder to the custom FundHistoryViewHolder class.
        FundHistoryViewHolder fundHistoryViewHolder = (FundHistoryViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(fundHistoryViewHolder, "holder");

        // Bind the amount, date and time from the items list to the amount and dateTime TextViews.
        JsonTextBinder.bindJsonField(items.get(position), "amount", fundHistoryViewHolder.amount);
        JsonTextBinder.bindJsonField(items.get(position), "insert_date", fundHistoryViewHolder.dateTime);

        // Set the remark, paymentMode and txnId texts using the data from the items list.
        FormattedTextBinder.setFormattedText(new Object[]{items.get(position).get("reject_remark").getAsString()}, 1, "Remark : %s", "format(format, *args)", fundHistoryViewHolder.remark);
        FormattedTextBinder.setFormattedText(new Object[]{items.get(position).get("payment_method").getAsString()}, 1, "Payment Mode: %s", "format(format, *args)", fundHistoryViewHolder.paymentMode);
        FormattedTextBinder.setFormattedText(new Object[]{items.get(position).get("txn_id").getAsString()}, 1, "Txn Id: %s", "format(format, *args)", fundHistoryViewHolder.txnId);

        // Use conditional statements to set the text color resources according to the value of the "fund_status" JSON field
        if (JsonFieldMatcher.jsonFieldEquals(items.get(position), "fund_status", "0")) {
            // If the value of "fund_status" is 0, set the text color to yellow and the payment status to Pending
            fundHistoryViewHolder.paymentStatus.setText("Pending");
            TextColorUtils.setTextColorFromResource(context, R.color.yellow, fundHistoryViewHolder.amount);
            TextColorUtils.setTextColorFromResource(context, R.color.yellow, fundHistoryViewHolder.amountSign);
            TextColorUtils.setTextColorFromResource(context, R.color.yellow, fundHistoryViewHolder.paymentStatus);
        } else if (JsonFieldMatcher.jsonFieldEquals(items.get(position), "fund_status", "2")) {
            TextColorUtils.setTextColorFromResource(context, R.color.red, fundHistoryViewHolder.amount);
            TextColorUtils.setTextColorFromResource(context, R.color.red, fundHistoryViewHolder.amountSign);
            TextColorUtils.setTextColorFromResource(context, R.color.red, fundHistoryViewHolder.paymentStatus);
            fundHistoryViewHolder.paymentStatus.setText("Rejected");
        } else if (JsonFieldMatcher.jsonFieldEquals(items.get(position), "fund_status", "1")) {
            TextColorUtils.setTextColorFromResource(context, R.color.greenhome, fundHistoryViewHolder.amount);
            TextColorUtils.setTextColorFromResource(context, R.color.greenhome, fundHistoryViewHolder.amountSign);
            TextColorUtils.setTextColorFromResource(context, R.color.greenhome, fundHistoryViewHolder.paymentStatus);
            if (JsonFieldMatcher.jsonFieldEquals(items.get(position), "fund_status", "1")) {
                fundHistoryViewHolder.paymentStatus.setText("Auto Approved");
            } else {
                fundHistoryViewHolder.paymentStatus.setText("Approved");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_fund_history_recycler_view_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(R…view_item, parent, false)");
        return new FundHistoryViewHolder(inflate);
    }

    public static final class FundHistoryViewHolder extends RecyclerView.ViewHolder {

        // ViewHolder class for fund history, contains seven views for various pieces of information
        public final TextView dateTime, paymentStatus, paymentMode, amount, amountSign, remark, txnId;

        /**
         * Views are looked up once when the holder is created and reused on every bind.
         */
        public FundHistoryViewHolder(View itemView) {
            super(itemView);

            // find views by their corresponding IDs in the item layout
            View viewById = itemView.findViewById(R.id.addFund_transaction_amount_sign);
            Intrinsics.checkNotNullExpressionValue(viewById, "itemView.findViewById(R.…_transaction_amount_sign)");
            this.amountSign = (TextView)viewById;

            View view = itemView.findViewById(R.id.addFund_transaction_amount_tv);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.…nd_transaction_amount_tv)");
            this.amount = (TextView)view;

            view = itemView.findViewById(R.id.addFund_transaction_date_time_tv);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.…transaction_date_time_tv)");
            this.dateTime = (TextView)view;

            viewById = itemView.findViewById(R.id.addFundTxnIdTV);
            Intrinsics.checkNotNullExpressionValue(viewById, "itemView.findViewById(R.id.addFundTxnIdTV)");
            this.txnId = (TextView)viewById;

            view = itemView.findViewById(R.id.addFundPaymentStatusTV);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.addFundPaymentStatusTV)");
            this.paymentStatus = (TextView)view;

            viewById = itemView.findViewById(R.id.addFundPaymentModeTV);
            Intrinsics.checkNotNullExpressionValue(viewById, "itemView.findViewById(R.id.addFundPaymentModeTV)");
            this.paymentMode = (TextView)viewById;

            view = itemView.findViewById(R.id.addFundRemarkTV);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.addFundRemarkTV)");
            this.remark = (TextView)view;
        }
    }
}
