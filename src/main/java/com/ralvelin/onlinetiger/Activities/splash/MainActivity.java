/*
 * The splash screen turns off night mode and makes the status bar translucent. It builds the API
 * service and replaces the crash-screen settings. Then, 2 seconds later on a timer thread, it
 * sends a config request whose response goes to SplashCallback. The timer is kept in a field so
 * that onDestroy can cancel a request that has not yet fired.
 */
package com.ralvelin.onlinetiger.Activities.splash;

import android.os.Bundle;
import android.view.WindowManager;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;
import app.splash.SplashCallback;
import androidx.appcompat.app.AppCompatDelegate;
import api.ApiClient;
import api.ApiService;
import base.BaseActivity;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.R;

import retrofit2.Call;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public final class MainActivity extends BaseActivity {
    public ApiService api;
    /** Runs the delayed config request; cancelled when the screen is destroyed. */
    public Timer timer;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        );

        // requireNonNull throws at once if the client factory returns null, so the screen fails
        // here instead of later inside the timer task.
        api = Objects.requireNonNull(ApiClient.getClient())
                .create(ApiService.class);

        // Start from the current crash settings, then override them
        CaocConfig currentConfig = CustomActivityOnCrash.getConfig();
        // Every field is first copied from the current crash config, so any setting not
        // overwritten below keeps its current value. For example, the error drawable is carried
        // over unchanged because only the copy sets it.
        CaocConfig crashConfig = new CaocConfig();
        crashConfig.setBackgroundMode(currentConfig.getBackgroundMode());
        crashConfig.setEnabled(currentConfig.isEnabled());
        crashConfig.setShowErrorDetails(currentConfig.isShowErrorDetails());
        crashConfig.setShowRestartButton(currentConfig.isShowRestartButton());
        crashConfig.setLogErrorOnRestart(currentConfig.isLogErrorOnRestart());
        crashConfig.setTrackActivities(currentConfig.isTrackActivities());
        crashConfig.setMinTimeBetweenCrashesMs(currentConfig.getMinTimeBetweenCrashesMs());
        crashConfig.setErrorDrawable(currentConfig.getErrorDrawable());
        crashConfig.setErrorActivityClass(currentConfig.getErrorActivityClass());
        crashConfig.setRestartActivityClass(currentConfig.getRestartActivityClass());
        crashConfig.setEventListener(currentConfig.getEventListener());
        // These overrides run after the copy, so they win over the copied values for every field
        // they touch.
        crashConfig.setBackgroundMode(0);
        crashConfig.setEnabled(true);
        crashConfig.setShowErrorDetails(true);
        crashConfig.setShowRestartButton(true);
        crashConfig.setLogErrorOnRestart(true);
        crashConfig.setTrackActivities(true);
        // 2000 ms is passed to the crash library as its minimum gap between handled crashes.
        crashConfig.setMinTimeBetweenCrashesMs(2000);
        // The restart button on the crash screen relaunches this splash activity, not the screen
        // that crashed.
        crashConfig.setRestartActivityClass(MainActivity.class);
        crashConfig.setErrorActivityClass(DefaultErrorActivity.class);
        crashConfig.setEventListener(null);
        CustomActivityOnCrash.setConfig(crashConfig);

        (timer = new Timer()).schedule(new TimerTask() {
            @Override
            public void run() {
                JsonObject json = new JsonObject();

                // Only env_type is sent in this request; unlike the wallet requests, it carries no
                // app_key and no user token.
                json.addProperty("env_type", "Prod");

                ApiService service = api;
                // The service is read into a local and null-checked, so a missing service skips
                // the request instead of throwing on the timer thread.
                Call<JsonObject> call = service == null ? null : service.getConfig(json);

                if (call != null) {
                    call.enqueue(new SplashCallback(MainActivity.this));
                }
            }
        }, 2000L);
    }

    @Override
    public void onDestroy() {
        // Timer.cancel discards the task only if it has not run yet. A request already enqueued by
        // the task keeps going and still reaches SplashCallback.
        timer.cancel();
        super.onDestroy();
    }
}
