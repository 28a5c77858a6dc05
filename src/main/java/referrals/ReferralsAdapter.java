/*
 * RecyclerView adapter over a list of referral JSON objects. Each row inflates
 * referral_recycler_view_item, and its holder looks up the three TextViews once. Binding copies
 * three JSON fields into those views through JsonTextBinder.
 */
package referrals;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bidhistory.JsonTextBinder;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.R;

import java.util.List;

/**
 * My referrals: one row per user who signed up with this user's code, with name, mobile and date.
 */
public final class ReferralsAdapter extends RecyclerView.Adapter<ReferralsAdapter.ViewHolder> {
    /**
     * Kept by reference, so changes to the caller's list show once the adapter is notified.
     */
    public final List<JsonObject> referrals;

    public ReferralsAdapter(List<JsonObject> referrals) {
        this.referrals = referrals;
    }

    @Override
    public int getItemCount() {
        return referrals.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.referral_recycler_view_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JsonObject referral = referrals.get(position);
        JsonTextBinder.bindJsonField(referral, "user_name", holder.name);
        JsonTextBinder.bindJsonField(referral, "mobile", holder.mobile);
        JsonTextBinder.bindJsonField(referral, "insert_date", holder.date);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView mobile;
        public final TextView date;

        /**
         * The lookups run once per holder, so binding a recycled row needs none.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.referralNameTV);
            mobile = itemView.findViewById(R.id.referralMobileTV);
            date = itemView.findViewById(R.id.referralDateTV);
        }
    }
}
