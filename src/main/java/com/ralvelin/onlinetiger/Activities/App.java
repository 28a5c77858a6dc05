/*
 * Application class that attaches a locale-adjusted context at startup and calls
 * LocaleHelper.applyLocale again after each configuration change, logging both steps.
 */
package com.ralvelin.onlinetiger.Activities;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import base.LocaleHelper;

public class App extends Application {
    @Override
    public void attachBaseContext(Context base) {
        // super receives the context that LocaleHelper.applyLocale returns, not base itself.
        super.attachBaseContext(LocaleHelper.applyLocale(base));
        Log.d("App", "attachBaseContext");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleHelper.applyLocale(App.this);
        Log.d("App", "onConfigurationChanged: " + newConfig.locale.getLanguage());
    }


}
