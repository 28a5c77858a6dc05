/*
 * Builds the notices screen by binding a back button, a floating button and a vertical
 * RecyclerView, then showing a progress dialog. It then posts the app key with a fixed "Prod"
 * environment to the notices endpoint. The request runs asynchronously and NoticeCallback, which
 * is given this activity, receives the result and can reach the public list, notices and dialog
 * fields.
 */
package com.ralvelin.onlinetiger.Activities.Notices;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Models.HomeDataModel;
import com.ralvelin.onlinetiger.R;

import api.ApiClient;
import api.ApiService;
import base.BaseActivity;
import app.model.Notice;
import retrofit2.Call;
import retrofit2.Retrofit;
import app.notices.NoticeCallback;
import app.notices.NoticeClickListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class NoticesActivity extends BaseActivity {

    public ProgressDialog progressDialog;
    public ApiService apiService;

    public RecyclerView recyclerView;
    public RelativeLayout mainLayout;

    public ArrayList<Notice> notices = new ArrayList<>();

    public ImageView backImage;
    public FloatingActionButton whatsAppFab;

    public static final int INITIAL_INDEX = 0;
    public String mobileNo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notice);
        backImage = findViewById(R.id.imgback);
        whatsAppFab = findViewById(R.id.fabwhatapp);

        if (backImage != null) {
            // The same listener class serves both the back image and the floating button, told
            // apart only by the integer argument (0 here, 1 below).
            backImage.setOnClickListener(new NoticeClickListener(this, 0));
        }

        mainLayout = findViewById(R.id.mainrelay);
        recyclerView = findViewById(R.id.rvfundhistory);

        if (recyclerView != null) {
            // Lets RecyclerView skip re-measuring itself when the adapter's items change.
            recyclerView.setHasFixedSize(true);
        }

        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        }

        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.dismiss();

        Retrofit retrofit = ApiClient.getClient();
        // Throws a NullPointerException here if the client is null, instead of failing later
        // inside create.
        Intrinsics.checkNotNull(retrofit);

        this.apiService = retrofit.create(ApiService.class);

        SharedPreferences sp = getSharedPreferences("MyPrf", 0);
        if (sp != null) {
            sp.getString("userid", null);
        }
        ProgressDialog dialog = this.progressDialog;
        Intrinsics.checkNotNull(dialog);
        // Shown before the call is enqueued so it is visible while the request is in flight.
        dialog.show();

        JsonObject params = new JsonObject();
        HomeDataModel instance = HomeDataModel.Companion.getInstance();
        Intrinsics.checkNotNull(instance);
        params.addProperty("app_key", instance.getApp_key());
        params.addProperty("env_type", "Prod");

        ApiService api = this.apiService;
        Intrinsics.checkNotNull(api);
        Call<JsonObject> call = api.getNotices(params);
        Intrinsics.checkNotNull(call);
        // enqueue returns at once, so onCreate finishes before any response arrives.
        call.enqueue(new NoticeCallback(this));
        if (whatsAppFab != null) {
            whatsAppFab.setOnClickListener(new NoticeClickListener(this, 1));
        }
    }
}
