/*
 * Dispatches the login screen's three clicks by id. 0 checks the phone and password fields and, if
 * they pass, sends a login request after a one-second delay; 1 opens sign-up; any other id opens
 * password recovery. The login body carries mobile, password, env_type, the shared app key and the
 * device id.
 */
package app.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Activities.Login.ForgotPasswordActivity;
import com.ralvelin.onlinetiger.Activities.Login.LoginActivity;
import com.ralvelin.onlinetiger.Activities.Login.SignUpActivity;
import com.ralvelin.onlinetiger.Models.HomeDataModel;

public final class LoginClickListener implements View.OnClickListener {
    /**
     * 0 means login, 1 sign-up, and any other value forgot password.
     */
    public final int id;

    public final LoginActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        boolean valid = false;
        if (i == 0) {
            LoginActivity activity = this.activity;
            JsonObject jsonObject = new JsonObject();
            EditText mobileText = activity.mobileEdit;
            // A missing field becomes the text null in the body, though the checks below read the
            // same fields directly.
            jsonObject.addProperty("mobile", String.valueOf(mobileText == null ? null : mobileText.getText()));
            EditText passwordText = activity.passwordEdit;
            jsonObject.addProperty("password", String.valueOf(passwordText == null ? null : passwordText.getText()));
            jsonObject.addProperty("env_type", "Prod");
            HomeDataModel.Companion companion = HomeDataModel.Companion;
            HomeDataModel instance = companion.getInstance();
            jsonObject.addProperty("app_key", instance.getApp_key());
            jsonObject.addProperty("device_id", activity.deviceId);
            EditText mobileField = activity.mobileEdit;
            // Checks run in order and stop at the first failure, shown as an error on that field:
            // empty phone, phone under 10 characters, empty password, password under 6 characters.
            // Example: a 9-digit number with any password shows only Invalid Phone number.
            if (mobileField.length() == 0) {
                EditText mobileErrorField = activity.mobileEdit;
                mobileErrorField.setError("Phone Number is required");
            } else {
                EditText mobileLengthField = activity.mobileEdit;
                if (mobileLengthField.length() < 10) {
                    EditText mobileInvalidField = activity.mobileEdit;
                    mobileInvalidField.setError("Invalid Phone number");
                } else {
                    EditText passwordField = activity.passwordEdit;
                    if (passwordField.length() == 0) {
                        EditText passwordErrorField = activity.passwordEdit;
                        passwordErrorField.setError("Password can not be empty");
                    } else {
                        EditText passwordLengthField = activity.passwordEdit;
                        if (passwordLengthField.length() < 6) {
                            EditText passwordShortField = activity.passwordEdit;
                            passwordShortField.setError("Minimum 6 digits long");
                        } else {
                            valid = true;
                        }
                    }
                }
            }
            // When any check fails, the body built above is dropped and nothing is sent.
            if (valid) {
                ProgressDialog progressDialog = activity.progressDialog;
                progressDialog.show();
                // Shows the dialog, then posts the request 1000 ms later on a Handler bound to
                // this thread's looper; LoginCallback dismisses the dialog.
                new Handler().postDelayed(new LoginRequestTask(activity, jsonObject), 1000L);
            }
        } else if (i == 1) {
            Activity signUpSource = this.activity;
            signUpSource.startActivity(new Intent(signUpSource, SignUpActivity.class));
        } else {
            Activity forgotSource = this.activity;
            forgotSource.startActivity(new Intent(forgotSource, ForgotPasswordActivity.class));
        }
    }

    public LoginClickListener(LoginActivity activity, int i) {
        this.id = i;
        this.activity = activity;
    }
}
