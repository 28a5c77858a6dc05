/*
 * Each listener instance carries one action code. onClick reads the home data singleton, then does
 * one of three things: navigates, copies the referral code to the clipboard, or builds a
 * plain-text send intent. That intent is shown through the system chooser or pinned to one app's
 * package.
 */
package referrals;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.ralvelin.onlinetiger.Activities.Refer.MyReferralsActivity;
import com.ralvelin.onlinetiger.Activities.Refer.ReferActivity;
import com.ralvelin.onlinetiger.Models.HomeDataModel;

/**
 * The refer screen's clicks: 0 back, 1 share through any app, 2 my referrals, 3 WhatsApp,
 * 4 Facebook, 5 Messenger, 6 copy the referral code. The shared text is the home data's
 * share_referral_content.
 */
public final class ReferClickListener implements View.OnClickListener {
    /**
     * Indexed by action - 3, so actions 3, 4 and 5 map to these packages in order.
     */
    private static final String[] APPS = {"com.whatsapp", "com.facebook.katana", "com.facebook.orca"};

    public final ReferActivity activity;
    public final int action;

    public ReferClickListener(ReferActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        HomeDataModel home = HomeDataModel.Companion.getInstance();
        switch (action) {
            case 0:
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                // The chooser lists every app that handles ACTION_SEND with plain text.
                activity.startActivity(Intent.createChooser(shareIntent(home), "Share via"));
                break;
            case 2:
                activity.startActivity(new Intent(activity, MyReferralsActivity.class));
                break;
            case 6:
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // A labelled plain-text clip holding the referral code from the home data.
                clipboard.setPrimaryClip(ClipData.newPlainText("Referral code", home.getReferral_code()));
                ToastUtils.showShort("Referral code copied");
                break;
            // Only actions 3 to 5 belong here, since APPS has three entries. For example, action 4
            // gives APPS[1], the Facebook package.
            default:
                Intent intent = shareIntent(home);
                intent.setPackage(APPS[action - 3]);
                // startActivity throws ActivityNotFoundException when the pinned package is not
                // installed; the catch turns that into a toast.
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showShort("App not installed in your phone");
                }
                break;
        }
    }

    private static Intent shareIntent(HomeDataModel home) {
        // The same base intent serves both the chooser and the pinned-package shares.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, home.getShare_referral_content());
        return intent;
    }
}
