/*
 * Turns a verified OTP into a signed-in session. A refused code clears the OTP input and shows the
 * server's message. An accepted code copies the reply's fields into the User singleton and writes
 * five of them to the "User" preferences file. It then sends a login request built from the mobile
 * and password in the activity's launching intent, and DashboardRedirectCallback handles that
 * reply. The progress dialog is dismissed on every path, before that second reply arrives.
 */
package app.login;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Activities.Login.OtpVerificationActivity;
import com.ralvelin.onlinetiger.Models.HomeDataModel;
import com.ralvelin.onlinetiger.Models.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * ⚙️ NETWORK CALLBACK: verify OTP, then auto-log-in
 *
 * Responsibilities:
 *   • Stores the returned user data **inside** the existing User singleton.
 *   • Persists a subset of fields in SharedPreferences.
 *   • Immediately fires the login request (mobile + password) that redirects to Dashboard.
 */
public final class OtpLoginCallback implements Callback<JsonObject> {

    public final OtpVerificationActivity activity;

    public OtpLoginCallback(OtpVerificationActivity activity) {
        this.activity = activity;
    }

    /* ---------------- Failure ---------------- */
    @Override public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
        Sneaker.with(activity)
                .setMessage("Connection error, Please try again!")
                .sneakError();
        // This dismisses the dialog that was shown before the OTP request was sent.
        activity.progressDialog.dismiss();
    }

    /* ---------------- Success ---------------- */
    @Override
    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
        if (response.isSuccessful()) {
            JsonObject body = response.body();
            if (!body.get("status").getAsBoolean()) {
                ToastUtils.showShort(body.get("msg").getAsString());
                activity.progressDialog.dismiss();
                activity.otpView.setValue(""); // a refused code is typed again, or a new one is asked for
                // This calls the timer's finish step at once, without waiting for the countdown to
                // reach it.
                activity.resendTimer.onFinish();
                return;
            }

            /*  ↴  push values into the *existing* User singleton  */
            User userRef = User.Companion.getInstance();
            // Each setter fetches the singleton again and skips when it is null. With no instance,
            // nothing is stored here, but the preferences below are still written.
            if (userRef != null) userRef.setUnique_token(body.get("unique_token").getAsString());

            userRef = User.Companion.getInstance();
            if (userRef != null) userRef.setUser_name(body.get("user_name").getAsString());

            userRef = User.Companion.getInstance();
            if (userRef != null) userRef.setMobile(body.get("mobile").getAsString());

            userRef = User.Companion.getInstance();
            if (userRef != null) userRef.setEmail(body.get("email").getAsString());

            userRef = User.Companion.getInstance();
            // Only true can reach this line, because a false status returned above.
            if (userRef != null) userRef.setStatus(body.get("status").getAsBoolean());

            userRef = User.Companion.getInstance();
            // The device id comes from the activity, not from the server reply.
            if (userRef != null) userRef.setDevice_id(activity.deviceId);

            /* ---------------- Persist to SharedPreferences ---------------- */
            String strPref;
            SharedPreferences.Editor editor;

            strPref = body.get("user_name").getAsString();
            // Every field opens its own editor on the same "User" file. apply() updates the
            // in-memory values at once and writes them to disk in the background.
            editor  = activity.context.getSharedPreferences("User", Context.MODE_PRIVATE).edit();
            editor.putString("username", strPref); editor.apply();

            strPref = body.get("email").getAsString();
            editor  = activity.context.getSharedPreferences("User", Context.MODE_PRIVATE).edit();
            editor.putString("email", strPref); editor.apply();

            strPref = body.get("mobile").getAsString();
            editor  = activity.context.getSharedPreferences("User", Context.MODE_PRIVATE).edit();
            editor.putString("phone", strPref); editor.apply();

            strPref = body.get("unique_token").getAsString();
            editor  = activity.context.getSharedPreferences("User", Context.MODE_PRIVATE).edit();
            editor.putString("unique_token", strPref); editor.apply();

            // The boolean is read as a string, and it is always true at this point, so
            // "login_status" is stored as the text "true".
            strPref = body.get("status").getAsString();
            editor  = activity.context.getSharedPreferences("User", Context.MODE_PRIVATE).edit();
            editor.putString("login_status", strPref); editor.apply();

            /* ---------------- Auto-login ---------------- */
            JsonObject loginParams = new JsonObject();
            // String.valueOf turns a missing extra into the text "null" rather than failing. If
            // the intent has no extras bundle at all, the call throws.
            loginParams.addProperty("mobile",   String.valueOf(activity.getIntent().getExtras().get("mobile")));
            loginParams.addProperty("password", String.valueOf(activity.getIntent().getExtras().get("password")));
            // The environment is fixed to "Prod", as in the reset-password request.
            loginParams.addProperty("env_type", "Prod");
            loginParams.addProperty("app_key", HomeDataModel.Companion.getInstance().getApp_key());
            loginParams.addProperty("device_id", activity.deviceId);

            Call<JsonObject> loginCall = activity.apiService.login(loginParams);
            // DashboardRedirectCallback never touches the dialog, so it is dismissed below while
            // this login is still in flight.
            loginCall.enqueue(new DashboardRedirectCallback(activity));
        } else {
            Sneaker.with(activity).setMessage("Connection error, Please try again!").sneakError();
        }

        // The success path and the HTTP-error path both reach this line. The refused-code path
        // already dismissed the dialog and returned.
        activity.progressDialog.dismiss();
    }
}
