package listeners;

import android.content.Intent;
import android.view.View;

import com.ralvelin.onlinetiger.Activities.webView.WebViewActivity;

/**
 * The dashboard's starline button: opens the starline chart (the game list's
 * web_starline_chart_url, kept here when the list arrives) in WebViewActivity.
 */
public final class StarlineClickListener implements View.OnClickListener {
    public static final StarlineClickListener INSTANCE = new StarlineClickListener();

    public String chartUrl = "";

    private StarlineClickListener() {
    }

    @Override
    public void onClick(View v) {
        v.getContext().startActivity(new Intent(v.getContext(), WebViewActivity.class)
                .putExtra("url", chartUrl).putExtra("title", "Starline"));
    }
}
