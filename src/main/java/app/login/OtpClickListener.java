/*
 * Handles the OTP screen's two click targets. id 0 goes back and stops the resend countdown; any
 * other id asks the server to resend the code to the mobile number held in the screen's extras,
 * and OtpRequestCallback handles the reply.
 */
package app.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Activities.Login.OtpVerificationActivity;
import com.ralvelin.onlinetiger.Models.HomeDataModel;

import retrofit2.Call;

import api.ApiService;

public final class  OtpClickListener implements View.OnClickListener {
        public final int id;
        public final OtpVerificationActivity activity;

        public  OtpClickListener(OtpVerificationActivity otpVerificationActivity, int i) {
            this.id = i;
            this.activity = otpVerificationActivity;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            int i = this.id;
            if (i == 0) {
                OtpVerificationActivity otpVerificationActivity = this.activity;
                // The back press runs first; the timer is then cancelled only if it exists.
                otpVerificationActivity.getOnBackPressedDispatcher().onBackPressed();
                CountDownTimer countDownTimer = otpVerificationActivity.resendTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            } else {
                OtpVerificationActivity resendActivity = this.activity;
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("env_type", "Prod");
                HomeDataModel.Companion companion = HomeDataModel.Companion;
                HomeDataModel instance = companion.getInstance();
                jsonObject.addProperty("app_key", instance.getApp_key());
                Bundle bundle = resendActivity.extras;
                // A missing mobile entry is added to the body as JSON null.
                jsonObject.addProperty("mobile", bundle.getString("mobile"));
                ApiService apiService = resendActivity.apiService;
                Call<JsonObject> resendOtp = apiService.resendOtp(jsonObject);
                resendOtp.enqueue(new OtpRequestCallback(resendActivity));
            }
        }
    }
