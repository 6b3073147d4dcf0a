/*
 * Robolectric tests of what happens at startup and on later resumes. They cover the first frames
 * and player chooser, restarting a render loop that has ended, the rating prompt counted across
 * resumes, and the colours drawn for each screen element under native graphics. Pixel positions
 * depend on the 360x640 dp screen set in the configuration.
 */
package com.seltanor.checkers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import model.Color2;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS-w360dp-h640dp")
public class StartTest {

    @Test
    public void startReachesABoardWithBothSides() throws InterruptedException {
        // Two frames are enough for the board to hold both sides, and the first start stores
        // "primera" as 1.
        App app = App.start().frames(2);
        assertEquals(12, app.board().piecesOf(Color2.BLANCO).size());
        assertEquals(12, app.board().piecesOf(Color2.NEGRO).size());
        assertEquals("Choose the players", shadowOf(App.dialog()).getTitle().toString());
        assertEquals(1, CheckersApplication.getInt("primera", 0));
        assertNotNull(app.toolbar().getTitle());

        Thread loop = app.scene.getGameLoop();
        assertNotNull("the render loop was started", loop);
        // join waits up to 5 seconds for the loop thread to end; the surface change that follows
        // must then create a new thread.
        loop.join(5000);
        shadowOf(app.scene).getFakeSurfaceHolder().emitSurfaceChanged(0, 360, 640);
        assertNotSame("a loop that ended is started again", loop, app.scene.getGameLoop());
    }

    @Test
    public void theRatingPromptAsksOnTheSixthResume() {
        App app = App.start();
        AlertDialog chooser = App.dialog();
        // The start counts as the first resume, so resumes 2 to 5 bring "resolver1" to 5 while the
        // chooser stays the latest dialog.
        for (int resume = 2; resume <= 5; resume++) app.controller.pause().resume();
        assertEquals(5, CheckersApplication.getInt("resolver1", 0));
        assertSame(chooser, App.dialog());

        app.controller.pause().resume();
        AlertDialog prompt = App.dialog();
        assertEquals("Rate the game", shadowOf(prompt).getTitle().toString());
        // Declining resets the counter to 0, so six more resumes are needed before the prompt
        // returns.
        App.press(prompt, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, CheckersApplication.getInt("resolver1", 0));

        for (int resume = 1; resume <= 6; resume++) app.controller.pause().resume();
        // Accepting stores -1 and opens a view intent; after that, seven resumes show no new
        // dialog.
        App.press(App.dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(-1, CheckersApplication.getInt("resolver1", 0));
        assertEquals(Intent.ACTION_VIEW, shadowOf(app.activity).getNextStartedActivity().getAction());
        prompt = App.dialog();
        for (int resume = 1; resume <= 7; resume++) app.controller.pause().resume();
        assertSame("never asks again", prompt, App.dialog());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyNodeOfTheScreenIsDrawn() {
        // Sixty frames let drawing settle before pixels are read.
        App app = App.start().choose(0).frames(60);
        float[] piece = app.centre(0, 7);
        float top = app.boardView().getBounds().top;
        assertEquals("the board's white man", Color.rgb(0xF2, 0xEF, 0xE6), app.screen.getPixel((int) piece[0], (int) piece[1]));
        assertEquals("the frame", Color.rgb(255, 218, 185), app.screen.getPixel(200, (int) top - 2));
        assertEquals("the background", Color.DKGRAY, app.screen.getPixel(5, app.screen.getHeight() - 5));
        assertEquals("the undo button", Color.rgb(0x2E, 0x5E, 0x9E), app.screen.getPixel(30, (int) top - 20));
        // Counts white pixels in a band 12 to 40 pixels above the board; more than 20 means the
        // button's word was drawn over its fill colour.
        int labelPixels = 0;
        for (int x = 20; x < 110; x++) {
            for (int y = (int) top - 40; y < top - 12; y++) {
                if (app.screen.getPixel(x, y) == Color.WHITE) labelPixels++;
            }
        }
        assertTrue("the undo button's word", labelPixels > 20);
        assertEquals("the white men's counter icon", Color.rgb(0xF2, 0xEF, 0xE6), app.screen.getPixel(176, (int) top - 25));
        assertEquals("the black kings' counter icon", Color.rgb(0x8C, 0x1C, 0x1C), app.screen.getPixel(320, (int) top - 25));
    }
}
