/*
 * Fills the security-PIN screen's number text with the reply's "mobile_no" field, using
 * JsonTextBinder. This happens only for a successful response whose "status" is true. Every other
 * outcome, including a transport failure, leaves the screen unchanged and shows nothing.
 */
package app.login;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Activities.Login.SecurityPinActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.bidhistory.JsonTextBinder;

public final class SecurityPinCallback implements Callback<JsonObject> {

    public final SecurityPinActivity activity;

    public SecurityPinCallback(SecurityPinActivity activity) { this.activity = activity; }

    @Override
    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
        if (response.isSuccessful()) {
            if (response.body().get("status").getAsBoolean()) {
                // Binding is skipped when the activity has no number view set.
                if (activity.numberTextView != null)
                    JsonTextBinder.bindJsonField(response.body(), "mobile_no", activity.numberTextView);
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) { }
}
