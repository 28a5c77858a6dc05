/*
 * Shows a web page inside this screen's WebView. The address comes from the launching intent's
 * "url" extra and an optional toolbar title from its "title" extra. onCreate inflates the layout
 * and looks up the toolbar and WebView. It then styles the toolbar with a title, white text, a
 * back icon and a ClickHandler built with this activity as the navigation listener, and only after
 * that loads the page. A "url" extra holding an empty string shows an error snackbar instead of
 * loading.
 */
package com.ralvelin.onlinetiger.Activities.webView;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import app.actions.ClickHandler;
import base.BaseActivity;
import com.ralvelin.onlinetiger.R;

import de.mateware.snacky.Snacky;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewActivity extends BaseActivity {


    /**
     * Both views are looked up in onCreate and stay null before it runs.
     */
    public Toolbar toolbar;

    public WebView webView;

    @Override
    public void onCreate(Bundle bundle) {
        Object obj;
        super.onCreate(bundle);
        setContentView(R.layout.activity_webview);
        this.webView = (WebView) findViewById(R.id.webView);
        this.toolbar = (Toolbar) findViewById(R.id.webViewToolbar);
        Bundle extras = getIntent().getExtras();
        // Any non-null "title" value counts, whatever its type; String.valueOf turns, for example,
        // an Integer 5 into the title "5".
        if ((extras == null ? null : extras.get("title")) != null) {
            Toolbar toolbar = this.toolbar;
            if (toolbar != null) {
                Bundle extras2 = getIntent().getExtras();
                if (extras2 == null) {
                    obj = null;
                } else {
                    obj = extras2.get("title");
                }
                toolbar.setTitle(String.valueOf(obj));
            }
        } else {
            Toolbar toolbar2 = this.toolbar;
            // When no title is given, a missing toolbar view makes checkNotNull throw instead of
            // being skipped as in the branch above.
            Intrinsics.checkNotNull(toolbar2);
            toolbar2.setTitle("WebView");
        }
        Toolbar toolbar3 = this.toolbar;
        if (toolbar3 != null) {
            toolbar3.setTitleTextColor(getResources().getColor(R.color.white));
        }
        Toolbar toolbar4 = this.toolbar;
        if (toolbar4 != null) {
            toolbar4.setNavigationIcon(R.drawable.back_btn);
        }
        Toolbar toolbar5 = this.toolbar;
        Intrinsics.checkNotNull(toolbar5);
        toolbar5.setNavigationOnClickListener(new ClickHandler(this));
        // obj is reused from here on to hold whether the url is empty.
        String stringExtra = getIntent().getStringExtra("url");
        if (stringExtra == null) {
            obj = null;
        } else {
            obj = Boolean.valueOf(stringExtra.length() == 0);
        }
        // When the "url" extra is absent, obj is still null here and checkNotNull throws; only an
        // empty string reaches the snackbar below.
        Intrinsics.checkNotNull(obj);
        if (!((Boolean) obj).booleanValue()) {
            WebView webView = this.webView;
            if (webView != null) {
                String stringExtra2 = getIntent().getStringExtra("url");
                Intrinsics.checkNotNull(stringExtra2);
                webView.loadUrl(stringExtra2);
                return;
            }
            return;
        }
        Snacky.builder().setActivity(this).setText("Something went wrong").error().show();
    }
}
