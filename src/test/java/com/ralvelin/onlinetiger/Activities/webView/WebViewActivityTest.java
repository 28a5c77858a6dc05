/*
 * Opens the web view screen with an empty url extra and expects it to show "Something went wrong"
 * without loading any url into its WebView.
 */
package com.ralvelin.onlinetiger.Activities.webView;

import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.ralvelin.onlinetiger.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Web view: an empty url loads nothing and shows the error. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Test
    public void anEmptyUrlShowsTheError() throws Exception {
        try (AppDriver app = new AppDriver()) {
            // The title extra is set and the url is empty, so only the empty-url branch is
            // exercised.
            WebViewActivity screen = app.launch(WebViewActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", "").putExtra("title", "Rules"));
            app.waitFor("the error", () -> app.describe().contains("Something went wrong"));
            // A null last-loaded url shows no load call reached the WebView.
            assertNull(shadowOf(screen.webView).getLastLoadedUrl());
        }
    }
}
