/*
 * Handles the Retrofit response to a request made for an AddFundsActivity. On failure it passes a
 * fixed connection-error message to SneakerUtil.showError; on a response that passes
 * ChainedCheckKt.check it copies the minimum and maximum amounts and three payment-option flags
 * into public fields of the activity it was built with. Each option flag equal to "0" then
 * disables and unchecks the matching radio button, while any other value leaves that button as it
 * was.
 */
package app.addfunds;

import com.google.gson.JsonObject;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Activities.wallet.AddFunds.AddFundsActivity;

import android.widget.RadioButton;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import kotlin.jvm.internal.Intrinsics;

import app.bidhistory.listeners.ChainedCheckKt;

public final class AddFundsCallback implements Callback<JsonObject> {

    public final AddFundsActivity activity;

    public AddFundsCallback(AddFundsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // Both parameters must be non-null; Intrinsics throws otherwise, before any message is
        // shown.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        SneakerUtil.showError(Sneaker.Companion, activity, "Connection error, Please try again!");
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // Nothing in the activity changes unless ChainedCheckKt.check returns true.
        if (ChainedCheckKt.check(call, "call", response, "response")) {
            // Values are kept as strings, so a numeric amount such as 100 in the JSON is stored as
            // "100".
            JsonObject data = response.body();
            // The fields take the keys in the order listed: min_amt,
            // max_amt, then the three option keys. If a key is missing, get returns null and
            // getAsString throws before any button changes.
            activity.minAmount = data.get("min_amt").getAsString();
            activity.maxAmount = data.get("max_amt").getAsString();
            activity.googleUpiOption = data.get("google_upi_option").getAsString();
            activity.phoneUpiOption = data.get("phone_upi_option").getAsString();
            activity.otherUpiOption = data.get("other_upi_option").getAsString();
            // A matching option both disables and unchecks its button, so an earlier selection
            // cannot stay chosen. google_upi_option, held in googleUpiOption, governs the GPay
            // button.
            if (Intrinsics.areEqual(activity.googleUpiOption, "0")) {
                RadioButton radioButton = activity.gPayRadioButton;
                if (radioButton == null) {
                    // A null button field raises an uninitialized-property error naming
                    // gPayRadioBtn; the throw null after it only tells the compiler this branch
                    // ends, since that call never returns.
                    Intrinsics.throwUninitializedPropertyAccessException("gPayRadioBtn");
                    throw null;
                }
                radioButton.setEnabled(false);
                // The field is read again rather than reusing radioButton, so the null check is
                // repeated before setChecked.
                RadioButton radioButton2 = activity.gPayRadioButton;
                if (radioButton2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gPayRadioBtn");
                    throw null;
                }
                radioButton2.setChecked(false);
            }
            // phone_upi_option governs the PhonePe button with the same disable-and-uncheck steps.
            if (Intrinsics.areEqual(activity.phoneUpiOption, "0")) {
                RadioButton radioButton3 = activity.phonePeRadioButton;
                if (radioButton3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("phonePeRadioBtn");
                    throw null;
                }
                radioButton3.setEnabled(false);
                RadioButton radioButton4 = activity.phonePeRadioButton;
                if (radioButton4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("phonePeRadioBtn");
                    throw null;
                }
                radioButton4.setChecked(false);
            }
            // other_upi_option governs the others button in the same way.
            if (Intrinsics.areEqual(activity.otherUpiOption, "0")) {
                RadioButton radioButton5 = activity.othersRadioButton;
                if (radioButton5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("othersRadioBtn");
                    throw null;
                }
                radioButton5.setEnabled(false);
                RadioButton radioButton6 = activity.othersRadioButton;
                if (radioButton6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("othersRadioBtn");
                    throw null;
                }
                radioButton6.setChecked(false);
            }
        }
    }
}
