/*
 * Sends a prepared login body through the activity's ApiService when run, leaving the reply to
 * LoginCallback, which updates the stored user and dismisses the progress dialog.
 */
package app.login;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Activities.Login.LoginActivity;

import retrofit2.Call;

import api.ApiService;

public final class LoginRequestTask implements Runnable {
    public final LoginActivity activity;
    public final JsonObject params;

    @Override // java.lang.Runnable
    public final void run() {
        LoginActivity activity = this.activity;
        JsonObject jsonObject = this.params;
        ApiService apiService = activity.apiService;
        // The call is async, so run returns at once.
        Call<JsonObject> login = apiService.login(jsonObject);
        login.enqueue(new LoginCallback(activity));
    }

    public LoginRequestTask(LoginActivity activity, JsonObject jsonObject) {
        this.activity = activity;
        this.params = jsonObject;
    }
}
