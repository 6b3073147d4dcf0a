package app.checkers.ai;

import model.Color2;

/**
 * The values of a rule set that move generation and the board ask for.
 */
public class GameConfig {
    /**
     * Squares per side. The fixed sets use 8, 10 or 12, and the custom set uses whatever the
     * settings hold.
     */
    private final int size;
    private final Color2 cornerColor;
    private final boolean captureMandatory;
    private final boolean menMoveBackward;
    private final boolean kingContinues;
    private final boolean manTakesKing;
    private final boolean promotesOnLanding;
    private final boolean lowestLevel;
    private final boolean kingPaths;
    private final boolean mostCaptures;
    private final boolean bestValued;
    private final boolean productive;
    private final boolean losingKingPaths;

    /**
     * The capture laws, in the order MoveGenerator tries them, follow the board's values: lowest
     * level, king paths, most captures, best valued, productive, and no king landing far behind.
     */
    public GameConfig(int size, Color2 cornerColor, boolean captureMandatory, boolean menMoveBackward,
            boolean kingContinues, boolean manTakesKing, boolean promotesOnLanding, boolean lowestLevel,
            boolean kingPaths, boolean mostCaptures, boolean bestValued, boolean productive,
            boolean losingKingPaths) {
        this.size = size;
        this.cornerColor = cornerColor;
        this.captureMandatory = captureMandatory;
        this.menMoveBackward = menMoveBackward;
        this.kingContinues = kingContinues;
        this.manTakesKing = manTakesKing;
        this.promotesOnLanding = promotesOnLanding;
        this.lowestLevel = lowestLevel;
        this.kingPaths = kingPaths;
        this.mostCaptures = mostCaptures;
        this.bestValued = bestValued;
        this.productive = productive;
        this.losingKingPaths = losingKingPaths;
    }

    public int getSize() {
        return size;
    }

    /**
     * Colour of the square at column 0, row 0.
     */
    public Color2 getCornerColor() {
        return cornerColor;
    }

    /**
     * When set, a side that can capture has to.
     */
    public boolean isCaptureMandatory() {
        return captureMandatory;
    }

    /**
     * Men capture backwards too.
     */
    public boolean menMoveBackward() {
        return menMoveBackward;
    }

    /**
     * Kings fly: they slide any distance and go on past the piece they capture.
     */
    public boolean canKingContinue() {
        return kingContinues;
    }

    /**
     * Among the fixed sets, only ITALIANAS turns this off.
     */
    public boolean canManTakeKing() {
        return manTakesKing;
    }

    /**
     * A man reaching its far row during a capture is crowned there and goes on as a king.
     */
    public boolean promotesOnLanding() {
        return promotesOnLanding;
    }

    /**
     * Among the fixed sets, only ITALIANAS keeps this law, together with king paths.
     */
    public boolean keepsLowestLevel() {
        return lowestLevel;
    }

    public boolean keepsKingPaths() {
        return kingPaths;
    }

    /**
     * Among the fixed sets, set for INTERNACIONALES, BRASILEÑAS and CANADIENSES.
     */
    public boolean keepsMostCaptures() {
        return mostCaptures;
    }

    /**
     * Among the fixed sets, set for PORTUGUESAS and ESPAÑOLAS.
     */
    public boolean keepsBestValued() {
        return bestValued;
    }

    public boolean keepsProductive() {
        return productive;
    }

    /**
     * A capturing king lands right behind the last piece it takes.
     */
    public boolean removesLosingKingPaths() {
        return losingKingPaths;
    }
}
