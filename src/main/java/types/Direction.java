package types;

/**
 * Diagonal steps as seen by the side that moves: N toward the other side, E and O (oeste) to the
 * right and to the left.
 */
public enum Direction {
    /**
     * BoardCursor turns these into row and column steps according to the side's Vertical.
     */
    NE, NO, SE, SO
}
