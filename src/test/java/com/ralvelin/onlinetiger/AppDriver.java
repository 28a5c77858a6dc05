package com.ralvelin.onlinetiger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;
import upi.UpiApp;

/**
 * Runs the app under Robolectric as Android would: the Application from the manifest, then each
 * activity that the app starts, against stubs/server listening on the app's base URL.
 */
public final class AppDriver implements AutoCloseable {
    public final StubServer server;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    public Activity current;
    /** The UPI payment apps' stand-in: it answers the app's upi://pay requests, unpaid unless the test pays. */
    public final UpiApp upi = new UpiApp();
    /** Activities started for a result that is still to be delivered: {started, caller, intent}. */
    private final List<Object[]> awaitingResult = new ArrayList<>();

    /** The device's ANDROID_ID, which a real device always has. */
    public static final String DEVICE_ID = "5f2b9c1d7e3a4b60";

    public AppDriver() throws IOException {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        server = new StubServer().start(RuntimeEnvironment.getApplication().getString(R.string.base_url));
    }

    /** Starts an activity as the launcher or another app would. */
    public <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        current = controller.get();
        return controller.get();
    }

    public <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Runs the main looper and opens the activities the app starts, until the condition holds. */
    public void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; on " + describe());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the app shows an activity of the given type, and returns it. */
    public <T extends Activity> T waitForActivity(Class<T> type) {
        waitFor(type.getSimpleName(), () -> type.isInstance(current));
        return type.cast(current);
    }

    /** The text of the latest toast; ToastUtils shows its text in the toast's own view. */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null || org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null || toast.getView() == null) {
            return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        }
        StringBuilder text = new StringBuilder();
        texts(toast.getView(), text);
        return text.toString().trim();
    }

    private void follow() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            int requestCode = requestCodeOf(next);
            if (next.getComponent() == null && requestCode >= 0 && upi.handles(next)) {
                upi.answer(current, next);
            }
            Activity caller = current;
            if (next.getComponent() == null) {
                continue; // another app's screen: a dialer, a browser, WhatsApp ...
            }
            try {
                launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            if (requestCode >= 0) {
                awaitingResult.add(new Object[]{current, caller, next});
            }
        }
        deliverResults();
    }

    /** The request code the intent was started with, -1 when it was started without one. */
    private int requestCodeOf(Intent intent) {
        ShadowActivity.IntentForResult started;
        while (current != null && (started = shadowOf(current).getNextStartedActivityForResult()) != null) {
            if (started.intent == intent) {
                return started.requestCode;
            }
        }
        return -1;
    }

    /** Hands a finished activity's result back to the activity that started it for one, as Android does. */
    private void deliverResults() {
        for (Object[] entry : new ArrayList<>(awaitingResult)) {
            Activity started = (Activity) entry[0];
            if (started.isFinishing()) {
                awaitingResult.remove(entry);
                current = (Activity) entry[1];
                shadowOf(current).receiveResult((Intent) entry[2], shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
            }
        }
    }

    /**
     * Pulls a SwipeRefreshLayout down as a finger would. Once the pull starts its refresh, the layout
     * calls its listener at the end of its spinner's animation, which Robolectric doesn't run: that
     * call is made here.
     */
    public void pullToRefresh(androidx.swiperefreshlayout.widget.SwipeRefreshLayout view) throws ReflectiveOperationException {
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 20; y <= 1000; y += 10) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, y, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 1000, android.view.MotionEvent.ACTION_UP, x, 1000, 0));
        if (!view.isRefreshing()) {
            throw new AssertionError("the pull did not start a refresh");
        }
        java.lang.reflect.Field listener = view.getClass().getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
    }

    /** The current activity's name and the texts it shows. */
    public String describe() {
        StringBuilder text = new StringBuilder(current == null ? "no activity" : current.getClass().getSimpleName());
        if (current != null) {
            texts(current.getWindow().getDecorView(), text);
        }
        return text.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Draws the current screen into a PNG file (needs @GraphicsMode(NATIVE)). */
    public void screenshot(File file) throws IOException {
        View root = current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Logs a user of the server's data in without the UI, as a cold start through the security PIN
     * leaves it: the "User" preferences that LoginCallback writes, the app key the splash stores, an
     * empty User singleton, and this device among the user's devices.
     */
    public void logIn(String token) {
        com.google.gson.JsonObject user = null;
        for (com.google.gson.JsonElement each : server.data.getAsJsonArray("users")) {
            if (token.equals(each.getAsJsonObject().get("unique_token").getAsString())) {
                user = each.getAsJsonObject();
            }
        }
        com.google.gson.JsonObject device = new com.google.gson.JsonObject();
        device.addProperty("device_id", DEVICE_ID);
        device.addProperty("logout_status", "0");
        device.addProperty("security_pin_status", "0");
        com.google.gson.JsonArray devices = new com.google.gson.JsonArray();
        devices.add(device);
        user.add("device_result", devices);
        RuntimeEnvironment.getApplication().getSharedPreferences("User", 0).edit().clear()
                .putString("username", user.get("user_name").getAsString())
                .putString("email", user.get("email").getAsString())
                .putString("phone", user.get("mobile").getAsString())
                .putString("unique_token", token)
                .putString("login_status", "true").commit();
        com.ralvelin.onlinetiger.Models.HomeDataModel.Companion.getInstance()
                .setApp_key(server.data.getAsJsonObject("config").get("app_key").getAsString());
        com.ralvelin.onlinetiger.Models.User.Companion.getInstance().setUnique_token("");
    }

    @Override
    public void close() {
        for (ActivityController<? extends Activity> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished and destroyed by the app itself
            }
        }
        server.stop();
    }
}
