/*
 * Opens the contact screen. It shows a blocking progress dialog, looks up the contact views, then
 * posts a contact-details request and hands the result to ContactCallback, which fills the views
 * and closes the dialog. The request is enqueued only after the views and pDialog are assigned,
 * because the callback reads those public fields.
 */
package com.ralvelin.onlinetiger.Activities.ContactUs;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.actions.ClickHandler;
import app.actions.RequestParams;
import api.ApiClient;
import api.ApiService;
import base.BaseActivity;
import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Models.HomeDataModel;
import com.ralvelin.onlinetiger.R;
import retrofit2.Call;
import retrofit2.Retrofit;
import kotlin.jvm.internal.Intrinsics;

public final class ContactUsActivity extends BaseActivity {
    public ApiService apiService;
    public TextView mobileText;
    public TextView emailText;
    public TextView whatsappText;
    public RelativeLayout mobileLayout;
    public RelativeLayout whatsappLayout;
    public ProgressDialog pDialog;
    public RelativeLayout emailLayout;

    @Override
    public void onCreate(
            Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout
                .activity_contact_us);



        // Not cancelable, so the dialog stays up until ContactCallback dismisses it on either
        // outcome.
        ProgressDialog d = new ProgressDialog(this);


        pDialog = d;


        d.setMessage(getResources().getString(R.string.Loading));
        pDialog.setCancelable(false);
        pDialog.show();


        mobileText = (TextView) findViewById(R.id.tvmobile);
        emailText = (TextView) findViewById(R.id.tvemail);
        whatsappText = (TextView) findViewById(R.id.tvwhatappnuber);
        mobileLayout = (RelativeLayout) findViewById(R.id.rlmobile1);
        emailLayout = (RelativeLayout) findViewById(R.id.rlemail1);
        whatsappLayout = (RelativeLayout) findViewById(R.id.rlwhatapp);

        // When the back image exists, its clicks go to a ClickHandler built with this activity.
        if (((ImageView)findViewById(R.id.imgback))!= null) ((ImageView) findViewById(R.id.imgback)).setOnClickListener(new ClickHandler(this));

        Retrofit r = ApiClient.getClient();
        Intrinsics.checkNotNull(r);
        apiService =
                r.create(
                        ApiService.class);

        // The request body holds env_type fixed to Prod plus app_key from the HomeDataModel
        // singleton. If no instance exists, Gson stores app_key as JSON null rather than leaving
        // it out.
        JsonObject params = RequestParams.singleParam( "env_type", "Prod");
        HomeDataModel homeData = HomeDataModel.Companion.getInstance();
        params.addProperty(
                "app_key",
                (homeData == null ? null : homeData.getApp_key()));


        Call<JsonObject> call =
                        this.apiService.getContactDetails(params);


        // Throws if the service returns no Call.
        Intrinsics.checkNotNull(call);

        // Runs asynchronously; the params object is passed along so the callback can log it with
        // the response.
        call.enqueue(new ContactCallback(params, this));

    }
}
