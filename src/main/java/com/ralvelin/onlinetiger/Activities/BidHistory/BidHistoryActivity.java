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
import androidx.recyclerview.widget.m_2;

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

import e7.a0_2;
import e7.b0_2;
import e7.b_2;
import e7.d_2;

import api.ApiClient;
import api.ApiService;

import g3.e_2;

import z.a_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Lists the user's bids between two chosen dates, loaded from the server.
 */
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
     * An empty value selects the regular history. The value "starline" selects the starline
     * endpoint.
     */
    public String location = "";

    public final Calendar calendar = Calendar.getInstance();
    /**
     * One list is shared with the adapter and refilled on each response.
     */
    public List<JsonObject> bidList = new ArrayList();
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_history);

        b0_2 retrofit = ApiClient.getClient();
        e_2.h(retrofit);
        apiService = retrofit.b(ApiService.class);

        startDateSelector = this.findViewById(R.id.bidHistoryStartDateSelector);
        startDateText = this.findViewById(R.id.bidHistoryStartDateTV);

        endDateSelector = this.findViewById(R.id.bidHistoryEndDateSelector);
        endDateText = this.findViewById(R.id.bidHistoryEndDateTV);

        submitButton = this.findViewById(R.id.bidHistorySubmitBtn);
        recyclerView = this.findViewById(R.id.bidHistoryRecyclerView);
        backButton = this.findViewById(R.id.imgback);

        progressBar = this.findViewById(R.id.bidHistoryPB);

        // Both dates default to today in dd-MM-yyyy format, the same text that is sent as bid_from
        // and bid_to.
        if (startDateText != null)
            startDateText.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date()));

        if (endDateText != null)
            endDateText.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date()));

        Bundle bundle = getIntent().getExtras();
        e_2.h(bundle);
        if (bundle.containsKey("location")) {
            bundle = getIntent().getExtras();
            e_2.h(bundle);
            // String.valueOf turns any extra into text; a null value becomes "null".
            location = String.valueOf(bundle.get("location"));
        }

        if (backButton != null)
            backButton.setOnClickListener(new BidHistoryClickListener(this, 0));

        // Index 0 targets the start date and 1 the end date.
        BidHistoryDateListener startDateListener = new BidHistoryDateListener(this, 0);
        BidHistoryDateListener endDateListener = new BidHistoryDateListener(this, 1);

        if (startDateSelector != null)
            startDateSelector.setOnClickListener(new BidHistoryDialogListener(this, startDateListener, 0));

        if (endDateSelector != null)
            endDateSelector.setOnClickListener(new BidHistoryDialogListener(this, endDateListener, 1));

        if (submitButton != null)
            submitButton.setOnClickListener(new BidHistoryClickListener(this, 1));

        adapter = new BidHistoryAdapter(bidList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RecyclerView.VERTICAL, false);
        if (recyclerView != null)
            recyclerView.setLayoutManager(linearLayoutManager);

        if (recyclerView != null)
            recyclerView.g(new m_2(this, 1));

        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }

        // The first load runs at once with today's dates.
        fetchBidHistory();
    }

    /**
     * The progress bar stays visible until the request succeeds or fails.
     */
    public void fetchBidHistory() {
        progressBar.setVisibility(View.VISIBLE);

        JsonObject json = new JsonObject();
        json.h("env_type", "Prod");
        json.h("app_key", HomeDataModel.Companion.getInstance().getApp_key());
        // A missing token is sent as an empty string.
        json.h("unique_token", getSharedPreferences("User", Context.MODE_PRIVATE)
                .getString("unique_token", ""));
        json.h("bid_from", startDateText.getText().toString());
        json.h("bid_to", endDateText.getText().toString());

        b_2<JsonObject> call = null;

        if (e_2.e(location, "starline"))
            call = apiService != null ? apiService.starlineBidHistory(json) : null;
        else
            call = apiService.bidHistory(json);

        if (call != null) {
            call.c(new d_2<JsonObject>() {
                @Override
                public void b(b_2<JsonObject> call, a0_2<JsonObject> response) {
                    if (ChainedCheckKt.check(call, "call", response, "response")) {
                        // The list is cleared before refilling so that repeated submits do not
                        // stack results.
                        bidList.clear();
                        if (response.b.i("status").a()) {
                            for (JsonElement element : response.b.i("bid_data").c()) {
                                JsonObject o = element.d();
                                bidList.add(o);
                                if (adapter != null) {
                                    adapter.dataList = bidList;
                                    adapter.a.b();
                                }
                            }
                            // The white background is shown only when rows exist.
                            if (bidList.size() > 0) {
                                recyclerView.setBackgroundColor(a_2.b(BidHistoryActivity.this, R.color.white));
                            }
                        }
                        // This covers both a false status and an empty bid_data array.
                        if (bidList.size() == 0) {
                            ToastUtils.c("No data available!");
                            recyclerView.setBackgroundColor(Color.TRANSPARENT);
                        }
                        progressBar.setVisibility(View.GONE);

                        // The adapter is handed the list after every response, including an empty
                        // one.
                        if (adapter != null) {
                            adapter.dataList = bidList;
                            adapter.a.b();
                        }
                    }
                }

                @Override
                public void a(b_2<JsonObject> call, Throwable t) {
                    e_2.l(call, "call");
                    e_2.l(t, "t");
                    progressBar.setVisibility(View.GONE);
                    Sneaker sneaker = Sneaker.x.a(BidHistoryActivity.this);
                    sneaker.j("Connection error, Please try again!");
                    sneaker.k();
                }
            });
        }
    }
}
