package com.seltanor.checkers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import model.Color2;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startReachesABoardWithBothSides() {
        App app = App.start().frames(2);
        assertEquals(12, app.board().piecesOf(Color2.BLANCO).size());
        assertEquals(12, app.board().piecesOf(Color2.NEGRO).size());
    }
}
