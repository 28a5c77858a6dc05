/*
 * Runs the OTP entry screen. onCreate prepares a loading dialog, binds the views, focuses the pin
 * entry and starts a 25-second resend countdown. It then reads the extras it was started with,
 * shows a masked form of the target number, and wires the back button, pin listener and resend
 * text. Back and resend both use OtpClickListener, told apart by index 0 and 1, and pin events go
 * to OtpEventListener. The extras must carry a "mobile" string, as ForgotPasswordResponseCallback
 * supplies.
 */
package com.ralvelin.onlinetiger.Activities.Login;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.goodiebag.pinview.Pinview;
import com.ralvelin.onlinetiger.R;

import app.login.OtpClickListener;

import otp.OtpEventListener;

import base.BaseActivity;

import retrofit2.Retrofit;

import api.ApiClient;
import api.ApiService;

import kotlin.jvm.internal.Intrinsics;

public final class OtpVerificationActivity extends BaseActivity {
    public ImageView backButton;
    public TextView sentToText;
    public TextView resendText;
    public TextView resendInText;
    public TextView timerText;
    public int attemptCount;
    public ProgressDialog progressDialog;
    public Pinview otpView;
    public Context context;
    public String deviceId;
    public ApiService apiService;
    public Bundle extras;
    public CountDownTimer resendTimer;
    public int enteredOtp;

    public OtpVerificationActivity() {
        super();
        deviceId = "";
    }

    @Override
    @SuppressLint({"HardwareIds"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_otp_verification);
        String androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        Intrinsics.checkNotNullExpressionValue(androidId, "getString(\n            t\u2026cure.ANDROID_ID\n        )");
        this.deviceId = androidId;
        this.progressDialog = new ProgressDialog(this);
        ProgressDialog dialog = this.progressDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pDialog");
        }

        dialog.setMessage(this.getResources().getString(R.string.Loading));
        dialog = this.progressDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pDialog");
        }

        dialog.setCancelable(false);
        this.backButton = (ImageView)this.findViewById(R.id.otpVerificationBackBtn);
        this.sentToText = (TextView)this.findViewById(R.id.otpSentToTV);
        this.resendText = (TextView)this.findViewById(R.id.otpResendTV);
        this.resendInText = (TextView)this.findViewById(R.id.resendOtpInTV);
        this.timerText = (TextView)this.findViewById(R.id.otpResendTimerTV);
        this.otpView = (Pinview)this.findViewById(R.id.otpView);
        Pinview pinview = this.otpView;
        if (pinview != null) {
            // Moves focus into the pin entry as the screen opens.
            pinview.requestPinEntryFocus();
        }

        this.context = this;
        // 25-second countdown before the OTP can be resent
        this.resendTimer = (new CountDownTimer(25000L, 1000L) {
            // Counts seconds for the label separately from millisUntilFinished; the first tick
            // shows "25 Seconds", the next 24, and so on.
            public int secondsLeft = 25;

            @Override
            public void onTick(long millisUntilFinished) {
                TextView timer = OtpVerificationActivity.this.timerText;
                if (timer != null) {
                    timer.setTextColor(OtpVerificationActivity.this.getResources().getColor(R.color.white));
                }

                timer = OtpVerificationActivity.this.timerText;
                if (timer != null) {
                    timer.setText(this.secondsLeft + " Seconds");
                }

                this.secondsLeft--;
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the resend text appears and the "resend in" label and
                // the timer are hidden.
                TextView textView = OtpVerificationActivity.this.resendText;
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                }

                textView = OtpVerificationActivity.this.resendInText;
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }

                textView = OtpVerificationActivity.this.timerText;
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }

                // Resets the counter to 25 so a later run of this same timer starts labelling from
                // 25 again.
                this.secondsLeft = 25;
            }

        }).start();
        Retrofit client = ApiClient.getClient();
        Intrinsics.checkNotNull(client);
        this.apiService = client.create(ApiService.class);
        // Extras are required, and checkNotNull throws when the activity was started without any.
        this.extras = this.getIntent().getExtras();
        Bundle data = this.extras;
        Intrinsics.checkNotNull(data);
        TextView sentTo = this.sentToText;
        if (sentTo != null) {
            TextView sentToLabel = this.sentToText;
            // Builds the label from the view's current text, then " XXXXXX", then four characters
            // of the number. For example, mobile "9876543210" gives substring(6, 10) = "3210", so
            // the label ends in " XXXXXX3210".
            StringBuilder builder = (new StringBuilder()).append(sentToLabel != null ? sentToLabel.getText() : null).append(" XXXXXX");
            data = this.extras;
            Intrinsics.checkNotNull(data);
            String mobile = data.getString("mobile");
            // mobile must hold at least 10 characters, or the substring below throws
            // StringIndexOutOfBoundsException.
            Intrinsics.checkNotNull(mobile);
            // Only the last four digits of the number are shown
            String lastDigits = mobile.substring(6, 10);
            Intrinsics.checkNotNullExpressionValue(lastDigits, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            sentTo.setText(builder.append(lastDigits).toString());
        }

        ImageView back = this.backButton;
        if (back != null) {
            back.setOnClickListener(new OtpClickListener(this, 0));
        }

        Pinview pinInput = this.otpView;
        if (pinInput != null) {
            // Pin-entry events are handed to OtpEventListener, which is given this activity.
            pinInput.setPinViewEventListener(new OtpEventListener(this));
        }

        TextView resend = this.resendText;
        if (resend != null) {
            // The countdown's onFinish makes this text visible, and its taps go to
            // OtpClickListener with index 1.
            resend.setOnClickListener(new OtpClickListener(this, 1));
        }

    }

    @Override
    public void onDestroy() {
        // The countdown ends with the screen, so it no longer updates views that are gone.
        if (this.resendTimer != null) {
            this.resendTimer.cancel();
        }
        super.onDestroy();
    }
}
