package com.ralvelin.onlinetiger.Activities.Dashboard.fragments.Dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.pager.LoopPagerAdapter;

import com.ralvelin.onlinetiger.Activities.Dashboard.DashboardActivity;
import com.ralvelin.onlinetiger.AppDriver;
import com.ralvelin.onlinetiger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen: slider, markets, wallet, contact numbers and withdraw-now from the server. */
@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {
    @Test
    public void homeShowsTheServersMarketsSliderWalletAndContacts() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            DashboardActivity home = app.launch(DashboardActivity.class);
            TextView wallet = home.findViewById(R.id.appbar_walletBalance);
            RecyclerView markets = home.findViewById(R.id.recyclerView);
            app.waitFor("home data", () -> "9000000002".contentEquals(((TextView) home.findViewById(R.id.dashboardTelegramButtonNumberTV)).getText()));
            System.out.println(app.describe());
            assertEquals("1000", wallet.getText().toString());
            assertEquals("9000000001", ((TextView) home.findViewById(R.id.dashboardCallButtonNumberTV)).getText().toString());
            assertEquals(app.server.data.getAsJsonObject("games").getAsJsonArray("markets").size(), markets.getAdapter().getItemCount());
            ViewPager slider = (ViewPager) ((ViewGroup) home.findViewById(R.id.imageSlider)).getChildAt(0);
            assertEquals(3, ((LoopPagerAdapter) slider.getAdapter()).getRealCount());
            assertEquals(View.VISIBLE, home.findViewById(R.id.rlwithdraw).getVisibility());
        }
    }
}
