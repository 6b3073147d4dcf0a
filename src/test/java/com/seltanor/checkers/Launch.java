/*
 * Prints the toolbar title, the chooser's title and its items, so the run's output shows what the
 * app offered. After item 0 is picked, 120 frames of 1/60 s advance two seconds of game time
 * before the surface is saved. Nothing is asserted, so the test passes whenever these steps do not
 * throw.
 */
package com.seltanor.checkers;

import android.graphics.Bitmap;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: the app under Robolectric at a phone's size, "one player, easy" picked in
 * the chooser, a few frames, and the game surface written to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS-w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        App app = App.start();
        Toolbar toolbar = app.toolbar();
        System.out.println("Toolbar: " + toolbar.getTitle());
        // Before any choice is made, the open chooser is the latest dialog.
        System.out.println("Chooser: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        for (CharSequence item : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()) {
            System.out.println("  " + item);
        }
        app.choose(0).frames(120);
        System.out.println("Picked the first item; toolbar: " + toolbar.getTitle());
        // FileOutputStream throws if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            app.screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/screen.png " + app.screen.getWidth() + "x" + app.screen.getHeight());
    }
}
