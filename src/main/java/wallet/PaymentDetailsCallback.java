/*
 * On a checked response with a true status, it rebuilds the activity's paymentMethods list from
 * three response keys and tells the spinner adapter to redraw. Entries appear in the fixed order
 * Paytm, Google Pay, PhonePe. A network failure only shows an error notice.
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
 * Fills the withdraw screen's payment-method spinner with the numbers the user has saved. Each entry
 * names its method as WithdrawFundActivity.onActivityResult looks for it: "PayTm", "GPay", "PhonePe".
 */
public final class PaymentDetailsCallback implements Callback<JsonObject> {
    /**
     * KEYS and NAMES are parallel: index i of one pairs with index i of the other.
     */
    private static final String[] KEYS = {"paytm_no", "google_pay_no", "phon_pay_no"};
    private static final String[] NAMES = {"PayTm", "GPay", "PhonePe"};

    public final WithdrawFundActivity activity;

    public PaymentDetailsCallback(WithdrawFundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (ChainedCheckKt.check(call, "call", response, "response") && response.body().get("status").getAsBoolean()) {
            JsonObject body = response.body();
            // Cleared first so that a repeated load does not duplicate entries.
            activity.paymentMethods.clear();
            for (int i = 0; i < KEYS.length; i++) {
                // A missing key counts as empty and adds no entry. For example, a body with only
                // paytm_no "9876543210" gives the single entry "PayTm - 9876543210".
                String number = body.has(KEYS[i]) ? body.get(KEYS[i]).getAsString() : "";
                if (number.length() > 0) {
                    activity.paymentMethods.add(NAMES[i] + " - " + number);
                }
            }
            // Without this call the spinner keeps showing the old list.
            activity.spinnerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Sneaker sneaker = Sneaker.Companion.with(activity);
        sneaker.setMessage("Connection error, Please try again!");
        sneaker.sneakError();
    }
}
