/*
 * Handles the checkReferralCode answer for SignUpActivity. A true "status" puts a check icon at
 * the end of the referral field, copies "user_name" into the referrer view and sets
 * referralVerified. A false one shows a close icon and clears the flag. The progress dialog is
 * dismissed on every path that completes normally.
 */
package app.login;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Activities.Login.SignUpActivity;
import com.ralvelin.onlinetiger.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.bidhistory.JsonTextBinder;

/**
 * Handles responses for referral-code validation and displays referrer name if valid.
 */
public final class ReferralCheckCallback implements Callback<JsonObject> {

    public final SignUpActivity activity;

    public ReferralCheckCallback(SignUpActivity activity) { this.activity = activity; }

    @Override
    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
        activity.progressDialog.dismiss();
        ToastUtils.showShort("Something went wrong!");
    }

    @Override
    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
        // A non-2xx reply leaves the icon and referralVerified as they were.
        if (response.isSuccessful()) {
            // A missing body or a body without a boolean "status" throws here, before the dialog
            // is dismissed, so the dialog stays on screen.
            if (response.body().get("status").getAsBoolean()) {
                activity.referralCodeField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_check_24, 0);
            } else {
                activity.referralCodeField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_close_24, 0);
            }

            if (response.body().get("status").getAsBoolean()) {
                JsonTextBinder.bindJsonField(response.body(), "user_name", activity.referrerNameTextView);
                activity.referralVerified = true;
            } else {
                activity.referralVerified = false;
            }
        }
        activity.progressDialog.dismiss();
    }
}
