/*
 * Runs one of three jobs, chosen by which constructor set id and activity: 0 checks the typed OTP
 * on the verification screen, 1 asks the server to send an OTP to the sign-up mobile number, and 2
 * runs a cleanup loop over a ResourcePool. The two network jobs build JSON bodies carrying
 * env_type Prod and the shared app key, then enqueue async calls whose callbacks handle the
 * replies. The cleanup job scans under the pool's monitor and waits on that same monitor between
 * passes, so a notify on the pool wakes it early.
 */
package app.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.EditText;

import com.goodiebag.pinview.Pinview;
import com.irozon.sneaker.Sneaker;
import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Activities.Login.OtpVerificationActivity;
import com.ralvelin.onlinetiger.Activities.Login.ResetPasswordActivity;
import com.ralvelin.onlinetiger.Activities.Login.SignUpActivity;
import com.ralvelin.onlinetiger.Models.HomeDataModel;
import com.ralvelin.onlinetiger.Models.User;

import retrofit2.Call;

import api.ApiService;

import pool.PooledItem;
import pool.ResourcePool;

import okhttp3.internal.Util;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ActionRunnable implements Runnable {
        /**
         * Picks the branch in run; only the constructors set it, to 0, 1 or 2.
         */
        public final int id;

        /**
         * Holds the OtpVerificationActivity, SignUpActivity or ResourcePool that matches id, and
         * run casts it back to that type.
         */
        public final Object activity;

        public ActionRunnable(OtpVerificationActivity otpVerificationActivity) {
            this.id = 0;
            this.activity = otpVerificationActivity;
        }

        @Override // java.lang.Runnable
        public final void run() {
            int i = this.id;
            Call<JsonObject> call = null;
            // Branch order: id 0 takes the final else, id 1 the sign-up block, and any other id
            // the pool cleanup.
            if (i != 0) {
                if (i == 1) {
                    SignUpActivity signUpActivity = (SignUpActivity) this.activity;
                    JsonObject jsonObject = new JsonObject();
                    User user = User.Companion.getInstance();
                    jsonObject.addProperty("env_type", "Prod");
                    HomeDataModel.Companion homeCompanion = HomeDataModel.Companion;
                    HomeDataModel homeData = homeCompanion.getInstance();
                    jsonObject.addProperty("app_key", homeData.getApp_key());
                    EditText mobileField = signUpActivity.mobileField;
                    // The mobile text is sent exactly as typed, with no check in this job.
                    jsonObject.addProperty("mobile", mobileField.getText().toString());
                    ApiService apiService = signUpActivity.apiService;
                    if (apiService != null) {
                        call = apiService.sendOtp(jsonObject);
                    }
                    // SignUpCallback handles the reply; the return keeps run from falling through
                    // into the pool branch, whose cast would fail on an activity.
                    call.enqueue(new SignUpCallback(signUpActivity));
                    return;
                }
                ResourcePool resourcePool = (ResourcePool) this.activity;
                Executor executor = ResourcePool.executor;
                // Evicts the longest idle item once it is too old or too many are idle,
                // otherwise waits for the next possible expiry; stops when nothing is left.
                while (true) {
                    // One timestamp per pass, so the in-use checks and the idle durations are all
                    // measured against the same instant.
                    long nanoTime = System.nanoTime();
                    long waitNanos = -1;
                    PooledItem oldest = null;
                    boolean evict = false;
                    synchronized (resourcePool) {
                        // Starting at Long.MIN_VALUE lets the first idle item always become
                        // oldest; when nothing is idle, the keep-alive test below cannot pass.
                        long longestIdle = Long.MIN_VALUE;
                        int inUseCount = 0;
                        int idleCount = 0;
                        for (PooledItem item : resourcePool.items) {
                            // An item counts as in use when useCount is positive at this instant;
                            // otherwise its idle time is nanoTime minus idleSince.
                            if (resourcePool.useCount(item, nanoTime) > 0) {
                                inUseCount++;
                            } else {
                                idleCount++;
                                long idleDuration = nanoTime - item.idleSince;
                                if (idleDuration > longestIdle) {
                                    oldest = item;
                                    longestIdle = idleDuration;
                                }
                            }
                        }
                        long keepAlive = resourcePool.keepAliveNanos;
                        // Example: with keepAliveNanos at 300 s, the oldest item idle for 120 s
                        // and idleCount within maxIdle, nothing is evicted and the next branch
                        // sets waitNanos to 180 s, the moment that item would expire.
                        if (longestIdle >= keepAlive || idleCount > resourcePool.maxIdle) {
                            // Removal happens under the monitor, but closing the resource waits
                            // until the synchronized block ends, so the close runs without the
                            // lock held.
                            resourcePool.items.remove(oldest);
                            evict = true;
                        } else if (idleCount > 0) {
                            waitNanos = keepAlive - longestIdle;
                        } else if (inUseCount > 0) {
                            // Only busy items remain, and none of them can expire sooner than a
                            // full keep-alive period.
                            waitNanos = keepAlive;
                        } else {
                            // Empty pool: the flag is cleared under the lock and waitNanos stays
                            // -1, so the loop returns below.
                            resourcePool.cleanupRunning = false;
                        }
                    }
                    if (evict) {
                        Util.closeQuietly(oldest.resource);
                        // A zero wait makes the loop rescan at once, since more items may be due
                        // for eviction.
                        waitNanos = 0;
                    }
                    if (waitNanos == -1) {
                        return;
                    }
                    if (waitNanos > 0) {
                        // Splits the wait for Object.wait(millis, nanos): for example, 1,500,000
                        // ns becomes 1 ms plus 500,000 ns.
                        long millis = waitNanos / 1000000;
                        synchronized (resourcePool) {
                            try {
                                // Waiting releases the pool's monitor; an interrupt only ends the
                                // wait early, and the loop then rescans.
                                resourcePool.wait(millis, (int) (waitNanos - (1000000 * millis)));
                            } catch (InterruptedException e) {
                            }
                        }
                    }
                }
            } else {
                OtpVerificationActivity otpVerificationActivity = (OtpVerificationActivity) this.activity;
                // The server checks the typed code: it goes with the new password or the registration.
                if (otpVerificationActivity.enteredOtp > 0) {
                    Bundle bundle = otpVerificationActivity.extras;
                    // Objects.equals allows a missing location, which then takes the registration
                    // path.
                    if (Objects.equals(bundle.getString("location"), "forgotPassword")) {
                        Intent intent = new Intent(otpVerificationActivity, ResetPasswordActivity.class);
                        Bundle forwardBundle = otpVerificationActivity.extras;
                        // The code is added to the same extras bundle that is forwarded, so the
                        // reset screen gets it under otp along with the original extras.
                        forwardBundle.putInt("otp", otpVerificationActivity.enteredOtp);
                        otpVerificationActivity.startActivity(intent.putExtras(forwardBundle));
                        otpVerificationActivity.finish();
                    } else {
                        JsonObject registerParams = new JsonObject();
                        registerParams.addProperty("env_type", "Prod");
                        HomeDataModel.Companion homeCompanion = HomeDataModel.Companion;
                        HomeDataModel homeData = homeCompanion.getInstance();
                        registerParams.addProperty("app_key", homeData.getApp_key());
                        Bundle referralBundle = otpVerificationActivity.extras;
                        // String.valueOf turns a missing value into the text null, so the field is
                        // always present in the body.
                        registerParams.addProperty("referral_code", String.valueOf(referralBundle.getString("referral_code")));
                        // The other sign-up fields come from the launching intent's extras, which
                        // are fetched again for each field.
                        Bundle mobileExtras = otpVerificationActivity.getIntent().getExtras();
                        registerParams.addProperty("mobile", String.valueOf(mobileExtras.get("mobile")));
                        Bundle nameExtras = otpVerificationActivity.getIntent().getExtras();
                        registerParams.addProperty("name", String.valueOf(nameExtras.get("username")));
                        Bundle emailExtras = otpVerificationActivity.getIntent().getExtras();
                        registerParams.addProperty("email", String.valueOf(emailExtras.get("email")));
                        Bundle passwordExtras = otpVerificationActivity.getIntent().getExtras();
                        registerParams.addProperty("password", String.valueOf(passwordExtras.get("password")));
                        Bundle pinExtras = otpVerificationActivity.getIntent().getExtras();
                        registerParams.addProperty("security_pin", String.valueOf(pinExtras.get("securityPin")));
                        registerParams.addProperty("otp", String.valueOf(otpVerificationActivity.enteredOtp));
                        ApiService apiService = otpVerificationActivity.apiService;
                        Call<JsonObject> register = apiService.register(registerParams);
                        register.enqueue(new OtpLoginCallback(otpVerificationActivity));
                    }
                    // Both accepted-code paths stop the resend countdown; the invalid-code path
                    // leaves it running.
                    CountDownTimer countDownTimer = otpVerificationActivity.resendTimer;
                    countDownTimer.cancel();
                } else {
                    Sneaker sneaker = Sneaker.with(otpVerificationActivity);
                    sneaker.setMessage("Invalid OTP");
                    sneaker.sneakError();
                    Pinview pinview = otpVerificationActivity.otpView;
                    // Clears the PIN entry so the user can type the code again.
                    pinview.setValue("");
                }
            }
        }

        public ActionRunnable(SignUpActivity signUpActivity) {
            this.id = 1;
            this.activity = signUpActivity;
        }

        public ActionRunnable(ResourcePool resourcePool) {
            this.id = 2;
            this.activity = resourcePool;
        }
    }
