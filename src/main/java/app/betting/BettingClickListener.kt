/*
 * Handles a tap on a betting item. When the "User" preferences hold a non-zero betting status, it
 * opens the game screen with the item's bundle or, if the item's message status is not "1",
 * vibrates instead.
 */
package app.betting

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View

import com.ralvelin.onlinetiger.Activities.games.GameActivity

class BettingClickListener(
    val host: GameAdapter,
    val msgStatus: String,
    val bundle: Bundle
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val preferences = host.activity.getSharedPreferences("User", Context.MODE_PRIVATE)
        // The status is stored as a string and is parsed as an Int on every click, so the stored
        // value must be numeric.
        val bettingStatus: Int = preferences.getString("betting_status", "")!!.toInt()
        // Nothing happens while betting is disabled
        if (bettingStatus != 0) {
            if (msgStatus == "1") {
                host.activity.startActivity(
                    Intent(host.activity, GameActivity::class.java).putExtras(
                        bundle
                    )
                )
            } else {
                val vibe = host.activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // API 26 and up takes a one-shot VibrationEffect. Older versions take the
                    // plain 500 ms duration overload.
                    vibe!!.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    vibe!!.vibrate(500)
                }
            }
        }
    }
}
