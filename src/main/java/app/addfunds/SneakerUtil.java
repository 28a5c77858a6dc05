/*
 * Shows an error-style Sneaker banner with the given message on the add-funds activity; several
 * callbacks in this package use it.
 */
package app.addfunds;

import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Activities.wallet.AddFunds.AddFundsActivity;

public final class SneakerUtil {
    public static void showError(Sneaker.Companion factory, AddFundsActivity addFundsActivity, String message) {

        Sneaker sneaker = factory.with(addFundsActivity);
        sneaker.setMessage(message);
        sneaker.sneakError();
    }
}
