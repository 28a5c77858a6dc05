/*
 * Lets the user save a payout phone number for one of three payment types, chosen by the "type"
 * intent extra and confirmed with a one-time password. onCreate binds the views, builds an OTP
 * AlertDialog from a separate layout, fetches saved payment details through PaymentCallback and
 * attaches PaymentClickListener instances to five controls. sendOtp posts the app key and stored
 * unique token, and on a true status opens the OTP dialog and starts a 25-second resend countdown.
 * submitUpiNumber then sends the typed number, the upi_type and the entered OTP, shows the server
 * message, and closes the dialog and stops the timer. The progress dialog, API service and
 * countdown are shared by all these steps.
 */
package com.ralvelin.onlinetiger.Activities.PaymentMethods;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import com.goodiebag.pinview.Pinview;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Models.HomeDataModel;
import com.ralvelin.onlinetiger.R;

import api.ApiClient;
import api.ApiService;
import base.BaseActivity;
import app.bidhistory.listeners.ChainedCheckKt;
import androidx.core.content.ContextCompat;
import listeners.OtpEventListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import paymentmethods.EditTextJsonUtils;
import paymentmethods.PaymentCallback;
import paymentmethods.PaymentClickListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fields are public and the listener and callback classes receive this activity, so they can read
 * and change them; most accessors here throw UninitializedPropertyAccessException when a needed
 * field is still null.
 */
public final class PaymentMethodsActivity extends BaseActivity {
    /**
     * Zero, used both as the back button's listener argument and as the index of the single
     * argument in the OTP label format array.
     */
    public static final int DEFAULT_VALUE = 0;
    public TextView titleText;
    public TextView descriptionText;
    public ImageView logoImage;
    public EditText mobileNumberField;
    public AppCompatButton submitButton;
    public ImageView backImage;
    public View otpDialogView;
    public AlertDialog otpDialog;
    public Pinview otpView;
    public TextView resendText;
    public TextView resendInText;
    public TextView resendTimerText;
    public TextView otpSentToText;
    /**
     * Created in onCreate, started only by sendOtp after a successful OTP request, and cancelled
     * by submitUpiNumber after a checked response.
     */
    public CountDownTimer resendTimer;
    public ProgressDialog progressDialog;
    public ApiService apiService;
    /**
     * Counter shown by the resend label; onTick prints it and then decrements it. It is reset to
     * 25 both in onFinish and before each restart, because a cancelled timer never reaches
     * onFinish.
     */
    public int secondsLeft = 25;
    /**
     * Sent as upi_type. It is 1 by default, and setupPaymentType sets it to 1, 2 or 3 depending on
     * which recognised extra arrived.
     */
    public int upiType = 1;

    /**
     * Saved number per type; setupPaymentType copies the one matching the chosen type into the
     * input field.
     */
    public String paytmNumber = "";
    public String googlePayNumber = "";
    public String phonePeNumber = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payment_methods);

        final Retrofit retrofit = ApiClient.getClient();
        Intrinsics.checkNotNull(retrofit);
        final ApiService service = retrofit.create(ApiService.class);
        // Throws a NullPointerException with this message if create returns null, so apiService is
        // non-null from here on.
        Intrinsics.checkNotNullExpressionValue(service, "ApiClient.client!!.create(Api::class.java)");
        apiService = service;
        this.progressDialog = new ProgressDialog(this);
        final ProgressDialog pDialog = this.progressDialog;
        // A newly constructed object is never null, so both checks pass and the whole setup runs
        // inside them; the throw at the end of the method is reached only if one fails.
        if (pDialog != null) {
            pDialog.setMessage(this.getResources().getString(R.string.Loading));
            final ProgressDialog pDialog2 = this.progressDialog;
            if (pDialog2 != null) {
                pDialog2.setCancelable(false);
                final View viewById = this.findViewById(R.id.tvtitle);
                Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(R.id.tvtitle)");
                titleText = (TextView) viewById;
                final View viewById2 = this.findViewById(R.id.tvtext);
                Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(R.id.tvtext)");
                descriptionText = (TextView) viewById2;
                final View viewById3 = this.findViewById(R.id.img);
                Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById(R.id.img)");
                logoImage = (ImageView) viewById3;
                final View viewById4 = this.findViewById(R.id.edtphone1);
                Intrinsics.checkNotNullExpressionValue(viewById4, "findViewById(R.id.edtphone1)");
                mobileNumberField = (EditText) viewById4;
                final View viewById5 = this.findViewById(R.id.btnnext);
                Intrinsics.checkNotNullExpressionValue(viewById5, "findViewById(R.id.btnnext)");
                submitButton = (AppCompatButton) viewById5;
                final View viewById6 = this.findViewById(R.id.imgback);
                Intrinsics.checkNotNullExpressionValue(viewById6, "findViewById(R.id.imgback)");
                backImage = (ImageView) viewById6;
                // Inflated with no parent because the view becomes the AlertDialog's content. The
                // resend labels, Pinview and confirm/cancel buttons are looked up in this view,
                // not in the activity layout.
                final View inflate = LayoutInflater.from(this).inflate(R.layout.wallet_otp_verification_dialog, null);
                Intrinsics.checkNotNullExpressionValue(inflate, "from(this).inflate(R.lay\u2026erification_dialog, null)");
                this.setOtpVerificationDialogView(inflate);
                // Created but not shown here; sendOtp shows it after a successful OTP request.
                final AlertDialog dialog = new AlertDialog.Builder(this).create();
                Intrinsics.checkNotNullParameter(dialog, "<set-?>");
                this.otpDialog = dialog;
                this.getOtpDialog().setView(this.getOtpVerificationView());
                this.getOtpDialog().setCancelable(false);
                this.resendText = (TextView) this.getOtpVerificationView().findViewById(R.id.walletOtpResendTV);
                this.resendInText = (TextView) this.getOtpVerificationView().findViewById(R.id.walletResendOtpInTV);
                this.resendTimerText = (TextView) this.getOtpVerificationView().findViewById(R.id.walletOtpResendTimerTV);
                this.otpSentToText = (TextView) this.getOtpVerificationView().findViewById(R.id.walletOtpSentToTV);
                // Re-read from the field and null-checked again before showing.
                final ProgressDialog pDialog3 = this.progressDialog;
                if (pDialog3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pDialog");
                    throw null;
                }
                pDialog3.show();
                final JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("env_type", "Prod");
                final HomeDataModel instance = HomeDataModel.Companion.getInstance();
                // Unlike sendOtp, a missing HomeDataModel instance does not throw here; Gson
                // stores the null value as JSON null under app_key.
                jsonObject.addProperty("app_key", (instance == null) ? null : instance.getApp_key());
                Intrinsics.checkNotNullParameter(this, "context");
                // Token read from the private "User" preferences; if it was never stored, an empty
                // string is sent.
                jsonObject.addProperty("unique_token", this.getSharedPreferences("User", MODE_PRIVATE).getString("unique_token", ""));
                final ApiService apiService = this.apiService;
                if (apiService == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("api");
                    throw null;
                }
                final Call<JsonObject> paymentDetails = apiService.getPaymentDetails(jsonObject);
                if (paymentDetails != null) {
                    // Asynchronous. PaymentCallback gets this activity and handles the result,
                    // while onCreate goes on binding listeners.
                    paymentDetails.enqueue(new PaymentCallback(this));
                }
                final ImageView backImage = this.backImage;
                if (backImage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("backBtn");
                    throw null;
                }
                // One PaymentClickListener class serves five views here (back, submit, resend,
                // confirm, cancel), told apart by the integers 0 to 4.
                backImage.setOnClickListener(new PaymentClickListener(this, DEFAULT_VALUE));
                final Button submitButton = this.submitButton;
                if (submitButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("submitBtn");
                    throw null;
                }
                submitButton.setOnClickListener(new PaymentClickListener(this, 1));
                // Must run after the views above are bound, because each matched branch writes to
                // the title, logo, description and input field and throws if any of them is null.
                this.setupPaymentType();
                // Runs 25000 ms in total with a 1000 ms interval, so the counter label updates
                // about once per second until onFinish swaps the countdown labels for the resend
                // link.
                this.resendTimer = new CountDownTimer(25000L, 1000L) {

                    @Override
                    public void onFinish() {
                        final TextView resendText = PaymentMethodsActivity.this.resendText;
                        if (resendText != null) {
                            resendText.setVisibility(View.VISIBLE);
                        }
                        final TextView resendInText = PaymentMethodsActivity.this.resendInText;
                        if (resendInText != null) {
                            resendInText.setVisibility(View.GONE);
                        }
                        final TextView resendTimerText = PaymentMethodsActivity.this.resendTimerText;
                        if (resendTimerText != null) {
                            resendTimerText.setVisibility(View.GONE);
                        }
                        PaymentMethodsActivity.this.secondsLeft = 25;
                    }

                    @Override
                    public void onTick(final long n) {
                        final TextView resendTimerText = PaymentMethodsActivity.this.resendTimerText;
                        if (resendTimerText != null) {
                            resendTimerText.setTextColor(ContextCompat.getColor(PaymentMethodsActivity.this, R.color.grey));
                        }
                        final TextView resendTimerText2 = PaymentMethodsActivity.this.resendTimerText;
                        if (resendTimerText2 != null) {
                            final StringBuilder sb = new StringBuilder();
                            sb.append(PaymentMethodsActivity.this.secondsLeft);
                            sb.append(" Seconds");
                            resendTimerText2.setText(sb.toString());
                        }
                        // Decremented after display, so each tick shows the value from before that
                        // tick.
                        --PaymentMethodsActivity.this.secondsLeft;
                    }
                };
                final TextView resendText = this.resendText;
                if (resendText != null) {
                    resendText.setOnClickListener(new PaymentClickListener(this, 2));
                }
                final TextView otpSentToText = this.otpSentToText;
                if (otpSentToText != null) {
                    final Object[] array = new Object[1];
                    Intrinsics.checkNotNullParameter(this, "context");
                    final String string = this.getSharedPreferences("User", MODE_PRIVATE).getString("phone", "");
                    Intrinsics.checkNotNull(string);
                    // Keeps the characters at indices 6 to 9; for example "0123456789" gives
                    // "6789". The stored phone needs at least ten characters, and the empty
                    // default makes substring throw StringIndexOutOfBoundsException.
                    final String substring = string.substring(6, 10);
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    array[DEFAULT_VALUE] = substring;
                    // The one-element array is passed as the varargs, so the example above
                    // produces "OTP sent to  XXXXXX6789".
                    otpSentToText.setText(String.format("OTP sent to  XXXXXX%s", array));
                }
                final Pinview pinview = (Pinview) this.getOtpVerificationView().findViewById(R.id.walletOtpView);
                this.otpView = pinview;
                if (pinview != null) {
                    pinview.setTextColor(this.getResources().getColor(R.color.white));
                }
                final Pinview otpView = this.otpView;
                if (otpView != null) {
                    // OtpEventListener is given this activity and receives the Pinview's events.
                    otpView.setPinViewEventListener(new OtpEventListener(this));
                }
                // Confirm and cancel buttons of the OTP dialog. The findViewById results are used
                // directly, so both ids must exist in the dialog layout or a NullPointerException
                // follows.
                this.getOtpVerificationView().findViewById(R.id.walletConfirmOTPBtn).setOnClickListener(new PaymentClickListener(this, 3));
                this.getOtpVerificationView().findViewById(R.id.walletCancelOTPBtn).setOnClickListener(new PaymentClickListener(this, 4));
                return;
            }
        }
        // Reached only when one of the two progressDialog checks fails; the setup branch returns
        // before this point.
        Intrinsics.throwUninitializedPropertyAccessException("pDialog");
        throw null;
    }

    /**
     * The parameter check throws on null, so once onCreate has set the view,
     * getOtpVerificationView can return it.
     */
    public final void setOtpVerificationDialogView(final View otpDialogView) {
        Intrinsics.checkNotNullParameter(otpDialogView, "<set-?>");
        this.otpDialogView = otpDialogView;
    }

    /**
     * Returns the dialog, or throws UninitializedPropertyAccessException if onCreate has not yet
     * created it.
     */
    public final AlertDialog getOtpDialog() {
        final AlertDialog otpDialog = this.otpDialog;
        if (otpDialog != null) {
            return otpDialog;
        }
        Intrinsics.throwUninitializedPropertyAccessException("otpDialog");
        throw null;
    }

    /**
     * Follows the same pattern for the inflated OTP layout, which every lookup inside the dialog
     * goes through.
     */
    public final View getOtpVerificationView() {
        final View otpDialogView = this.otpDialogView;
        if (otpDialogView != null) {
            return otpDialogView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("otpVerificationDialogView");
        throw null;
    }

    /**
     * Requests a new OTP using the progress dialog, API service and timer created in onCreate, so
     * it must only run after onCreate. Unlike onCreate, it throws if the HomeDataModel instance is
     * missing instead of sending null.
     */
    public final void sendOtp() {
        final ProgressDialog pDialog = this.progressDialog;
        if (pDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pDialog");
            throw null;
        }
        pDialog.show();
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("env_type", "Prod");
        final HomeDataModel instance = HomeDataModel.Companion.getInstance();
        Intrinsics.checkNotNull(instance);
        jsonObject.addProperty("app_key", instance.getApp_key());
        Intrinsics.checkNotNullParameter(this, "context");
        jsonObject.addProperty("unique_token", this.getSharedPreferences("User", MODE_PRIVATE).getString("unique_token", ""));
        final ApiService apiService = this.apiService;
        if (apiService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("api");
            throw null;
        }
        final Call<JsonObject> requestOtp = apiService.requestOtp(jsonObject);
        Intrinsics.checkNotNull(requestOtp);
        // Both callbacks dismiss the progress dialog last, so it closes whether the request
        // failed, was rejected or succeeded.
        requestOtp.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(final Call<JsonObject> call, final Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                final Sneaker sneaker = Sneaker.Companion.with(PaymentMethodsActivity.this);
                sneaker.setMessage("Connection error, Please try again!");
                sneaker.sneakError();
                final ProgressDialog pDialog = PaymentMethodsActivity.this.progressDialog;
                if (pDialog != null) {
                    pDialog.dismiss();
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("pDialog");
                    throw null;
                }
            }

            @Override
            public void onResponse(final Call<JsonObject> call, final Response<JsonObject> response) {
                // The body is read only when check returns true; otherwise control falls through
                // to dismissing the progress dialog.
                if (ChainedCheckKt.check(call, "call", response, "response")) {
                    final JsonObject jsonObject = response.body();
                    Intrinsics.checkNotNull(jsonObject);
                    // Reads a boolean "status"; if the key is absent, get returns null and
                    // getAsBoolean throws. A false status leaves the OTP dialog closed and shows
                    // no message.
                    if (jsonObject.get("status").getAsBoolean()) {
                        PaymentMethodsActivity.this.getOtpDialog().show();
                        // Reset before start because a timer cancelled by submitUpiNumber never
                        // runs onFinish, so secondsLeft may still hold a partly counted value.
                        PaymentMethodsActivity.this.secondsLeft = 25;
                        final CountDownTimer timer = PaymentMethodsActivity.this.resendTimer;
                        Intrinsics.checkNotNull(timer);
                        timer.start();
                    }
                }
                final ProgressDialog pDialog = PaymentMethodsActivity.this.progressDialog;
                if (pDialog != null) {
                    pDialog.dismiss();
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("pDialog");
                    throw null;
                }
            }
        });
    }

    /**
     * Submits the number for the current type. It reads the Pinview value, so the otp field only
     * carries a code once the dialog opened by sendOtp has been filled in.
     */
    public final void submitUpiNumber() {
        final ProgressDialog pDialog = this.progressDialog;
        if (pDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pDialog");
            throw null;
        }
        pDialog.show();
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("env_type", "Prod");
        final HomeDataModel instance = HomeDataModel.Companion.getInstance();
        jsonObject.addProperty("app_key", (instance == null) ? null : instance.getApp_key());
        jsonObject.addProperty("unique_token", this.getSharedPreferences("User", MODE_PRIVATE).getString("unique_token", ""));
        final EditText mobileNumberField = this.mobileNumberField;
        if (mobileNumberField == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mobileNoET");
            throw null;
        }
        // The same input text is written under all three number keys through
        // EditTextJsonUtils.putText; upi_type below is the only field that tells which type is
        // being saved.
        EditTextJsonUtils.putText(mobileNumberField, jsonObject, "paytm_no");
        final EditText mobileNumberField2 = this.mobileNumberField;
        if (mobileNumberField2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mobileNoET");
            throw null;
        }
        EditTextJsonUtils.putText(mobileNumberField2, jsonObject, "google_pay_no");
        final EditText mobileNumberField3 = this.mobileNumberField;
        if (mobileNumberField3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mobileNoET");
            throw null;
        }
        EditTextJsonUtils.putText(mobileNumberField3, jsonObject, "phon_pay_no");
        final Integer value = this.upiType;
        // The int is boxed to an Integer because JsonObject.addProperty takes a Number.
        jsonObject.addProperty("upi_type", value);
        // The PIN typed into the dialog's Pinview goes out as the otp value.
        jsonObject.addProperty("otp", this.otpView.getValue());
        final ApiService apiService = this.apiService;
        if (apiService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("api");
            throw null;
        }
        final Call<JsonObject> upi = apiService.submitUpi(jsonObject);
        Intrinsics.checkNotNull(upi);
        upi.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(final Call<JsonObject> call, final Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                final Sneaker sneaker = Sneaker.Companion.with(PaymentMethodsActivity.this);
                sneaker.setMessage("Connection error, Please try again!");
                sneaker.sneakError();
                final ProgressDialog pDialog = PaymentMethodsActivity.this.progressDialog;
                if (pDialog != null) {
                    pDialog.dismiss();
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("pDialog");
                    throw null;
                }
                // On a network failure both the progress dialog and the OTP dialog close, so the
                // user has to request a new OTP.
                PaymentMethodsActivity.this.getOtpDialog().dismiss();
            }

            @Override
            public void onResponse(final Call<JsonObject> call, final Response<JsonObject> response) {
                if (ChainedCheckKt.check(call, "call", response, "response")) {
                    final JsonObject jsonObject = response.body();
                    Intrinsics.checkNotNull(jsonObject);
                    // Both outcomes show the server's "msg" text: a true status shows it as a
                    // success banner, a false one as an error banner.
                    if (jsonObject.get("status").getAsBoolean()) {
                        final Sneaker sneaker = Sneaker.Companion.with(PaymentMethodsActivity.this);
                        final JsonObject jsonObject2 = response.body();
                        Intrinsics.checkNotNull(jsonObject2);
                        final String message = jsonObject2.get("msg").getAsString();
                        Intrinsics.checkNotNullExpressionValue(message, "response.body()!!.get(\"msg\").asString");
                        sneaker.setMessage(message);
                        sneaker.sneakSuccess();
                    }
                    else {
                        final Sneaker sneaker2 = Sneaker.Companion.with(PaymentMethodsActivity.this);
                        final JsonObject jsonObject3 = response.body();
                        Intrinsics.checkNotNull(jsonObject3);
                        final String message2 = jsonObject3.get("msg").getAsString();
                        Intrinsics.checkNotNullExpressionValue(message2, "response.body()!!.get(\"msg\").asString");
                        sneaker2.setMessage(message2);
                        sneaker2.sneakError();
                    }
                    // After any checked response the OTP dialog closes and the countdown stops,
                    // whatever the status was.
                    PaymentMethodsActivity.this.getOtpDialog().dismiss();
                    final CountDownTimer timer = PaymentMethodsActivity.this.resendTimer;
                    Intrinsics.checkNotNull(timer);
                    timer.cancel();
                }
                final ProgressDialog pDialog = PaymentMethodsActivity.this.progressDialog;
                if (pDialog != null) {
                    pDialog.dismiss();
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("pDialog");
                    throw null;
                }
            }
        });
    }

    /**
     * Configures the screen from the "type" intent extra. A null or unrecognised value changes
     * nothing, leaving upiType at 1 and the layout's own texts.
     */
    public final void setupPaymentType() {
        final String stringExtra = this.getIntent().getStringExtra("type");
        if (stringExtra != null) {
            // Compares hash codes first and then confirms each candidate with equals, so a
            // different string with the same hash does not match.
            final int hashCode = stringExtra.hashCode();
            if (hashCode != -595483645) {
                if (hashCode != 106444065) {
                    if (hashCode == 1474495407) {
                        if (stringExtra.equals("googlePay")) {
                            // Each matched branch sets upiType, the title, the logo, the
                            // description and the prefilled number, and throws if any of those
                            // views is null.
                            this.upiType = 2;
                            final TextView titleText = this.titleText;
                            if (titleText != null) {
                                titleText.setText(this.getResources().getString(R.string.manage_google_pay));
                                final ImageView logoImage = this.logoImage;
                                if (logoImage != null) {
                                    logoImage.setImageResource(R.drawable.googlepay);
                                    final TextView descriptionText = this.descriptionText;
                                    if (descriptionText != null) {
                                        descriptionText.setText("Please enter your Google Pay number.\nThis will use when you withdraw amount.");
                                        final EditText mobileNumberField = this.mobileNumberField;
                                        if (mobileNumberField != null) {
                                            mobileNumberField.setText(this.googlePayNumber);
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("mobileNoET");
                                        throw null;
                                    }
                                    else {
                                        Intrinsics.throwUninitializedPropertyAccessException("description");
                                        throw null;
                                    }
                                }
                                else {
                                    Intrinsics.throwUninitializedPropertyAccessException("logo");
                                    throw null;
                                }
                            }
                            else {
                                Intrinsics.throwUninitializedPropertyAccessException("title");
                                throw null;
                            }
                        }
                    }
                }
                else if (stringExtra.equals("paytm")) {
                    this.upiType = 1;
                    final TextView titleText2 = this.titleText;
                    if (titleText2 != null) {
                        titleText2.setText(this.getResources().getString(R.string.manage_paytm));
                        final ImageView logoImage2 = this.logoImage;
                        if (logoImage2 != null) {
                            logoImage2.setImageResource(R.drawable.paytm);
                            final TextView descriptionText2 = this.descriptionText;
                            if (descriptionText2 != null) {
                                descriptionText2.setText("Please enter your PayTM number.\nThis will use when you withdraw amount.");
                                final EditText mobileNumberField2 = this.mobileNumberField;
                                if (mobileNumberField2 != null) {
                                    mobileNumberField2.setText(this.paytmNumber);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mobileNoET");
                                throw null;
                            }
                            else {
                                Intrinsics.throwUninitializedPropertyAccessException("description");
                                throw null;
                            }
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("logo");
                            throw null;
                        }
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("title");
                        throw null;
                    }
                }
            }
            else if (stringExtra.equals("phonePe")) {
                this.upiType = 3;
                final TextView titleText3 = this.titleText;
                if (titleText3 != null) {
                    titleText3.setText(this.getResources().getString(R.string.manage_phonepe));
                    final ImageView logoImage3 = this.logoImage;
                    if (logoImage3 != null) {
                        logoImage3.setImageResource(R.drawable.phonepe);
                        final TextView descriptionText3 = this.descriptionText;
                        if (descriptionText3 != null) {
                            descriptionText3.setText("Please enter your PhonePe number.\nThis will use when you withdraw amount.");
                            final EditText mobileNumberField3 = this.mobileNumberField;
                            if (mobileNumberField3 != null) {
                                // This last branch has no return, but it reaches the end of the
                                // method anyway.
                                mobileNumberField3.setText(this.phonePeNumber);
                            }
                            else {
                                Intrinsics.throwUninitializedPropertyAccessException("mobileNoET");
                                throw null;
                            }
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("description");
                            throw null;
                        }
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("logo");
                        throw null;
                    }
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("title");
                    throw null;
                }
            }
        }
    }
}
