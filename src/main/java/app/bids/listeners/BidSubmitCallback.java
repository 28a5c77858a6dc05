/*
 * Applies the server's answer to a bid submission back onto a BidsActivity, reading and changing
 * its fields directly. On failure it shows an error banner, then closes the progress dialog and
 * after it the activity's dialog. When ChainedCheckKt.check passes on a response, it saves
 * walletAmount to the "User" preferences, empties bidList and redraws the adapter from it, and
 * hides submit. It then closes the dialog, shows the server's "msg" as a success banner and picks
 * the open or close session radio button from the "time_srt" extra. On a response the progress
 * dialog is dismissed last, whether or not the check passed.
 */
package app.bids.listeners;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Activities.games.BidsActivity;

import app.bidhistory.listeners.ChainedCheckKt;
import adapters.BidsAdapter;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each view field it reads is checked at use and throws UninitializedPropertyAccessException
 * naming the field if the activity has not set it. A reply arriving before the activity has set
 * them ends in that exception instead of updating the screen.
 */
public final class BidSubmitCallback implements Callback<JsonObject> {
    public final BidsActivity activity;

    public BidSubmitCallback(final BidsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(final Call<JsonObject> call, final Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        final Sneaker with = Sneaker.with(this.activity);
        with.setMessage("Failed to submit bid");
        with.sneakError();
        final ProgressDialog pDialog = this.activity.pDialog;
        // An unset pDialog throws here, before the activity's other dialog is dismissed, so that
        // one would stay open.
        if (pDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pDialog");
            throw null;
        }
        pDialog.dismiss();
        this.activity.getDialog().dismiss();
    }

    @Override
    public void onResponse(final Call<JsonObject> call, final Response<JsonObject> response) {
        if (ChainedCheckKt.check(call, "call", response, "response")) {
            final BidsActivity activity1 = this.activity;
            // walletAmount is stored as its decimal text under "wallet_amt", e.g. 1250 becomes
            // "1250"; mode 0 is Context.MODE_PRIVATE.
            final String string = String.valueOf(activity1.walletAmount);
            final SharedPreferences.Editor edit = activity1.getSharedPreferences("User", 0).edit();
            edit.putString("wallet_amt", string);
            // apply() writes to disk in the background, so the in-memory preferences see the new
            // value at once while the file may lag.
            edit.apply();
            // The same list object is cleared and then handed to the adapter, so the adapter
            // redraws with no rows.
            this.activity.bidList.clear();
            final BidsActivity activity = this.activity;
            final BidsAdapter bidsAdapter = activity.bidsRecyclerViewAdapter;
            if (bidsAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bidsRecyclerViewAdapter");
                throw null;
            }
            bidsAdapter.updateBids(activity.bidList);
            final Button submitButton = this.activity.submitButton;
            if (submitButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("submitButton");
                throw null;
            }
            // 4 is View.INVISIBLE: the button hides but keeps its layout space, unlike the
            // View.GONE used by PossibleBidsCallback.
            submitButton.setVisibility(4);
            this.activity.getDialog().dismiss();
            final Sneaker with = Sneaker.with(this.activity);
            final Object body = response.body();
            Intrinsics.checkNotNull(body);
            // A null body fails the check above; a body without "msg" makes get return null, so
            // getAsString throws here.
            final String asString = ((JsonObject)body).get("msg").getAsString();
            Intrinsics.checkNotNullExpressionValue(asString, "response.body()!!.get(\"msg\").asString");
            with.setMessage(asString);
            with.sneakSuccess();
            final Bundle extras = this.activity.extras;
            Intrinsics.checkNotNull(extras);
            // The open session stays selectable only while its start time is still ahead.
            if (extras.getInt("time_srt") * 1000L > System.currentTimeMillis()) {
                // time_srt is read as seconds and widened by 1000L before multiplying, so
                // 2,000,000,000 s gives 2,000,000,000,000 ms without int overflow. A missing key
                // reads as 0, which always takes the else branch.
                final RadioButton openSessionRadioBtn = this.activity.openSessionRadioBtn;
                if (openSessionRadioBtn == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("openSessionRadioBtn");
                    throw null;
                }
                openSessionRadioBtn.setEnabled(true);
                final RadioButton openSessionRadioBtn2 = this.activity.openSessionRadioBtn;
                if (openSessionRadioBtn2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("openSessionRadioBtn");
                    throw null;
                }
                openSessionRadioBtn2.setChecked(true);
                final RadioButton closeSessionRadioBtn = this.activity.closeSessionRadioBtn;
                if (closeSessionRadioBtn != null) {
                    closeSessionRadioBtn.setEnabled(true);
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("closeSessionRadioBtn");
                    throw null;
                }
            }
            else {
                // Past the start time, open is disabled and close is checked; close's enabled
                // state is left as it was.
                final RadioButton openSessionRadioBtn3 = this.activity.openSessionRadioBtn;
                if (openSessionRadioBtn3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("openSessionRadioBtn");
                    throw null;
                }
                openSessionRadioBtn3.setEnabled(false);
                final RadioButton closeSessionRadioBtn2 = this.activity.closeSessionRadioBtn;
                if (closeSessionRadioBtn2 != null) {
                    closeSessionRadioBtn2.setChecked(true);
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("closeSessionRadioBtn");
                    throw null;
                }
            }
        }
        // Reached on both outcomes of the check, so the spinner closes even when the response is
        // not applied.
        final ProgressDialog pDialog = this.activity.pDialog;
        if (pDialog != null) {
            pDialog.dismiss();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pDialog");
        throw null;
    }
}
