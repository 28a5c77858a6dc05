/*
 * Handles the result of the transfer request posted by the default branch of
 * TransferClickListener. A network failure cancels the activity's dialog if it is showing, shows
 * an error banner and empties only the amount field. A reply that passes ChainedCheckKt.check
 * toasts the server's msg and cancels the dialog when status is true; after either status both
 * input fields are cleared and loadWalletDetails is called. All state lives on the
 * TransferPointsActivity it holds.
 */
package app.transfer;

import android.app.Dialog;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Activities.wallet.TransferFunds.TransferPointsActivity;

import app.bidhistory.listeners.ChainedCheckKt;

import retrofit2.Response;
import retrofit2.Callback;

import kotlin.jvm.internal.Intrinsics;

public final class TransferSubmitCallback implements Callback<JsonObject> {
    public final TransferPointsActivity activity;

    public TransferSubmitCallback(TransferPointsActivity transferPointsActivity) {
        this.activity = transferPointsActivity;
    }

    @Override
    public void onFailure(retrofit2.Call<JsonObject> call, Throwable th) {
        EditText pointsET;
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        Dialog dialog = this.activity.dialog;
        // A dialog that was never initialized throws even on this failure path; cancel is called
        // only while the dialog is showing.
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        } else if (dialog.isShowing()) {
            dialog = this.activity.dialog;
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            }
            dialog.cancel();
        }
        Sneaker sneaker = Sneaker.Companion.with(this.activity);
        sneaker.setMessage("Connection error, Please try again!");
        sneaker.sneakError();
        pointsET = this.activity.pointsET;
        if (pointsET == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pointsET");
            throw null;
        }
        // The phone number is kept, so only the amount has to be typed again.
        pointsET.setText("");
    }

    @Override
    public void onResponse(retrofit2.Call<JsonObject> call, Response<JsonObject> response) {
        // When check returns false the reply is ignored: no toast, and the fields and dialog stay
        // as they are.
        if (ChainedCheckKt.check(call, "call", response, "response")) {
            EditText editText;
            JsonObject body = response.body();
            Intrinsics.checkNotNull(body);
            // The body must hold a boolean "status"; Gson's get returns null for a missing key, so
            // getAsBoolean then throws NullPointerException.
            if (body.get("status").getAsBoolean()) {
                JsonObject successBody = response.body();
                Intrinsics.checkNotNull(successBody);
                ToastUtils.showShort(successBody.get("msg").getAsString());
                Dialog dialog = this.activity.dialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                } else if (dialog.isShowing()) {
                    dialog = this.activity.dialog;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                    dialog.cancel();
                }
            } else {
                // With a false status the dialog is not cancelled; only the server's msg is
                // toasted.
                JsonObject errorBody = response.body();
                Intrinsics.checkNotNull(errorBody);
                ToastUtils.showShort(errorBody.get("msg").getAsString());
            }
            editText = this.activity.pointsET;
            if (editText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pointsET");
                throw null;
            }
            // Reached after either status, so a rejected transfer also empties the amount and
            // phone fields.
            editText.getText().clear();
            editText = this.activity.phoneNumberET;
            if (editText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("phoneNumberET");
                throw null;
            }
            editText.getText().clear();
            // Reloads the wallet after every handled reply, whether the transfer succeeded or not.
            this.activity.loadWalletDetails();
        }
    }
}
