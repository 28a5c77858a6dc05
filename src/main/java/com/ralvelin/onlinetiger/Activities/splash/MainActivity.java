package com.ralvelin.onlinetiger.Activities.splash;

import android.os.Bundle;
import android.view.WindowManager;

import app.crash.CrashHandler;
import app.crash.config.CrashConfig;
import app.splash.SplashCallback;
import app.theme.ThemeHelper;
import app.api.ApiClient;
import app.api.ApiService;
import base.BaseActivity;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.R;

import net.Call;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public final class MainActivity extends BaseActivity {
    public static final int initialValue = 0;
    public ApiService api;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        ThemeHelper.setMode(1);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        );

        api = Objects.requireNonNull(ApiClient.getClient())
                .create(ApiService.class);

        // Start from the current crash settings, then override them
        CrashConfig currentConfig = CrashHandler.config;
        CrashConfig crashConfig = new CrashConfig();
        crashConfig.backgroundMode = currentConfig.backgroundMode;
        crashConfig.enabled = currentConfig.enabled;
        crashConfig.showErrorDetails = currentConfig.showErrorDetails;
        crashConfig.showRestartButton = currentConfig.showRestartButton;
        crashConfig.logErrorOnRestart = currentConfig.logErrorOnRestart;
        crashConfig.trackActivities = currentConfig.trackActivities;
        crashConfig.minTimeBetweenCrashesMs = currentConfig.minTimeBetweenCrashesMs;
        crashConfig.errorDrawable = currentConfig.errorDrawable;
        crashConfig.errorActivityClass = currentConfig.errorActivityClass;
        crashConfig.restartActivityClass = currentConfig.restartActivityClass;
        crashConfig.eventListener = currentConfig.eventListener;
        crashConfig.backgroundMode = 0;
        crashConfig.enabled = true;
        crashConfig.showErrorDetails = true;
        crashConfig.showRestartButton = true;
        crashConfig.logErrorOnRestart = true;
        crashConfig.trackActivities = true;
        crashConfig.minTimeBetweenCrashesMs = 2000;
        crashConfig.restartActivityClass = MainActivity.class;
        crashConfig.errorActivityClass = DefaultErrorActivity.class;
        crashConfig.eventListener = null;
        CrashHandler.config = crashConfig;

        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                JsonObject json = new JsonObject();

                json.addProperty("env_type", "Prod");

                ApiService service = api;
                Call<JsonObject> call = service == null ? null : service.getConfig(json);

                if (call != null) {
                    call.enqueue(new SplashCallback(MainActivity.this));
                }
            }
        }, 2000L);
    }
}
