/*
 * Checks the market screen's game tiles against a fake server whose market open and close times
 * are moved relative to the current clock. marketTimes rewrites a market's times in the server
 * data and returns the open moment as the epoch-second value that openMarket passes in as
 * time_srt. openGame builds on openMarket: it clears the stored wallet, taps a tile and waits for
 * the bid screen to finish loading. The test first opens the market before its open time and
 * expects every tile to start BidsActivity. It then reopens it after the open time and expects the
 * three open-session games to start nothing.
 */
package com.ralvelin.onlinetiger.Activities.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.AppDriver;
import com.ralvelin.onlinetiger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** The game-type tiles of a market: each opens BidsActivity for its game; three are shut once the open time passed. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /**
     * Twelve-hour clock with an English AM/PM marker, used for the open_time and close_time
     * strings written into the market rows.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);

    /** Moves the market's open and close times to these minutes from now (on today); returns the open time as time_srt. */
    public static int marketTimes(AppDriver app, String gameId, int openInMinutes, int closeInMinutes) {
        LocalTime open = at(openInMinutes);
        // Every market row whose game_id matches gets both times; if no row matches, nothing
        // changes and the returned value is still computed.
        for (JsonElement market : app.server.data.getAsJsonObject("games").getAsJsonArray("markets")) {
            if (market.getAsJsonObject().get("game_id").getAsString().equals(gameId)) {
                market.getAsJsonObject().addProperty("open_time", open.format(TIME));
                market.getAsJsonObject().addProperty("close_time", at(closeInMinutes).format(TIME));
            }
        }
        // The open time is placed on today's date in the system zone, so the returned seconds
        // agree with the times written above.
        return (int) LocalDate.now().atTime(open).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    private static LocalTime at(int minutes) {
        LocalTime now = LocalTime.now().withSecond(0).withNano(0);
        // Minutes since midnight plus the offset; at 14:20 with +60 this gives 860 + 60 = 920,
        // which is 15:20.
        int target = now.getHour() * 60 + now.getMinute() + minutes;
        // Clamped to 0..1439 so the result never wraps to another day; at 23:30 with +60 the
        // target 1470 becomes 23:59, and at 00:30 with -60 it becomes 00:00.
        return LocalTime.of(0, 0).plusMinutes(Math.max(0, Math.min(23 * 60 + 59, target)));
    }

    /** GameActivity of market 1 as the market list opens it. */
    public static GameActivity openMarket(AppDriver app, int timeSrt) {
        // Extras the activity reads; the name and id both refer to market 1.
        Bundle bundle = new Bundle();
        bundle.putString("location", "dashboard");
        bundle.putString("game_name", "Sunrise");
        bundle.putString("game_id", "1");
        bundle.putInt("time_srt", timeSrt);
        return app.launch(GameActivity.class, new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).putExtras(bundle));
    }

    /** Taps a game tile of market 1 and waits until the bid screen has loaded the wallet and the bid date. */
    public static BidsActivity openGame(AppDriver app, int timeSrt, int tile) {
        // A leftover wallet_amt would satisfy the wait below at once, so it is removed first and
        // the wait then sees only the value the bid screen stores.
        RuntimeEnvironment.getApplication().getSharedPreferences("User", 0).edit().remove("wallet_amt").commit();
        openMarket(app, timeSrt).findViewById(tile).performClick();
        BidsActivity bids = app.waitForActivity(BidsActivity.class);
        // The bid date, a freshly stored wallet and a hidden progress dialog together mark the bid
        // screen as fully loaded.
        app.waitFor("wallet and bid date", () -> !bids.bidDate.isEmpty()
                && bids.getSharedPreferences("User", 0).contains("wallet_amt") && !bids.pDialog.isShowing());
        return bids;
    }

    @Test
    public void eachTileOpensItsGameAndTheSessionGamesCloseAtTheOpenTime() throws Exception {
        // Parallel to games below: the tile at index i must start BidsActivity with games[i] as
        // its "panna" extra.
        int[] tiles = {R.id.gamesSingleDigitIcon, R.id.gamesJodiDigitIcon, R.id.gamesSinglePannaIcon, R.id.gamesDoublePannaIcon,
                R.id.gamesTriplePannaIcon, R.id.gamesHalfSangamIcon, R.id.gamesFullSangamIcon, R.id.gameSpMotor, R.id.gameDpMotor,
                R.id.gameSpDpTp};
        String[] games = {"Single Digit", "Jodi Digit", "Single Pana", "Double Pana", "Triple Pana", "Half Sangam", "Full Sangam",
                "SP Motor", "DP Motor", "SP DP TP"};
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            // Open one hour ahead and close two hours ahead, so no game is shut yet.
            GameActivity game = openMarket(app, marketTimes(app, "1", 60, 120));
            assertEquals("Sunrise", ((android.widget.TextView) game.findViewById(R.id.gamesScreenTitleTV)).getText().toString());
            for (int i = 0; i < tiles.length; i++) {
                game.findViewById(tiles[i]).performClick();
                // Each call takes the next queued start, so every iteration reads only the intent
                // from its own click.
                Intent started = shadowOf(game).getNextStartedActivity();
                assertEquals(BidsActivity.class.getName(), started.getComponent().getClassName());
                assertEquals(games[i], started.getStringExtra("panna"));
                assertEquals("1", started.getStringExtra("game_id"));
            }

            // Open an hour ago and close in an hour: the open session has passed while the market
            // is still running.
            GameActivity late = openMarket(app, marketTimes(app, "1", -60, 60));
            // These three tiles must start no activity once the open time has passed.
            for (int tile : new int[] {R.id.gamesJodiDigitIcon, R.id.gamesHalfSangamIcon, R.id.gamesFullSangamIcon}) {
                late.findViewById(tile).performClick();
                assertNull(shadowOf(late).getNextStartedActivity());
            }
            // describe reads from app.current, which is pointed at the late screen before its text
            // is checked for the closed-session message.
            app.current = late;
            assertTrue(app.describe(), app.describe().endsWith("Open session is closed now.\nYou can't place bid!"));
            // Single Digit still opens after the open time, unlike the three tiles above.
            late.findViewById(R.id.gamesSingleDigitIcon).performClick();
            assertEquals("Single Digit", shadowOf(late).getNextStartedActivity().getStringExtra("panna"));
        }
    }
}
