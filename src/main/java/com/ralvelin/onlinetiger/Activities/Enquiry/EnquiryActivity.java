/*
 * Builds an enquiry form screen. onCreate binds the form's views, creates a Retrofit ApiService,
 * then posts a profile request whose response is handled by EnquiryProfileCallback. The name and
 * mobile fields are locked while email stays editable. The back image and the next button share
 * EnquiryClickListener, told apart by the index 0 or 1 passed with the activity. The getters for
 * the views and the dialog throw when called before onCreate has assigned their field, so
 * listeners and callbacks must only use them after onCreate has run.
 */
package com.ralvelin.onlinetiger.Activities.Enquiry;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.ralvelin.onlinetiger.Models.HomeDataModel;
import com.ralvelin.onlinetiger.R;

import app.enquiry.EnquiryClickListener;
import app.enquiry.EnquiryProfileCallback;

import base.BaseActivity;

import retrofit2.Call;
import retrofit2.Retrofit;

import api.ApiClient;
import api.ApiService;

import kotlin.jvm.internal.Intrinsics;

public final class EnquiryActivity extends BaseActivity {
    public static final int $stable;
    /**
     * These view fields stay null until onCreate binds them, so read them through the getters
     * below, which throw instead of returning null.
     */
    public EditText edtemail;
    public EditText edtname;
    public EditText edtmobile;
    public EditText edtenquiry;
    public AppCompatButton btnnext;
    public ImageView imgback;
    public LinearLayout mainrelay;

    public ApiService mservice;
    public String userId;
    public ProgressDialog pDialog;

    /**
     * These start empty, so the name, mobile and email fields are filled with blank text in
     * onCreate before any profile response arrives.
     */
    public String mobile = "";
    public String email = "";
    public String name = "";

    static {
        $stable = 0;
    }

    public EnquiryActivity() {
        super();
        new LinkedTreeMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry);
        // Each findViewById result is checked before the cast, so a layout missing an id fails
        // here with that id named in the message.
        View view = this.findViewById(R.id.mainrelay);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.mainrelay)");
        this.mainrelay = (LinearLayout)view;
        view = this.findViewById(R.id.edtemail);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.edtemail)");
        this.edtemail = (EditText)view;
        view = this.findViewById(R.id.edtname);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.edtname)");
        this.edtname = (EditText)view;
        view = this.findViewById(R.id.edtmobile);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.edtmobile)");
        this.edtmobile = (EditText)view;
        view = this.findViewById(R.id.edtenquiry);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.edtenquiry)");
        this.edtenquiry = (EditText)view;
        view = this.findViewById(R.id.btnnext);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.btnnext)");
        this.btnnext = (AppCompatButton)view;
        view = this.findViewById(R.id.imgback);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.imgback)");
        this.imgback = (ImageView)view;
        this.imgback.setOnClickListener(new EnquiryClickListener(this, 0));
        // The dialog gets its message and non-cancelable flag but is dismissed at once, and
        // nothing in onCreate shows it.
        this.pDialog = new ProgressDialog(this);
        this.getProgressDialog().setMessage(this.getResources().getString(R.string.Loading));
        this.getProgressDialog().setCancelable(false);
        this.getProgressDialog().dismiss();
        Retrofit client = ApiClient.getClient();
        Intrinsics.checkNotNull(client);
        ApiService service = client.create(ApiService.class);
        Intrinsics.checkNotNullExpressionValue(service, "ApiClient.client!!.create(Api::class.java)");
        this.mservice = service;
        // Reads the saved user id from the private "User" preferences, falling back to "" when
        // none is stored.
        this.userId = this.getSharedPreferences("User", 0).getString("userid", "");
        this.getNameEdit().setText(this.name);
        this.getMobileEdit().setText(this.mobile);
        this.getEmailEdit().setText(this.email);
        // The profile request body has a fixed env_type, an app_key from the shared HomeDataModel
        // and a unique_token from preferences. With no HomeDataModel instance, app_key is still
        // added, as a JSON null, because Gson's addProperty stores a null string that way.
        JsonObject params = new JsonObject();
        params.addProperty("env_type", "Prod");
        HomeDataModel instance = HomeDataModel.Companion.getInstance();
        String key = instance == null ? null : instance.getApp_key();
        params.addProperty("app_key", key);
        key = this.getSharedPreferences("User", 0).getString("unique_token", "");
        params.addProperty("unique_token", key);
        service = this.mservice;
        if (service == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mservice");
        }

        Call<JsonObject> call = service.getProfile(params);
        Intrinsics.checkNotNull(call);
        // enqueue returns immediately and EnquiryProfileCallback is invoked later, so the
        // setEnabled calls and the button listener below are in place before any response is
        // handled.
        call.enqueue(new EnquiryProfileCallback(this));
        // Name and mobile are read-only on this form, while email stays editable.
        this.getNameEdit().setEnabled(false);
        this.getMobileEdit().setEnabled(false);
        this.getEmailEdit().setEnabled(true);
        AppCompatButton button = this.btnnext;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnnext");
        }

        // Index 1 selects the next-button behaviour of the shared EnquiryClickListener; index 0
        // was used for the back image.
        button.setOnClickListener(new EnquiryClickListener(this, 1));
    }

    /**
     * If the field is still null, this throws an UninitializedPropertyAccessException that names
     * the field; the other getters below follow the same rule.
     */
    public final EditText getEmailEdit() {
        EditText edit = this.edtemail;
        if (edit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtemail");
        }

        return edit;
    }

    public final EditText getEnquiryEdit() {
        EditText edit = this.edtenquiry;
        if (edit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtenquiry");
        }

        return edit;
    }

    public final EditText getMobileEdit() {
        EditText edit = this.edtmobile;
        if (edit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtmobile");
        }

        return edit;
    }

    public final EditText getNameEdit() {
        EditText edit = this.edtname;
        if (edit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtname");
        }

        return edit;
    }

    public final LinearLayout getMainRelay() {
        LinearLayout layout = this.mainrelay;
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
