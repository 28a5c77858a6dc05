package wallet;

import android.view.View;
import android.widget.AdapterView;

/**
 * The withdraw screen's payment-method spinner listener. The spinner keeps the choice itself;
 * WithdrawFundActivity reads it with getSelectedItem() once the security PIN is confirmed, so a
 * selection needs no action here.
 */
public final class PaymentMethodSelectedListener implements AdapterView.OnItemSelectedListener {
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
