package app.betting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralvelin.onlinetiger.Activities.games.GameActivity;
import com.ralvelin.onlinetiger.Models.GameData;
import com.ralvelin.onlinetiger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Tapping a market row: a running one opens its game types, a closed one vibrates, nothing while betting is off. */
@RunWith(RobolectricTestRunner.class)
public class BettingClickListenerTest {
    private static GameData market(String id, String name, String msgStatus) {
        return new Gson().fromJson("{\"game_id\":\"" + id + "\",\"game_name\":\"" + name + "\",\"game_name_hindi\":\"" + name
                + "\",\"open_time\":\"09:30 AM\",\"close_time\":\"10:30 AM\",\"open_result\":\"\",\"close_result\":\"\",\"msg\":\"\","
                + "\"msg_status\":\"" + msgStatus + "\",\"time_srt\":\"1750000000\"}", GameData.class);
    }

    @Test
    public void aRunningMarketOpensItsGamesAClosedOneVibrates() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        List<GameData> games = new ArrayList<>();
        games.add(market("1", "Sunrise", "1"));
        games.add(market("2", "Kesar Morning", "0"));
        RecyclerView list = new RecyclerView(home);
        list.setLayoutManager(new LinearLayoutManager(home));
        list.setAdapter(new GameAdapter(games, home));
        home.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        home.getSharedPreferences("User", Context.MODE_PRIVATE).edit().putString("betting_status", "1").commit();

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.gameItemCardView).performClick();
        assertTrue(shadowOf((Vibrator) home.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertNull(shadowOf(home).getNextStartedActivity());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gameItemCardView).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Sunrise", started.getStringExtra("game_name"));
        assertEquals(1750000000, started.getIntExtra("time_srt", 0));

        home.getSharedPreferences("User", Context.MODE_PRIVATE).edit().putString("betting_status", "0").commit();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gameItemCardView).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
