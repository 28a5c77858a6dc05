/*
 * Loads a server-computed list of possible bids into a BidsActivity and keeps its wallet balance,
 * bid list, submit button and progress dialog in step. On failure it shows a toast, sets submit's
 * visibility from the unchanged list and closes the dialog. On a response that passes
 * ChainedCheckKt.check, it first refunds and clears the current bids. Then, if "status" is true,
 * it builds one bid per entry of "posssible_array", shows submit only for a non-empty list and
 * takes the balance from "wallet_amt_after_bid"; if status is false, it shows the server's msg. On
 * a response the dialog is dismissed last either way.
 */
package app.bids.listeners;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Activities.games.BidsActivity;

import java.util.Iterator;

import app.bidhistory.listeners.ChainedCheckKt;
import adapters.BidsAdapter;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shares bidList, walletAmount and the views with the activity and with BidSubmitCallback, which
 * later clears the same list.
 */
public final class PossibleBidsCallback implements Callback<JsonObject> {
    public final BidsActivity activity;

    public PossibleBidsCallback(final BidsActivity activity) {
        this.activity = activity;
    }

    /**
     * On failure the list is left as it was, the submit button shows only while it holds bids, and
     * the progress dialog is closed.
     */
    @Override
    public void onFailure(final Call<JsonObject> call, final Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        ToastUtils.showShort("Something went wrong!");
        final Button submitButton = this.activity.submitButton;
        if (submitButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("submitButton");
            throw null;
        }
        // The list is unchanged, so submit stays for any bids in it.
        submitButton.setVisibility(this.activity.bidList.isEmpty() ? View.GONE : View.VISIBLE);
        final ProgressDialog pDialog = this.activity.pDialog;
        if (pDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pDialog");
            throw null;
        }
        pDialog.dismiss();
    }

    @Override
    public void onResponse(final Call<JsonObject> call, final Response<JsonObject> response) {
        if (ChainedCheckKt.check(call, "call", response, "response")) {
            // Cleared before parsing, so each response replaces the list rather than appending to
            // it. The dropped bids' points go back to the balance, as removeItem gives them back.
            for (final JsonObject dropped : this.activity.bidList) {
                // points is parsed from its string form, so a non-numeric value throws
                // NumberFormatException before the list is cleared. E.g. walletAmount 100 with
                // bids of "10" and "25" becomes 135.
                this.activity.walletAmount += Integer.parseInt(dropped.get("points").getAsString());
            }
            this.activity.bidList.clear();
            Log.d("TAG", Intrinsics.stringPlus("onResponse: ", response.body()));
            Object body = response.body();
            Intrinsics.checkNotNull(body);
            // A missing status makes get return null and getAsBoolean throw.
            if (((JsonObject)body).get("status").getAsBoolean()) {
                body = response.body();
                Intrinsics.checkNotNull(body);
                // The key is spelled "posssible_array" in the response; each entry needs number,
                // points and pana.
                final Iterator<JsonElement> iterator = ((JsonObject)body).get("posssible_array").getAsJsonArray().iterator();
                while (iterator.hasNext()) {
                    final JsonElement element = iterator.next();
                    Intrinsics.checkNotNullExpressionValue(element, "response.body()!!\n      \u2026sible_array\").asJsonArray");
                    // Each entry becomes a fresh object with the activity's current session and an
                    // empty closedigits; points stays a string, matching how the refund loop above
                    // parses it.
                    final JsonObject bid = new JsonObject();
                    bid.addProperty("digits", element.getAsJsonObject().get("number").getAsString());
                    bid.addProperty("closedigits", "");
                    bid.addProperty("session", this.activity.session);
                    bid.addProperty("points", element.getAsJsonObject().get("points").getAsString());
                    bid.addProperty("pana", element.getAsJsonObject().get("pana").getAsString());
                    this.activity.bidList.add(bid);
                }
                // An empty array hides submit, so no request can be sent with no bids.
                if (this.activity.bidList.size() == 0) {
                    final Button submitButton = this.activity.submitButton;
                    if (submitButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("submitButton");
                        throw null;
                    }
                    submitButton.setVisibility(View.GONE);
                }
                else {
                    final Button submitButton2 = this.activity.submitButton;
                    if (submitButton2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("submitButton");
                        throw null;
                    }
                    submitButton2.setVisibility(View.VISIBLE);
                }
                final BidsActivity activity = this.activity;
                final Object body2 = response.body();
                Intrinsics.checkNotNull(body2);
                // The server's figure overwrites the refund from the loop; with 135 locally and 85
                // sent, the balance shown becomes 85.
                activity.walletAmount = ((JsonObject)body2).get("wallet_amt_after_bid").getAsInt();
                final BidsActivity activity2 = this.activity;
                final TextView walletBalanceTV = activity2.walletBalanceTV;
                if (walletBalanceTV == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("walletBalanceTV");
                    throw null;
                }
                walletBalanceTV.setText(String.valueOf(activity2.walletAmount));
                final BidsActivity activity3 = this.activity;
                final BidsAdapter bidsAdapter = activity3.bidsRecyclerViewAdapter;
                if (bidsAdapter != null) {
                    bidsAdapter.updateBids(activity3.bidList);
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("bidsRecyclerViewAdapter");
                    throw null;
                }
            }
            else {
                // When status is false, the server's msg is shown and submit is hidden. bidList
                // stays empty because it was cleared above, and the screen shows it so.
                body = response.body();
                Intrinsics.checkNotNull(body);
                ToastUtils.showShort(((JsonObject)body).get("msg").getAsString());
                // The balance shown is the locally refunded one, as this branch reads none from
                // the body. These two fields are read without the unset check used elsewhere, so
                // an unset one raises NullPointerException.
                this.activity.walletBalanceTV.setText(String.valueOf(this.activity.walletAmount));
                this.activity.bidsRecyclerViewAdapter.updateBids(this.activity.bidList);
                final Button submitButton3 = this.activity.submitButton;
                if (submitButton3 != null) {
                    submitButton3.setVisibility(View.GONE);
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("submitButton");
                    throw null;
                }
            }
        }
        // Runs after either outcome of the check, so the spinner closes unless an exception above
        // ended the method first.
        final ProgressDialog progressDialog = this.activity.pDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pDialog");
        throw null;
    }
}
