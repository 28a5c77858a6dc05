/*
 * Watches the PIN field and, when its text reaches four characters, posts a verify request. The
 * request holds the stored app key, the saved unique token, the device id and the typed PIN. The
 * answer goes to a PinVerifyCallback bound to the same activity.
 */
package passcode;

import android.content.Context;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Activities.Login.SecurityPinActivity;
import com.ralvelin.onlinetiger.Models.HomeDataModel;

import app.login.PinVerifyCallback;
import in.arjsna.passcodeview.PassCodeView;

/**
 * The security-PIN screen's listener: once four digits are entered, the server checks the PIN of the
 * saved login and PinVerifyCallback acts on its answer.
 */
public final class SecurityPinListener implements PassCodeView.TextChangeListener {
    private static final int PIN_LENGTH = 4;

    private final SecurityPinActivity activity;

    public SecurityPinListener(SecurityPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(String text) {
        // Any other length sends nothing. Each change below four characters is ignored, and every
        // return to exactly four characters sends a new request.
        if (text.length() != PIN_LENGTH) {
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("env_type", "Prod");
        params.addProperty("app_key", HomeDataModel.Companion.getInstance().getApp_key());
        // A missing token falls back to the empty string, not null.
        params.addProperty("unique_token", activity.getSharedPreferences("User", Context.MODE_PRIVATE).getString("unique_token", ""));
        params.addProperty("device_id", activity.androidId);
        params.addProperty("security_pin", text);
        activity.apiService.verifySecurityPin(params).enqueue(new PinVerifyCallback(activity));
    }
}
