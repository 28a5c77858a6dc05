/*
 * Binds a list of game records to cards in a RecyclerView. onCreateViewHolder inflates one card
 * layout into a GameViewHolder, which looks up its child views once. onBindViewHolder fills those
 * views from the record at the given position: name, open and close times, running or closed
 * status, and results. It also attaches a BettingClickListener that carries the game's fields in a
 * Bundle. The list and the activity are shared state that every bind reads, and getItemCount
 * reports the list size.
 */
package app.betting;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;
import com.ralvelin.onlinetiger.Models.GameData;
import com.ralvelin.onlinetiger.R;

import base.LocaleHelper;

import androidx.core.content.ContextCompat;

import java.util.List;


public final class GameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list; every bind reads it by position, and its size is the item count.
     */
    public List<GameData> games;
    /**
     * Used on each bind for the locale check and for string and color lookups.
     */
    public Activity activity;

    public GameAdapter(List<GameData> games, Activity activity) {
        this.games = games;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the item view itself; parent only
        // supplies the layout params.
        return new GameViewHolder(layoutInflater.inflate(R.layout.recycler_view_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        GameViewHolder viewHolder = (GameViewHolder) holder;
        // A new Shimmer is made on each bind and started on the status text; the closed branch
        // cancels it.
        Shimmer shimmer = new Shimmer();
        shimmer.start(viewHolder.statusText);
        // The status is kept in a local so the click listener gets the value read at bind time.
        String msg_status = games.get(i).getMsg_status();

        // Everything a click needs is packed here; "location" is always "dashboard" and the rest
        // comes from the record.
        Bundle bundle = new Bundle();
        bundle.putString("location", "dashboard");
        bundle.putString("game_name", games.get(i).getGame_name());
        bundle.putString("open_time", games.get(i).getOpen_time());
        bundle.putString("close_time", games.get(i).getClose_time());
        bundle.putString("game_id", games.get(i).getGame_id());
        // A time_srt that is not a decimal integer makes parseInt throw NumberFormatException,
        // which aborts the bind.
        bundle.putInt("time_srt", Integer.parseInt(games.get(i).getTime_srt()));
        // Only an "en" locale shows the English name; every other language shows the Hindi name
        // field.
        if (LocaleHelper.getLocale(activity.getResources()).getLanguage().equals("en")) {
            viewHolder.gameTitle.setText(games.get(i).getGame_name());
        } else {
            viewHolder.gameTitle.setText(games.get(i).getGame_name_hindi());
        }
        viewHolder.openTime.setText(String.format(activity.getString(R.string.open) + " " + games.get(i).getOpen_time()));
        viewHolder.closeTime.setText(String.format(activity.getString(R.string.close) + " " + games.get(i).getClose_time()));
        // Only the exact string "1" counts as running (green text, shimmer). Any other value,
        // including an empty string, takes the closed branch.
        if (games.get(i).getMsg_status().equals("1")) {
            viewHolder.statusText.setText(activity.getString(R.string.betting_is_running));
            viewHolder.statusText.setTextColor(ContextCompat.getColor(activity, R.color.greenhome));
            viewHolder.statusIcon.setImageResource(R.drawable.playbutton);
            shimmer.start(viewHolder.statusText);
        } else {
            viewHolder.statusText.setText(activity.getString(R.string.betting_is_closed));
            viewHolder.statusText.setTextColor(ContextCompat.getColor(activity, R.color.orange));
            viewHolder.statusIcon.setImageResource(R.drawable.playbutton);
            shimmer.cancel();
        }

        // The listener gets the adapter, the status and the Bundle built above.
        viewHolder.cardView.setOnClickListener(new BettingClickListener(this, msg_status, bundle));

        // Open and close results are joined with no separator, and an empty part becomes a
        // placeholder. For example, open "123-6" with an empty close shows "123-6*-***", and both
        // empty show "***-**-***".
        viewHolder.result.setText(
                String.format(
                        "%s%s",
                        (games.get(i).getOpen_result().length() == 0) ? "***-*" : games.get(i).getOpen_result(),
                        (games.get(i).getClose_result().length() == 0) ? "*-***" : games.get(i).getClose_result()
                )
        );
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    /**
     * Inner class that holds one card's views, found once at construction so a bind does no view
     * lookups.
     */
    public final class GameViewHolder extends RecyclerView.ViewHolder {

        public final TextView gameTitle;
        public final TextView closeTime;
        public final TextView openTime;
        public final ImageView statusIcon;
        public final CardView cardView;
        public final TextView result;
        /**
         * A ShimmerTextView so the Shimmer started in onBindViewHolder can animate it.
         */
        public final ShimmerTextView statusText;

        public GameViewHolder(View itemView) {
            super(itemView);
            gameTitle = itemView.findViewById(R.id.gameTitleTV);
            closeTime = itemView.findViewById(R.id.marketCloseTimeTV);
            openTime = itemView.findViewById(R.id.marketOpenTimeTV);
            statusIcon = itemView.findViewById(R.id.marketStatusIcon);
            cardView = itemView.findViewById(R.id.gameItemCardView);
            result = itemView.findViewById(R.id.gameResultTV);
            statusText = itemView.findViewById(R.id.marketStatusTV);
        }
    }
}
