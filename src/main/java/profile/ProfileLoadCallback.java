/*
 * Takes the result of the profile fetch and fills the activity's name, email and phone fields from
 * the first entry of the response's profile array. Both the success and failure paths dismiss the
 * activity's progress dialog. The dialog must therefore exist before this callback runs.
 */
package profile;

import android.app.ProgressDialog;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Activities.MyProfile.MyProfileActivity;

import app.bidhistory.listeners.ChainedCheckKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileLoadCallback implements Callback<JsonObject> {
    public final MyProfileActivity activity;

    public ProfileLoadCallback(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        // Shows an error banner, then dismisses the dialog. Unlike onResponse, this path does not
        // null-check the dialog.
        Sneaker sneaker = Sneaker.Companion.with(this.activity);
        sneaker.setTitle("Connection error, Please try again!");
        sneaker.sneakError();
        this.activity.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // The check is evaluated first, so status is read only if it passes. Either condition
        // failing skips the fields, but the dialog below is still dismissed.
        if (ChainedCheckKt.check(call, "call", response, "response") && response.body().get("status").getAsBoolean()) {
            JsonObject jsonObject = response.body();

            EditText editText = this.activity.nameField;

            if (editText != null) {
                JsonElement profile = jsonObject == null ? null : jsonObject.get("profile");
                Intrinsics.checkNotNull(profile);
                // Only index 0 of the profile array is read. Each field takes its own member:
                // user_name here, then email and mobile.
                editText.setText(profile.getAsJsonArray().get(0).getAsJsonObject().get("user_name").getAsString());
            }

            EditText editText2 = this.activity.emailField;
            if (editText2 != null) {
                JsonObject body = response.body();
                JsonElement profile = body == null ? null : body.get("profile");
                Intrinsics.checkNotNull(profile);
                editText2.setText(profile.getAsJsonArray().get(0).getAsJsonObject().get("email").getAsString());
            }

            EditText editText3 = this.activity.phoneField;
            if (editText3 != null) {
                JsonObject body = response.body();
                JsonElement profile = body == null ? null : body.get("profile");
                Intrinsics.checkNotNull(profile);
                editText3.setText(profile.getAsJsonArray().get(0).getAsJsonObject().get("mobile").getAsString());
            }
        }
        // Runs for every response, passing or not. A null dialog raises the Kotlin
        // uninitialized-property error naming pDialog.
        ProgressDialog progressDialog = this.activity.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("pDialog");
            throw null;
        }
    }
}
