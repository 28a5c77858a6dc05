/*
 * Every error path dismisses the progress dialog and shows nextLayout again, so the form can be
 * resubmitted: a transport failure, an HTTP error, or a false status. A true status builds the
 * User from the form fields and starts OTP verification. The same values are passed along as
 * intent extras, and OtpLoginCallback later reads the "mobile" and "password" extras from them.
 * The sign-up screen is not finished, so going back from the OTP screen returns here.
 */
package app.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Activities.Login.OtpVerificationActivity;
import com.ralvelin.onlinetiger.Activities.Login.SignUpActivity;
import com.ralvelin.onlinetiger.Models.HomeDataModel;
import com.ralvelin.onlinetiger.Models.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the sign-up response: stores the new user and opens OTP verification.
 */
public final class SignUpCallback implements Callback<JsonObject> {

    public final SignUpActivity activity;

    public SignUpCallback(SignUpActivity activity) { this.activity = activity; }

    @Override
    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
        Log.d("TAG", "onFailure: " + t.getMessage());
        Sneaker.with(activity).setMessage("Connection error, Please try again!").sneakError();
        activity.progressDialog.dismiss();
        // Shows nextLayout again so the user can submit the form once more after a failure.
        activity.nextLayout.setVisibility(RelativeLayout.VISIBLE);
    }

    @Override
    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
        // The two checks are independent if statements, but isSuccessful() gives the same answer
        // both times, so only one branch runs.
        if (!response.isSuccessful()) {
            Sneaker.with(activity).setMessage("Connection error, Please try again!").sneakError();
            activity.progressDialog.dismiss();
            activity.nextLayout.setVisibility(RelativeLayout.VISIBLE);
        }
        if (response.isSuccessful()) {
            if (response.body().get("status").getAsBoolean()) {
                User.Companion.getInstance().createUser(
                        activity.nameField.getText().toString(),
                        activity.emailField.getText().toString().trim(),
                        activity.passwordField.getText().toString(),
                        activity.mobileField.getText().toString(),
                        activity.pinField.getText().toString(),
                        HomeDataModel.Companion.getInstance().getApp_key());

                // A new bundle replaces any extras left on the activity by an earlier attempt.
                activity.intentExtras = new Bundle();
                activity.intentExtras.putString("location", "signUp");
                activity.intentExtras.putString("mobile", activity.mobileField.getText().toString());
                activity.intentExtras.putString("username", activity.nameField.getText().toString());
                activity.intentExtras.putString("email", activity.emailField.getText().toString());
                activity.intentExtras.putString("password", activity.passwordField.getText().toString());
                activity.intentExtras.putString("securityPin", activity.pinField.getText().toString());
                // The referral code goes only into the extras, not into the User created above.
                activity.intentExtras.putString("referral_code", activity.referralCodeField.getText().toString());

                // The dialog is dismissed before the OTP screen starts, because this activity
                // stays in the back stack.
                activity.progressDialog.dismiss();
                Intent i = new Intent(activity, OtpVerificationActivity.class);
                i.putExtras(activity.intentExtras);
                activity.startActivity(i);
            } else {
                activity.progressDialog.dismiss();
                // This restores the form for another attempt before showing the server's refusal
                // message.
                activity.nextLayout.setVisibility(RelativeLayout.VISIBLE);
                ToastUtils.showShort(response.body().get("msg").getAsString());
            }
        }
    }
}
