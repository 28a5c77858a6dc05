/*
 * Runs the wallet withdrawal screen. onCreate binds the views, builds the Retrofit ApiService,
 * wires the payment-method spinner, the pull-to-refresh layout and the history list, then starts
 * three requests: withdraw settings, withdraw history and payment details. The settings answer
 * fills the balance, the min/max limits and the open/close time labels. The history answer
 * replaces the shared withdrawHistory list and redraws the adapter. When onActivityResult gets an
 * OK result for request code 1, it posts the withdrawal with the chosen method code and the typed
 * amount. Helper classes such as WithdrawClickListener, PaymentDetailsCallback and
 * WithdrawRequestCallback receive this activity and can reach its public fields.
 */
package com.ralvelin.onlinetiger.Activities.wallet.WithdrawFunds;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.ApiClient;
import api.ApiService;
import app.actions.RequestParams;
import app.bidhistory.JsonTextBinder;
import base.BaseActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Models.HomeDataModel;
import com.ralvelin.onlinetiger.R;

import androidx.core.content.ContextCompat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import otp.OtpEventListener;

import kotlin.text.StringsKt;

import wallet.PaymentDetailsCallback;
import wallet.PaymentMethodSelectedListener;
import wallet.WithdrawClickListener;
import wallet.WithdrawHistoryAdapter;
import wallet.WithdrawRequestCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Fields are public so the listener and callback classes built with this activity can read and
 * update the screen state.
 */
public final class WithdrawFundActivity extends BaseActivity {
    public static final int NO_VALUE = 0;
    public EditText pointsEditText;
    public TextView walletBalanceText;
    public RecyclerView withdrawHistoryRV;
    public AppCompatButton withdrawButton;
    public SwipeRefreshLayout refreshLayout;
    public WithdrawHistoryAdapter adapter;
    public ApiService api;
    public ArrayAdapter<String> spinnerAdapter;
    public AppCompatSpinner paymentMethodSpinner;
    public TextView withdrawOpenTimeText;
    public TextView withdrawCloseTimeText;
    /**
     * onActivityResult submits a withdrawal only for a result carrying this code, 1, with
     * RESULT_OK.
     */
    public final int requestCode = 1;
    /**
     * One list is shared by every history load and the adapter, so it is cleared and refilled in
     * place and never replaced.
     */
    public final List<JsonObject> withdrawHistory = new ArrayList<>();
    public String unusedText1 = "";
    public String unusedText2 = "";
    public String unusedText3 = "";
    /**
     * Set from the settings answer as the raw strings the server sends; they stay empty until that
     * answer arrives with status true.
     */
    public String minWithdrawal = "";
    public String maxWithdrawal = "";
    /**
     * The spinner's ArrayAdapter is built over this very list, so entries added to it show up once
     * the adapter is notified.
     */
    public final List<String> paymentMethods = new ArrayList<>();
    /**
     * Holds "1" until a history answer with status true overwrites it with last_request_status.
     */
    public String lastRequestStatus = "1";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code, and any non-OK result, falls through to the same error banner.
        if (requestCode == this.requestCode) {
            if (resultCode == RESULT_OK) {
                JsonObject params = RequestParams.singleParam("env_type", "Prod");
                HomeDataModel home = HomeDataModel.Companion.getInstance();
                Objects.requireNonNull(home);
                String appKey = home.getApp_key();
                params.addProperty("app_key", appKey);

                Context context = this;
                SharedPreferences prefs = context.getSharedPreferences("User", MODE_PRIVATE);
                String uniqueToken = prefs.getString("unique_token", "");
                params.addProperty("unique_token", uniqueToken);

                // Maps the selected payment method to the code the server expects.
                String methodChoice = " ";
                // The label match is case-sensitive and tried in order PayTm, GPay, PhonePe. For
                // example, "GPay Number" gives "2", a label holding both "PayTm" and "GPay" gives
                // "1", and "gpay" matches nothing, so the single space is sent.
                String selectedMethod = paymentMethodSpinner.getSelectedItem().toString();
                if (StringsKt.contains(selectedMethod, "PayTm", false)) {
                    methodChoice = "1";
                } else {
                    selectedMethod = paymentMethodSpinner.getSelectedItem().toString();
                    if (StringsKt.contains(selectedMethod, "GPay", false)) {
                        methodChoice = "2";
                    } else {
                        selectedMethod = paymentMethodSpinner.getSelectedItem().toString();
                        if (StringsKt.contains(selectedMethod, "PhonePe", false)) {
                            methodChoice = "3";
                        }
                    }
                }

                // A null spinner selection would have thrown on toString above, so a method must
                // be selected before this result arrives.
                params.addProperty("payment_method", methodChoice);
                // The amount is sent exactly as typed; nothing on this path checks it against
                // minWithdrawal or maxWithdrawal.
                params.addProperty("request_amount", pointsEditText.getText().toString());

                Call<JsonObject> call = getApi().submitWithdrawRequest(params);
                Objects.requireNonNull(call);
                // The server answer is handled by WithdrawRequestCallback, which gets this
                // activity.
                call.enqueue(new WithdrawRequestCallback(this));
            } else {
                Sneaker sneaker = Sneaker.Companion.with(this);
                sneaker.setMessage("Security Pin verification failed!");
                sneaker.sneakError();
            }
        } else {
            Sneaker sneaker = Sneaker.Companion.with(this);
            sneaker.setMessage("Security Pin verification failed!");
            sneaker.sneakError();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_fund);

        View view = findViewById(R.id.edtpoints);
        pointsEditText = (EditText) view;

        view = findViewById(R.id.withdrawOpneTime);
        withdrawOpenTimeText = (TextView) view;

        view = findViewById(R.id.witdrawCloseTime);
        withdrawCloseTimeText = (TextView) view;

        view = findViewById(R.id.btnnext);
        withdrawButton = (AppCompatButton) view;

        view = findViewById(R.id.paymentspin);
        paymentMethodSpinner = (AppCompatSpinner) view;

        view = findViewById(R.id.rvtransaction);
        withdrawHistoryRV = (RecyclerView) view;

        view = findViewById(R.id.swipeToRefresh);
        refreshLayout = (SwipeRefreshLayout) view;

        view = findViewById(R.id.tvwallet);
        walletBalanceText = (TextView) view;

        // The ApiService must exist before the fetch calls and the details request below, because
        // each one goes through getApi().
        Retrofit client = ApiClient.getClient();
        Objects.requireNonNull(client);
        api = client.create(ApiService.class);

        // Starts with the list's current contents, which are empty at this point unless filled
        // earlier.
        spinnerAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, paymentMethods);
        paymentMethodSpinner.setAdapter(spinnerAdapter);
        paymentMethodSpinner.setOnItemSelectedListener(new PaymentMethodSelectedListener());
        refreshLayout.setOnRefreshListener(new OtpEventListener(this));

        adapter = new WithdrawHistoryAdapter(withdrawHistory, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        withdrawHistoryRV.setLayoutManager(layoutManager);
        // 1 is DividerItemDecoration.VERTICAL, which matches the vertical layout manager.
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(this, 1);
        withdrawHistoryRV.addItemDecoration(itemDecoration);
        withdrawHistoryRV.setAdapter(adapter);

        view = findViewById(R.id.imgback);
        ImageView backButton = (ImageView) view;
        // The back image and the withdraw button share one listener class, told apart only by the
        // second argument, 0 or 1.
        backButton.setOnClickListener(new WithdrawClickListener(this, 0));

        withdrawButton.setOnClickListener(new WithdrawClickListener(this, 1));

        // These two requests run in parallel; their callbacks may arrive in either order and
        // update separate views.
        fetchWithdrawSettings();
        fetchWithdrawHistory();

        // The payment-details request is built inline with the same three keys the fetch methods
        // use: env_type, app_key and the stored unique_token.
        JsonObject detailsParams = new JsonObject();
        detailsParams.addProperty("env_type", "Prod");
        app.login.RequestParams.putAppKey(HomeDataModel.Companion, detailsParams, "app_key");
        detailsParams.addProperty("unique_token", getSharedPreferences("User", MODE_PRIVATE).getString("unique_token", ""));

        Call<JsonObject> detailsCall = getApi().getPaymentDetails(detailsParams);
        Objects.requireNonNull(detailsCall);
        // PaymentDetailsCallback gets this activity and handles the answer.
        detailsCall.enqueue(new PaymentDetailsCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns null if called before onCreate has set api.
     */
    public final ApiService getApi() {
        return api;
    }

    /**
     * Sends app_key from the HomeDataModel singleton and the unique_token from the "User"
     * preferences; an absent token is sent as an empty string. The call throws if that singleton
     * is null.
     */
    public final void fetchWithdrawSettings() {
        JsonObject params = RequestParams.singleParam("env_type", "Prod");
        HomeDataModel home = HomeDataModel.Companion.getInstance();
        Objects.requireNonNull(home);
        String appKey = home.getApp_key();
        params.addProperty("app_key", appKey);

        Context context = this;
        SharedPreferences prefs = context.getSharedPreferences("User", MODE_PRIVATE);
        String uniqueToken = prefs.getString("unique_token", "");
        params.addProperty("unique_token", uniqueToken);

        Call<JsonObject> call = getApi().getWithdrawSettings(params);
        Objects.requireNonNull(call);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Unsuccessful HTTP answers and answers with status false are ignored silently, so
                // the labels keep their layout text.
                if (response.isSuccessful()) {
                    JsonObject body = response.body();
                    Objects.requireNonNull(body);
                    // Each key read in this block must be present; a missing key makes get return
                    // null, and the following getAsBoolean or getAsString throws.
                    if (body.get("status").getAsBoolean()) {
                        TextView walletBalance = walletBalanceText;
                        JsonObject body2 = response.body();
                        Objects.requireNonNull(body2);
                        JsonObject bodyObject = body2;
                        // The wallet_amt field is copied into the balance label by JsonTextBinder.
                        JsonTextBinder.bindJsonField(bodyObject, "wallet_amt", walletBalance);

                        String minWithdraw = response.body().get("min_withdrawal").getAsString();
                        minWithdrawal = minWithdraw;
                        String maxWithdraw = response.body().get("max_withdrawal").getAsString();
                        maxWithdrawal = maxWithdraw;

                        TextView openTime = withdrawOpenTimeText;
                        String openText = getString(R.string.withdraw_open_time);
                        JsonObject responseBody = response.body();
                        Objects.requireNonNull(responseBody);
                        // The label is the localized prefix, a space, then the server value, for
                        // example prefix "Open:" and "10:00" give "Open: 10:00".
                        String openTimeText = openText + " " + responseBody.get("withdraw_open_time").getAsString();
                        openTime.setText(openTimeText);

                        TextView closeTime = withdrawCloseTimeText;
                        String closeTextStr = getString(R.string.withdraw_close_time);
                        JsonObject responseBody2 = response.body();
                        Objects.requireNonNull(responseBody2);
                        String closeTextFinal = closeTextStr + " " + responseBody2.get("withdraw_close_time").getAsString();
                        closeTime.setText(closeTextFinal);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                // Only network or parsing failures reach here; server-side rejections arrive in
                // onResponse.
                Sneaker sneaker = Sneaker.Companion.with(WithdrawFundActivity.this);
                sneaker.setMessage("Connection error, Please try again!");
                sneaker.sneakError();
            }
        });
    }

    /**
     * Builds the same parameters as fetchWithdrawSettings. It is also the natural reload target
     * for pull-to-refresh.
     */
    public final void fetchWithdrawHistory() {
        JsonObject params = RequestParams.singleParam("env_type", "Prod");
        HomeDataModel home = HomeDataModel.Companion.getInstance();
        Objects.requireNonNull(home);
        String appKey = home.getApp_key();
        params.addProperty("app_key", appKey);

        Context context = this;
        SharedPreferences prefs = context.getSharedPreferences("User", MODE_PRIVATE);
        String uniqueToken = prefs.getString("unique_token", "");
        params.addProperty("unique_token", uniqueToken);

        Call<JsonObject> call = getApi().getWithdrawHistory(params);
        Objects.requireNonNull(call);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Stopped first so that an unsuccessful HTTP answer, which skips the block below,
                // does not leave the spinner running.
                refreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    JsonObject body = response.body();
                    Objects.requireNonNull(body);
                    // With status false, the old list is kept as it is, but the adapter is still
                    // notified below.
                    if (body.get("status").getAsBoolean()) {
                        String lastRequest = response.body().get("last_request_status").getAsString();
                        lastRequestStatus = lastRequest;
                        // Cleared only after status is confirmed, so a failed answer never blanks
                        // existing history.
                        withdrawHistory.clear();
                        JsonObject bodyObj = response.body();
                        Objects.requireNonNull(bodyObj);
                        // Each element of withdrawdata must be a JSON object, or getAsJsonObject
                        // throws partway through the loop and leaves a partial list.
                        for (JsonElement element : bodyObj.get("withdrawdata").getAsJsonArray()) {
                            JsonObject item = element.getAsJsonObject();
                            withdrawHistory.add(item);
                        }
                    }

                    // mDataList already points at withdrawHistory; reassigning it keeps the
                    // adapter tied to the shared list before the redraw.
                    WithdrawHistoryAdapter adapterInstance = adapter;
                    adapterInstance.mDataList = withdrawHistory;
                    adapterInstance.notifyDataSetChanged();

                    // The refresh indicator is stopped for every answer above and in onFailure.
                    SwipeRefreshLayout refresh = refreshLayout;
                    refresh.setRefreshing(false);

                    // The white background is applied only when there are rows; nothing here
                    // resets it if a later load comes back empty.
                    if (withdrawHistory.size() > 0) {
                        ViewGroup historyView = withdrawHistoryRV;
                        historyView.setBackgroundColor(ContextCompat.getColor(WithdrawFundActivity.this, R.color.white));
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                Sneaker sneaker = Sneaker.Companion.with(WithdrawFundActivity.this);
                sneaker.setMessage("Connection error, Please try again!");
                sneaker.sneakError();
                // Stopping the indicator here keeps a failed pull-to-refresh from spinning
                // forever.
                refreshLayout.setRefreshing(false);
            }
        });
    }
}
