/*
 * Handles the server's reply to a change-password request: a network failure shows a short toast,
 * a reply with a false status shows its msg as an error banner, and a reply with a true status
 * shows msg as a success banner and clears the old, new and confirm password fields of the
 * activity.
 */
package app.actions;

import android.widget.EditText;

import app.bidhistory.listeners.ChainedCheckKt;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Activities.ChangePassword.ChangePasswordActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ChangePasswordCallback implements Callback<JsonObject> {
    public final ChangePasswordActivity activity;

    public ChangePasswordCallback(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        ToastUtils.showShort("Failed to change password!");
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // Nothing happens unless ChainedCheckKt.check accepts the call and the response. The body
        // is then read with no null test, so it must carry status and msg.
        if (ChainedCheckKt.check(call, "call", response, "response")) {
            Sneaker sneaker = Sneaker.Companion.with(activity);
            // A refusal (e.g. a wrong old password) shows its message as an error and keeps the form.
            if (!response.body().get("status").getAsBoolean()) {
                sneaker.setMessage(response.body().get("msg").getAsString());
                sneaker.sneakError();
                return;
            }
            String string = response.body().get("msg").getAsString();
            sneaker.setMessage(string);
            sneaker.sneakSuccess();

            // The fields are cleared only on success. Each is tested for null on its own, so a
            // missing view is skipped without stopping the others.
            EditText editText = activity.oldPasswordEdit;
            if (editText != null) editText.setText("");

            editText = activity.newPasswordEdit;
            if (editText != null) editText.setText("");

            editText = activity.confirmPasswordEdit;
            if (editText != null) editText.setText("");
        }
    }
}
