/*
 * Serves two buttons of a NoticesActivity, chosen by the type passed to the constructor. Type 0
 * forwards to the activity's back-press dispatcher. Any other type opens a WhatsApp chat link
 * built from the activity's mobileNo.
 */
package app.notices;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.ralvelin.onlinetiger.Activities.Notices.NoticesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NoticeClickListener implements View.OnClickListener {
    // 0 handles the back button, any other value opens the WhatsApp chat
    public final int type;
    public final NoticesActivity activity;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                // mobileNo is the value NoticeCallback sets from the response's mobile_no field.
                String url = Intrinsics.stringPlus("https://api.whatsapp.com/send?phone=", activity.mobileNo);
                try {
                    PackageManager packageManager = activity.getPackageManager();
                    Intrinsics.checkNotNullExpressionValue(packageManager, "this@NoticesActivity.getPackageManager()");
                    // getPackageInfo throws NameNotFoundException when no com.whatsapp package is
                    // installed, which skips the intent and shows the toast instead. The intent
                    // itself names no package, so the system chooses the app that handles the
                    // link.
                    packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    activity.startActivity(intent);
                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(activity, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                return;
        }
    }

    public NoticeClickListener(NoticesActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
