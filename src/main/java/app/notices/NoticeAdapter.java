/*
 * Shows a list of Notice objects in a RecyclerView, one inflated noticelist row per entry.
 * onCreateViewHolder inflates a row and wraps it in a NoticeViewHolder, which looks up the row's
 * text views once. onBindViewHolder then copies the title, message and date of the notice at the
 * given position into those views. The row count comes straight from the list size, so the list
 * given to the constructor decides everything the adapter shows.
 */
package app.notices;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Notice;

import com.ralvelin.onlinetiger.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this with the caller's own list rather than a copy, so entries the
     * caller adds later are read by the next count or bind.
     */
    public ArrayList<Notice> notices = new ArrayList<>();

    public NoticeAdapter(Context context, ArrayList<Notice> result) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(result, "result");
        this.notices = result;
    }

    @Override
    public int getItemCount() {
        return this.notices.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast holds because onCreateViewHolder always returns a NoticeViewHolder for this
        // adapter.
        NoticeViewHolder myViewHolder = (NoticeViewHolder) holder;
        myViewHolder.titleView.setText(this.notices.get(position).getTitle());
        myViewHolder.messageView.setText(this.notices.get(position).getMessage());
        myViewHolder.dateView.setText(this.notices.get(position).getDate());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing false for attachToRoot applies the parent's layout params but leaves the
        // RecyclerView to attach the row itself.
        View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.noticelist, parent, false);
        Intrinsics.checkNotNullExpressionValue(view1, "from(parent.getContext()…oticelist, parent, false)");
        return new NoticeViewHolder(view1);
    }

    public final class NoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView titleView;
        public TextView messageView;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            // Each lookup throws if its id is missing from the noticelist layout, so a renamed
            // view id fails as soon as the first row is created rather than later, when a row is
            // bound.
            View foundDate = itemView.findViewById(R.id.tvdate);
            Intrinsics.checkNotNullExpressionValue(foundDate, "itemView.findViewById<TextView>(R.id.tvdate)");
            this.dateView = (TextView) foundDate;
            View foundTitle = itemView.findViewById(R.id.tvtitle);
            Intrinsics.checkNotNullExpressionValue(foundTitle, "itemView.findViewById<TextView>(R.id.tvtitle)");
            this.titleView = (TextView) foundTitle;
            View foundMessage = itemView.findViewById(R.id.tvmsg);
            Intrinsics.checkNotNullExpressionValue(foundMessage, "itemView.findViewById<TextView>(R.id.tvmsg)");
            this.messageView = (TextView) foundMessage;
            View foundLayout = itemView.findViewById(R.id.rl);
            Intrinsics.checkNotNullExpressionValue(foundLayout, "itemView.findViewById<RelativeLayout>(R.id.rl)");
            RelativeLayout rl = (RelativeLayout) foundLayout;
        }
    }
}
