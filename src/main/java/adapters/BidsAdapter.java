/*
 * Turns each pending bid, a Gson JsonObject, into one row: onBindViewHolder builds the digits
 * text, the game-and-session label and the points text from the object's keys. When a bid has no
 * "pana", the label falls back to the adapter's gameName. The list is held by reference, so
 * updateBids swaps it and forces a full rebind. Each row's delete button gets a
 * BidHistoryDialogListener built from this adapter and that row's holder.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bidhistory.listeners.BidHistoryDialogListener;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.R;

import java.util.List;

/**
 * The pending bids of BidsActivity: digits (and close digits), session and points of each, with a
 * delete button that hands the row's position to the BidRemoveListener.
 */
public final class BidsAdapter extends RecyclerView.Adapter<BidsAdapter.ViewHolder> {
    public final String gameName;
    /**
     * Not final so updateBids can replace it; it must be non-null, since getItemCount calls size
     * on it.
     */
    public List<JsonObject> bids;
    /** Told which row's delete button was tapped. */
    public final BidRemoveListener removeListener;

    public BidsAdapter(String gameName, List<JsonObject> bids, BidRemoveListener removeListener) {
        this.gameName = gameName;
        this.bids = bids;
        this.removeListener = removeListener;
    }

    /** Shows the given list, replacing the one shown before. */
    public void updateBids(List<JsonObject> bids) {
        this.bids = bids;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return bids.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bids_recycler_view_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JsonObject bid = bids.get(position);
        // closedigits is optional: absent or empty shows the digits alone, while digits "123" with
        // closedigits "5" shows "123-5". A bid lacking "digits" or "points" throws
        // NullPointerException on bind, because Gson's get returns null for a missing key.
        String closeDigits = bid.has("closedigits") ? bid.get("closedigits").getAsString() : "";
        holder.digits.setText(closeDigits.isEmpty() ? bid.get("digits").getAsString()
                : bid.get("digits").getAsString() + "-" + closeDigits);
        // pana "Single" with session "Open" gives "Single (Open)"; with no session the label is
        // shown alone.
        String game = bid.has("pana") ? bid.get("pana").getAsString() : gameName;
        String session = bid.has("session") ? bid.get("session").getAsString() : "";
        holder.session.setText(session.isEmpty() ? game : game + " (" + session + ")");
        holder.points.setText("Points: " + bid.get("points").getAsString());
        // A new listener is set on each bind, replacing the one from the holder's previous row,
        // since holders are reused for other positions.
        holder.delete.setOnClickListener(new BidHistoryDialogListener(this, holder));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView digits;
        public final TextView session;
        public final TextView points;
        public final ImageView delete;

        public ViewHolder(View itemView) {
            super(itemView);
            digits = itemView.findViewById(R.id.bidItemDigitsTV);
            session = itemView.findViewById(R.id.bidItemSessionTV);
            points = itemView.findViewById(R.id.bidItemPointsTV);
            delete = itemView.findViewById(R.id.bidItemDeleteBtn);
        }
    }
}
