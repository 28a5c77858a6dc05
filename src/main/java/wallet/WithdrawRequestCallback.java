/*
 * On a response that passes ChainedCheckKt.check, it shows the server's msg. With a true status it
 * also clears the points field and re-requests the settings and the history; otherwise it shows an
 * error notice. A network failure shows a fixed connection message.
 */
package wallet;

import com.google.gson.JsonObject;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Activities.wallet.WithdrawFunds.WithdrawFundActivity;

import app.bidhistory.listeners.ChainedCheckKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the server's answer to a withdraw request. An accepted request clears the amount and
 * reloads the wallet and the history, where the new request then shows.
 */
public final class WithdrawRequestCallback implements Callback<JsonObject> {
    public final WithdrawFundActivity activity;

    public WithdrawRequestCallback(WithdrawFundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // When check fails, nothing is shown.
        if (ChainedCheckKt.check(call, "call", response, "response")) {
            JsonObject body = response.body();
            Sneaker sneaker = Sneaker.Companion.with(activity);
            // Set before the branch, so both the success and the error notice carry the server's
            // own text.
            sneaker.setMessage(body.get("msg").getAsString());
            if (body.get("status").getAsBoolean()) {
                sneaker.sneakSuccess();
                activity.pointsEditText.setText("");
                // Both fetches run after every accepted request, so the wallet and the history
                // reflect it.
                activity.fetchWithdrawSettings();
                activity.fetchWithdrawHistory();
            } else {
                sneaker.sneakError();
            }
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Sneaker sneaker = Sneaker.Companion.with(activity);
        sneaker.setMessage("Connection error, Please try again!");
        sneaker.sneakError();
    }
}
