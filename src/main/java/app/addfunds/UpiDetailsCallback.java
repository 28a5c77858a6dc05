/*
 * Retrofit callback that fills the activity's three merchant UPI ids from the first entry of the
 * response's bank_details array. It does so only when ChainedCheckKt.check passes and the status
 * flag is true. A network failure shows a connection error and leaves the ids as they were. The
 * pay handler reads these ids before it builds its payment URIs.
 */
package app.addfunds;

import com.google.gson.JsonObject;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Activities.wallet.AddFunds.AddFundsActivity;

import app.bidhistory.listeners.ChainedCheckKt;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Loads the merchant UPI ids into the activity.
 */
public final class UpiDetailsCallback implements Callback<JsonObject> {

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        SneakerUtil.showError(Sneaker.Companion, this.activity, "Connection error, Please try again!");
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (ChainedCheckKt.check(call, "call", response, "response")) {
            JsonObject body = response.body();
            // When status is false, the ids keep their previous values, so an empty upiId still
            // blocks payment.
            if (body.get("status").getAsBoolean()) {
                AddFundsActivity addFundsActivity = this.activity;
                JsonObject body2 = response.body();
                // All three ids come from the same first bank_details element; upi_payment_id
                // becomes upiId, the payee for the generic method.
                String upiId = body2.get("bank_details").getAsJsonArray().get(0).getAsJsonObject().get("upi_payment_id").getAsString();
                addFundsActivity.upiId = upiId;
                AddFundsActivity addFundsActivity2 = this.activity;
                JsonObject body3 = response.body();
                // phonepay_upi_payment_id becomes phonePeUpiId, the payee used when
                // phonePeRadioButton is checked.
                String phonePeUpiId = body3.get("bank_details").getAsJsonArray().get(0).getAsJsonObject().get("phonepay_upi_payment_id").getAsString();
                addFundsActivity2.phonePeUpiId = phonePeUpiId;
                AddFundsActivity addFundsActivity3 = this.activity;
                JsonObject body4 = response.body();
                // google_upi_payment_id becomes googleUpiId, the payee used when gPayRadioButton
                // is checked.
                String googleUpiId = body4.get("bank_details").getAsJsonArray().get(0).getAsJsonObject().get("google_upi_payment_id").getAsString();
                addFundsActivity3.googleUpiId = googleUpiId;
            }
        }
    }

    public UpiDetailsCallback(AddFundsActivity addFundsActivity) {
        this.activity = addFundsActivity;
    }

    public final AddFundsActivity activity;
}
