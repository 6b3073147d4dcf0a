package app.checkers.ai;

import model.Color2;
import model.PieceKind;
import types.SquareState;

/**
 * A place on the board with what stands on it; two squares are equal when they are the same place.
 */
public class Square {
    public int column;
    public int row;
    public Color2 color = Color2.UNKNOWN;
    public PieceKind piece = PieceKind.VACIA;

    public Square() {
    }

    public Square(Square other) {
        column = other.column;
        row = other.row;
        color = other.color;
        piece = other.piece;
    }

    /**
     * Takes the other square's place and keeps its own colour and piece; null does nothing.
     */
    public void moveTo(Square other) {
        // A null leaves the square where it was.
        if (other == null) return;
        column = other.column;
        row = other.row;
    }

    public SquareState stateTowards(Square other) {
        // An empty square reads VACIA whatever colour it holds.
        if (other.piece == PieceKind.VACIA) return SquareState.VACIA;
        return other.color == color ? SquareState.MISMA : SquareState.CONTRARIA;
    }

    @Override
    public boolean equals(Object o) {
        // Equality ignores the piece, so list lookups match by place alone. hashCode uses the same
        // two fields.
        return o instanceof Square && ((Square) o).column == column && ((Square) o).row == row;
    }

    @Override
    public int hashCode() {
        return column * 31 + row;
    }

    @Override
    public String toString() {
        return "(" + column + "," + row + (piece == PieceKind.VACIA ? "" : " " + color + " " + piece) + ")";
    }
}
