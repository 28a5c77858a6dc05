package app.lanrilia;

import android.app.ProgressDialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bidhistory.listeners.ChainedCheckKt;

import com.google.gson.JsonObject;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Activities.LanriLia.LanriLiaActivity;
import com.ralvelin.onlinetiger.Models.LanriLiaData;

import e7.a0_2;
import e7.b_2;
import e7.d_2;

import g3.e_2;

/**
 * a() handles a failed call and b() a received response; both end by dismissing the activity's
 * progress dialog.
 */
public final class LanriLiaCallback implements d_2<JsonObject> {
    public final LanriLiaActivity activity;

    public LanriLiaCallback(LanriLiaActivity lanriLiaActivity) {
        this.activity = lanriLiaActivity;
    }

    @Override
    public void a(b_2<JsonObject> call, Throwable th) {
        e_2.l(call, "call");
        e_2.l(th, "t");
        Sneaker sneaker = Sneaker.x.a(this.activity);
        sneaker.j("Connection error, Please try again!");
        sneaker.k();
        ProgressDialog progressDialog = this.activity.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        } else {
            // The activity must set progressDialog before either callback runs; if it is null,
            // this branch ends in an exception.
            e_2.t("pDialog");
            throw null;
        }
    }

    @Override
    public void b(b_2<JsonObject> call, a0_2<JsonObject> response) {
        // When the check fails, nothing is added, but the dialog is still dismissed below.
        if (ChainedCheckKt.check(call, "call", response, "response")) {
            Object t = response.b;
            e_2.h(t);
            // Only the first element of "game_rates" is read.
            JsonObject rateValues = ((JsonObject) t).i("game_rates").c().h(0).d();
            LanriLiaActivity lanriLiaActivity = this.activity;
            // Each row is rateTypes[i] with "val_1-val_2", e.g. 10 and 95 give "10-95". rateTypes
            // needs at least 7 entries, in this order. rates is appended to, not cleared, so a
            // repeated response adds the rows again.
            lanriLiaActivity.rates.add(new LanriLiaData(lanriLiaActivity.rateTypes[0], rateValues.i("single_digit_val_1").f() + "-" + rateValues.i("single_digit_val_2").f()));
            LanriLiaActivity lanriLiaActivity2 = this.activity;
            lanriLiaActivity2.rates.add(new LanriLiaData(lanriLiaActivity2.rateTypes[1], rateValues.i("jodi_digit_val_1").f() + "-" + rateValues.i("jodi_digit_val_2").f()));
            LanriLiaActivity lanriLiaActivity3 = this.activity;
            lanriLiaActivity3.rates.add(new LanriLiaData(lanriLiaActivity3.rateTypes[2], rateValues.i("single_pana_val_1").f() + "-" + rateValues.i("single_pana_val_2").f()));
            LanriLiaActivity lanriLiaActivity4 = this.activity;
            lanriLiaActivity4.rates.add(new LanriLiaData(lanriLiaActivity4.rateTypes[3], rateValues.i("double_pana_val_1").f() + "-" + rateValues.i("double_pana_val_2").f()));
            LanriLiaActivity lanriLiaActivity5 = this.activity;
            lanriLiaActivity5.rates.add(new LanriLiaData(lanriLiaActivity5.rateTypes[4], rateValues.i("tripple_pana_val_1").f() + "-" + rateValues.i("tripple_pana_val_2").f()));
            LanriLiaActivity lanriLiaActivity6 = this.activity;
            lanriLiaActivity6.rates.add(new LanriLiaData(lanriLiaActivity6.rateTypes[5], rateValues.i("half_sangam_val_1").f() + "-" + rateValues.i("half_sangam_val_2").f()));
            LanriLiaActivity lanriLiaActivity7 = this.activity;
            lanriLiaActivity7.rates.add(new LanriLiaData(lanriLiaActivity7.rateTypes[6], rateValues.i("full_sangam_val_1").f() + "-" + rateValues.i("full_sangam_val_2").f()));
            // If rateRecyclerView is null, the rows are collected but not shown.
            LanriLiaAdapter lanriLiaAdapter = new LanriLiaAdapter(this.activity.rates);
            RecyclerView recyclerView = this.activity.rateRecyclerView;
            if (recyclerView != null) {
                recyclerView.setHasFixedSize(true);
            }
            RecyclerView recyclerView2 = this.activity.rateRecyclerView;
            if (recyclerView2 != null) {
                recyclerView2.setLayoutManager(new LinearLayoutManager(1, false));
            }
            RecyclerView recyclerView3 = this.activity.rateRecyclerView;
            if (recyclerView3 != null) {
                recyclerView3.setAdapter(lanriLiaAdapter);
            }
        }
        ProgressDialog progressDialog = this.activity.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        } else {
            e_2.t("pDialog");
            throw null;
        }
    }
}
