/*
 * Shows the how-to-play screen. onCreate binds a WebView, a link TextView and the root layout,
 * then wires the back image and the link to HowToClickListener with index 0 and 1. It then shows a
 * progress dialog and posts a how-to-play request whose reply goes to HowToResponseCallback. The
 * progress dialog and root layout are exposed through getters that throw if read before onCreate
 * assigns them.
 */
package com.ralvelin.onlinetiger.Activities.HowToPlay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Models.HomeDataModel;
import com.ralvelin.onlinetiger.R;

import howto.HowToClickListener;
import howto.HowToResponseCallback;

import base.BaseActivity;

import retrofit2.Call;
import retrofit2.Retrofit;

import api.ApiClient;
import api.ApiService;

import kotlin.jvm.internal.Intrinsics;

public final class HowToActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;
    public ApiService mservice;
    public WebView contentWebView;
    public TextView tvlink;
    public RelativeLayout mainrelay;

    public String txt_title = "";
    public String url = "";
    public ProgressDialog pDialog;

    public ImageView imgback;

    static {
        DEFAULT_VALUE = 0;
    }

    public HowToActivity() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_how_to);
        // The content view is a WebView bound from the tvjobcontent1 id and kept in
        // contentWebView.
        View view = this.findViewById(R.id.tvjobcontent1);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(com.tigerma\u2026tiger.R.id.tvjobcontent1)");
        this.contentWebView = (WebView)view;
        view = this.findViewById(R.id.tvlink);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(com.tigerma\u2026.onlinetiger.R.id.tvlink)");
        this.tvlink = (TextView)view;
        view = this.findViewById(R.id.mainrelay);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(com.tigerma\u2026linetiger.R.id.mainrelay)");
        this.mainrelay = (RelativeLayout)view;
        // The dialog is dismissed right after creation and shown only once the listeners are set,
        // just before the request is sent.
        this.pDialog = new ProgressDialog(this);
        this.getProgressDialog().dismiss();
        Retrofit client = ApiClient.getClient();
        Intrinsics.checkNotNull(client);
        ApiService service = client.create(ApiService.class);
        Intrinsics.checkNotNullExpressionValue(service, "ApiClient.client!!.create(Api::class.java)");
        this.mservice = service;
        String token = this.getSharedPreferences("User", MODE_PRIVATE).getString("unique_token", "");
        Intrinsics.checkNotNull(token);
        View backView = this.findViewById(R.id.imgback);
        Intrinsics.checkNotNullExpressionValue(backView, "findViewById(com.tigerma\u2026onlinetiger.R.id.imgback)");
        this.imgback = (ImageView)backView;
        this.imgback.setOnClickListener(new HowToClickListener(this, 0));
        TextView link = this.tvlink;
        if (link == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvlink");
        }

        link.setOnClickListener(new HowToClickListener(this, 1));
        // No message or cancel setting is applied here, so the dialog keeps ProgressDialog
        // defaults while the request is pending.
        this.getProgressDialog().show();
        JsonObject params = new JsonObject();
        HomeDataModel instance = HomeDataModel.Companion.getInstance();
        // Unlike the enquiry screen, a missing HomeDataModel instance stops onCreate here with an
        // exception instead of sending a null app_key.
        Intrinsics.checkNotNull(instance);
        String appKey = instance.getApp_key();
        params.addProperty("app_key", appKey);
        params.addProperty("env_type", "Prod");
        service = this.mservice;
        if (service == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mservice");
        }

        Call<JsonObject> call = service.getHowToPlay(params);
        Intrinsics.checkNotNull(call);
        // The call runs asynchronously, and HowToResponseCallback is given this activity.
        call.enqueue(new HowToResponseCallback(this));
    }

    public final RelativeLayout getMainrelay() {
        RelativeLayout layout = this.mainrelay;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainrelay");
        }

        return layout;
    }

    public final ProgressDialog getProgressDialog() {
        ProgressDialog dialog = this.pDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pDialog");
        }

        return dialog;
    }
}
