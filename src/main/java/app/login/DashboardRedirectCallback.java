/*
 * Handles the login reply that follows OTP verification. A true "status" opens the dashboard, and
 * a false one shows the server's "msg" as a toast. An HTTP error or a transport failure shows a
 * connection-error banner. No path here touches the activity's progress dialog.
 */
package app.login;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Activities.Dashboard.DashboardActivity;
import com.ralvelin.onlinetiger.Activities.Login.OtpVerificationActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.JsonObject;

public final class DashboardRedirectCallback implements Callback<JsonObject> {

    public final OtpVerificationActivity activity;

    public DashboardRedirectCallback(OtpVerificationActivity activity) { this.activity = activity; }

    @Override public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
        Sneaker.with(activity).setMessage("Connection error, Please try again!").sneakError();
    }

    @Override public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
        if (response.isSuccessful()) {
            JsonObject obj = response.body();
            // The body is read without checks, so a successful reply with no body or no "status"
            // field throws here.
            if (obj.get("status").getAsBoolean()) {
                Intent i = new Intent(activity.context, DashboardActivity.class);
                activity.startActivity(i);
                activity.finish();
                // finishAffinity also closes every activity below this one in the task, so going
                // back from the dashboard does not return to the login screens.
                activity.finishAffinity();
            } else {
                ToastUtils.showShort(obj.get("msg").getAsString());
            }
        } else {
            Sneaker.with(activity).setMessage("Connection error, Please try again!").sneakError();
        }
    }
}
