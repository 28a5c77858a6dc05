/*
 * Handles the reply to a login request. On a true status it copies the returned profile fields
 * into the shared User instance, saves them to the private User preferences, marks the login and
 * opens the dashboard; on a false status it shows the server's msg. A network failure and every
 * reply that reaches the end dismiss the progress dialog that LoginClickListener showed before
 * sending.
 */
package app.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.JsonObject;
import com.blankj.utilcode.util.ToastUtils;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Activities.Dashboard.DashboardActivity;
import com.ralvelin.onlinetiger.Activities.Login.LoginActivity;
import com.ralvelin.onlinetiger.Models.User;

import app.bidhistory.listeners.ChainedCheckKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

    public final class  LoginCallback implements Callback<JsonObject> {
        /**
         * Supplies the tag, the progress dialog, the preferences and the navigation used by both
         * callbacks.
         */
        public final  LoginActivity activity;

        public LoginCallback(LoginActivity loginActivity) {
            this.activity = loginActivity;
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable th) {
            // On a transport failure it shows a banner and makes no retry; dismissing the dialog
            // hands control back to the user.
            Sneaker sneaker = Sneaker.with(this.activity);
            sneaker.setMessage("Connection error, Please try again!");
            sneaker.sneakError();
            ProgressDialog progressDialog = this.activity.progressDialog;
            progressDialog.dismiss();
        }

        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            // The body is handled only when check accepts the call and response; the dialog is
            // dismissed either way.
            if (ChainedCheckKt.check(call, "call", response, "response")) {
                Log.d(this.activity.tag, "onResponse");
                JsonObject body = response.body();
                // status must be present and boolean, otherwise reading it throws.
                if (body.get("status").getAsBoolean()) {
                    JsonObject userObject = response.body();
                    User.Companion companion = User.Companion;
                    User tokenUser = companion.getInstance();
                    // Each field is written only when a User instance exists, and getInstance is
                    // read again for every field.
                    if (tokenUser != null) {
                        String uniqueToken = userObject.get("unique_token").getAsString();
                        tokenUser.setUnique_token(uniqueToken);
                    }
                    User nameUser = companion.getInstance();
                    if (nameUser != null) {
                        String userName = userObject.get("user_name").getAsString();
                        nameUser.setUser_name(userName);
                    }
                    User mobileUser = companion.getInstance();
                    if (mobileUser != null) {
                        String mobile = userObject.get("mobile").getAsString();
                        mobileUser.setMobile(mobile);
                    }
                    User emailUser = companion.getInstance();
                    if (emailUser != null) {
                        String email = userObject.get("email").getAsString();
                        emailUser.setEmail(email);
                    }
                    User bettingUser = companion.getInstance();
                    if (bettingUser != null) {
                        // betting_status is read as an int; the other four fields are read as
                        // strings.
                        bettingUser.setBetting_status(userObject.get("betting_status").getAsInt());
                    }
                    // The saved values are read back from the instance, so a User must exist at
                    // this point.
                    User user = companion.getInstance();
                    // Five separate editors each apply one key to the same private User file;
                    // apply writes asynchronously, and login_status is stored as the string true,
                    // not as a boolean.
                    SharedPreferences.Editor nameEditor = this.activity.getSharedPreferences("User", Context.MODE_PRIVATE).edit();
                    nameEditor.putString("username", user.getUser_name());
                    nameEditor.apply();
                    SharedPreferences.Editor emailEditor = this.activity.getSharedPreferences("User", Context.MODE_PRIVATE).edit();
                    emailEditor.putString("email", user.getEmail());
                    emailEditor.apply();
                    SharedPreferences.Editor phoneEditor = this.activity.getSharedPreferences("User", Context.MODE_PRIVATE).edit();
                    phoneEditor.putString("phone", user.getMobile());
                    phoneEditor.apply();
                    SharedPreferences.Editor tokenEditor = this.activity.getSharedPreferences("User", Context.MODE_PRIVATE).edit();
                    tokenEditor.putString("unique_token", user.getUnique_token());
                    tokenEditor.apply();
                    SharedPreferences.Editor statusEditor = this.activity.getSharedPreferences("User", Context.MODE_PRIVATE).edit();
                    statusEditor.putString("login_status", "true");
                    statusEditor.apply();
                    // Opens the dashboard, then fires a back press on the login screen, which by
                    // default finishes it.
                    this.activity.startActivity(new Intent(this.activity, DashboardActivity.class));
                    this.activity.getOnBackPressedDispatcher().onBackPressed();
                } else {
                    JsonObject errorBody = response.body();
                    // On a false status the body must carry msg; that text is shown as a short
                    // toast.
                    ToastUtils.showShort(errorBody.get("msg").getAsString());
                }
            }
            ProgressDialog progressDialog = this.activity.progressDialog;
            progressDialog.dismiss();
        }
    }
