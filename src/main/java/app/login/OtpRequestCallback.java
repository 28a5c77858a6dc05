/*
 * Handles the reply to a resend-OTP request. On a failure or a false status it only shows a
 * message. On success it swaps the resend link for the countdown views, restarts the timer, clears
 * the attempt counter and shows the server's msg.
 */
package app.login;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Activities.Login.OtpVerificationActivity;

import app.bidhistory.listeners.ChainedCheckKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OtpRequestCallback implements Callback<JsonObject> {
        public final OtpVerificationActivity activity;

        public OtpRequestCallback(OtpVerificationActivity otpVerificationActivity) {
            this.activity = otpVerificationActivity;
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable th) {
            Sneaker sneaker = Sneaker.with(this.activity);
            sneaker.setMessage("Connection error, Please try again!");
            sneaker.sneakError();
        }

        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            // Nothing happens unless check accepts the call and response.
            if (ChainedCheckKt.check(call, "call", response, "response")) {
                if (!response.body().get("status").getAsBoolean()) {
                    ToastUtils.showShort(response.body().get("msg").getAsString());
                    return;
                }
                // Each view, and the timer, is skipped when it is null.
                TextView timerText = this.activity.timerText;
                if (timerText != null) {
                    timerText.setVisibility(View.VISIBLE);
                }
                TextView resendInText = this.activity.resendInText;
                if (resendInText != null) {
                    resendInText.setVisibility(View.VISIBLE);
                }
                TextView resendText = this.activity.resendText;
                if (resendText != null) {
                    resendText.setVisibility(View.GONE);
                }
                CountDownTimer countDownTimer = this.activity.resendTimer;
                if (countDownTimer != null) {
                    // CountDownTimer.start runs the countdown again from its full length.
                    countDownTimer.start();
                }
                // The counter is cleared only after a successful resend.
                this.activity.attemptCount = 0;
                JsonObject messageBody = response.body();
                ToastUtils.showShort(messageBody.get("msg").getAsString());
            }
        }
    }
