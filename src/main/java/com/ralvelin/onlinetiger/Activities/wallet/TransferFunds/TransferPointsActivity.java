/*
 * Runs the points-transfer screen. onCreate finds the form and wallet views, builds the
 * confirmation dialog once, and gives every button, including the dialog's two, a
 * TransferClickListener holding this activity and a mode number. It then calls loadWalletDetails
 * to ask the server for the balance and limits. The public fields are the screen's shared state,
 * filled here and open to the listener and callbacks that receive this activity.
 */
package com.ralvelin.onlinetiger.Activities.wallet.TransferFunds;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Models.HomeDataModel;
import com.ralvelin.onlinetiger.R;

import api.ApiClient;
import api.ApiService;
import app.bidhistory.listeners.ChainedCheckKt;
import app.transfer.TransferClickListener;
import base.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Transfer points to another user: the wallet and the transfer limits load; Transfer checks the
 * form and finds the receiver; the confirmation dialog shows them and Confirm sends the points
 * (TransferClickListener, TransferVerifyCallback, TransferSubmitCallback).
 */
public final class TransferPointsActivity extends BaseActivity {
    public EditText pointsET;
    public EditText phoneNumberET;
    public TextView walletTV;
    /**
     * Kept as the server's strings. They stay "0" until a successful wallet response replaces
     * them, and keep their last values if a later response fails or reports status false.
     */
    public String minAmount = "0";
    public String maxAmount = "0";
    public ApiService api;
    public Dialog dialog;
    public TextView confirmationTextTV;
    public TextView pointsTextTV;
    public String userName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_points);
        pointsET = findViewById(R.id.transferPointsET);
        phoneNumberET = findViewById(R.id.transferPhoneET);
        walletTV = findViewById(R.id.tvwallet);
        api = ApiClient.getClient().create(ApiService.class);

        // The dialog is made and filled once here and is only shown or hidden later, so its two
        // text views can be looked up now. setLayout comes after setContentView so the window
        // spans the screen's width and wraps its height.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.transfer_confirm_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        confirmationTextTV = dialog.findViewById(R.id.confirmationTextTV);
        pointsTextTV = dialog.findViewById(R.id.pointsTextTV);

        findViewById(R.id.imgback).setOnClickListener(new TransferClickListener(this, 0));
        findViewById(R.id.transferBtn).setOnClickListener(new TransferClickListener(this, 1));
        dialog.findViewById(R.id.transferCancelBtn).setOnClickListener(new TransferClickListener(this, 2));
        dialog.findViewById(R.id.transferConfirmBtn).setOnClickListener(new TransferClickListener(this, 3));
        loadWalletDetails();
    }

    /** Shows the wallet balance and keeps the transfer limits. */
    public final void loadWalletDetails() {
        // The request body carries the environment tag, the app key from the shared HomeDataModel
        // and the login token saved in the "User" preferences, sent as an empty string when none
        // is saved.
        JsonObject params = new JsonObject();
        params.addProperty("env_type", "Prod");
        params.addProperty("app_key", HomeDataModel.Companion.getInstance().getApp_key());
        params.addProperty("unique_token", getSharedPreferences("User", MODE_PRIVATE).getString("unique_token", ""));
        api.loadWalletDetails(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Balance and limits change only when check passes and the body's status is true.
                // Otherwise the screen keeps what it showed before, with no message.
                if (ChainedCheckKt.check(call, "call", response, "response") && response.body().get("status").getAsBoolean()) {
                    JsonObject body = response.body();
                    walletTV.setText(body.get("wallet_amt").getAsString());
                    minAmount = body.get("min_transfer").getAsString();
                    maxAmount = body.get("max_transfer").getAsString();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Sneaker sneaker = Sneaker.Companion.with(TransferPointsActivity.this);
                sneaker.setMessage("Connection error, Please try again!");
                sneaker.sneakError();
            }
        });
    }
}
