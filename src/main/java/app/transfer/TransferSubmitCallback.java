package app.transfer;

import android.app.Dialog;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Activities.wallet.TransferFunds.TransferPointsActivity;

import app.bidhistory.listeners.ChainedCheckKt;

import e7.a0_2;
import e7.d_2;

import g3.e_2;

/**
 * Handles the reply to transferPoints. Every server answer ends by clearing the form and reloading
 * the wallet.
 */
public final class TransferSubmitCallback implements d_2<JsonObject> {
    public final TransferPointsActivity activity;

    public TransferSubmitCallback(TransferPointsActivity transferPointsActivity) {
        this.activity = transferPointsActivity;
    }

    @Override
    public void a(e7.b_2<JsonObject> call, Throwable th) {
        EditText pointsET;
        e_2.l(call, "call");
        e_2.l(th, "t");
        // On a network failure the dialog is closed if open and only the amount is cleared; the
        // phone number stays.
        Dialog dialog = this.activity.dialog;
        if (dialog == null) {
            e_2.t("dialog");
            throw null;
        } else if (dialog.isShowing()) {
            dialog = this.activity.dialog;
            if (dialog == null) {
                e_2.t("dialog");
                throw null;
            }
            dialog.cancel();
        }
        Sneaker sneaker = Sneaker.Companion.a(this.activity);
        sneaker.j("Connection error, Please try again!");
        sneaker.k();
        pointsET = this.activity.pointsET;
        if (pointsET == null) {
            e_2.t("pointsET");
            throw null;
        }
        pointsET.setText("");
    }

    @Override
    public void b(e7.b_2<JsonObject> call, a0_2<JsonObject> response) {
        if (ChainedCheckKt.check(call, "call", response, "response")) {
            EditText editText;
            Object body = response.b;
            e_2.h(body);
            // On success the message is toasted and the dialog closed. On rejection the message is
            // toasted but the dialog stays open.
            if (((JsonObject) body).i("status").a()) {
                Object successBody = response.b;
                e_2.h(successBody);
                ToastUtils.c(((JsonObject) successBody).i("msg").f());
                Dialog dialog = this.activity.dialog;
                if (dialog == null) {
                    e_2.t("dialog");
                    throw null;
                } else if (dialog.isShowing()) {
                    dialog = this.activity.dialog;
                    if (dialog == null) {
                        e_2.t("dialog");
                        throw null;
                    }
                    dialog.cancel();
                }
            } else {
                Object errorBody = response.b;
                e_2.h(errorBody);
                ToastUtils.c(((JsonObject) errorBody).i("msg").f());
            }
            // This runs after both success and rejection: both fields are cleared and the wallet
            // is reloaded, so the shown balance follows the server after every answer.
            editText = this.activity.pointsET;
            if (editText == null) {
                e_2.t("pointsET");
                throw null;
            }
            editText.getText().clear();
            editText = this.activity.phoneNumberET;
            if (editText == null) {
                e_2.t("phoneNumberET");
                throw null;
            }
            editText.getText().clear();
            this.activity.loadWalletDetails();
        }
    }
}
