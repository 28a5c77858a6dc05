/*
 * Acts on taps from the how-to-play screen. Any action other than 0 opens the web view, reading
 * url and title from the activity at the moment of the tap.
 */
package howto;

import android.content.Intent;
import android.view.View;

import com.ralvelin.onlinetiger.Activities.HowToPlay.HowToActivity;
import com.ralvelin.onlinetiger.Activities.webView.WebViewActivity;

/**
 * The how-to-play screen's clicks: 0 goes back, 1 opens the content's link in WebViewActivity with
 * its url and title.
 */
public final class HowToClickListener implements View.OnClickListener {
    public final HowToActivity activity;
    public final int action;

    public HowToClickListener(HowToActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            activity.getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        Intent intent = new Intent(activity, WebViewActivity.class);
        // These fields are set by HowToResponseCallback when the content loads, so a tap before
        // that passes whatever values the activity held then.
        intent.putExtra("url", activity.url);
        intent.putExtra("title", activity.txt_title);
        activity.startActivity(intent);
    }
}
