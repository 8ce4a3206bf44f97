/*
 * Walks the app from its launcher as far as it goes on its own. With the server and broker up, it
 * keeps following each screen the current one started until none is started. It then prints the
 * last screen's class and visible texts and saves its picture, drawn in native graphics mode so
 * real pixels are rendered.
 */
package com.evdenix.watch;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The program's start (README): starts the server stand-in and the MQTT broker, launches the app from its launcher
 * activity under Robolectric, follows the screens it opens, prints what the screen shows and writes
 * a screenshot to target/screen.png. Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {

    @Test
    public void start() throws Exception {
        AppRunner.server();
        Broker.start();
        Activity screen = AppRunner.launch();
        // The loop ends at the first screen that starts nothing more, and that screen is the one
        // reported.
        for (Activity next = AppRunner.follow(screen); next != null; next = AppRunner.follow(next)) {
            screen = next;
        }
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : AppRunner.texts(screen)) {
            System.out.println("  " + text);
        }
        File png = AppRunner.screenshot(screen, new File("target/screen.png"));
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
