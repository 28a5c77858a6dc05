/*
 * Builds the PIN screen in onCreate. It forces light mode, records the device's ANDROID_ID and
 * creates an ApiService. It then fires an asynchronous getAppDetails request handled by
 * SecurityPinCallback, and wires the number text and the PIN keypad to their handlers. Because
 * enqueue returns at once, the views are set up before any reply arrives. Pressing back also
 * reopens LoginActivity when the screen was launched with location "login".
 */
package com.ralvelin.onlinetiger.Activities.Login;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Models.HomeDataModel;
import com.ralvelin.onlinetiger.R;

import base.BaseActivity;

import retrofit2.Call;
import retrofit2.Retrofit;

import in.arjsna.passcodeview.PassCodeView;

import api.ApiClient;
import api.ApiService;

import app.actions.ClickHandler;
import app.actions.RequestParams;

import app.login.SecurityPinCallback;

import passcode.SecurityPinListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * PIN entry screen. On start it requests the app details, and it reports each PIN change to
 * SecurityPinListener.
 */
public final class SecurityPinActivity extends BaseActivity {
    public ApiService apiService;
    public String androidId = "";
    public int dashboardOpened;
    public PassCodeView passCodeView;
    public int failedAttempts;
    public TextView numberTextView;

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        // areEqual accepts a missing extra: null compares unequal to "login", so only an explicit
        // "login" value starts LoginActivity. The dispatcher call above runs first either way.
        if (Intrinsics.areEqual(getIntent().getStringExtra("location"), "login")) {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_pin);
        // setDefaultNightMode is process-wide in AppCompat, so light mode stays forced for later
        // activities as well, not just this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        String string = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Throws NullPointerException if the secure setting returns null, which ends onCreate and
        // leaves androidId at its initial value.
        Intrinsics.checkNotNullExpressionValue(string, "getString(\n            t\u2026cure.ANDROID_ID\n        )");
        this.androidId = string;
        Retrofit retrofit = ApiClient.getClient();
        Intrinsics.checkNotNull(retrofit);
        this.apiService = retrofit.create(ApiService.class);
        getIntent().getExtras();
        this.passCodeView = (PassCodeView) findViewById(R.id.pass_code_view);
        this.numberTextView = (TextView) findViewById(R.id.tvnumber);
        // The request body carries env_type "Prod" plus the app key that putAppKey adds under the
        // name "app_key" from the HomeDataModel companion.
        JsonObject params = RequestParams.singleParam("env_type", "Prod");
        app.login.RequestParams.putAppKey(HomeDataModel.Companion, params, "app_key");
        ApiService apiService2 = this.apiService;
        Intrinsics.checkNotNull(apiService2);
        Call<JsonObject> call = apiService2.getAppDetails(params);
        Intrinsics.checkNotNull(call);
        call.enqueue(new SecurityPinCallback(this));
        TextView textView = this.numberTextView;
        if (textView != null) {
            textView.setText(" ");
        }
        TextView textView2 = this.numberTextView;
        if (textView2 != null) {
            textView2.setOnClickListener(new ClickHandler(this));
        }
        PassCodeView passCodeView2 = this.passCodeView;
        if (passCodeView2 != null) {
            passCodeView2.setKeyTextColor(ContextCompat.getColor(this, R.color.white));
        }
        PassCodeView passCodeView3 = this.passCodeView;
        if (passCodeView3 != null) {
            passCodeView3.setOnTextChangeListener(new SecurityPinListener(this));
        }
    }
}
