package types;

/**
 * What a square holds as seen from a piece: nothing, a piece of its own side, or an enemy.
 */
public enum SquareState {
    /**
     * Square.stateTowards picks MISMA or CONTRARIA by comparing colours.
     */
    VACIA, MISMA, CONTRARIA
}
