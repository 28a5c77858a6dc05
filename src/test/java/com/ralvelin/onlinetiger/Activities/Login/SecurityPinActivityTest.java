/*
 * Robolectric tests that drive SecurityPinActivity through AppDriver, which holds the fake
 * server's JSON data, launches activities and polls conditions until they hold. open seeds the
 * first user's device entry, the logged-in shared preferences and the app key, then launches the
 * screen with the "splash" location extra. typePin turns each digit into a tap at that key's
 * computed centre on the PassCodeView. The first test clicks the server-supplied support number
 * and then enters 1234. The second enters 9999 five times and follows the countdown to the
 * lock-out.
 */
package com.ralvelin.onlinetiger.Activities.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Activities.Dashboard.DashboardActivity;
import com.ralvelin.onlinetiger.AppDriver;
import com.ralvelin.onlinetiger.Models.HomeDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import in.arjsna.passcodeview.PassCodeView;

/** The security PIN of a saved login: the support number, the right PIN, wrong ones and the lock-out. */
@RunWith(RobolectricTestRunner.class)
public class SecurityPinActivityTest {
    /** The saved login of the seed user Ravi on this device, as LoginCallback leaves it. */
    private static SecurityPinActivity open(AppDriver app) {
        // A one-entry device_result list, keyed by AppDriver.DEVICE_ID, replaces whatever the
        // first user in the server data held under that key.
        JsonObject device = new JsonObject();
        device.addProperty("device_id", AppDriver.DEVICE_ID);
        device.addProperty("logout_status", "0");
        device.addProperty("security_pin_status", "0");
        JsonArray devices = new JsonArray();
        devices.add(device);
        app.server.data.getAsJsonArray("users").get(0).getAsJsonObject().add("device_result", devices);
        // commit writes the preferences synchronously, so the token and login status are stored
        // before the launch below.
        RuntimeEnvironment.getApplication().getSharedPreferences("User", Context.MODE_PRIVATE).edit()
                .putString("unique_token", "token-ravi").putString("login_status", "true").commit();
        // The HomeDataModel singleton takes the server config's app_key, the same step
        // SignUpActivityTest.open takes before launching.
        HomeDataModel.getInstance().setApp_key(app.server.data.getAsJsonObject("config").get("app_key").getAsString());
        return app.launch(SecurityPinActivity.class, new Intent(RuntimeEnvironment.getApplication(), SecurityPinActivity.class)
                .putExtra("location", "splash"));
    }

    /** Taps the PIN's digits on the keypad: keys 1-9 in three columns, then blank, 0 and delete. */
    private static void typePin(PassCodeView keypad, String pin) {
        // The top fifth of the view sits above the keys, and the rest splits into four equal rows.
        // With height 1000: top is 200 and keyHeight is 200. Digit '5' gives index 4, so column 1
        // and row 1: x = width/3 + width/6 and y = 200 + 200 + 100 = 500. Digit '0' gives index
        // 10, so column 1 and row 3: y = 900. width / 3 is integer division.
        int width = keypad.getWidth();
        int top = keypad.getHeight() / 5;
        int keyHeight = (keypad.getHeight() - top) / 4;
        for (char digit : pin.toCharArray()) {
            int index = digit == '0' ? 10 : digit - '1';
            float x = (index % 3) * (width / 3) + width / 6f;
            float y = top + (index / 3) * keyHeight + keyHeight / 2f;
            long now = SystemClock.uptimeMillis();
            // A DOWN followed by an UP at the same point and time makes one tap on the key under
            // it.
            keypad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            keypad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    @Test
    public void theSupportNumberOpensWhatsAppAndTheRightPinOpensTheDashboard() throws Exception {
        try (AppDriver app = new AppDriver()) {
            SecurityPinActivity screen = open(app);
            // The number comes from the server asynchronously, so the click waits until the text
            // has arrived.
            app.waitFor("the support number", () -> "919000000001".contentEquals(screen.numberTextView.getText()));
            screen.numberTextView.performClick();
            // getNextStartedActivity pops the intent that the click started from Robolectric's
            // record of started activities.
            Intent whatsApp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
            assertEquals("https://api.whatsapp.com/send?phone=919000000001", whatsApp.getDataString());
            typePin(screen.passCodeView, "1234");
            app.waitForActivity(DashboardActivity.class);
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void eachWrongPinCountsDownAndClearsTheEntryAndTheFifthEndsTheScreen() throws Exception {
        try (AppDriver app = new AppDriver()) {
            SecurityPinActivity screen = open(app);
            // The first wrong PIN reports 4 attempts left, and each later one reports one fewer,
            // down to 1, without finishing the screen.
            for (int left = 4; left > 0; left--) {
                typePin(screen.passCodeView, "9999");
                String message = "Wrong security PIN\nYou have " + left + " attempts left";
                app.waitFor(message, () -> app.describe().contains(message));
                assertFalse(screen.isFinishing());
            }
            typePin(screen.passCodeView, "9999");
            app.waitFor("the lock-out", () -> app.describe().contains("Sorry you have exceeded maximum number of attempts"));
            // Each poll advances the paused main looper by 100 ms, so work the screen posted with
            // a delay gets to run before isFinishing is checked.
            app.waitFor("the screen to end", () -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return screen.isFinishing();
            });
            // The lock-out path must not have reached the dashboard.
            assertFalse(app.current instanceof DashboardActivity);
        }
    }
}
