/*
 * Turns a list of Gson bid records into RecyclerView rows, one row per JsonObject.
 * onCreateViewHolder inflates the row layout, and the inner holder caches its six TextViews.
 * onBindViewHolder then reads string members from the record at that position and writes them out
 * through FormattedTextBinder, JsonFieldMatcher and JsonTextBinder. The pana member decides which
 * labels the open and close digit views get, and for most bet types the session member decides
 * between open and close wording. Because rows are recycled, each bind has to overwrite or hide
 * whatever the previous record left in the views.
 */
package app.bidhistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BidHistoryAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied, so later edits to the caller's list are seen here;
     * RecyclerView redraws only after a notify call on this adapter.
     */
    public List<JsonObject> bids;

    public BidHistoryAdapter(List<JsonObject> list) {
        super();
        Intrinsics.checkNotNullParameter(list, "list");
        this.bids = list;
    }

    @Override
    public int getItemCount() {
        // Row count follows the list size directly; an empty list shows no rows.
        return bids.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(parent.getContext())");
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params in the XML apply.
        View itemView = inflater.inflate(R.layout.bid_history_recycler_view_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "layoutInflater.inflate(R…view_item, parent, false)");
        return new BidHistoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder raw, int position) {
        // The cast relies on onCreateViewHolder, which creates only BidHistoryViewHolder
        // instances.
        BidHistoryViewHolder holder = (BidHistoryViewHolder) raw;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Each record needs string members closedigits, pana, session, digits, game_name, bid_date
        // and points. For a missing member, Gson's get returns null and the chained getAsString
        // throws.
        String closeDigits = bids.get(position).get("closedigits").getAsString();
        Intrinsics.checkNotNullExpressionValue(closeDigits, "list[position].get(\"closedigits\").getAsString()");
        // An empty closedigits hides the second digit line. A non-empty value leaves that view's
        // visibility as the recycled row had it, until a sangam branch below sets it visible.
        if (closeDigits.length() == 0) {
            holder.closeDigitView.setText("");
            holder.closeDigitView.setVisibility(View.GONE);
        }
        String pana = bids.get(position).get("pana").getAsString();
        if (pana != null) {
            // Labels match exactly, case included; for a pana not listed here, nothing is written
            // to openDigitView.
            switch (pana) {
                // Jodi bets show digits with no open or close wording, e.g. digits "45" gives
                // "Digit: 45".
                case "Jodi Digit":
                    TextView jodiDigit = holder.openDigitView;
                    FormattedTextBinder.setFormattedText(
                            new Object[]{bids.get(position).get("digits").getAsString()}, 1,
                            "Digit: %s",
                            "format(format, *args)",
                            jodiDigit
                    );
                    break;
                case "Single Digit":
                    // Any session other than exactly "Open" is treated as close, including an
                    // empty one.
                    if (JsonFieldMatcher.jsonFieldEquals(bids.get(position), "session", "Open")) {
                        TextView singleOpenDigit = holder.openDigitView;
                        FormattedTextBinder.setFormattedText(
                                new Object[]{bids.get(position).get("digits").getAsString()}, 1,
                                "Open Digit: %s",
                                "format(format, *args)",
                                singleOpenDigit
                        );
                    } else {
                        TextView singleCloseDigit = holder.openDigitView;
                        FormattedTextBinder.setFormattedText(
                                new Object[]{bids.get(position).get("digits").getAsString()}, 1,
                                "Close Digit: %s",
                                "format(format, *args)",
                                singleCloseDigit
                        );
                    }
                    break;
                // The three pana kinds share one branch and differ only in the bet type shown in
                // the title line.
                case "Single Pana":
                case "Double Pana":
                case "Triple Pana":
                    if (JsonFieldMatcher.jsonFieldEquals(bids.get(position), "session", "Open")) {
                        TextView openPana1 = holder.openDigitView;
                        FormattedTextBinder.setFormattedText(
                                new Object[]{bids.get(position).get("digits").getAsString()}, 1,
                                "Open Pana: %s",
                                "format(format, *args)",
                                openPana1
                        );
                    } else {
                        TextView closePana1 = holder.openDigitView;
                        FormattedTextBinder.setFormattedText(
                                new Object[]{bids.get(position).get("digits").getAsString()}, 1,
                                "Close Pana: %s",
                                "format(format, *args)",
                                closePana1
                        );
                    }
                    break;
                // Half sangam fills both views, and which member goes into which view flips with
                // the session.
                case "Half Sangam":
                    if (JsonFieldMatcher.jsonFieldEquals(bids.get(position), "session", "Open")) {
                        TextView openDigit2 = holder.openDigitView;
                        FormattedTextBinder.setFormattedText(
                                new Object[]{bids.get(position).get("digits").getAsString()}, 1,
                                "Open Digit: %s",
                                "format(format, *args)",
                                openDigit2
                        );
                        TextView closePana2 = holder.closeDigitView;
                        FormattedTextBinder.setFormattedText(
                                new Object[]{bids.get(position).get("closedigits").getAsString()}, 1,
                                "Close Pana: %s",
                                "format(format, *args)",
                                closePana2
                        );
                        // 0 is View.VISIBLE, which undoes a GONE set earlier on this row or a
                        // recycled one.
                        holder.closeDigitView.setVisibility(0);
                    } else {
                        // For a close session the members swap roles: closedigits is shown as the
                        // open pana and digits as the close digit. For example, digits "4" and
                        // closedigits "128" give "Open Pana: 128" and "Close Digit: 4".
                        TextView openPana2 = holder.openDigitView;
                        FormattedTextBinder.setFormattedText(
                                new Object[]{bids.get(position).get("closedigits").getAsString()}, 1,
                                "Open Pana: %s",
                                "format(format, *args)",
                                openPana2
                        );
                        TextView closeDigit2 = holder.closeDigitView;
                        FormattedTextBinder.setFormattedText(
                                new Object[]{bids.get(position).get("digits").getAsString()}, 1,
                                "Close Digit: %s",
                                "format(format, *args)",
                                closeDigit2
                        );
                        holder.closeDigitView.setVisibility(0);
                    }
                    break;
                // Full sangam ignores session: digits is always the open pana and closedigits the
                // close pana.
                case "Full Sangam":
                    TextView openPana3 = holder.openDigitView;
                    FormattedTextBinder.setFormattedText(
                            new Object[]{bids.get(position).get("digits").getAsString()}, 1,
                            "Open Pana: %s",
                            "format(format, *args)",
                            openPana3
                    );
                    TextView closePana3 = holder.closeDigitView;
                    FormattedTextBinder.setFormattedText(
                            new Object[]{bids.get(position).get("closedigits").getAsString()}, 1,
                            "Close Pana: %s",
                            "format(format, *args)",
                            closePana3
                    );
                    holder.closeDigitView.setVisibility(0);
                    break;
            }
        }
        String session = bids.get(position).get("session").getAsString();
        Intrinsics.checkNotNullExpressionValue(session, "list[position].get(\"session\").getAsString()");
        // An empty session hides the line rather than showing a bare "Session: ". Otherwise the
        // view is made visible again in case a recycled row had hidden it.
        if (session.length() == 0) {
            holder.sessionView.setVisibility(View.GONE);
        } else {
            holder.sessionView.setVisibility(View.VISIBLE);
            TextView sessionText = holder.sessionView;
            FormattedTextBinder.setFormattedText(
                    new Object[]{bids.get(position).get("session").getAsString()}, 1,
                    "Session: %s",
                    "format(format, *args)",
                    sessionText
            );
        }
        TextView gameName = holder.gameNameView;
        // The title joins game name and bet type with no space, e.g. game_name "Main" and pana
        // "Single Digit" give "Main(Single Digit)".
        FormattedTextBinder.setFormattedText(
                new Object[]{
                        bids.get(position).get("game_name").getAsString(),
                        bids.get(position).get("pana").getAsString()
                }, 2,
                "%s(%s)",
                "format(format, *args)",
                gameName
        );
        TextView bidDateView = holder.bidDateView;
        // Date and points are shown as the raw strings from the record, with no label or
        // formatting.
        JsonTextBinder.bindJsonField(bids.get(position), "bid_date", bidDateView);
        TextView bidAmountView = holder.bidAmountView;
        JsonTextBinder.bindJsonField(bids.get(position), "points", bidAmountView);
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter. The views
     * are looked up once per inflated row and reused on every bind.
     */
    public final class BidHistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView gameNameView;
        public TextView sessionView;
        public TextView openDigitView;
        public TextView closeDigitView;
        public TextView bidAmountView;
        public TextView bidDateView;

        /**
         * Each lookup is null-checked before the cast, so a row layout missing one of these ids
         * fails when the holder is created rather than during a later bind.
         */
        public BidHistoryViewHolder(View view) {
            super(view);
            View gameNameTextView = view.findViewById(R.id.bidHistoryRVGameNameTV);
            Intrinsics.checkNotNullExpressionValue(gameNameTextView, "itemView.findViewById<Te…d.bidHistoryRVGameNameTV)");
            this.gameNameView = (TextView) gameNameTextView;
            View sessionTextView = view.findViewById(R.id.bidHistoryRVSessionTV);
            Intrinsics.checkNotNullExpressionValue(sessionTextView, "itemView.findViewById<Te…id.bidHistoryRVSessionTV)");
            this.sessionView = (TextView) sessionTextView;
            View openDigitTextView = view.findViewById(R.id.bidHistoryRVOpenDigitTV);
            Intrinsics.checkNotNullExpressionValue(openDigitTextView, "itemView.findViewById<Te….bidHistoryRVOpenDigitTV)");
            this.openDigitView = (TextView) openDigitTextView;
            View closeDigitTextView = view.findViewById(R.id.bidHistoryRVCloseDigitTV);
            Intrinsics.checkNotNullExpressionValue(closeDigitTextView, "itemView.findViewById<Te…bidHistoryRVCloseDigitTV)");
            this.closeDigitView = (TextView) closeDigitTextView;
            View bidAmountTextView = view.findViewById(R.id.bidHistoryRVBidAmountTV);
            Intrinsics.checkNotNullExpressionValue(bidAmountTextView, "itemView.findViewById<Te….bidHistoryRVBidAmountTV)");
            this.bidAmountView = (TextView) bidAmountTextView;
            View bidDateTextView = view.findViewById(R.id.bidHistoryRVBidDateTV);
            Intrinsics.checkNotNullExpressionValue(bidDateTextView, "itemView.findViewById<Te…id.bidHistoryRVBidDateTV)");
            this.bidDateView = (TextView) bidDateTextView;
        }
    }
}
