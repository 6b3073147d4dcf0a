package model;

/**
 * Colour of a side or of a piece; UNKNOWN is an empty square, and as the "turno" index 2 it means
 * that the first turn alternates from game to game.
 */
public enum Color2 {
    /**
     * Board.opposite maps NEGRO and UNKNOWN to BLANCO and BLANCO to NEGRO.
     */
    BLANCO, NEGRO, UNKNOWN
}
