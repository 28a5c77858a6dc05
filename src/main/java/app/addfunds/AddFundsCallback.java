package app.addfunds;

import com.google.gson.JsonObject;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Activities.wallet.AddFunds.AddFundsActivity;

import android.widget.RadioButton;

import e7.a0_2;
import e7.b_2;
import e7.d_2;

import g3.e_2;

import responses.ResponseChecks;

/**
 * Handles the add-funds settings response. On success it copies five strings into the activity and
 * may turn off payment options.
 */
public final class AddFundsCallback implements d_2<JsonObject> {

    public final AddFundsActivity activity;

    public AddFundsCallback(AddFundsActivity activity) {
        this.activity = activity;
    }

    /**
     * Called on connection failure. It only shows an error alert and changes no activity state.
     */
    @Override
    public void a(b_2<JsonObject> call, Throwable t) {
        e_2.l(call, "call");
        e_2.l(t, "t");
        SneakerAlerts.showError(Sneaker.x, activity, "Connection error, Please try again!");
    }

    @Override
    public void b(b_2<JsonObject> call, a0_2<JsonObject> response) {
        // Nothing in the activity changes unless ResponseChecks.isSuccessful returns true.
        if (ResponseChecks.isSuccessful(call, "call", response, "response")) {
            JsonObject data = response.b;
            // The fields take the keys in the order listed, whatever their names: min_amt,
            // max_amt, then the three option keys. If a key is missing, get returns null and
            // getAsString throws before any button changes.
            activity.pendingGPayFlag = data.get("min_amt").getAsString();
            activity.pendingPhonePeFlag = data.get("max_amt").getAsString();
            activity.pendingOtherUpiFlag = data.get("google_upi_option").getAsString();
            activity.pendingMode = data.get("phone_upi_option").getAsString();
            activity.pendingOption = data.get("other_upi_option").getAsString();
            // A matching option both disables and unchecks its button, so an earlier selection
            // cannot stay chosen. google_upi_option, held in pendingOtherUpiFlag, governs the GPay
            // button.
            if (e_2.e(activity.pendingOtherUpiFlag, "0")) {
                RadioButton radioButton = activity.gPayRadioButton;
                if (radioButton == null) {
                    e_2.t("gPayRadioBtn");
                    throw null;
                }
                radioButton.setEnabled(false);
                RadioButton radioButton2 = activity.gPayRadioButton;
                if (radioButton2 == null) {
                    e_2.t("gPayRadioBtn");
                    throw null;
                }
                radioButton2.setChecked(false);
            }
            if (e_2.e(activity.pendingMode, "0")) {
                RadioButton radioButton3 = activity.phonePeRadioButton;
                if (radioButton3 == null) {
                    e_2.t("phonePeRadioBtn");
                    throw null;
                }
                radioButton3.setEnabled(false);
                RadioButton radioButton4 = activity.phonePeRadioButton;
                if (radioButton4 == null) {
                    e_2.t("phonePeRadioBtn");
                    throw null;
                }
                radioButton4.setChecked(false);
            }
            if (e_2.e(activity.pendingOption, "0")) {
                RadioButton radioButton5 = activity.othersRadioButton;
                if (radioButton5 == null) {
                    e_2.t("othersRadioBtn");
                    throw null;
                }
                radioButton5.setEnabled(false);
                RadioButton radioButton6 = activity.othersRadioButton;
                if (radioButton6 == null) {
                    e_2.t("othersRadioBtn");
                    throw null;
                }
                radioButton6.setChecked(false);
            }
        }
    }
}
