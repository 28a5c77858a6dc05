/*
 * Shows a rate list screen. onCreate sets up a non-cancelable loading dialog, binds the
 * RecyclerView and the back image, shows the dialog, and posts a getLanriLia request whose
 * response goes to LanriLiaCallback.
 */
package com.ralvelin.onlinetiger.Activities.LanriLia;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Models.LanriLiaData;
import com.ralvelin.onlinetiger.Models.HomeDataModel;
import com.ralvelin.onlinetiger.R;

import app.actions.ClickHandler;
import app.lanrilia.LanriLiaCallback;

import base.BaseActivity;

import retrofit2.Call;
import retrofit2.Retrofit;

import api.ApiClient;
import api.ApiService;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class LanriLiaActivity extends BaseActivity {
    public RecyclerView rateRecyclerView;
    /**
     * The list starts empty, and nothing in onCreate fills it.
     */
    public List<LanriLiaData> rates = new ArrayList<>();
    /**
     * Seven fixed labels, kept in this order, one per rate type.
     */
    public String[] rateTypes = new String[]{"Single Digit", "Jodi Digit", "Single Pana", "Double Pana", "Triple Pana", "Half Sangam", "Full Sangam"};
    public ProgressDialog pDialog;

    public ApiService apiService;

    public LanriLiaActivity() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_game_rates);
        this.pDialog = new ProgressDialog(this);
        ProgressDialog dialog = this.pDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pDialog");
        }

        dialog.setMessage(this.getResources().getString(R.string.Loading));
        dialog = this.pDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pDialog");
        }

        dialog.setCancelable(false);
        Retrofit client = ApiClient.getClient();
        // apiService is null when ApiClient returns no client, which makes call null below and
        // stops onCreate at checkNotNull.
        this.apiService = client == null ? null : client.create(ApiService.class);
        // Unlike the back image, this lookup is not null-checked, so a missing id leaves
        // rateRecyclerView null.
        this.rateRecyclerView = this.findViewById(R.id.gameRateRecyclerView);
        View backView = this.findViewById(R.id.imgback);
        Intrinsics.checkNotNullExpressionValue(backView, "findViewById(R.id.imgback)");
        ((ImageView)backView).setOnClickListener(new ClickHandler(this));
        dialog = this.pDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pDialog");
        }

        // The dialog is shown before enqueue so it covers the whole request, and nothing in this
        // class dismisses it.
        dialog.show();
        JsonObject params = new JsonObject();
        // Only env_type and app_key are sent; app_key becomes a JSON null when HomeDataModel has
        // no instance.
        params.addProperty("env_type", "Prod");
        HomeDataModel instance = HomeDataModel.Companion.getInstance();
        String appKey = instance == null ? null : instance.getApp_key();
        params.addProperty("app_key", appKey);
        ApiService service = this.apiService;
        Call<JsonObject> call = service == null ? null : service.getLanriLia(params);
        Intrinsics.checkNotNull(call);
        call.enqueue(new LanriLiaCallback(this));
    }
}
