/*
 * Handles the password-reset reply. A false status shows the server's "msg" as a toast. A true
 * status shows that message as both a banner and a toast, then opens the login screen and clears
 * the task beneath it. An HTTP error shows no message at all, and every path ends with the
 * progress dialog dismissed.
 */
package app.login;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.irozon.sneaker.Sneaker;
import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Activities.Login.LoginActivity;
import com.ralvelin.onlinetiger.Activities.Login.ResetPasswordActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResetPasswordCallback implements Callback<JsonObject> {

    public final ResetPasswordActivity activity;

    public ResetPasswordCallback(ResetPasswordActivity activity) { this.activity = activity; }

    @Override public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
        Sneaker.with(activity).setMessage("Connection error, Please try again!").sneakError();
        activity.progressDialog.dismiss();
    }

    @Override public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
        // For a non-successful response Retrofit's body() is null, so this logs "null" in that
        // case.
        Log.d("TAG", "onResponse: " + response.body());
        if (response.isSuccessful()) {
            if (!response.body().get("status").getAsBoolean()) {
                ToastUtils.showShort(response.body().get("msg").getAsString());
                activity.progressDialog.dismiss();
                return;
            }
            Sneaker.with(activity).setMessage(response.body().get("msg").getAsString()).sneakSuccess();
            ToastUtils.showShort(response.body().get("msg").getAsString());

            Intent i = new Intent(activity, LoginActivity.class);
            activity.startActivity(i);
            // finishAffinity closes this screen and the earlier login screens, so the new login
            // screen is left at the root of the task.
            activity.finishAffinity();
        }
        // This also runs after the success branch has already started the login screen.
        activity.progressDialog.dismiss();
    }
}
