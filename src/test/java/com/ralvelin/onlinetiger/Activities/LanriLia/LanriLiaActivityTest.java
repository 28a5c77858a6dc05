/*
 * Launches LanriLiaActivity and waits until its rates list holds the seven entries the server
 * sends. It then checks the first and last type and value against the seed, and that the
 * recycler's adapter shows all seven.
 */
package com.ralvelin.onlinetiger.Activities.LanriLia;

import static org.junit.Assert.assertEquals;

import com.ralvelin.onlinetiger.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game rates from the server. */
@RunWith(RobolectricTestRunner.class)
public class LanriLiaActivityTest {
    @Test
    public void theSevenRatesOfTheServerAreShown() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            LanriLiaActivity rates = app.launch(LanriLiaActivity.class);
            app.waitFor("the rates", () -> rates.rates.size() == 7);
            assertEquals("Single Digit", rates.rates.get(0).getGameType());
            assertEquals("10-95", rates.rates.get(0).getGameRateValue());
            assertEquals("Full Sangam", rates.rates.get(6).getGameType());
            assertEquals("10-100000", rates.rates.get(6).getGameRateValue());
            // The adapter count must match the list, so the rates reached the screen and not only
            // the field.
            assertEquals(7, rates.rateRecyclerView.getAdapter().getItemCount());
        }
    }
}
