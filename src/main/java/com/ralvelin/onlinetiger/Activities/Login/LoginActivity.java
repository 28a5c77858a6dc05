/*
 * Prepares the login screen. onCreate stores the device's ANDROID_ID, sets up a non-cancelable
 * loading dialog, binds the mobile and password fields and three tappable views, and builds an
 * ApiService. All three tap targets share LoginClickListener, selected by index: 0 for the login
 * button, 1 for the sign-up text and 2 for the forgot-password text.
 */
package com.ralvelin.onlinetiger.Activities.Login;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;
import com.ralvelin.onlinetiger.R;

import app.login.LoginClickListener;

import base.BaseActivity;

import retrofit2.Retrofit;

import api.ApiClient;
import api.ApiService;

import kotlin.jvm.internal.Intrinsics;

public final class LoginActivity extends BaseActivity {
    public ApiService apiService;
    public EditText mobileEdit;
    public ShowHidePasswordEditText passwordEdit;
    public RelativeLayout loginButton;
    public TextView signUpText;
    public TextView forgotPasswordText;
    public final String tag = "Login";
    /**
     * Holds "" until onCreate replaces it with ANDROID_ID.
     */
    public String deviceId = "";
    public ProgressDialog progressDialog;

    @Override
    @SuppressLint("HardwareIds")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_login);
        // ANDROID_ID serves as the device identifier, and the HardwareIds lint warning is
        // suppressed on onCreate for this call.
        String androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        Intrinsics.checkNotNullExpressionValue(androidId, "getString(this.contentRe\u2026cure.ANDROID_ID\n        )");
        this.deviceId = androidId;
        this.progressDialog = new ProgressDialog(this);
        ProgressDialog dialog = this.progressDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pDialog");
        }

        dialog.setMessage(this.getResources().getString(R.string.Loading));
        dialog = this.progressDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pDialog");
        }

        dialog.setCancelable(false);
        // Views are cast without null checks, and each listener below is attached only when its
        // view was found.
        this.mobileEdit = (EditText)this.findViewById(R.id.mobile_no);
        this.passwordEdit = (ShowHidePasswordEditText)this.findViewById(R.id.password);
        this.loginButton = (RelativeLayout)this.findViewById(R.id.login);
        this.signUpText = (TextView)this.findViewById(R.id.sign_up_textView);
        this.forgotPasswordText = (TextView)this.findViewById(R.id.forgot_password);
        Retrofit client = ApiClient.getClient();
        Intrinsics.checkNotNull(client);
        this.apiService = client.create(ApiService.class);
        RelativeLayout login = this.loginButton;
        if (login != null) {
            login.setOnClickListener(new LoginClickListener(this, 0));
        }

        TextView textView = this.signUpText;
        if (textView != null) {
            textView.setOnClickListener(new LoginClickListener(this, 1));
        }

        textView = this.forgotPasswordText;
        if (textView != null) {
            textView.setOnClickListener(new LoginClickListener(this, 2));
        }

        ShowHidePasswordEditText password = this.passwordEdit;
        if (password != null) {
            // The watcher's callbacks only check their argument, so typing a password changes no
            // state here.
            password.addTextChangedListener(new PasswordTextWatcher());
        }

    }
}
