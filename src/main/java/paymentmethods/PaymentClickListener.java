/*
 * Each listener instance handles one click kind, fixed by the action code given at construction.
 * Each case changes the activity's views and hands the network work to sendOtp or submitUpiNumber.
 */
package paymentmethods;

import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.ralvelin.onlinetiger.Activities.PaymentMethods.PaymentMethodsActivity;

/**
 * The payment-method screen's clicks: 0 back, 1 submit (asks for an OTP), 2 resend the OTP,
 * 3 confirm the OTP (sends the number with the typed OTP, which the server checks), 4 cancel the
 * OTP dialog.
 */
public final class PaymentClickListener implements View.OnClickListener {
    public final PaymentMethodsActivity activity;
    public final int action;

    public PaymentClickListener(PaymentMethodsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                EditText number = activity.mobileNumberField;
                // Requires exactly ten characters after trimming, and it counts characters, not
                // digits. For example, " 98765 43210 " trims to 11 characters and is refused.
                if (number.getText().toString().trim().length() != 10) {
                    number.setError("Invalid number");
                } else {
                    activity.sendOtp();
                }
                break;
            case 2:
                // Hides the resend link and shows the countdown texts before a new OTP is
                // requested.
                activity.resendText.setVisibility(View.GONE);
                activity.resendInText.setVisibility(View.VISIBLE);
                activity.resendTimerText.setVisibility(View.VISIBLE);
                activity.sendOtp();
                break;
            case 3:
                // Any non-empty value passes here.
                if (!activity.otpView.getValue().isEmpty()) {
                    activity.submitUpiNumber();
                } else {
                    ToastUtils.showShort("Invalid OTP");
                }
                break;
            // Every action other than 0 to 3 lands here, not only 4.
            default:
                activity.getOtpDialog().dismiss();
                // Stops resendTimer along with the dialog.
                activity.resendTimer.cancel();
                break;
        }
    }
}
