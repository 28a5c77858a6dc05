/*
 * Launches HowToActivity and waits until contentWebView has received HTML, then checks it holds
 * the seed text. It then clicks tvlink and follows to WebViewActivity to check its toolbar title
 * and loaded url. Both web views are read through their Robolectric shadows, which record the last
 * load.
 */
package com.ralvelin.onlinetiger.Activities.HowToPlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ralvelin.onlinetiger.Activities.webView.WebViewActivity;
import com.ralvelin.onlinetiger.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How to play: getHowToPlay's content shows, and its link opens WebViewActivity with the url and title. */
@RunWith(RobolectricTestRunner.class)
public class HowToActivityTest {
    @Test
    public void theContentShowsAndTheLinkOpensItInTheWebView() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            HowToActivity screen = app.launch(HowToActivity.class);
            // getLastLoadData stays null until the getHowToPlay answer has been loaded.
            app.waitFor("the content", () -> shadowOf(screen.contentWebView).getLastLoadData() != null);
            assertTrue(shadowOf(screen.contentWebView).getLastLoadData().data.contains("Pick a game"));

            screen.tvlink.performClick();
            WebViewActivity web = app.waitForActivity(WebViewActivity.class);
            assertEquals("How to play", web.toolbar.getTitle().toString());
            assertEquals("https://example.com/how-to-play", shadowOf(web.webView).getLastLoadedUrl());
        }
    }
}
