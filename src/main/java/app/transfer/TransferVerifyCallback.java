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

import e7.a0_2;
import e7.d_2;

import g3.e_2;

/**
 * Handles the reply to verifyTransferUser. When "status" is true, it shows the confirmation dialog
 * with the receiver's name, number and points; otherwise it toasts the server's "msg".
 */
public final class TransferVerifyCallback implements d_2<JsonObject> {
    public final TransferPointsActivity activity;

    public TransferVerifyCallback(TransferPointsActivity transferPointsActivity) {
        this.activity = transferPointsActivity;
    }

    @Override
    public void a(e7.b_2<JsonObject> call, Throwable th) {
        e_2.l(call, "call");
        e_2.l(th, "t");
        Sneaker sneaker = Sneaker.Companion.a(this.activity);
        sneaker.j("Connection error, Please try again!");
        // A failure only informs the user; nothing is cleared, so the user can retry with the same
        // input.
        sneaker.k();
    }

    @Override
    public void b(e7.b_2<JsonObject> call, a0_2<JsonObject> response) {
        // Nothing happens when check returns false.
        if (ChainedCheckKt.check(call, "call", response, "response")) {
            Object body = response.b;
            e_2.h(body);
            if (((JsonObject) body).i("status").a()) {
                Object userBody = response.b;
                e_2.h(userBody);
                String userName = ((JsonObject) userBody).i("user_name").f();
                e_2.i(userName, "response.body()!![\"user_name\"].asString");
                // The name is stored on the activity before the label is built, because the label
                // reads it back from there.
                this.activity.userName = userName;
                TextView textView = this.activity.confirmationTextTV;
                if (textView == null) {
                    e_2.t("confirmationTextTV");
                    throw null;
                }
                Object[] objArr = new Object[2];
                objArr[0] = this.activity.userName;
                EditText editText = this.activity.phoneNumberET;
                if (editText == null) {
                    e_2.t("phoneNumberET");
                    throw null;
                }
                objArr[1] = editText.getText().toString();
                // Example: user_name "X" with number 1234567890 shows "X (1234567890)".
                FormattedTextBinder.setFormattedText(objArr, objArr.length, "%s (%s)", "format(format, *args)", textView);
                TextView pointsTextView = this.activity.pointsTextTV;
                if (pointsTextView == null) {
                    e_2.t("pointsTextTV");
                    throw null;
                }
                Object[] objArr2 = new Object[1];
                EditText editText2 = this.activity.pointsET;
                if (editText2 == null) {
                    e_2.t("pointsET");
                    throw null;
                }
                objArr2[0] = editText2.getText().toString();
                FormattedTextBinder.setFormattedText(objArr2, objArr2.length, "%s Points", "format(format, *args)", pointsTextView);
                Dialog dialog = this.activity.dialog;
                if (dialog == null) {
                    e_2.t("dialog");
                    throw null;
                }
                dialog.show();
            } else {
                Object errorBody = response.b;
                e_2.h(errorBody);
                ToastUtils.c(((JsonObject) errorBody).i("msg").f());
            }
        }
    }
}
