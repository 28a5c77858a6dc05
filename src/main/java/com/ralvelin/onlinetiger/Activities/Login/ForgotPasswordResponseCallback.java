/*
 * Handles the forgotPassword reply for ForgotPasswordActivity. A successful HTTP response with
 * status true opens OtpVerificationActivity with the mobile number and a "forgotPassword"
 * location. Status false shows the server's msg as a short toast, and a network failure shows a
 * Sneaker error. The activity's pDialog is dismissed on every path that returns normally.
 */
package com.ralvelin.onlinetiger.Activities.Login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.irozon.sneaker.Sneaker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordResponseCallback implements Callback<JsonObject> {
    public final ForgotPasswordActivity activity;

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // Non-2xx responses skip both branches and only dismiss the dialog, so the user gets no
        // message.
        if (response.isSuccessful()) {
            JsonObject body = response.body();
            Intrinsics.checkNotNull(body);
            // The body must hold a boolean "status"; if the key is absent, get returns null and
            // getAsBoolean throws.
            boolean status = body.get("status").getAsBoolean();
            if (!status) {
                JsonObject body1 = response.body();
                Intrinsics.checkNotNull(body1);
                ToastUtils.showShort(body1.get("msg").getAsString());
            } else {
                Bundle extras = new Bundle();
                EditText mobileEdit = activity.mobile_no;
                // The number is read again from the activity's field at response time, so any edit
                // made while waiting is what gets passed on.
                extras.putString("mobile", String.valueOf(mobileEdit == null ? null : mobileEdit.getText()));
                // Tags the extras with the "forgotPassword" source; OtpVerificationActivity reads
                // "mobile" from this same bundle.
                extras.putString("location", "forgotPassword");
                Intent intent = new Intent(activity, OtpVerificationActivity.class);
                intent.putExtras(extras);
                activity.startActivity(intent);
            }
        }

        ProgressDialog dialog = activity.pDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pDialog");
        }

        dialog.dismiss();
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable it) {
        Sneaker sneaker = Sneaker.with(activity);
        sneaker.setMessage("Connection error, Please try again!");
        sneaker.sneakError();
        ProgressDialog dialog = activity.pDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pDialog");
        }

        dialog.dismiss();
    }

    public ForgotPasswordResponseCallback(ForgotPasswordActivity activity) {
        super();
        this.activity = activity;
    }
}
