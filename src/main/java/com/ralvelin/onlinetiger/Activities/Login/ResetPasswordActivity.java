/*
 * Sets up a password-reset screen: a loading dialog that cannot be cancelled, the two password
 * fields, an ApiService built from ApiClient's Retrofit instance, and the launching intent's
 * extras. It then sends clicks on the change-password layout to ResetPasswordClickHandler,
 * together with this activity and the number 1. This class only writes its public fields.
 */
package com.ralvelin.onlinetiger.Activities.Login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;
import com.ralvelin.onlinetiger.R;

import base.BaseActivity;

import retrofit2.Retrofit;

import api.ApiClient;
import api.ApiService;

import app.login.ResetPasswordClickHandler;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordActivity extends BaseActivity {
    public ApiService apiService;
    public ShowHidePasswordEditText confirmPasswordField;
    public Bundle intentExtras;
    public RelativeLayout changePasswordLayout;
    public ShowHidePasswordEditText newPasswordField;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        ProgressDialog progressDialog2 = this.progressDialog;
        // progressDialog was just assigned, so this branch runs and the rest of the setup lives
        // inside it.
        if (progressDialog2 != null) {
            progressDialog2.setCancelable(false);
            changePasswordLayout = (RelativeLayout) findViewById(R.id.change_password);
            newPasswordField = (ShowHidePasswordEditText) findViewById(R.id.password_new);
            confirmPasswordField = (ShowHidePasswordEditText) findViewById(R.id.con_password_new);
            Retrofit retrofit = ApiClient.getClient();
            // checkNotNull throws NullPointerException when getClient() returns null, so onCreate
            // stops before apiService, the extras or the click listener are set.
            Intrinsics.checkNotNull(retrofit);
            apiService = retrofit.create(ApiService.class);
            // getExtras() returns null when the activity was started with no extras.
            intentExtras = getIntent().getExtras();
            RelativeLayout relativeLayout = changePasswordLayout;
            if (relativeLayout != null) {
                relativeLayout.setOnClickListener(new ResetPasswordClickHandler(this, 1));
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pDialog");
        throw null;
    }
}
