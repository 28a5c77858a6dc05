/*
 * Checks the two password fields with an else-if chain that stops at the first broken rule, so
 * only one field shows an error at a time. When all rules pass, it shows the progress dialog and
 * sends the app key, the new password, and the mobile and OTP from the activity's intent extras.
 * ResetPasswordCallback handles the reply and dismisses the dialog.
 */
package app.login;

import android.util.Log;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Activities.Login.ResetPasswordActivity;
import com.ralvelin.onlinetiger.Models.HomeDataModel;

import retrofit2.Call;

/**
 * Click listener of the reset-password screen.
 * Action 0 handles back navigation; any other action validates the user inputs
 * and triggers the password reset API call.
 */
public final class ResetPasswordClickHandler implements View.OnClickListener {

    /**
     * The action is set once in the constructor. Only 0 is special, so 1 and 7, for example, both
     * submit.
     */
    public final int action;
    public final ResetPasswordActivity activity;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                /* === Back navigation =================================================== */
                ((ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
                return;
            default: {
                Log.d("TAG", "onCreate: check");
                boolean shouldSubmit = true;

                /* === Local field validation ============================================ */
                if (activity.newPasswordField.length() == 0) {
                    activity.newPasswordField.setError("Password is required");
                    shouldSubmit = false;
                } else if (activity.newPasswordField.length() < 6) {
                    activity.newPasswordField.setError("Password should be minimum 6 digits long");
                    shouldSubmit = false;
                } else if (activity.confirmPasswordField.length() == 0) {
                    activity.confirmPasswordField.setError("Password is required");
                    shouldSubmit = false;
                } else if (activity.confirmPasswordField.length() < 6) {
                    activity.confirmPasswordField.setError("Password should be minimum 6 digits long");
                    shouldSubmit = false;
                } else if (!activity.newPasswordField.getText().toString().equals(activity.confirmPasswordField.getText().toString())) {
                    activity.confirmPasswordField.setError("New password and confirm password should be same");
                    shouldSubmit = false;
                }

                /* === Trigger network call when validation succeeds ===================== */
                if (shouldSubmit) {
                    activity.progressDialog.show();

                    JsonObject json = new JsonObject();
                    json.addProperty("app_key",  HomeDataModel.Companion.getInstance().getApp_key());
                    json.addProperty("new_pass", String.valueOf(activity.newPasswordField.getText()));
                    json.addProperty("mobile",   activity.intentExtras.getString("mobile"));
                    // The OTP is read as an int. Bundle.getInt returns 0 when the key is missing
                    // or holds another type, and in that case "0" is sent.
                    json.addProperty("otp",      String.valueOf(activity.intentExtras.getInt("otp")));
                    json.addProperty("env_type", "Prod");

                    Call<JsonObject> call = activity.apiService.resetPassword(json);
                    // The dialog shown above stays open until the callback dismisses it.
                    call.enqueue(new ResetPasswordCallback(activity));
                }
                return;
            }
        }
    }

    public ResetPasswordClickHandler(ResetPasswordActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
