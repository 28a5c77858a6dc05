/*
 * Handles the reply to the profile update sent by the save button. Network failures and non-2xx
 * responses show a connection error. A status of false shows the server's message as an error. A
 * status of true shows that message as a success and stores the entered email and name in the
 * "User" preferences. Each of these outcomes returns the screen to read-only: edit button shown,
 * save button hidden, fields disabled.
 */
package profile;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Activities.MyProfile.MyProfileActivity;

import app.bidhistory.listeners.ChainedCheckKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileUpdateCallback implements Callback<JsonObject> {
    public final MyProfileActivity activity;

    public ProfileUpdateCallback(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        // Also reached from onResponse for non-2xx replies wrapped in HttpException, so both paths
        // end in the same state.
        Sneaker sneaker = Sneaker.Companion.with(this.activity);
        sneaker.setTitle("Connection error, Please try again!");
        sneaker.sneakError();
        TextView textView = this.activity.editButton;
        Intrinsics.checkNotNull(textView);
        // This undoes what the edit action turned on by showing edit, hiding save and locking both
        // fields.
        textView.setVisibility(View.VISIBLE);
        Button button = this.activity.nextButton;
        if (button != null) {
            button.setVisibility(View.INVISIBLE);
        }
        EditText editText = this.activity.nameField;
        Intrinsics.checkNotNull(editText);
        editText.setEnabled(false);
        EditText editText2 = this.activity.emailField;
        Intrinsics.checkNotNull(editText2);
        editText2.setEnabled(false);
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // isSuccessful covers codes 200 to 299. A 500, for example, goes to onFailure and shows
        // the connection-error title instead of the server's message.
        if (!response.isSuccessful()) {
            onFailure(call, new HttpException(response));
            return;
        }
        // If the check fails, nothing is shown and the UI stays as the click handler left it: save
        // hidden, fields editable.
        if (ChainedCheckKt.check(call, "call", response, "response")) {
            Sneaker sneaker = Sneaker.Companion.with(this.activity);
            JsonObject body = response.body();
            Intrinsics.checkNotNull(body);
            // msg is read before status, so the same text titles both the error banner and the
            // success banner.
            String msg = body.get("msg").getAsString();
            Intrinsics.checkNotNullExpressionValue(msg, "response.body()!!.get(\"msg\").asString");
            sneaker.setTitle(msg);
            // A refusal shows its message as an error, saves nothing and leaves the same read-only
            // state as a failure.
            if (!body.get("status").getAsBoolean()) {
                sneaker.sneakError();
                // These widgets are used without null checks, unlike the success path below.
                this.activity.editButton.setVisibility(View.VISIBLE);
                this.activity.nextButton.setVisibility(View.INVISIBLE);
                this.activity.nameField.setEnabled(false);
                this.activity.emailField.setEnabled(false);
                return;
            }
            sneaker.sneakSuccess();
            MyProfileActivity myProfileActivity = this.activity;
            EditText editText = myProfileActivity.emailField;
            // The saved values come from the fields as they are now, not from the response. Each
            // key gets its own editor, and apply writes in the background.
            String valueOf = String.valueOf(editText == null ? null : editText.getText());
            SharedPreferences.Editor edit = myProfileActivity.getSharedPreferences("User", 0).edit();
            edit.putString("email", valueOf);
            edit.apply();
            MyProfileActivity myProfileActivity2 = this.activity;
            EditText editText2 = myProfileActivity2.nameField;
            String valueOf2 = String.valueOf(editText2 == null ? null : editText2.getText());
            SharedPreferences.Editor edit2 = myProfileActivity2.getSharedPreferences("User", 0).edit();
            edit2.putString("username", valueOf2);
            edit2.apply();
            TextView textView = this.activity.editButton;
            Intrinsics.checkNotNull(textView);
            textView.setVisibility(View.VISIBLE);
            Button button = this.activity.nextButton;
            if (button != null) {
                button.setVisibility(View.INVISIBLE);
            }
            EditText editText3 = this.activity.nameField;
            if (editText3 != null) {
                editText3.setEnabled(false);
            }
            EditText editText4 = this.activity.emailField;
            if (editText4 != null) {
                editText4.setEnabled(false);
            }
        }
    }
}
