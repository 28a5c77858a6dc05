/*
 * Retrofit callback for the splash screen's getConfig call. A failed call, a non-2xx reply or an
 * empty body only shows a Sneaker error and leaves the splash open. A good answer fills the
 * HomeDataModel singleton, starts exactly one next screen and finishes the splash, so back does
 * not return to it.
 */
package app.splash;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Activities.Login.LoginActivity;
import com.ralvelin.onlinetiger.Activities.Login.SecurityPinActivity;
import com.ralvelin.onlinetiger.Activities.MaintenanceActivity.MaintenanceActivity;
import com.ralvelin.onlinetiger.Activities.splash.MainActivity;
import com.ralvelin.onlinetiger.Models.HomeDataModel;

import app.prefs.UserPrefsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The splash screen's getConfig answer: keeps the app key that every later request sends and the
 * maintenance fields, then opens the maintenance screen, the security PIN of a saved login, or the
 * login screen.
 */
public final class SplashCallback implements Callback<JsonObject> {
    private final MainActivity activity;

    public SplashCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Sneaker.with(activity).setMessage("Connection error, Please try again!").sneakError();
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        JsonObject body = response.body();
        if (!response.isSuccessful() || body == null) {
            onFailure(call, new IllegalStateException("getConfig: HTTP " + response.code()));
            return;
        }
        HomeDataModel model = HomeDataModel.Companion.getInstance();
        // All three keys must be present; a missing one throws, and no screen is opened.
        model.setApp_key(body.get("app_key").getAsString());
        model.setMaintainence_msg_status(body.get("maintainence_msg_status").getAsString());
        model.setApp_maintainence_msg(body.get("app_maintainence_msg").getAsString());
        Intent intent;
        // Maintenance is checked first, so it wins over a saved login; only the string "1" counts.
        if ("1".equals(model.getMaintainence_msg_status())) {
            intent = new Intent(activity, MaintenanceActivity.class);
        } else if ("true".equals(UserPrefsKt.getUserString(activity, "login_status"))) {
            intent = new Intent(activity, SecurityPinActivity.class).putExtra("location", "splash");
        } else {
            intent = new Intent(activity, LoginActivity.class);
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
