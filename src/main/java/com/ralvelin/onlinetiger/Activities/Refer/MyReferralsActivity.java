/*
 * Shows the user's referrals in a vertical list, loaded once when the screen is created. onCreate
 * wires the views and binds an adapter to the shared referrals list. It then posts a request built
 * from the home data app key and the token saved in the "User" preferences. The Retrofit callback
 * appends each returned object to that list and rebinds a fresh adapter over it. Finally it picks
 * between the list and the empty-state text by the list size, with a blocking progress dialog
 * shown from request to reply.
 */
package com.ralvelin.onlinetiger.Activities.Refer;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.ClickHandler;

import api.ApiService;
import api.ApiClient;

import app.bidhistory.listeners.ChainedCheckKt;

import referrals.ReferralsAdapter;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Models.HomeDataModel;
import com.ralvelin.onlinetiger.R;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;

public final class MyReferralsActivity extends AppCompatActivity {
   public ProgressDialog pDialog;
   public ApiService api;
   public RecyclerView recyclerView;
   public TextView noReferralsTV;
   /**
    * Filled only by the response callback; both adapters created in this class are given this same
    * list object.
    */
   public List<JsonObject> referrals = new ArrayList<>();

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_my_referrals);
      Retrofit client = ApiClient.getClient();
      // Kotlin's checkNotNull throws a NullPointerException here if no Retrofit client is
      // returned, so the rest of the screen never runs without an api.
      Intrinsics.checkNotNull(client);
      this.api = client.create(ApiService.class);
      this.pDialog = new ProgressDialog(this);
      this.pDialog.setMessage(this.getResources().getString(R.string.Loading));
      // The user cannot dismiss the dialog while the request is pending; both callback paths
      // dismiss it.
      this.pDialog.setCancelable(false);
      View view = this.findViewById(R.id.myReferralsRecyclerView);
      this.recyclerView = (RecyclerView)view;
      view = this.findViewById(R.id.noReferralsTV);
      this.noReferralsTV = (TextView)view;
      view = this.findViewById(R.id.imgback);
      ((ImageView)view).setOnClickListener(new ClickHandler(this));
      // false means items are not laid out in reverse.
      LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
      this.getRecyclerView().setLayoutManager(layoutManager);
      ReferralsAdapter adapter = new ReferralsAdapter(this.referrals);
      this.getRecyclerView().setAdapter(adapter);
      JsonObject jsonObject = new JsonObject();
      jsonObject.addProperty("env_type", "Prod");
      HomeDataModel homeData = HomeDataModel.Companion.getInstance();
      // If the home data singleton is missing, Gson stores a JSON null under app_key rather than
      // leaving the key out.
      jsonObject.addProperty("app_key", homeData != null ? homeData.getApp_key() : null);
      SharedPreferences sharedPreferences = this.getSharedPreferences("User", MODE_PRIVATE);
      // Falls back to a default value when no token has been saved under "User".
      jsonObject.addProperty("unique_token", sharedPreferences.getString("unique_token", ""));
      this.pDialog.show();
      Call<JsonObject> referralsCall = this.api.getReferrals(jsonObject);
      Intrinsics.checkNotNull(referralsCall);
      referralsCall.enqueue(new Callback<JsonObject>() {
         @Override
         public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            // The body is only read when the shared call/response check passes
            if (ChainedCheckKt.check(call, "call", response, "response")) {
               Log.d("TAG", "onResponse: " + response.body());
               JsonObject body = response.body();
               Intrinsics.checkNotNull(body);
               if (body.get("status").getAsBoolean()) {
                  JsonObject resultBody = response.body();
                  Intrinsics.checkNotNull(resultBody);
                  // Each element of the result array must be a JSON object, or getAsJsonObject
                  // throws.
                  for (JsonElement referral : resultBody.get("result").getAsJsonArray()) {
                     referrals.add(referral.getAsJsonObject());
                  }

                  // Binding a new adapter over the updated list makes the RecyclerView lay out all
                  // rows again.
                  getRecyclerView().setAdapter(new ReferralsAdapter(referrals));
               } else {
                  JsonObject messageBody = response.body();
                  Intrinsics.checkNotNull(messageBody);
                  // A false status shows the server's msg text as a toast and adds nothing to the
                  // list.
                  ToastUtils.showShort(messageBody.get("msg").getAsString());
               }
            }

            // Runs even when the check fails, so a first response that is rejected leaves the list
            // empty and shows the text; 0 is View.VISIBLE and 8 is View.GONE.
            if (referrals.size() == 0) {
               noReferralsTV.setVisibility(0);
               getRecyclerView().setVisibility(8);
            } else {
               noReferralsTV.setVisibility(8);
               getRecyclerView().setVisibility(0);
            }

            pDialog.dismiss();
         }

         @Override
         public void onFailure(Call<JsonObject> call, Throwable t) {
            // A network failure only closes the dialog; both views keep their layout visibility.
            ToastUtils.showShort("Something went wrong!");
            pDialog.dismiss();
         }
      });
   }

   public final RecyclerView getRecyclerView() {
      return this.recyclerView;
   }
}
