package otp;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.goodiebag.pinview.Pinview;
import com.ralvelin.onlinetiger.Activities.Login.OtpVerificationActivity;
import com.ralvelin.onlinetiger.Activities.wallet.WithdrawFunds.WithdrawFundActivity;

import app.login.ActionRunnable;

/**
 * One listener class for two screens: a complete OTP on the OTP screen is kept as the entered code
 * and sent on by ActionRunnable for the server to check; pulling the withdraw screen down loads its
 * history again.
 */
public final class OtpEventListener implements Pinview.PinViewEventListener, SwipeRefreshLayout.OnRefreshListener {
    private final OtpVerificationActivity otpActivity;
    private final WithdrawFundActivity withdrawActivity;

    public OtpEventListener(OtpVerificationActivity activity) {
        this.otpActivity = activity;
        this.withdrawActivity = null;
    }

    public OtpEventListener(WithdrawFundActivity activity) {
        this.otpActivity = null;
        this.withdrawActivity = activity;
    }

    @Override
    public void onDataEntered(Pinview pinview, boolean fromUser) {
        otpActivity.enteredOtp = Integer.parseInt(pinview.getValue());
        new ActionRunnable(otpActivity).run();
    }

    @Override
    public void onRefresh() {
        withdrawActivity.fetchWithdrawHistory();
    }
}
