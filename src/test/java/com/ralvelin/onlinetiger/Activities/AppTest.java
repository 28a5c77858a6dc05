/*
 * Checks that App applies the language saved under CHOOSE_LANGUAGE in the default shared
 * preferences when its base context is attached.
 */
package com.ralvelin.onlinetiger.Activities;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import base.LocaleHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's language at start is the one saved under CHOOSE_LANGUAGE. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void theAppStartsInTheSavedLanguage() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("CHOOSE_LANGUAGE", "hi").commit();
        App app = new App();
        // attachBaseContext is called directly, so the locale checked comes from this one call and
        // not from a full app start.
        app.attachBaseContext(RuntimeEnvironment.getApplication().getBaseContext());
        assertEquals("hi", LocaleHelper.getLocale(app.getResources()).getLanguage());
    }
}
