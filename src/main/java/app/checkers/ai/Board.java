package app.checkers.ai;

import java.util.ArrayList;
import java.util.List;

import model.Color2;
import model.PieceKind;
import types.Direction;
import types.Vertical;

/**
 * The squares of a game, row 0 at the top; the bottom colour's men start on the bottom rows.
 */
public class Board {
    /**
     * Immutable: every field is set once in the constructor, so one config may be shared by a
     * board and its copies.
     */
    private final GameConfig rules;
    private final Color2 bottom;
    private final Square[][] squares;

    public Board(GameConfig rules, Color2 bottom) {
        this.rules = rules;
        this.bottom = bottom;
        int size = rules.getSize();
        // Rows of men for each colour: 8 gives 3, 10 gives 4, 12 gives 5, which always leaves two
        // empty rows in the middle.
        int rows = size / 2 - 1;
        // Dark squares, where the men stand, are those BoardView paints dark.
        int dark = rules.getCornerColor() == Color2.BLANCO ? 1 : 0;
        squares = new Square[size][size];
        for (int column = 0; column < size; column++) {
            for (int row = 0; row < size; row++) {
                Square s = new Square();
                s.column = column;
                s.row = row;
                // A square is dark when the parity of column + row matches dark. The top rows take
                // the other colour and the bottom rows take the bottom colour.
                if ((column + row) % 2 == dark && (row < rows || row >= size - rows)) {
                    s.color = row < rows ? opposite(bottom) : bottom;
                    s.piece = PieceKind.PEON;
                }
                squares[column][row] = s;
            }
        }
    }

    /**
     * Each Square is copied, so applying moves to the copy leaves the other board untouched. The
     * rules object is shared.
     */
    public Board(Board other) {
        rules = other.rules;
        bottom = other.bottom;
        int size = rules.getSize();
        squares = new Square[size][size];
        for (int column = 0; column < size; column++) {
            for (int row = 0; row < size; row++) {
                squares[column][row] = new Square(other.squares[column][row]);
            }
        }
    }

    private static Color2 opposite(Color2 color) {
        return color == Color2.BLANCO ? Color2.NEGRO : Color2.BLANCO;
    }

    public GameConfig getRules() {
        return rules;
    }

    /**
     * The colour at the bottom, which move generation explores with the ABAJO cursor.
     */
    public Color2 getTurn() {
        return bottom;
    }

    /**
     * The square itself, or null off the board.
     */
    public Square getSquare(int column, int row) {
        int size = rules.getSize();
        // Anything outside 0..size-1 reads as off the board rather than throwing.
        if (column < 0 || row < 0 || column >= size || row >= size) return null;
        return squares[column][row];
    }

    public List piecesOf(Color2 color) {
        List pieces = new ArrayList();
        for (Square[] column : squares) {
            for (Square s : column) {
                if (s.color == color && s.piece != PieceKind.VACIA) pieces.add(s);
            }
        }
        return pieces;
    }

    public BoardCursor cursorFor(Vertical vertical) {
        return new BoardCursor(vertical);
    }

    /**
     * True when one step in the direction, for the side sitting at the vertical, stays on the board.
     */
    public boolean isLegalStep(List path, Square square, Direction direction, Vertical vertical) {
        // The cursor starts on the square and takes one diagonal step, so an edge square is
        // refused in any direction that leaves the board.
        BoardCursor cursor = new BoardCursor(vertical);
        cursor.start(square, direction);
        cursor.advance(direction);
        return cursor.isOnBoard();
    }

    /**
     * True when the square is on the far row for its colour; whiteSide is where BLANCO sits.
     */
    public boolean isPromotionSquare(Square square, Vertical whiteSide) {
        // An empty square never promotes, whatever its row.
        if (square.color == Color2.UNKNOWN) return false;
        // Row 0 is the far row of whichever colour sits at ABAJO. For example, with whiteSide
        // ABAJO a BLANCO piece is crowned on row 0 and a NEGRO piece on row size - 1.
        boolean atBottom = (whiteSide == Vertical.ABAJO) == (square.color == Color2.BLANCO);
        return square.row == (atBottom ? 0 : rules.getSize() - 1);
    }

    /**
     * Empties the origin and the captured squares and puts the piece on the landing square, crowned
     * if the move promotes or ends on its far row.
     */
    public void applyMove(Move move) {
        Square origin = move.getOrigin();
        Square landing = move.getLanding();
        set(origin, Color2.UNKNOWN, PieceKind.VACIA);
        // This reads the pieces recorded in the move, not the board's current squares. Empty path
        // squares are passed over, so the landing keeps what is written below.
        for (Object s : move.getPath()) {
            if (((Square) s).piece != PieceKind.VACIA) set((Square) s, Color2.UNKNOWN, PieceKind.VACIA);
        }
        // BLANCO sits at the top exactly when NEGRO is the bottom colour.
        boolean crowned = move.isPromotes()
                || isPromotionSquare(landing, bottom == Color2.NEGRO ? Vertical.ARRIBA : Vertical.ABAJO);
        set(landing, origin.color, crowned ? PieceKind.REINA : origin.piece);
    }

    /**
     * Puts back what the move found on its path (the landing empty, the captured pieces) and its
     * piece on the origin.
     */
    public void revertMove(Move move) {
        // Each path square is restored from what the move recorded. The landing goes back to empty
        // and captured pieces reappear. The origin is set last, so a path that passes over the
        // origin still ends with the piece there.
        for (Object s : move.getPath()) {
            set((Square) s, ((Square) s).color, ((Square) s).piece);
        }
        set(move.getOrigin(), move.getOrigin().color, move.getOrigin().piece);
    }

    private void set(Square place, Color2 color, PieceKind piece) {
        // Writes into the board's own square at that position. The given square may be a copy that
        // belongs to a move.
        Square s = squares[place.column][place.row];
        s.color = color;
        s.piece = piece;
    }

    /**
     * Walks the board diagonally for the side sitting at its vertical: N goes toward the other side.
     */
    public class BoardCursor {
        private final Vertical vertical;
        private int column;
        private int row;

        BoardCursor(Vertical vertical) {
            this.vertical = vertical;
        }

        public void start(Square square, Direction direction) {
            column = square.column;
            row = square.row;
        }

        public void advance(Direction direction) {
            // North runs toward row 0 for the side at ABAJO. For example, NE from (3,5) leads to
            // (4,4) at ABAJO and to (4,6) at ARRIBA.
            int north = vertical == Vertical.ABAJO ? -1 : 1;
            row += direction == Direction.NE || direction == Direction.NO ? north : -north;
            column += direction == Direction.NE || direction == Direction.SE ? 1 : -1;
        }

        public boolean isOnBoard() {
            return getSquare() != null;
        }

        public Square getSquare() {
            return Board.this.getSquare(column, row);
        }

        public Vertical getVertical() {
            return vertical;
        }
    }
}
