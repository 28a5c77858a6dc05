/*
 * Handles the server's reply to a security PIN check sent from SecurityPinActivity. A true
 * "status" either opens the dashboard, when the "location" extra is "splash", or returns RESULT_OK
 * to the caller. A false status counts a failed attempt, clears the entry, shows the server
 * message with the attempts left, and vibrates. After the fifth failure, a delayed timer task
 * leaves the screen. The callback reads and changes the activity's failedAttempts and
 * dashboardOpened fields.
 */
package app.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

import com.irozon.sneaker.Sneaker
import com.ralvelin.onlinetiger.Activities.Dashboard.DashboardActivity
import com.ralvelin.onlinetiger.Activities.Login.LoginActivity
import com.ralvelin.onlinetiger.Activities.Login.SecurityPinActivity
import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import app.bidhistory.listeners.ChainedCheckKt

import java.util.Timer
import java.util.TimerTask

class PinVerifyCallback(
        val activity: SecurityPinActivity
) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        val act = activity
        Sneaker.with(act).let { sneaker ->
            sneaker.setMessage("Connection error, Please try again!")
            sneaker.sneakError()
        }
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (!ChainedCheckKt.check(call, "call", response, "response")) return
        val act = activity
        if (response.body()!!.get("status").asBoolean) {
            val intent = act.intent
            val extras = intent.extras
            if (extras!!.get("location") == "splash") {
                // Guards against opening the dashboard more than once
                if (act.dashboardOpened == 0) {
                    act.dashboardOpened = 1
                    val i = Intent(act, DashboardActivity::class.java)
                    act.startActivity(i)
                    act.finish()
                    // Finishing the affinity closes every activity in the task, so the dashboard
                    // starts with nothing behind it.
                    act.finishAffinity()
                }
            } else {
                val i = Intent()
                act.setResult(Activity.RESULT_OK, i)
                act.finish()
            }
        } else {
            // The count lives on the activity, so it only resets when a new activity instance is
            // created.
            act.failedAttempts++
            act.passCodeView!!.reset()
            // Five wrong attempts are allowed before leaving the screen
            if (act.failedAttempts > 4) {
                Sneaker.with(act).let { sneaker ->
                    sneaker.setMessage("Sorry you have exceeded maximum number of attempts")
                    sneaker.sneakError()
                }
                // The 1200 ms delay keeps the error message visible before PinTimeoutTask finishes
                // the activity.
                Timer().schedule(PinTimeoutTask(act), 1200)
            } else {
                Sneaker.with(act).let { sneaker ->
                    sneaker.setMessage(response.body()!!.get("msg").asString + "\n" + "You have " + (5 - act.failedAttempts) + " attempts left")
                    sneaker.sneakError()
                }
            }
            val vibe = act.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            if (Build.VERSION.SDK_INT >= 26) {
                vibe!!.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibe!!.vibrate(500)
            }
        }
    }

    /**
     * Chooses where to go after too many attempts. A "login" location opens the login screen. Any
     * other location hands RESULT_CANCELED back to the calling activity.
     */
    class PinTimeoutTask(private val activity: SecurityPinActivity) : TimerTask() {
        override fun run() {
            val act = activity
            if (act.intent.getStringExtra("location") == "login") {
                act.startActivity(Intent(act, LoginActivity::class.java))
                act.finish()
            } else {
                act.setResult(Activity.RESULT_CANCELED, Intent())
                act.finish()
            }
        }
    }
}
