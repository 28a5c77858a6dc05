/*
 * Builds the registration form in onCreate. It looks up the name, email, mobile, password, PIN and
 * referral fields, prepares a loading dialog that cannot be cancelled, and creates an ApiService
 * only if ApiClient supplies a Retrofit instance. Taps on the next layout go to ClickHandler. A
 * TextWatcher on the referral field drives the referral check: at six characters it shows the
 * dialog and enqueues checkReferralCode with ReferralCheckCallback; at any other length it clears
 * the field's drawables and the referrer name. No line in this class sets referralVerified to
 * true.
 */
package com.ralvelin.onlinetiger.Activities.Login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;
import com.ralvelin.onlinetiger.Models.HomeDataModel;
import com.ralvelin.onlinetiger.R;

import base.BaseActivity;

import retrofit2.Call;
import retrofit2.Retrofit;

import api.ApiClient;
import api.ApiService;

import app.actions.ClickHandler;

import app.login.ReferralCheckCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Registration form. referralVerified starts false and is reset whenever the referral code
 * field holds anything other than six characters.
 */
public final class SignUpActivity extends BaseActivity {
    public ApiService apiService;
    public Bundle intentExtras;
    public EditText nameField;
    public EditText emailField;
    public EditText mobileField;
    public ShowHidePasswordEditText passwordField;
    public EditText pinField;
    public ProgressDialog progressDialog;
    public RelativeLayout nextLayout;
    public EditText referralCodeField;
    public boolean referralVerified;
    public TextView referrerNameTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        nameField = (EditText) findViewById(R.id.name);
        emailField = (EditText) findViewById(R.id.email);
        mobileField = (EditText) findViewById(R.id.mobile_no);
        passwordField = (ShowHidePasswordEditText) findViewById(R.id.password);
        pinField = (EditText) findViewById(R.id.pin);
        nextLayout = (RelativeLayout) findViewById(R.id.next);
        referralCodeField = (EditText) findViewById(R.id.signup_referCodeET);
        View findViewById = findViewById(R.id.signup_referrerNameTV);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.signup_referrerNameTV)");
        // checkNotNullExpressionValue throws if signup_referrerNameTV is missing from the layout,
        // so this view is required. nameField, nextLayout and the referral field are null-checked
        // before use instead.
        this.referrerNameTextView = (TextView) findViewById;
        this.progressDialog = new ProgressDialog(this);
        ProgressDialog progressDialog = this.progressDialog;
        // The dialog was just assigned, so this check and the nested one pass, and all remaining
        // setup is nested inside them.
        if (progressDialog != null) {
            progressDialog.setMessage(getResources().getString(R.string.Loading));
            ProgressDialog progressDialog2 = this.progressDialog;
            if (progressDialog2 != null) {
                progressDialog2.setCancelable(false);
                EditText editText = this.nameField;
                if (editText != null) {
                    // Text with TYPE_TEXT_FLAG_CAP_WORDS, so each
                    // word of the name is capitalised.
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                }
                Retrofit retrofit = ApiClient.getClient();
                // Unlike the other screens, this does not throw when getClient() returns null.
                // apiService stays null, and the failure surfaces later at checkNotNull in the
                // referral watcher.
                this.apiService = retrofit == null ? null : retrofit.create(ApiService.class);
                RelativeLayout relativeLayout = this.nextLayout;
                if (relativeLayout != null) {
                    relativeLayout.setOnClickListener(new ClickHandler(this));
                }
                EditText editText2 = this.referralCodeField;
                if (editText2 != null) {
                    editText2.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                            // A null sequence does nothing at all, so the previous verification
                            // state stays as it was.
                            if (charSequence != null) {
                                // A full referral code has six characters; verify it with the server
                                if (charSequence.length() == 6) {
                                    EditText referCodeField = SignUpActivity.this.referralCodeField;
                                    Intrinsics.checkNotNull(referCodeField);
                                    // Reads the field's current text rather than charSequence;
                                    // inside onTextChanged both already hold the six new
                                    // characters.
                                    String code = referCodeField.getText().toString();
                                    ProgressDialog dialog = SignUpActivity.this.progressDialog;
                                    if (dialog != null) {
                                        // The dialog is shown before the request and is not
                                        // dismissed anywhere in this class.
                                        dialog.show();
                                        JsonObject params = new JsonObject();
                                        params.addProperty("env_type", "Prod");
                                        HomeDataModel.Companion companion = HomeDataModel.Companion;
                                        HomeDataModel instance = companion.getInstance();
                                        // If HomeDataModel has no instance yet, app_key is added
                                        // as a JSON null.
                                        params.addProperty("app_key", instance == null ? null : instance.getApp_key());
                                        params.addProperty("referral_code", code);
                                        ApiService service = SignUpActivity.this.apiService;
                                        Intrinsics.checkNotNull(service);
                                        // This fires on every change that leaves exactly six
                                        // characters. Replacing one character, or deleting a
                                        // seventh, sends another check. referralVerified is
                                        // not touched on this path.
                                        Call<JsonObject> call = service.checkReferralCode(params);
                                        Intrinsics.checkNotNull(call);
                                        call.enqueue(new ReferralCheckCallback(SignUpActivity.this));
                                        // Returning here skips the reset branch below, so a
                                        // six-character code keeps any drawable and referrer name
                                        // already shown.
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("pDialog");
                                    throw null;
                                }
                                EditText referCodeField = SignUpActivity.this.referralCodeField;
                                Intrinsics.checkNotNull(referCodeField);
                                // Every length other than six lands here, including an empty field
                                // after clearing. All four compound drawables are removed (0 means
                                // none) and the referrer name is blanked. For example, typing the
                                // fifth character, deleting from six to five, or typing a seventh
                                // character all reset.
                                referCodeField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                TextView referrerName = SignUpActivity.this.referrerNameTextView;
                                if (referrerName != null) {
                                    referrerName.setText("");
                                    // Set only after the name view is found and cleared; if that
                                    // view is missing, the throw below leaves the flag unchanged.
                                    SignUpActivity.this.referralVerified = false;
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("referrerNameTV");
                                throw null;
                            }
                        }

                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                        }
                    });
                    // The watcher is added only when the referral field exists; either way
                    // onCreate ends here with no further setup.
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
}
