/*
 * Retrofit callback for the saved-numbers request. On a response that passes ChainedCheckKt.check
 * with a true status, it copies the three numbers into the activity's fields and calls
 * setupPaymentType. The activity's progress dialog is dismissed on both response and failure.
 */
package paymentmethods;

import com.google.gson.JsonObject;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Activities.PaymentMethods.PaymentMethodsActivity;

import app.bidhistory.listeners.ChainedCheckKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the user's saved Paytm, Google Pay and PhonePe numbers and shows the one of this screen's
 * type.
 */
public final class PaymentCallback implements Callback<JsonObject> {
    public final PaymentMethodsActivity activity;

    public PaymentCallback(PaymentMethodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // body() and status are read only when check returns true, because && short-circuits.
        if (ChainedCheckKt.check(call, "call", response, "response") && response.body().get("status").getAsBoolean()) {
            JsonObject body = response.body();
            activity.paytmNumber = body.get("paytm_no").getAsString();
            activity.googlePayNumber = body.get("google_pay_no").getAsString();
            activity.phonePeNumber = body.get("phon_pay_no").getAsString();
            // Runs after all three fields are set, so it sees the new numbers.
            activity.setupPaymentType();
        }
        // This sits outside the if, so a false status or a failed check still closes the dialog.
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        activity.progressDialog.dismiss();
        Sneaker sneaker = Sneaker.Companion.with(activity);
        sneaker.setMessage("Connection error, Please try again!");
        sneaker.sneakError();
    }
}
