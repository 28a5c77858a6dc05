/*
 * Screen that lists bids between two dates. onCreate finds the views, sets both date labels to
 * today, reads an optional "location" extra, wires the back, date and submit listeners and binds
 * an adapter to bidList, then runs a first fetch. fetchBidHistory posts a JSON request built from
 * the app key, the stored user token and the two label texts. The "starline" location selects a
 * different endpoint. The response callback refills the shared bidList in place and updates the
 * adapter, the list background and the progress bar.
 */
package com.ralvelin.onlinetiger.Activities.BidHistory;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.bidhistory.BidHistoryAdapter;
import app.bidhistory.listeners.BidHistoryClickListener;
import app.bidhistory.listeners.BidHistoryDateListener;
import app.bidhistory.listeners.BidHistoryDialogListener;
import app.bidhistory.listeners.ChainedCheckKt;

import base.BaseActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Models.HomeDataModel;
import com.ralvelin.onlinetiger.R;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.Call;
import retrofit2.Callback;

import api.ApiClient;
import api.ApiService;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class BidHistoryActivity extends BaseActivity {
    public ApiService apiService;
    public LinearLayout startDateSelector;
    public TextView startDateText;
    public LinearLayout endDateSelector;
    public TextView endDateText;
    public AppCompatButton submitButton;
    public RecyclerView recyclerView;
    public ImageView backButton;
    public ProgressBar progressBar;
    public BidHistoryAdapter adapter;

    /**
     * Stays empty unless the extra is present, which selects the regular endpoint.
     */
    public String location = "";

    public final Calendar calendar = Calendar.getInstance();
    /**
     * The adapter is given this same list object, and responses clear and refill it in place.
     */
    public List<JsonObject> bidList = new ArrayList();
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_history);

        Retrofit retrofit = ApiClient.getClient();
        Intrinsics.checkNotNull(retrofit);
        apiService = retrofit.create(ApiService.class);

        startDateSelector = this.findViewById(R.id.bidHistoryStartDateSelector);
        startDateText = this.findViewById(R.id.bidHistoryStartDateTV);

        endDateSelector = this.findViewById(R.id.bidHistoryEndDateSelector);
        endDateText = this.findViewById(R.id.bidHistoryEndDateTV);

        submitButton = this.findViewById(R.id.bidHistorySubmitBtn);
        recyclerView = this.findViewById(R.id.bidHistoryRecyclerView);
        backButton = this.findViewById(R.id.imgback);

        progressBar = this.findViewById(R.id.bidHistoryPB);

        // The labels are the only source of the request dates: fetchBidHistory sends their
        // dd-MM-yyyy text as it is, so the first fetch covers today only.
        if (startDateText != null)
            startDateText.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date()));

        if (endDateText != null)
            endDateText.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date()));

        Bundle bundle = getIntent().getExtras();
        // An intent without extras stops here with NullPointerException. A "location" key whose
        // value is null becomes the string "null".
        Intrinsics.checkNotNull(bundle);
        if (bundle.containsKey("location")) {
            bundle = getIntent().getExtras();
            Intrinsics.checkNotNull(bundle);
            location = String.valueOf(bundle.get("location"));
        }

        if (backButton != null)
            backButton.setOnClickListener(new BidHistoryClickListener(this, 0));

        BidHistoryDateListener startDateListener = new BidHistoryDateListener(this, 0);
        BidHistoryDateListener endDateListener = new BidHistoryDateListener(this, 1);

        if (startDateSelector != null)
            startDateSelector.setOnClickListener(new BidHistoryDialogListener(this, startDateListener, 0));

        if (endDateSelector != null)
            endDateSelector.setOnClickListener(new BidHistoryDialogListener(this, endDateListener, 1));

        if (submitButton != null)
            submitButton.setOnClickListener(new BidHistoryClickListener(this, 1));

        // Created over the still-empty list, so rows appear only once a response arrives.
        adapter = new BidHistoryAdapter(bidList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        if (recyclerView != null)
            recyclerView.setLayoutManager(linearLayoutManager);

        if (recyclerView != null)
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }

        fetchBidHistory();
    }

    public void fetchBidHistory() {
        // Unlike onCreate, this uses progressBar and both date labels without null checks, so the
        // layout must provide them.
        progressBar.setVisibility(View.VISIBLE);

        JsonObject json = new JsonObject();
        json.addProperty("env_type", "Prod");
        json.addProperty("app_key", HomeDataModel.Companion.getInstance().getApp_key());
        // A missing stored token is sent as an empty string.
        json.addProperty("unique_token", getSharedPreferences("User", Context.MODE_PRIVATE)
                .getString("unique_token", ""));
        json.addProperty("bid_from", startDateText.getText().toString());
        json.addProperty("bid_to", endDateText.getText().toString());

        Call<JsonObject> call = null;

        // Exact, case-sensitive match; the starline branch yields no call when apiService is null,
        // and then nothing is sent.
        if (Intrinsics.areEqual(location, "starline"))
            call = apiService != null ? apiService.starlineBidHistory(json) : null;
        else
            call = apiService.bidHistory(json);

        if (call != null) {
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (ChainedCheckKt.check(call, "call", response, "response")) {
                        // Cleared before the status is read, so a false status leaves an empty
                        // list and reaches the empty-data branch below.
                        bidList.clear();
                        if (response.body().get("status").getAsBoolean()) {
                            for (JsonElement element : response.body().get("bid_data").getAsJsonArray()) {
                                JsonObject bid = element.getAsJsonObject();
                                bidList.add(bid);
                                if (adapter != null) {
                                    // The adapter is notified once per row here, and once more
                                    // after the loop.
                                    adapter.bids = bidList;
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            if (bidList.size() > 0) {
                                recyclerView.setBackgroundColor(ContextCompat.getColor(BidHistoryActivity.this, R.color.white));
                            }
                        }
                        // Covers both a false status and an empty bid_data array.
                        if (bidList.size() == 0) {
                            ToastUtils.showShort("No data available!");
                            recyclerView.setBackgroundColor(Color.TRANSPARENT);
                        }
                        progressBar.setVisibility(View.GONE);

                        if (adapter != null) {
                            // This final notify also refreshes the view when the list was only
                            // cleared.
                            adapter.bids = bidList;
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // An HTTP error stops the progress bar too, and says so; the rows stay as they were.
                        progressBar.setVisibility(View.GONE);
                        ToastUtils.showShort("Something went wrong!");
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Runs when the request gets no response at all; the list and its rows are
                    // left unchanged.
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    progressBar.setVisibility(View.GONE);
                    Sneaker sneaker = Sneaker.with(BidHistoryActivity.this);
                    sneaker.setMessage("Connection error, Please try again!");
                    sneaker.sneakError();
                }
            });
        }
    }
}
