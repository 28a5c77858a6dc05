package com.ralvelin.onlinetiger;

import com.ralvelin.onlinetiger.Activities.splash.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): runs stubs/server and the app from its launcher activity, lets the
 * splash and its getConfig call finish, prints the screen reached and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.launch(MainActivity.class);
            app.waitFor("the splash to hand over", () -> !(app.current instanceof MainActivity));
            app.waitFor("the screen to settle", () -> true);
            System.out.println("Screen reached: " + app.describe());
            app.screenshot(new File("target/start.png"));
            System.out.println("Picture: target/start.png");
        }
    }
}
