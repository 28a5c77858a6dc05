/*
 * The add-funds wallet screen binds its views and hands the back button, pay button, swipe refresh
 * and payment-result launcher to helper listeners in other classes. It then enqueues four
 * independent requests: fund status, app config (UpiDetailsCallback), user details
 * (AddFundsCallback) and fund history. Their responses can arrive in any order. Each request body
 * carries env_type "Prod", the app key from the HomeDataModel singleton and the unique_token from
 * the "User" preferences. submitPayment sends the entered amount, the transaction ids from a
 * result bundle and the selected UPI choice. On success it clears the amount, re-enables the
 * button and reloads both status and history.
 */
package com.ralvelin.onlinetiger.Activities.wallet.AddFunds;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.actions.RequestParams;
import app.addfunds.AddFundsCallback;
import app.addfunds.PayButtonClickListener;
import app.addfunds.PaymentResultCallback;
import app.addfunds.SneakerUtil;
import app.addfunds.UpiDetailsCallback;
import api.ApiClient;
import api.ApiService;
import app.bidhistory.listeners.ChainedCheckKt;
import app.ui2.FundHistoryAdapter;
import base.BaseActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Models.HomeDataModel;
import com.ralvelin.onlinetiger.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class AddFundsActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;
    public EditText pointsEditText;
    public AppCompatButton addFundButton;
    public RecyclerView addFundHistoryRecyclerView;
    public RadioButton gPayRadioButton, phonePeRadioButton, othersRadioButton;
    public ApiService api;

    public SwipeRefreshLayout refreshLayout;
    public FundHistoryAdapter adapter;
    /**
     * One list instance is shared with the adapter, which gets it in the constructor. loadHistory
     * clears and refills it in place, so the field stays final.
     */
    public final List<JsonObject> historyList = new ArrayList<>();
    /**
     * No method in this file reads or writes these UPI and limit fields. They start as empty
     * strings, except the three option flags, which start as "1".
     */
    public String upiId = "";
    public String googleUpiId = "";
    public String phonePeUpiId = "";
    public String minAmount = "";
    public String maxAmount = "";
    public String googleUpiOption = "1";
    public String phoneUpiOption = "1";
    public String otherUpiOption = "1";
    /**
     * The launcher is registered in onCreate, as the Activity Result API requires before the
     * activity starts. Its results go to PaymentResultCallback with selector 1.
     */
    public ActivityResultLauncher<Intent> paymentLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_funds);

        View amountView = findViewById(R.id.edtamount);
        // Each view lookup is null-checked, so a layout missing one of these ids fails here with
        // an NPE naming that lookup.
        Intrinsics.checkNotNullExpressionValue(amountView, "findViewById(R.id.edtamount)");
        pointsEditText = (EditText) amountView;
        
        View addFundButtonView = findViewById(R.id.addFundBtn);
        Intrinsics.checkNotNullExpressionValue(addFundButtonView, "findViewById(R.id.addFundBtn)");
        addFundButton = (AppCompatButton) addFundButtonView;
        
        View historyView = findViewById(R.id.addFundHistoryRV);
        Intrinsics.checkNotNullExpressionValue(historyView, "findViewById(R.id.addFundHistoryRV)");
        addFundHistoryRecyclerView = (RecyclerView) historyView;
        
        View refreshLayoutView = findViewById(R.id.addFundHistoryRefreshLayout);
        Intrinsics.checkNotNullExpressionValue(refreshLayoutView, "findViewById(R.id.addFundHistoryRefreshLayout)");
        refreshLayout = (SwipeRefreshLayout) refreshLayoutView;

        View radioGroupView = findViewById(R.id.addFundRadioGroup);
        Intrinsics.checkNotNullExpressionValue(radioGroupView, "findViewById(R.id.addFundRadioGroup)");
        RadioGroup addFundRadioGroup = (RadioGroup) radioGroupView;
        View gPayView = findViewById(R.id.gPayRadioBtn);
        Intrinsics.checkNotNullExpressionValue(gPayView, "findViewById(R.id.gPayRadioBtn)");
        gPayRadioButton = (RadioButton) gPayView;
        View phonePeView = findViewById(R.id.phonePeRadioBtn);
        Intrinsics.checkNotNullExpressionValue(phonePeView, "findViewById(R.id.phonePeRadioBtn)");
        phonePeRadioButton = (RadioButton) phonePeView;
        View othersView = findViewById(R.id.othersRadioBtn);
        Intrinsics.checkNotNullExpressionValue(othersView, "findViewById(R.id.othersRadioBtn)");
        othersRadioButton = (RadioButton) othersView;

        View backView = findViewById(R.id.imgback);
        Intrinsics.checkNotNullExpressionValue(backView, "findViewById(R.id.imgback)");
        ((ImageView) backView).setOnClickListener(new PayButtonClickListener(this, 0));

        ApiService apiService = Objects.requireNonNull(ApiClient.getClient()).create(ApiService.class);
        Intrinsics.checkNotNullExpressionValue(apiService, "ApiClient.client!!.create(Api::class.java)");
        api = apiService;

        adapter = new FundHistoryAdapter(historyList, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = addFundHistoryRecyclerView;
        // These checks copy Kotlin lateinit access. The fields were just set from non-null views,
        // so they pass here.
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addFundHistoryRV");
            throw null;
        }
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView recyclerView2 = addFundHistoryRecyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addFundHistoryRV");
            throw null;
        }
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView2.addItemDecoration(dividerItemDecoration);
        RecyclerView recyclerView3 = addFundHistoryRecyclerView;
        if (recyclerView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addFundHistoryRV");
            throw null;
        }
        FundHistoryAdapter fundHistoryAdapter = adapter;
        if (fundHistoryAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView3.setAdapter(fundHistoryAdapter);

        SwipeRefreshLayout swipeRefreshLayout = refreshLayout;
        if (swipeRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
            throw null;
        }
        // The same PaymentResultCallback class serves the swipe refresh with selector 0 and the
        // launcher with selector 1.
        swipeRefreshLayout.setOnRefreshListener(new PaymentResultCallback(this, 0));

        paymentLauncher = registerForActivityResult(new StartActivityForResult(), new PaymentResultCallback(this, 1));

        AppCompatButton appCompatButton = addFundButton;
        if (appCompatButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addFundButton");
            throw null;
        }
        appCompatButton.setOnClickListener(new PayButtonClickListener(this, 1));

        // The status request is enqueued before the config, user and history requests. Enqueue
        // order does not fix the order of the responses.
        refreshStatus();

        JsonObject json = new JsonObject();
        HomeDataModel.Companion companion = HomeDataModel.Companion;
        HomeDataModel homeData = companion.getInstance();
        // This throws if the HomeDataModel singleton has no instance, so the screen needs the home
        // data to be loaded before it opens.
        Intrinsics.checkNotNull(homeData);
        json.addProperty("app_key", homeData.getApp_key());
        json.addProperty("env_type", "Prod");

        Call<JsonObject> call = getApi().getAppConfig(json);
        Intrinsics.checkNotNull(call);
        call.enqueue(new UpiDetailsCallback(this));

        JsonObject json2 = new JsonObject();
        json2.addProperty("env_type", "Prod");

        // Unlike the other request bodies, this one gets its app key through a helper given the
        // companion and the key name "app_key".
        app.login.RequestParams.putAppKey(companion, json2, "app_key");

        // Mode 0 is private preferences; a missing token is sent as an empty string.
        json2.addProperty("unique_token", getSharedPreferences("User", 0).getString("unique_token", ""));

        Call<JsonObject> call2 = getApi().getUserDetails(json2);
        Intrinsics.checkNotNull(call2);
        call2.enqueue(new AddFundsCallback(this));
        loadHistory();
    }

    /**
     * Returns the service, or throws UninitializedPropertyAccessException when it is read before
     * onCreate assigns it.
     */
    public final ApiService getApi() {
        ApiService apiService = api;
        if (apiService != null) {
            return apiService;
        }
        Intrinsics.throwUninitializedPropertyAccessException("api");
        throw null;
    }

    /**
     * Fetches fund history and rebuilds the shared list and the adapter from the "result" array.
     * The swipe spinner is stopped on every outcome.
     */
    public final void loadHistory() {
        JsonObject json = RequestParams.singleParam("env_type", "Prod");
        HomeDataModel companion = HomeDataModel.Companion.getInstance();
        Intrinsics.checkNotNull(companion);
        json.addProperty("app_key", companion.getApp_key());
        Intrinsics.checkNotNullParameter(this, "context");
        json.addProperty("unique_token", getSharedPreferences("User", 0).getString("unique_token", ""));

        Call<JsonObject> call = getApi().getFundHistory(json);
        Intrinsics.checkNotNull(call);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call2, Response<JsonObject> response) {
                // The spinner is stopped first, before the response is checked, so a failed or
                // false-status response also ends the refresh.
                AddFundsActivity.this.refreshLayout.setRefreshing(false);
                // Rows are rebuilt only when the helper check passes and the body's "status" is
                // true. In any other case the old rows stay.
                if (ChainedCheckKt.check(call2, "call", response, "response")
                        && response.body().get("status").getAsBoolean()) {
                    // Clearing and notifying first means no stale rows show, even when the new
                    // result is empty.
                    AddFundsActivity.this.historyList.clear();
                    AddFundsActivity.this.adapter.notifyDataSetChanged();
                    // The adapter is re-pointed and notified once per item. With 3 entries that is
                    // 3 notifyDataSetChanged calls after the one for the clear.
                    Iterator<JsonElement> it = response.body().get("result").getAsJsonArray().iterator();
                    while (it.hasNext()) {
                        JsonObject asJsonObject = it.next().getAsJsonObject();
                        AddFundsActivity.this.historyList.add(asJsonObject);
                        FundHistoryAdapter adapter2 = AddFundsActivity.this.adapter;
                        if (adapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        List<JsonObject> list = AddFundsActivity.this.historyList;
                        Intrinsics.checkNotNullParameter(list, "mDataList");
                        adapter2.items = list;
                        adapter2.notifyDataSetChanged();
                    }
                    SwipeRefreshLayout swipeRefreshLayout = AddFundsActivity.this.refreshLayout;
                    if (swipeRefreshLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
                        throw null;
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    // The white background is set only for a non-empty list; an empty result
                    // leaves the background as it was.
                    if (AddFundsActivity.this.historyList.size() > 0) {
                        ViewGroup viewGroup = AddFundsActivity.this.addFundHistoryRecyclerView;
                        if (viewGroup != null) {
                            viewGroup.setBackgroundColor(ContextCompat.getColor(AddFundsActivity.this, R.color.white));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("addFundHistoryRV");
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call2, Throwable t) {
                Intrinsics.checkNotNullParameter(call2, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                SwipeRefreshLayout swipeRefreshLayout = AddFundsActivity.this.refreshLayout;
                if (swipeRefreshLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
                    throw null;
                }
                swipeRefreshLayout.setRefreshing(false);
                // A network failure keeps the old rows and only shows an error banner.
                SneakerUtil.showError(Sneaker.Companion, AddFundsActivity.this, "Connection error, Please try again!");
            }
        });
    }

    /**
     * Fetches fund status with the same body as the history request. The success branch is empty,
     * so only a network failure has a visible effect, an error banner.
     */
    public final void refreshStatus() {
        JsonObject json = RequestParams.singleParam("env_type", "Prod");
        HomeDataModel companion = HomeDataModel.Companion.getInstance();
        Intrinsics.checkNotNull(companion);
        json.addProperty("app_key", companion.getApp_key());
        Intrinsics.checkNotNullParameter(this, "context");
        json.addProperty("unique_token", getSharedPreferences("User", 0).getString("unique_token", ""));

        Call<JsonObject> call = getApi().getFundStatus(json);
        Intrinsics.checkNotNull(call);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call2, Response<JsonObject> response) {
                if (ChainedCheckKt.check(call2, "call", response, "response") && response.body().get("status").getAsBoolean()) {
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call2, Throwable t) {
                Intrinsics.checkNotNullParameter(call2, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                SneakerUtil.showError(Sneaker.Companion, AddFundsActivity.this, "Connection error, Please try again!");
            }
        });
    }

    /**
     * Builds the add-funds request from the amount field, the transaction ids in the given bundle
     * and the checked payment option. It then handles the server's reply.
     */
    public final void submitPayment(Bundle bundle) {
        JsonObject json = RequestParams.singleParam("env_type", "Prod");
        HomeDataModel companion = HomeDataModel.Companion.getInstance();
        Intrinsics.checkNotNull(companion);
        json.addProperty("app_key", companion.getApp_key());
        Intrinsics.checkNotNullParameter(this, "context");
        json.addProperty("unique_token", getSharedPreferences("User", 0).getString("unique_token", ""));
        EditText editText = pointsEditText;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pointsET");
            throw null;
        }
        // The amount is sent as the raw text of the field, with no parsing or range check in this
        // method.
        json.addProperty("amount", editText.getText().toString());
        // The bundle must be non-null, or this throws. A missing key gives null from get, and
        // String.valueOf turns it into the text "null".
        Intrinsics.checkNotNull(bundle);
        json.addProperty("txn_id", String.valueOf(bundle.get("txnId")));
        json.addProperty("txn_ref", String.valueOf(bundle.get("txnRef")));
        RadioButton radioButton = gPayRadioButton;
        if (radioButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gPayRadioBtn");
            throw null;
        }
        // The three buttons are checked in order, and each checked one writes all three flags. If
        // several are checked the last one wins; if none is, the flag keys are left out of the
        // body.
        if (radioButton.isChecked()) {
            json.addProperty("upigpay", "1");
            json.addProperty("upiphonepe", "0");
            json.addProperty("otherupi", "0");
        }
        RadioButton radioButton2 = phonePeRadioButton;
        if (radioButton2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("phonePeRadioBtn");
            throw null;
        }
        if (radioButton2.isChecked()) {
            json.addProperty("upigpay", "0");
            json.addProperty("upiphonepe", "1");
            json.addProperty("otherupi", "0");
        }
        RadioButton radioButton3 = othersRadioButton;
        if (radioButton3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("othersRadioBtn");
            throw null;
        }
        if (radioButton3.isChecked()) {
            json.addProperty("upigpay", "0");
            json.addProperty("upiphonepe", "0");
            json.addProperty("otherupi", "1");
        }
        Call<JsonObject> call = getApi().addFunds(json);
        Intrinsics.checkNotNull(call);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call2, Response<JsonObject> response) {
                if (ChainedCheckKt.check(call2, "call", response, "response") && response.body().get("status").getAsBoolean()) {
                    Sneaker sneaker = Sneaker.Companion.with(AddFundsActivity.this);
                    String message = response.body().get("msg").getAsString();
                    Intrinsics.checkNotNullExpressionValue(message, "response.body()!![\"msg\"].asString");
                    sneaker.setMessage(message);
                    sneaker.sneakSuccess();
                    // On success the amount is cleared and the button re-enabled; error paths
                    // leave the button as it is.
                    EditText editText = AddFundsActivity.this.pointsEditText;
                    if (editText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pointsET");
                        throw null;
                    }
                    editText.setText("");
                    AppCompatButton appCompatButton = AddFundsActivity.this.addFundButton;
                    if (appCompatButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("addFundButton");
                        throw null;
                    }
                    appCompatButton.setEnabled(true);
                    // Reloading status and history after success lets the new entry appear without
                    // a manual refresh.
                    AddFundsActivity.this.refreshStatus();
                    AddFundsActivity.this.loadHistory();
                } else {
                    // A null body gives a generic message; otherwise the server's "msg" is shown,
                    // also when the status is false.
                    SneakerUtil.showError(Sneaker.Companion, AddFundsActivity.this, response.body() == null
                            ? "Something went wrong" : response.body().get("msg").getAsString());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call2, Throwable t) {
                Intrinsics.checkNotNullParameter(call2, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                SneakerUtil.showError(Sneaker.Companion, AddFundsActivity.this, "Connection error, Please try again!");
                EditText editText = AddFundsActivity.this.pointsEditText;
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pointsET");
                    throw null;
                }
                // A network failure clears the typed amount as well as showing the banner.
                editText.setText("");
            }
        });
    }
}
