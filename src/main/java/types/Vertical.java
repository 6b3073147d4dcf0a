package types;

/**
 * The edge a side sits at: ABAJO at the bottom (rows grow toward it), ARRIBA at the top.
 */
public enum Vertical {
    /**
     * Board.isPromotionSquare puts the far row at 0 for the side at ABAJO.
     */
    ABAJO, ARRIBA
}
