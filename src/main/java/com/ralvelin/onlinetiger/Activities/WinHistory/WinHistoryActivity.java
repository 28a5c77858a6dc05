/*
 * Shows win history for a date range in a list, fetched from one of two endpoints. onCreate sets
 * both date labels to today in dd-MM-yyyy form and reads an optional "location" extra. It hooks
 * the back and submit buttons and the two date selectors to listener objects told apart by an
 * index, binds the adapter to the shared winData list, and makes a first request. fetchWinHistory
 * sends the label texts as the date range, along with the app key and saved token. Its callback
 * replaces winData with the returned rows, refreshes the adapter and toggles the progress bar and
 * list background.
 */
package com.ralvelin.onlinetiger.Activities.WinHistory;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.WinHistoryAdapter;

import api.ApiService;
import api.ApiClient;

import base.BaseActivity;

import app.bidhistory.listeners.ChainedCheckKt;

import listeners.DatePickerListener;
import listeners.DateSelectorListener;
import listeners.WinHistoryClickListener;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Models.HomeDataModel;
import com.ralvelin.onlinetiger.R;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class WinHistoryActivity extends BaseActivity {
   /**
    * Set to 0 in the static initializer; used as the index for the back button and for the start
    * date listeners.
    */
   public static final int DEFAULT_VALUE;
   public ImageView backBtn;
   public LinearLayout startDateSelector;
   public LinearLayout endDateSelector;
   public TextView startDateText;
   public TextView endDateText;
   public AppCompatButton submitBtn;
   public ProgressBar progressBar;
   public RecyclerView winHistoryRecyclerView;
   /**
    * Wraps winData; the response callback reassigns its items to that list and notifies it.
    */
   public WinHistoryAdapter adapter;
   /**
    * Stays empty unless the intent carries a "location" extra; only the exact value "starline"
    * selects the starline endpoint.
    */
   public String location = "";
   public ApiService api;
   public final Calendar calendar = Calendar.getInstance();
   public List<JsonObject> winData = new ArrayList<>();

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_win_history);
      Retrofit client = ApiClient.getClient();
      // api stays null when ApiClient returns no client, and fetchWinHistory then sends no
      // request.
      this.api = client != null ? client.create(ApiService.class) : null;
      this.startDateSelector = (LinearLayout)this.findViewById(R.id.winHistoryStartDateSelector);
      this.startDateText = (TextView)this.findViewById(R.id.winHistoryStartDateTV);
      this.endDateSelector = (LinearLayout)this.findViewById(R.id.winHistoryEndDateSelector);
      this.endDateText = (TextView)this.findViewById(R.id.winHistoryEndDateTV);
      this.submitBtn = (AppCompatButton)this.findViewById(R.id.winHistorySubmitBtn);
      this.winHistoryRecyclerView = (RecyclerView)this.findViewById(R.id.winHistoryRecyclerView);
      this.backBtn = (ImageView)this.findViewById(R.id.winHistoryBackBtn);
      this.progressBar = (ProgressBar)this.findViewById(R.id.winHistoryPB);
      TextView dateText = this.startDateText;
      if (dateText != null) {
         // The same pattern is what the request later reads back from this label, so the first
         // request covers today to today with two-digit day and month.
         dateText.setText((new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())).format(new Date()));
      }

      dateText = this.endDateText;
      if (dateText != null) {
         dateText.setText((new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())).format(new Date()));
      }

      Bundle extras = this.getIntent().getExtras();
      // The intent must carry an extras bundle even when it has no location, or checkNotNull
      // throws.
      Intrinsics.checkNotNull(extras);
      if (extras.containsKey("location")) {
         extras = this.getIntent().getExtras();
         Intrinsics.checkNotNull(extras);
         // String.valueOf turns a null value stored under the key into the text "null", which
         // selects the regular endpoint.
         this.location = String.valueOf(extras.get("location"));
      }

      ImageView back = this.backBtn;
      if (back != null) {
         back.setOnClickListener(new WinHistoryClickListener(this, WinHistoryActivity.DEFAULT_VALUE));
      }

      // Index 0 marks the start date and 1 the end date; each picker listener is paired with the
      // selector of the same index.
      DatePickerListener startDateListener = new DatePickerListener(this, WinHistoryActivity.DEFAULT_VALUE);
      DatePickerListener endDateListener = new DatePickerListener(this, 1);
      LinearLayout selector = this.startDateSelector;
      if (selector != null) {
         selector.setOnClickListener(new DateSelectorListener(this, startDateListener, WinHistoryActivity.DEFAULT_VALUE));
      }

      selector = this.endDateSelector;
      if (selector != null) {
         selector.setOnClickListener(new DateSelectorListener(this, endDateListener, 1));
      }

      this.adapter = new WinHistoryAdapter(this.winData, this);
      LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
      RecyclerView recycler = this.winHistoryRecyclerView;
      if (recycler != null) {
         recycler.setLayoutManager(manager);
      }

      recycler = this.winHistoryRecyclerView;
      if (recycler != null) {
         recycler.setAdapter(this.adapter);
      }

      recycler = this.winHistoryRecyclerView;
      if (recycler != null) {
         recycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
      }

      Button submit = this.submitBtn;
      if (submit != null) {
         // Submit uses index 1 of the same listener class the back button uses with index 0.
         submit.setOnClickListener(new WinHistoryClickListener(this, 1));
      }

      this.fetchWinHistory();
   }

   /**
    * Each call builds a fresh request from whatever the two date labels show at that moment, and
    * the progress bar must already exist.
    */
   public final void fetchWinHistory() {
      ProgressBar bar = this.progressBar;
      Intrinsics.checkNotNull(bar);
      // Shown before the request is built; it stays visible if no call is made because api is
      // null.
      bar.setVisibility(View.VISIBLE);
      JsonObject jsonObject = new JsonObject();
      jsonObject.addProperty("env_type", "Prod");
      jsonObject.addProperty("env_type", "Prod");
      HomeDataModel homeData = HomeDataModel.Companion.getInstance();
      jsonObject.addProperty("app_key", homeData != null ? homeData.getApp_key() : null);
      SharedPreferences sharedPreferences = this.getSharedPreferences("User", MODE_PRIVATE);
      jsonObject.addProperty("unique_token", sharedPreferences.getString("unique_token", ""));
      TextView dateText = this.startDateText;
      Intrinsics.checkNotNull(dateText);
      // The label text is sent as it stands, so whatever the date pickers write there becomes the
      // request's range.
      jsonObject.addProperty("date_from", dateText.getText().toString());
      dateText = this.endDateText;
      Intrinsics.checkNotNull(dateText);
      jsonObject.addProperty("date_to", dateText.getText().toString());
      Call<JsonObject> historyCall;
      // areEqual compares null-safely; location "starline" picks the starline endpoint, while ""
      // or any other value picks the regular one.
      if (Intrinsics.areEqual(this.location, "starline")) {
         ApiService apiService = this.api;
         if (apiService != null) {
            historyCall = apiService.getStarlineWinHistory(jsonObject);
         } else {
            historyCall = null;
         }
      } else {
         ApiService apiService = this.api;
         if (apiService != null) {
            historyCall = apiService.getWinHistory(jsonObject);
         } else {
            historyCall = null;
         }
      }

      if (historyCall != null) {
         historyCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
               // The body is only read when the shared call/response check passes
               if (ChainedCheckKt.check(call, "call", response, "response")) {
                  // Cleared before parsing so a repeat search replaces old rows instead of adding
                  // to them; a false status leaves the list empty.
                  winData.clear();
                  JsonObject body = response.body();
                  Intrinsics.checkNotNull(body);
                  if (body.get("status").getAsBoolean()) {
                     JsonObject dataBody = response.body();
                     Intrinsics.checkNotNull(dataBody);
                     // Every element of win_data must be a JSON object, or getAsJsonObject throws.
                     for (JsonElement element : dataBody.get("win_data").getAsJsonArray()) {
                        JsonObject entry = element.getAsJsonObject();
                        winData.add(entry);
                        WinHistoryAdapter currentAdapter = adapter;
                        if (currentAdapter != null) {
                           List<JsonObject> list = winData;
                           // The adapter is pointed at winData and refreshed after each row, so
                           // three rows cause three notifications here and one more below.
                           currentAdapter.items = list;
                           currentAdapter.notifyDataSetChanged();
                        }
                     }

                     // The white background is set only when at least one row came back.
                     if (winData.size() > 0) {
                        RecyclerView recycler = winHistoryRecyclerView;
                        Intrinsics.checkNotNull(recycler);
                        recycler.setBackgroundColor(ContextCompat.getColor(WinHistoryActivity.this, R.color.white));
                     }
                  }

                  // Reached both for a false status and for an empty win_data array; for example,
                  // status true with [] still shows the toast and a transparent background.
                  if (winData.size() == 0) {
                     ToastUtils.showShort("No data available!");
                     RecyclerView recycler = winHistoryRecyclerView;
                     Intrinsics.checkNotNull(recycler);
                     recycler.setBackgroundColor(Color.TRANSPARENT);
                  }

                  ProgressBar bar = progressBar;
                  Intrinsics.checkNotNull(bar);
                  bar.setVisibility(View.GONE);
                  // This refresh also runs when the list is empty, so rows from a previous search
                  // are cleared from the screen.
                  WinHistoryAdapter currentAdapter = adapter;
                  if (currentAdapter != null) {
                     List<JsonObject> list = winData;
                     currentAdapter.items = list;
                     currentAdapter.notifyDataSetChanged();
                  }
               } else {
                  // An HTTP error stops the progress bar too, and says so; the rows stay as they were.
                  ProgressBar bar = progressBar;
                  Intrinsics.checkNotNull(bar);
                  bar.setVisibility(View.GONE);
                  ToastUtils.showShort("Something went wrong!");
               }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
               ProgressBar bar = progressBar;
               Intrinsics.checkNotNull(bar);
               bar.setVisibility(View.GONE);
               // A connection failure shows an error banner through Sneaker instead of a toast and
               // leaves the current rows in place.
               Sneaker sneaker = Sneaker.with(WinHistoryActivity.this);
               sneaker.setMessage("Connection error, Please try again!");
               sneaker.sneakError();
            }
         });
      }

   }

   static {
      DEFAULT_VALUE = 0;
   }
}
