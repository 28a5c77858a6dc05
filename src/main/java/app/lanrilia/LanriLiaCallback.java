/*
 * Handles the result of a Retrofit call that returns a JsonObject for a LanriLiaActivity, and
 * writes straight into that activity's fields. On success it reads seven rate pairs from the first
 * element of the body's "game_rates" array. It appends them to the activity's rates list, paired
 * with rateTypes[0] to rateTypes[6], and attaches a new adapter over that list to the activity's
 * rateRecyclerView. On failure it shows an error Sneaker. Both paths need the activity's pDialog
 * to be set before the callback runs.
 */
package app.lanrilia;

import android.app.ProgressDialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bidhistory.listeners.ChainedCheckKt;

import com.google.gson.JsonObject;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Activities.LanriLia.LanriLiaActivity;
import com.ralvelin.onlinetiger.Models.LanriLiaData;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import kotlin.jvm.internal.Intrinsics;

/**
 * onFailure handles a failed call and onResponse a received response; both end by dismissing the activity's
 * progress dialog.
 */
public final class LanriLiaCallback implements Callback<JsonObject> {
    /**
     * Held for the callback's lifetime; each method reads and writes this activity's rates,
     * rateTypes, rateRecyclerView and pDialog fields directly.
     */
    public final LanriLiaActivity activity;

    public LanriLiaCallback(LanriLiaActivity lanriLiaActivity) {
        this.activity = lanriLiaActivity;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        Sneaker sneaker = Sneaker.with(this.activity);
        sneaker.setMessage("Connection error, Please try again!");
        sneaker.sneakError();
        ProgressDialog progressDialog = this.activity.pDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        } else {
            // A null pDialog raises Kotlin's UninitializedPropertyAccessException naming pDialog,
            // so the dialog must be assigned before the call completes; the throw null after it is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("pDialog");
            throw null;
        }
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // The body is parsed only when ChainedCheckKt.check returns true; otherwise control goes
        // straight to dismissing the dialog.
        if (ChainedCheckKt.check(call, "call", response, "response")) {
            JsonObject body = response.body();
            // A null body stops here with a NullPointerException. A missing key below fails when
            // getAsString is called on its null element. In both cases the exception skips the
            // dialog dismissal.
            Intrinsics.checkNotNull(body);
            JsonObject rateValues = body.get("game_rates").getAsJsonArray().get(0).getAsJsonObject();
            LanriLiaActivity lanriLiaActivity = this.activity;
            // Each rate text joins the two values of a pair with a hyphen; for example,
            // single_digit_val_1 "10" and single_digit_val_2 "95" give "10-95". Entries are
            // appended without clearing rates, so every successful response adds seven more, and
            // rateTypes needs at least seven elements.
            lanriLiaActivity.rates.add(new LanriLiaData(lanriLiaActivity.rateTypes[0], rateValues.get("single_digit_val_1").getAsString() + "-" + rateValues.get("single_digit_val_2").getAsString()));
            LanriLiaActivity lanriLiaActivity2 = this.activity;
            lanriLiaActivity2.rates.add(new LanriLiaData(lanriLiaActivity2.rateTypes[1], rateValues.get("jodi_digit_val_1").getAsString() + "-" + rateValues.get("jodi_digit_val_2").getAsString()));
            LanriLiaActivity lanriLiaActivity3 = this.activity;
            lanriLiaActivity3.rates.add(new LanriLiaData(lanriLiaActivity3.rateTypes[2], rateValues.get("single_pana_val_1").getAsString() + "-" + rateValues.get("single_pana_val_2").getAsString()));
            LanriLiaActivity lanriLiaActivity4 = this.activity;
            lanriLiaActivity4.rates.add(new LanriLiaData(lanriLiaActivity4.rateTypes[3], rateValues.get("double_pana_val_1").getAsString() + "-" + rateValues.get("double_pana_val_2").getAsString()));
            LanriLiaActivity lanriLiaActivity5 = this.activity;
            lanriLiaActivity5.rates.add(new LanriLiaData(lanriLiaActivity5.rateTypes[4], rateValues.get("tripple_pana_val_1").getAsString() + "-" + rateValues.get("tripple_pana_val_2").getAsString()));
            LanriLiaActivity lanriLiaActivity6 = this.activity;
            lanriLiaActivity6.rates.add(new LanriLiaData(lanriLiaActivity6.rateTypes[5], rateValues.get("half_sangam_val_1").getAsString() + "-" + rateValues.get("half_sangam_val_2").getAsString()));
            LanriLiaActivity lanriLiaActivity7 = this.activity;
            lanriLiaActivity7.rates.add(new LanriLiaData(lanriLiaActivity7.rateTypes[6], rateValues.get("full_sangam_val_1").getAsString() + "-" + rateValues.get("full_sangam_val_2").getAsString()));
            LanriLiaAdapter lanriLiaAdapter = new LanriLiaAdapter(this.activity.rates);
            // Each use of rateRecyclerView is null-checked on its own; when it is null the adapter
            // is built but never attached.
            RecyclerView recyclerView = this.activity.rateRecyclerView;
            if (recyclerView != null) {
                recyclerView.setHasFixedSize(true);
            }
            RecyclerView recyclerView2 = this.activity.rateRecyclerView;
            if (recyclerView2 != null) {
                recyclerView2.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false));
            }
            RecyclerView recyclerView3 = this.activity.rateRecyclerView;
            if (recyclerView3 != null) {
                recyclerView3.setAdapter(lanriLiaAdapter);
            }
        }
        ProgressDialog progressDialog = this.activity.pDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("pDialog");
            throw null;
        }
    }
}
