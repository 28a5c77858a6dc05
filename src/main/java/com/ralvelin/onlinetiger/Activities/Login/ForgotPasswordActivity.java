/*
 * Collects a mobile number for password recovery. onCreate prepares a non-cancelable loading
 * dialog, binds the number field and the get-OTP layout, and builds an ApiService. Tapping get-OTP
 * validates the number, shows the dialog and posts forgotPassword with the number.
 * ForgotPasswordResponseCallback then handles the reply, dismisses the dialog and may open OTP
 * verification. That callback reads mobile_no and pDialog directly from this activity while the
 * request is pending.
 */
package com.ralvelin.onlinetiger.Activities.Login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Models.HomeDataModel;
import com.ralvelin.onlinetiger.R;

import app.login.RequestParams;

import base.BaseActivity;

import retrofit2.Call;
import retrofit2.Retrofit;

import api.ApiClient;
import api.ApiService;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordActivity extends BaseActivity {
    public ProgressDialog pDialog;
    public EditText mobile_no;
    public RelativeLayout get_otp;
    public ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_forgot_password);
        this.pDialog = new ProgressDialog(this);
        ProgressDialog dialog = this.pDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pDialog");
        }

        dialog.setMessage("Loading...");
        dialog = this.pDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pDialog");
        }

        dialog.setCancelable(false);
        // Both views are cast without null checks. If the layout lacks get_otp, no click listener
        // is attached and the form cannot be submitted.
        this.mobile_no = (EditText)this.findViewById(R.id.mobile_no);
        this.get_otp = (RelativeLayout)this.findViewById(R.id.get_otp);
        Retrofit client = ApiClient.getClient();
        Intrinsics.checkNotNull(client);
        this.apiService = client.create(ApiService.class);
        RelativeLayout otpButton = this.get_otp;
        if (otpButton != null) {
            otpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View it) {
                    EditText mobileEdit = ForgotPasswordActivity.this.mobile_no;
                    Intrinsics.checkNotNull(mobileEdit);
                    // Validation works on length alone. Empty input fails with "Phone number is
                    // required" and fewer than 10 characters fails with "Invalid Phone Number".
                    // For example, "98765" is rejected for length, while "9876543210" passes and
                    // is sent.
                    boolean isValid = true;
                    if (mobileEdit.length() != 0) {
                        mobileEdit = ForgotPasswordActivity.this.mobile_no;
                        Intrinsics.checkNotNull(mobileEdit);
                        if (mobileEdit.length() < 10) {
                            isValid = false;
                            mobileEdit = ForgotPasswordActivity.this.mobile_no;
                            Intrinsics.checkNotNull(mobileEdit);
                            mobileEdit.setError("Invalid Phone Number");
                        }
                    } else {
                        isValid = false;
                        mobileEdit = ForgotPasswordActivity.this.mobile_no;
                        Intrinsics.checkNotNull(mobileEdit);
                        mobileEdit.setError("Phone number is required");
                    }

                    if (isValid) {
                        ProgressDialog progress = ForgotPasswordActivity.this.pDialog;
                        if (progress == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("pDialog");
                        }

                        progress.show();
                        JsonObject params = new JsonObject();
                        params.addProperty("env_type", "Prod");
                        RequestParams.putAppKey(HomeDataModel.Companion, params, "app_key");
                        EditText mobileField = ForgotPasswordActivity.this.mobile_no;
                        // String.valueOf turns the field's text into the string sent as "mobile";
                        // a null field would send the four letters "null".
                        params.addProperty("mobile", String.valueOf(mobileField == null ? null : mobileField.getText()));
                        ApiService service = ForgotPasswordActivity.this.apiService;
                        Call<JsonObject> call = service != null ? service.forgotPassword(params) : null;
                        if (call != null) {
                            // The callback is given the activity so it can read mobile_no and
                            // dismiss pDialog when the reply arrives.
                            call.enqueue(new ForgotPasswordResponseCallback(ForgotPasswordActivity.this));
                        }
                    }

                }
            });
        }

    }
}
