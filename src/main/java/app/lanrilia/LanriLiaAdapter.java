/*
 * Shows one row per LanriLiaData, setting the type and value text views from the item's two
 * getters. The list reference is final and there is no update method. Whoever holds the list must
 * call a notify method after changing its contents.
 */
package app.lanrilia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvelin.onlinetiger.Models.LanriLiaData;
import com.ralvelin.onlinetiger.R;

import java.util.List;

/**
 * The game rates: one row per game type with its rate ("v1-v2").
 */
public final class LanriLiaAdapter extends RecyclerView.Adapter<LanriLiaAdapter.RateViewHolder> {
    public final List<LanriLiaData> rates;

    public LanriLiaAdapter(List<LanriLiaData> rates) {
        this.rates = rates;
    }

    @Override
    public int getItemCount() {
        return rates.size();
    }

    @Override
    public RateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's context and not attached yet, since RecyclerView attaches
        // rows itself.
        return new RateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.game_rate_recycler_view_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RateViewHolder holder, int position) {
        // The position indexes rates directly; the text is shown exactly as the getters return it.
        holder.type.setText(rates.get(position).getGameType());
        holder.value.setText(rates.get(position).getGameRateValue());
    }

    public static final class RateViewHolder extends RecyclerView.ViewHolder {
        public final TextView type;
        public final TextView value;

        public RateViewHolder(View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.gameRateTypeTV);
            value = itemView.findViewById(R.id.gameRateValueTV);
        }
    }
}
