/*
 * Binds each win, a Gson JsonObject, to four text views: game_name with pana, the digits, the win
 * points and bid_date. Every key is read without a presence check, so a row missing any of them
 * throws NullPointerException when bound. The list is a public field with no update method, so a
 * caller that changes it must notify the adapter itself.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.R;

import java.util.List;

/**
 * The wins of WinHistoryActivity, one row per "win_data" entry: game_name and pana, the winning
 * digits (and close digits), the points won and the date.
 */
public final class WinHistoryAdapter extends RecyclerView.Adapter<WinHistoryAdapter.WinHistoryViewHolder> {
    public List<JsonObject> items;
    public final Context context;

    public WinHistoryAdapter(List<JsonObject> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public WinHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the stored context, not the parent's, so rows take that context's theme.
        return new WinHistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.win_history_recycler_view_item, parent, false));
    }

    @Override
    public void onBindViewHolder(WinHistoryViewHolder holder, int position) {
        JsonObject win = items.get(position);
        // There is no space before the parenthesis: game_name "A" with pana "B" shows "A(B)".
        holder.gameName.setText(win.get("game_name").getAsString() + "(" + win.get("pana").getAsString() + ")");
        // Unlike in BidsAdapter, closedigits must be present here. With digits "12", an empty
        // value gives "Digits: 12" and "5" gives "Digits: 12-5".
        String closeDigits = win.get("closedigits").getAsString();
        holder.digits.setText("Digits: " + win.get("digits").getAsString() + (closeDigits.isEmpty() ? "" : "-" + closeDigits));
        holder.points.setText("Win points: " + win.get("win_points").getAsString());
        holder.date.setText(win.get("bid_date").getAsString());
    }

    public static final class WinHistoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView gameName;
        public final TextView digits;
        public final TextView points;
        public final TextView date;

        public WinHistoryViewHolder(View itemView) {
            super(itemView);
            gameName = itemView.findViewById(R.id.winHistoryRVGameNameTV);
            digits = itemView.findViewById(R.id.winHistoryRVDigitsTV);
            points = itemView.findViewById(R.id.winHistoryRVPointsTV);
            date = itemView.findViewById(R.id.winHistoryRVDateTV);
        }
    }
}
