/*
 * Closes the OTP screen when the scheduled timeout fires, whichever flow opened it, and stops the
 * resend countdown if one exists. As a TimerTask, it runs on the Timer's own thread.
 */
package app.login;

import android.os.Bundle;
import android.os.CountDownTimer;

import com.ralvelin.onlinetiger.Activities.Login.OtpVerificationActivity;

import java.util.Objects;
import java.util.TimerTask;

public final class  OtpTimeoutTask extends TimerTask {
        public final  OtpVerificationActivity activity;

        public OtpTimeoutTask(OtpVerificationActivity otpVerificationActivity) {
            this.activity = otpVerificationActivity;
        }

        @Override
        public void run() {
            Bundle bundle = this.activity.extras;
            // String.valueOf turns a missing location into the text null, which takes the second
            // branch; both branches finish the activity.
            if (Objects.equals(String.valueOf(bundle.get("location")), "signUp")) {
                this.activity.finish();
            } else {
                this.activity.finish();
            }
            CountDownTimer countDownTimer = this.activity.resendTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }
