/*
 * Turns the dashboard's taps into screens or external apps. Each contact and link value is read
 * from the HomeDataModel singleton at click time, so it reflects what that model holds then, not
 * what it held when the listener was made.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralvelin.onlinetiger.Activities.Dashboard.fragments.Dashboard.DashboardFragment;
import com.ralvelin.onlinetiger.Activities.wallet.WithdrawFunds.WithdrawFundActivity;
import com.ralvelin.onlinetiger.Models.HomeDataModel;

/**
 * The dashboard's buttons, by mode: 0 closes the update dialog, 1 opens the app link (update),
 * 2 dials the mobile number, 3 opens a WhatsApp chat with it, 4 opens Telegram for the telegram
 * number, 5 opens the withdraw screen.
 */
public final class DashboardClickListener implements View.OnClickListener {
    public final DashboardFragment fragment;
    public final int mode;

    public DashboardClickListener(DashboardFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        HomeDataModel data = HomeDataModel.Companion.getInstance();
        switch (mode) {
            case 0:
                fragment.getUpdateDialog().dismiss();
                break;
            case 1:
                // Sent as a plain view intent, so whichever installed app handles that link opens
                // it.
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getApp_link())));
                break;
            case 2:
                // ACTION_DIAL only fills the number into the dialer; the user still has to press
                // call.
                fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getMobile_no())));
                break;
            case 3:
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + data.getMobile_no())));
                break;
            case 4:
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/+" + data.getTelegram_no())));
                break;
            // Any mode not matched above, whether negative or above 4, opens the withdraw screen.
            default:
                fragment.startActivity(new Intent(fragment.requireActivity(), WithdrawFundActivity.class));
                break;
        }
    }
}
