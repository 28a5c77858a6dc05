package com.ralvelin.onlinetiger.Activities.MaintenanceActivity;

import static org.junit.Assert.assertTrue;

import com.ralvelin.onlinetiger.AppDriver;
import com.ralvelin.onlinetiger.Models.HomeDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The maintenance screen's button closes the app (the splash test covers how it opens with the message). */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceActivityTest {
    @Test
    public void theButtonClosesTheApp() throws Exception {
        try (AppDriver app = new AppDriver()) {
            HomeDataModel.getInstance().setApp_maintainence_msg("We are updating the app. Please come back soon.");
            MaintenanceActivity screen = app.launch(MaintenanceActivity.class);
            screen.closeBtn.performClick();
            assertTrue(screen.isFinishing());
        }
    }
}
