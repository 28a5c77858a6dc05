/*
 * Handles two activity events: the result returned from a launched payment app, and a
 * pull-to-refresh gesture. A payment counts as successful only when the result carries data,
 * RESULT_OK, and a Status extra equal to SUCCESS ignoring case. In that case the extras go to
 * submitPayment and a success banner is shown. Every other outcome shows "Payment failed".
 */
package app.addfunds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Activities.wallet.AddFunds.AddFundsActivity;

import kotlin.text.StringsKt;

public final class PaymentResultCallback implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {
    @Override
    public void onActivityResult(Object obj) {
        AddFundsActivity addFundsActivity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        // Turned back on first, for every result, because the pay handler disabled it before
        // launching.
        addFundsActivity.addFundButton.setEnabled(true);
        Intent intent = result.getData();
        if (intent != null) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                try {
                    Bundle extras = intent.getExtras();
                    // String.valueOf turns a missing Status into "null", which fails the
                    // comparison; a null extras bundle throws NullPointerException, which is
                    // caught below as a failure.
                    if (StringsKt.equals(String.valueOf(extras.get("Status")), "SUCCESS", true)) {
                        Intent intent2 = result.getData();
                        addFundsActivity.submitPayment(intent2.getExtras());
                        Sneaker sneaker = Sneaker.Companion.with(addFundsActivity);
                        sneaker.setMessage("Payment Successful");
                        sneaker.sneakSuccess();
                    } else {
                        Sneaker sneaker = Sneaker.Companion.with(addFundsActivity);
                        sneaker.setMessage("Payment failed");
                        sneaker.sneakError();
                    }
                } catch (NullPointerException ignored) {
                    SneakerUtil.showError(Sneaker.Companion, addFundsActivity, "Payment failed");
                }
            } else {
                SneakerUtil.showError(Sneaker.Companion, addFundsActivity, "Payment failed");
            }
        } else {
            SneakerUtil.showError(Sneaker.Companion, addFundsActivity, "Payment failed");
        }
    }

    @Override
    public void onRefresh() {
        AddFundsActivity addFundsActivity = this.activity;
        // Pull-to-refresh simply reloads the activity's history list.
        addFundsActivity.loadHistory();
    }

    public final AddFundsActivity activity;

    public PaymentResultCallback(AddFundsActivity addFundsActivity, int i) {
        this.activity = addFundsActivity;
    }
}
