/*
 * One click handler for a transfer screen whose action is picked by the integer given at
 * construction: 0 goes back through the activity's back-press dispatcher, 1 validates the amount
 * and phone fields and, if they pass, posts a recipient lookup handled by TransferVerifyCallback,
 * 2 dismisses the activity's dialog, and any other value posts the transfer, handled by
 * TransferSubmitCallback. Every branch reads and writes fields on the shared
 * TransferPointsActivity, so the dialog shown by the verify callback is the one the dismiss branch
 * and the submit callback close. Both requests carry env_type, app_key, unique_token and
 * mobile_no; the transfer adds amount and an empty transfer_note.
 */
package app.transfer;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.activity.ComponentActivity;

import api.ApiService;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Activities.wallet.TransferFunds.TransferPointsActivity;
import com.ralvelin.onlinetiger.Models.HomeDataModel;

import kotlin.jvm.internal.Intrinsics;

public final class TransferClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0, 1 and 2 have their own branches and every other value
     * falls through to the transfer submit.
     */
    public final int which;
    public final TransferPointsActivity activity;

    public TransferClickListener(TransferPointsActivity transferPointsActivity, int i) {
        this.which = i;
        this.activity = transferPointsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0: {
                ComponentActivity componentActivity = this.activity;
                // Throws if the activity reference is null, before anything else runs.
                Intrinsics.checkNotNullParameter(componentActivity, "this$0");
                componentActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                TransferPointsActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                EditText pointsET = activity.pointsET;
                if (pointsET == null) {
                    // throwUninitializedPropertyAccessException always throws, so the following
                    // throw null is never reached; it only ends the branch for the compiler. The
                    // same pair guards every late-initialized activity field below.
                    Intrinsics.throwUninitializedPropertyAccessException("pointsET");
                    throw null;
                }
                boolean valid;
                // The checks run in order and stop at the first failure, so the user sees one
                // error at a time: no whole amount, below minAmount, above maxAmount, a phone shorter
                // than 10 characters, then the user's own number.
                if (!pointsET.getText().toString().matches("[0-9]{1,9}")) {
                    EditText emptyPointsET = activity.pointsET;
                    if (emptyPointsET == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pointsET");
                        throw null;
                    }
                    emptyPointsET.setError("Invalid amount");
                    valid = false;
                } else {
                    EditText minPointsET = activity.pointsET;
                    if (minPointsET == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pointsET");
                        throw null;
                    }
                    // minAmount is parsed on every click, so a null or non-numeric minAmount
                    // throws NumberFormatException here. Example: minAmount "100" and an entry of
                    // "50" show the minimum toast and stop.
                    if (Integer.parseInt(minPointsET.getText().toString()) < Integer.parseInt(activity.minAmount)) {
                        // Range failures use a toast rather than a field error, and the typed
                        // amount is left as it is.
                        ToastUtils.showShort("Minimum amount should be " + activity.minAmount + " or more");
                        valid = false;
                    } else {
                        EditText maxPointsET = activity.pointsET;
                        if (maxPointsET == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("pointsET");
                            throw null;
                        }
                        // Example: maxAmount "5000" and an entry of "6000" show the maximum toast;
                        // an entry equal to maxAmount passes.
                        if (Integer.parseInt(maxPointsET.getText().toString()) > Integer.parseInt(activity.maxAmount)) {
                            ToastUtils.showShort(Intrinsics.stringPlus("Maximum amount can be ", activity.maxAmount));
                            valid = false;
                        } else {
                            EditText phoneNumberET = activity.phoneNumberET;
                            if (phoneNumberET == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("phoneNumberET");
                                throw null;
                            }
                            // Only the character count is checked here, so any text of 10 or more
                            // characters moves on to the own-number check.
                            if (phoneNumberET.getText().toString().length() < 10) {
                                EditText shortPhoneET = activity.phoneNumberET;
                                if (shortPhoneET == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("phoneNumberET");
                                    throw null;
                                }
                                shortPhoneET.setError("Invalid number");
                                valid = false;
                            } else {
                                EditText ownPhoneET = activity.phoneNumberET;
                                if (ownPhoneET == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("phoneNumberET");
                                    throw null;
                                }
                                // Exact string comparison with the phone saved under "phone" in
                                // the "User" preferences; only a different string marks the input
                                // valid.
                                if (!Intrinsics.areEqual(ownPhoneET.getText().toString(),
                                        activity.getSharedPreferences("User", 0).getString("phone", ""))) {
                                    valid = true;
                                } else {
                                    // A warning banner rather than a field error, and both fields
                                    // keep their text.
                                    Sneaker sneaker = Sneaker.Companion.with(activity);
                                    sneaker.setMessage("Funds can not be transferred to own number");
                                    sneaker.sneakWarning();
                                    valid = false;
                                }
                            }
                        }
                    }
                }
                if (valid) {
                    // look up the receiving user before showing the confirmation dialog
                    JsonObject request = new JsonObject();
                    // env_type is always "Prod" in both requests built by this listener.
                    request.addProperty("env_type", "Prod");
                    HomeDataModel instance = HomeDataModel.Companion.getInstance();
                    // Throws NullPointerException if the HomeDataModel instance has not been set,
                    // so the home data must be loaded before this button works.
                    Intrinsics.checkNotNull(instance);
                    request.addProperty("app_key", instance.getApp_key());
                    // The session token comes from the same "User" preferences used for the
                    // own-number check.
                    request.addProperty("unique_token", activity.getSharedPreferences("User", 0).getString("unique_token", ""));
                    EditText phoneNumberET = activity.phoneNumberET;
                    if (phoneNumberET == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("phoneNumberET");
                        throw null;
                    }
                    request.addProperty("mobile_no", phoneNumberET.getText().toString());
                    ApiService api = activity.api;
                    if (api == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("api");
                        throw null;
                    }
                    retrofit2.Call<JsonObject> call = api.verifyTransferUser(request);
                    Intrinsics.checkNotNull(call);
                    // enqueue runs the request off the calling thread; TransferVerifyCallback
                    // fills the confirmation views and shows the dialog when the lookup succeeds.
                    call.enqueue(new TransferVerifyCallback(activity));
                }
                return;
            }
            case 2: {
                TransferPointsActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Dialog dialog = activity.dialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                // Only closes the dialog; the amount and phone fields keep their text for another
                // try.
                dialog.dismiss();
                return;
            }
            default: {
                TransferPointsActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Reads the amount and phone fields as they are at click time; this branch does
                // not repeat the checks of branch 1.
                JsonObject request = new JsonObject();
                request.addProperty("env_type", "Prod");
                HomeDataModel instance = HomeDataModel.Companion.getInstance();
                Intrinsics.checkNotNull(instance);
                request.addProperty("app_key", instance.getApp_key());
                request.addProperty("unique_token", activity.getSharedPreferences("User", 0).getString("unique_token", ""));
                EditText phoneNumberET = activity.phoneNumberET;
                if (phoneNumberET == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("phoneNumberET");
                    throw null;
                }
                request.addProperty("mobile_no", phoneNumberET.getText().toString());
                EditText pointsET = activity.pointsET;
                if (pointsET == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pointsET");
                    throw null;
                }
                // The amount is sent as the field's raw text, not as a number.
                request.addProperty("amount", pointsET.getText().toString());
                request.addProperty("transfer_note", "");
                ApiService api = activity.api;
                if (api == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("api");
                    throw null;
                }
                retrofit2.Call<JsonObject> call = api.transferPoints(request);
                Intrinsics.checkNotNull(call);
                // TransferSubmitCallback closes the dialog on success, clears the fields and
                // reloads the wallet.
                call.enqueue(new TransferSubmitCallback(activity));
                return;
            }
        }
    }
}
