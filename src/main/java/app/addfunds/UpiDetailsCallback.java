package app.addfunds;

import com.google.gson.k_2;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Activities.wallet.AddFunds.AddFundsActivity;

import app.bidhistory.listeners.ChainedCheckKt;
import e7.a0_2;
import e7.b_2;
import e7.d_2;

/**
 * Loads the merchant UPI ids into the activity.
 */
public final class UpiDetailsCallback implements d_2<k_2> {

    @Override
    public void a(b_2<k_2> call, Throwable t) {
        SneakerUtil.showError(Sneaker.x, this.activity, "Connection error, Please try again!");
    }

    @Override
    public void b(b_2<k_2> call, a0_2<k_2> response) {
        if (ChainedCheckKt.check(call, "call", response, "response")) {
            k_2 body = (k_2) response.b;
            if (body.i("status").a()) {
                AddFundsActivity addFundsActivity = this.activity;
                k_2 body2 = (k_2) response.b;
                String upiId = body2.i("bank_details").c().h(0).d().i("upi_payment_id").f();
                addFundsActivity.pendingAmount = upiId;
                AddFundsActivity addFundsActivity2 = this.activity;
                k_2 body3 = (k_2) response.b;
                String phonePeUpiId = body3.i("bank_details").c().h(0).d().i("phonepay_upi_payment_id").f();
                addFundsActivity2.pendingTxnRef = phonePeUpiId;
                AddFundsActivity addFundsActivity3 = this.activity;
                k_2 body4 = (k_2) response.b;
                String googleUpiId = body4.i("bank_details").c().h(0).d().i("google_upi_payment_id").f();
                addFundsActivity3.pendingTxnId = googleUpiId;
            }
        }
    }

    public UpiDetailsCallback(AddFundsActivity addFundsActivity) {
        this.activity = addFundsActivity;
    }

    public final AddFundsActivity activity;
}
