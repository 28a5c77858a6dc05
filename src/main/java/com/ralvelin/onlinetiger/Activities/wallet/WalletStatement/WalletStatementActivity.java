/*
 * Shows the wallet statement. onCreate sets up a vertical RecyclerView whose StatementAdapter
 * reads the activity's own statement list, then posts one request for the statement. On a good
 * response the list is refilled in place from the result array and the adapter is told to redraw,
 * so the adapter and activity share one list object.
 */
package com.ralvelin.onlinetiger.Activities.wallet.WalletStatement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Models.HomeDataModel;
import com.ralvelin.onlinetiger.R;

import api.ApiClient;
import api.ApiService;
import app.actions.ClickHandler;
import app.bidhistory.JsonTextBinder;
import app.bidhistory.listeners.ChainedCheckKt;
import app.ui2.TextColorUtils;
import base.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallet statement: the user's wallet movements as the server records them (deposits,
 * withdrawals, transfers, bids, wins), newest first, one row each with points, narration and date.
 */
public final class WalletStatementActivity extends BaseActivity {
    /**
     * Final and handed to the adapter by reference, so it must be changed in place rather than
     * replaced, or the adapter would keep showing the old list.
     */
    public final List<JsonObject> statement = new ArrayList<>();
    public StatementAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_statement);
        findViewById(R.id.imgback).setOnClickListener(new ClickHandler(this));
        RecyclerView recyclerView = findViewById(R.id.statementRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new StatementAdapter(statement);
        recyclerView.setAdapter(adapter);

        // Same request body as the wallet details call: environment tag, app key and saved login
        // token, empty if none.
        JsonObject params = new JsonObject();
        params.addProperty("env_type", "Prod");
        params.addProperty("app_key", HomeDataModel.Companion.getInstance().getApp_key());
        params.addProperty("unique_token", getSharedPreferences("User", MODE_PRIVATE).getString("unique_token", ""));
        ApiService api = ApiClient.getClient().create(ApiService.class);
        api.getWalletStatement(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (ChainedCheckKt.check(call, "call", response, "response") && response.body().get("status").getAsBoolean()) {
                    // Clearing first means a repeated response replaces the rows instead of adding
                    // a second copy. If the check or status fails, the old rows stay.
                    statement.clear();
                    for (JsonElement row : response.body().get("result").getAsJsonArray()) {
                        statement.add(row.getAsJsonObject());
                    }
                    // Needed because the list was changed directly; without it the RecyclerView
                    // would keep its old row count.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Sneaker sneaker = Sneaker.Companion.with(WalletStatementActivity.this);
                sneaker.setMessage("Connection error, Please try again!");
                sneaker.sneakError();
            }
        });
    }

    /** One row per movement: points (green credit, red debit), narration and date. */
    public static final class StatementAdapter extends RecyclerView.Adapter<StatementAdapter.ViewHolder> {
        public final List<JsonObject> rows;

        /**
         * Keeps the caller's list, not a copy, so edits made by the activity show up after a
         * notify call.
         */
        public StatementAdapter(List<JsonObject> rows) {
            this.rows = rows;
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with the parent for its layout params but not attached, since RecyclerView
            // attaches rows itself.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_statement_recycler_view_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            JsonObject row = rows.get(position);
            JsonTextBinder.bindJsonField(row, "amount", holder.amount);
            JsonTextBinder.bindJsonField(row, "narration", holder.narration);
            JsonTextBinder.bindJsonField(row, "date", holder.date);
            // The sign of amount picks the colour: -50 is a debit and turns red, while 100 and
            // also 0 stay green. The colour is set on every bind because a recycled holder keeps
            // the colour of the row it showed before.
            int color = row.get("amount").getAsInt() < 0 ? R.color.red : R.color.greenhome;
            TextColorUtils.setTextColorFromResource(holder.itemView.getContext(), color, holder.amount);
        }

        /**
         * Looks up the three text views once per inflated row, so binding does not search the view
         * tree each time.
         */
        public static final class ViewHolder extends RecyclerView.ViewHolder {
            public final TextView amount;
            public final TextView narration;
            public final TextView date;

            public ViewHolder(View itemView) {
                super(itemView);
                amount = itemView.findViewById(R.id.statementAmountTV);
                narration = itemView.findViewById(R.id.statementNarrationTV);
                date = itemView.findViewById(R.id.statementDateTV);
            }
        }
    }
}
