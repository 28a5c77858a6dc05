/*
 * Loads and shows the user's profile. onCreate prepares a loading dialog that cannot be cancelled
 * and finds the name, phone and email fields, the edit link, the next button and the back image.
 * It puts the screen in a view state with name and email disabled and the next button hidden. It
 * then shows the dialog, enqueues getProfile with ProfileLoadCallback, and attaches
 * ProfileClickListener to the three controls. Because the request is asynchronous, the listeners
 * are in place before the profile reply arrives.
 */
package com.ralvelin.onlinetiger.Activities.MyProfile;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Models.HomeDataModel;
import com.ralvelin.onlinetiger.R;

import base.BaseActivity;

import retrofit2.Call;
import retrofit2.Retrofit;

import api.ApiClient;
import api.ApiService;

import profile.ProfileClickListener;
import profile.ProfileLoadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class MyProfileActivity extends BaseActivity {
    public ApiService apiService;
    public ImageView imgback;
    public TextView editButton;
    public AppCompatButton nextButton;
    public EditText nameField;
    public EditText phoneField;
    public EditText emailField;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        this.progressDialog = new ProgressDialog(this);
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.setMessage(getResources().getString(R.string.Loading));
            ProgressDialog progressDialog2 = this.progressDialog;
            // Stays null if Retrofit or the service is unavailable. checkNotNull below then
            // throws, so neither the request nor any click listener is set.
            Call<JsonObject> call = null;
            if (progressDialog2 != null) {
                progressDialog2.setCancelable(false);
                Retrofit retrofit = ApiClient.getClient();
                this.apiService = retrofit == null ? null : retrofit.create(ApiService.class);
                this.nameField = (EditText) findViewById(R.id.edtname);
                this.phoneField = (EditText) findViewById(R.id.edtphone1);
                this.emailField = (EditText) findViewById(R.id.edtemail);
                this.nextButton = (AppCompatButton) findViewById(R.id.btnnext);
                this.editButton = (TextView) findViewById(R.id.edit);
                this.imgback = (ImageView) findViewById(R.id.imgback);
                EditText editText = this.nameField;
                if (editText != null) {
                    editText.setInputType(16385);
                }
                TextView textView = this.editButton;
                if (textView != null) {
                    textView.setVisibility(0);
                }
                AppCompatButton appCompatButton = this.nextButton;
                if (appCompatButton != null) {
                    // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the edit link shows and the
                    // next button is hidden but still takes up its space in the layout.
                    appCompatButton.setVisibility(4);
                }
                EditText editText2 = this.nameField;
                if (editText2 != null) {
                    // Name and email are disabled; the phone field is left enabled here.
                    editText2.setEnabled(false);
                }
                EditText editText3 = this.emailField;
                if (editText3 != null) {
                    editText3.setEnabled(false);
                }
                ProgressDialog progressDialog3 = this.progressDialog;
                if (progressDialog3 != null) {
                    // The dialog is shown before the request and is not dismissed anywhere in this
                    // class. Because it cannot be cancelled, the back key does not close it.
                    progressDialog3.show();
                    JsonObject params = new JsonObject();
                    params.addProperty("env_type", "Prod");
                    HomeDataModel.Companion companion = HomeDataModel.Companion;
                    HomeDataModel instance = companion.getInstance();
                    // app_key goes in as JSON null when HomeDataModel has no instance.
                    params.addProperty("app_key", instance == null ? null : instance.getApp_key());
                    Intrinsics.checkNotNullParameter(this, "context");
                    // The token comes from the "User" preferences (mode 0 is MODE_PRIVATE); when
                    // none is stored, the default empty string is sent.
                    params.addProperty("unique_token", getSharedPreferences("User", 0).getString("unique_token", ""));
                    ApiService apiService2 = this.apiService;
                    if (apiService2 != null) {
                        call = apiService2.getProfile(params);
                    }
                    Intrinsics.checkNotNull(call);
                    // enqueue returns at once; ProfileLoadCallback receives this activity for
                    // handling the reply.
                    call.enqueue(new ProfileLoadCallback(this));
                    TextView textView2 = this.editButton;
                    if (textView2 != null) {
                        // The same listener class is built three times with this activity and a
                        // different number: 0 for the edit link, 1 for the next button, 2 for the
                        // back image.
                        textView2.setOnClickListener(new ProfileClickListener(this, 0));
                    }
                    AppCompatButton appCompatButton2 = this.nextButton;
                    if (appCompatButton2 != null) {
                        appCompatButton2.setOnClickListener(new ProfileClickListener(this, 1));
                    }
                    ImageView imageView = this.imgback;
                    if (imageView != null) {
                        imageView.setOnClickListener(new ProfileClickListener(this, 2));
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("pDialog");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("pDialog");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pDialog");
        throw null;
    }
}
