package app.checkers.ai;

import java.util.ArrayList;
import java.util.List;

import model.PieceKind;

/**
 * A move: the piece as it stood, and its path of squares as they were when it was found, captured
 * pieces included (path squares that hold a piece are captures; the last square is the landing).
 */
public class Move {
    private Square origin;
    private List path = new ArrayList();
    private boolean promotes;

    public Square getOrigin() {
        return origin;
    }

    public void setOrigin(Square origin) {
        // Kept as a copy, so later changes on the board do not alter the piece this move starts
        // from.
        this.origin = new Square(origin);
    }

    public List getPath() {
        return path;
    }

    public void setPath(List squares) {
        // The list is copied, but its squares are the caller's own objects.
        path = new ArrayList(squares);
    }

    /**
     * The last square of the path, carrying the mover's colour and piece.
     */
    public Square getLanding() {
        // Throws on an empty path. The copy stops changes to the mover's colour and piece from
        // reaching the path square.
        Square landing = new Square((Square) path.get(path.size() - 1));
        landing.color = origin.color;
        landing.piece = origin.piece;
        return landing;
    }

    public boolean isPromotes() {
        return promotes;
    }

    public void setPromotes(boolean promotes) {
        this.promotes = promotes;
    }

    private int count(PieceKind kind) {
        int n = 0;
        for (Object s : path) {
            PieceKind p = ((Square) s).piece;
            // A null kind counts every occupied square, that is, every capture.
            if (kind == null ? p != PieceKind.VACIA : p == kind) n++;
        }
        return n;
    }

    public int getCaptures() {
        return count(null);
    }

    public boolean isCapture() {
        return getCaptures() > 0;
    }

    public int getPawnCaptures() {
        return count(PieceKind.PEON);
    }

    public int getQueenCaptures() {
        return count(PieceKind.REINA);
    }

    /**
     * Kings captured.
     */
    public int getBonus() {
        return getQueenCaptures();
    }

    /**
     * Weight for the CPU's scoring: captures, plus kings captured, plus one for crowning.
     */
    public int getValue() {
        // For example, taking a man and a king and then crowning gives 2 + 1 + 1 = 4.
        return getCaptures() + getBonus() + (promotes ? 1 : 0);
    }

    /**
     * Position, from 0, of the first king among the captures; the number of captures if none.
     */
    public int getLevel() {
        // For example, a path of man, empty, king gives 1.
        int level = 0;
        for (Object s : path) {
            PieceKind p = ((Square) s).piece;
            if (p == PieceKind.REINA) return level;
            if (p != PieceKind.VACIA) level++;
        }
        return level;
    }

    /**
     * For a king, or a man crowned during the move, the same move stopping on each earlier empty
     * square after its last capture (or along its slide when it captures nothing).
     */
    public List getAlternatives() {
        List alternatives = new ArrayList();
        // Men that are not crowned during the move have no alternatives.
        if (origin.piece != PieceKind.REINA && !promotes) return alternatives;
        int first = 0;
        for (int i = 0; i < path.size(); i++) {
            // first ends up one past the last capture, or 0 when nothing is captured.
            if (((Square) path.get(i)).piece != PieceKind.VACIA) first = i + 1;
        }
        // The full path is left out, and every alternative keeps at least one square past the last
        // capture. For example, a 5-square path whose last capture is at index 1 gives
        // alternatives of 3 and 4 squares.
        for (int end = first + 1; end < path.size(); end++) {
            Move alternative = new Move();
            alternative.setOrigin(origin);
            alternative.setPath(path.subList(0, end));
            alternative.setPromotes(promotes);
            alternatives.add(alternative);
        }
        return alternatives;
    }

    @Override
    public String toString() {
        return origin + " -> " + path;
    }
}
