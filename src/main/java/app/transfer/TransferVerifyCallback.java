/*
 * Handles the recipient lookup posted by branch 1 of TransferClickListener. When the reply passes
 * ChainedCheckKt.check with a true status, it stores user_name on the activity, fills the
 * confirmation text views from the "%s (%s)" and "%s Points" patterns and shows the dialog. A
 * false status toasts the server's msg, and a network failure shows an error banner. Nothing is
 * transferred here; the transfer request is posted by the listener's default branch.
 */
package app.transfer;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Activities.wallet.TransferFunds.TransferPointsActivity;

import app.bidhistory.FormattedTextBinder;
import app.bidhistory.listeners.ChainedCheckKt;

import retrofit2.Response;
import retrofit2.Callback;

import kotlin.jvm.internal.Intrinsics;

public final class TransferVerifyCallback implements Callback<JsonObject> {
    public final TransferPointsActivity activity;

    public TransferVerifyCallback(TransferPointsActivity transferPointsActivity) {
        this.activity = transferPointsActivity;
    }

    @Override
    public void onFailure(retrofit2.Call<JsonObject> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        Sneaker sneaker = Sneaker.Companion.with(this.activity);
        sneaker.setMessage("Connection error, Please try again!");
        // The fields and dialog are left untouched, so the user can tap again to retry the lookup.
        sneaker.sneakError();
    }

    @Override
    public void onResponse(retrofit2.Call<JsonObject> call, Response<JsonObject> response) {
        if (ChainedCheckKt.check(call, "call", response, "response")) {
            JsonObject body = response.body();
            Intrinsics.checkNotNull(body);
            // The body must hold a boolean "status"; a missing key makes getAsBoolean throw
            // NullPointerException.
            if (body.get("status").getAsBoolean()) {
                JsonObject userBody = response.body();
                Intrinsics.checkNotNull(userBody);
                // A reply with a true status must also hold a string "user_name", or this line
                // throws.
                String userName = userBody.get("user_name").getAsString();
                Intrinsics.checkNotNullExpressionValue(userName, "response.body()!![\"user_name\"].asString");
                // Stored on the activity first because the confirmation text below reads it back
                // from there.
                this.activity.userName = userName;
                TextView textView = this.activity.confirmationTextTV;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("confirmationTextTV");
                    throw null;
                }
                Object[] objArr = new Object[2];
                objArr[0] = this.activity.userName;
                EditText editText = this.activity.phoneNumberET;
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("phoneNumberET");
                    throw null;
                }
                // Uses the phone field as typed, not a number returned by the server.
                objArr[1] = editText.getText().toString();
                // The stored user name and the typed phone fill the two placeholders of "%s (%s)"
                // in that order.
                FormattedTextBinder.setFormattedText(objArr, objArr.length, "%s (%s)", "format(format, *args)", textView);
                TextView pointsTextView = this.activity.pointsTextTV;
                if (pointsTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pointsTextTV");
                    throw null;
                }
                Object[] objArr2 = new Object[1];
                EditText editText2 = this.activity.pointsET;
                if (editText2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pointsET");
                    throw null;
                }
                // The amount comes from the field's current text, so it matches what was validated
                // unless it was edited while the lookup was in flight.
                objArr2[0] = editText2.getText().toString();
                FormattedTextBinder.setFormattedText(objArr2, objArr2.length, "%s Points", "format(format, *args)", pointsTextView);
                Dialog dialog = this.activity.dialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                // Shown only after both text views are filled, so the dialog never opens with
                // stale confirmation text from this reply.
                dialog.show();
            } else {
                JsonObject errorBody = response.body();
                Intrinsics.checkNotNull(errorBody);
                // With a false status the dialog stays hidden and the typed amount and phone are
                // kept.
                ToastUtils.showShort(errorBody.get("msg").getAsString());
            }
        }
    }
}
