package wallet;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Activities.Login.SecurityPinActivity;
import com.ralvelin.onlinetiger.Activities.wallet.WithdrawFunds.WithdrawFundActivity;

/**
 * The withdraw screen's clicks: 0 goes back; 1 checks the points against the server's limits (once
 * loaded; the server checks them again) and that a payment method is saved, then asks for the
 * security PIN. WithdrawFundActivity sends the
 * request when the PIN screen answers RESULT_OK.
 */
public final class WithdrawClickListener implements View.OnClickListener {
    public final WithdrawFundActivity activity;
    public final int action;

    public WithdrawClickListener(WithdrawFundActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            activity.getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        EditText pointsEditText = activity.pointsEditText;
        String points = pointsEditText.getText().toString();
        if (points.length() == 0) {
            pointsEditText.setError("Invalid amount");
        } else if (!activity.minWithdrawal.isEmpty() && Integer.parseInt(points) < Integer.parseInt(activity.minWithdrawal)) {
            warn("Minimum amount should be " + activity.minWithdrawal + " or more");
        } else if (!activity.maxWithdrawal.isEmpty() && Integer.parseInt(points) > Integer.parseInt(activity.maxWithdrawal)) {
            warn("Maximum amount can be " + activity.maxWithdrawal);
        } else if (activity.paymentMethods.isEmpty()) {
            warn("Please add a payment method first");
        } else {
            Intent intent = new Intent(activity, SecurityPinActivity.class);
            intent.putExtra("location", "withdraw");
            activity.startActivityForResult(intent, activity.requestCode);
        }
    }

    private void warn(String message) {
        Sneaker sneaker = Sneaker.Companion.with(activity);
        sneaker.setMessage(message);
        sneaker.sneakWarning();
    }
}
