package app.addfunds;

import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Activities.wallet.AddFunds.AddFundsActivity;

public final class SneakerUtil {
    public static void showError(Sneaker.a_2 factory, AddFundsActivity addFundsActivity, String message) {

        Sneaker sneaker = factory.a(addFundsActivity);
        sneaker.j(message);
        sneaker.k();
    }
}
