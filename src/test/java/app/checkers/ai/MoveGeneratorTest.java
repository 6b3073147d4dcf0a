/*
 * Checks the move rules of each board variant on positions built by hand. Each test blanks a board
 * with empty, places pieces with put, then calls generate, which builds a new MoveGenerator and
 * computes its moves. The helpers landings, move and firstMoves all read from that generator.
 * Whenever the position changes, generate is called again before any landings are asked for.
 * Squares are written "column,row". With the board built for BLANCO, white men step toward row 0
 * and black men toward higher rows.
 */
package app.checkers.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static model.Color2.BLANCO;
import static model.Color2.NEGRO;
import static model.PieceKind.PEON;
import static model.PieceKind.REINA;
import static model.PieceKind.VACIA;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import config.BoardVariant;
import model.Color2;
import model.PieceKind;

/**
 * The rules as MoveGenerator applies them, joined as BoardView.startGame joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class MoveGeneratorTest {

    /**
     * The position under test; empty and the opening test replace it, and put and generate work on
     * whichever board is current.
     */
    private Board board;
    /**
     * Replaced on each generate, so landings, move and firstMoves always answer for the last
     * generated position.
     */
    private MoveGenerator game;

    /**
     * Builds the variant's opening position with BLANCO, then blanks every square holding a piece
     * of either colour. The result is an empty board that keeps the variant's rules and size.
     */
    private void empty(BoardVariant variant) {
        board = new Board(GameConfigs.forVariant(variant), BLANCO);
        for (Object s : board.piecesOf(BLANCO)) put((Square) s, Color2.UNKNOWN, VACIA);
        for (Object s : board.piecesOf(NEGRO)) put((Square) s, Color2.UNKNOWN, VACIA);
    }

    /**
     * Writes colour and kind straight onto the square, with no move applied. A blank square is
     * UNKNOWN with VACIA, as empty leaves it.
     */
    private static void put(Square s, Color2 color, PieceKind piece) {
        s.color = color;
        s.piece = piece;
    }

    private void put(int column, int row, Color2 color, PieceKind piece) {
        put(board.getSquare(column, row), color, piece);
    }

    /**
     * Passes the side to move and the board's own turn, then computes the moves; the result lands
     * in the shared game field.
     */
    private void generate(Color2 turn) {
        game = new MoveGenerator(board, turn, board.getTurn());
        game.calculateMoves();
    }

    /**
     * Where the piece on the square can land, as "column,row" strings.
     */
    private Set<String> landings(int column, int row) {
        // Uses the square's own colour as the side, so it works for white or black pieces under
        // one generator.
        Square from = board.getSquare(column, row);
        Set<String> result = new HashSet<>();
        for (Object s : game.movesFrom(from, from.color).finals) {
            // The add fails on a repeat, so a landing reachable by two capture orders must still
            // be offered just once.
            assertTrue("offered once", result.add(((Square) s).column + "," + ((Square) s).row));
        }
        return result;
    }

    private Move move(int column, int row, int toColumn, int toRow) {
        return game.findMove(board.getSquare(column, row), board.getSquare(toColumn, toRow));
    }

    private static Set<String> set(String... squares) {
        return new HashSet<>(List.of(squares));
    }

    /**
     * Counts landing squares, not paths, summed over every piece of the side.
     */
    private int firstMoves(Color2 side) {
        int n = 0;
        for (Object s : board.piecesOf(side)) n += game.movesFrom((Square) s, side).finals.size();
        return n;
    }

    @Test
    public void openingPositionOfEachRuleSet() {
        for (BoardVariant variant : BoardVariant.values()) {
            // PERSONALIZADAS is skipped because its rules come from the settings, as the last test
            // shows.
            if (variant == BoardVariant.PERSONALIZADAS) continue;
            GameConfig config = GameConfigs.forVariant(variant);
            board = new Board(config, NEGRO);
            int size = config.getSize();
            // Expected parity of the playing squares: a BLANCO corner puts the men where
            // column+row is odd, otherwise where it is even.
            int dark = config.getCornerColor() == BLANCO ? 1 : 0;
            // Men per side fill all rows but the two middle ones, with size/2 men per row. Size 8
            // gives 3*4=12, size 10 gives 4*5=20, size 12 gives 5*6=30.
            int men = (size / 2 - 1) * size / 2;
            assertEquals(variant.name(), men, board.piecesOf(BLANCO).size());
            assertEquals(men, board.piecesOf(NEGRO).size());
            for (Object o : board.piecesOf(NEGRO)) {
                Square s = (Square) o;
                assertEquals(dark, (s.column + s.row) % 2);
                // The board was built with NEGRO, so black starts in the rows below the middle.
                assertTrue("the bottom colour sits at the bottom", s.row > size / 2);
            }
            generate(BLANCO);
            // Only the front row can move at the start; for size 8 that gives 7 first moves for
            // each side.
            assertEquals(variant.name(), size - 1, firstMoves(BLANCO));
            assertEquals(size - 1, firstMoves(NEGRO));
        }
        assertEquals(10, GameConfigs.forVariant(BoardVariant.INTERNACIONALES).getSize());
        assertEquals(12, GameConfigs.forVariant(BoardVariant.CANADIENSES).getSize());
    }

    @Test
    public void menStepForwardAndMustCapture() {
        empty(BoardVariant.CHECKERS);
        put(2, 5, BLANCO, PEON);
        put(5, 0, NEGRO, PEON);
        generate(BLANCO);
        // A man steps one square diagonally forward only: white toward row 4, black from row 0
        // toward row 1.
        assertEquals(set("1,4", "3,4"), landings(2, 5));
        assertEquals(set("4,1", "6,1"), landings(5, 0));

        // With a black man on 3,4 and 4,3 empty, the jump becomes the only move for the man on
        // 2,5.
        put(3, 4, NEGRO, PEON);
        put(6, 5, BLANCO, PEON);
        generate(BLANCO);
        assertEquals(set("4,3"), landings(2, 5));
        assertTrue(game.hasCaptureFor(BLANCO));
        // The man on 6,5 has a free step, but it is refused because another piece can capture.
        assertFalse("a capture elsewhere is compulsory", game.canMoveFrom(board.getSquare(6, 5), BLANCO));
    }

    @Test
    public void aChainIsOneMoveAndMenCaptureBackwardsOnlyWhereAllowed() {
        empty(BoardVariant.CHECKERS);
        put(2, 5, BLANCO, PEON);
        put(3, 4, NEGRO, PEON);
        put(5, 2, NEGRO, PEON);
        put(1, 6, NEGRO, PEON);
        generate(BLANCO);
        // The halfway square 4,3 is not a landing of its own, and in CHECKERS the man may not take
        // 1,6 backwards.
        assertEquals("no prefix, no backward capture", set("6,1"), landings(2, 5));
        assertEquals(2, move(2, 5, 6, 1).getCaptures());

        // International men may capture backwards, so 1,6 is taken and the man lands on 0,7.
        empty(BoardVariant.INTERNACIONALES);
        put(2, 5, BLANCO, PEON);
        put(1, 6, NEGRO, PEON);
        generate(BLANCO);
        assertEquals(set("0,7"), landings(2, 5));
    }

    @Test
    public void aCapturedPieceIsNotJumpedTwice() {
        empty(BoardVariant.INTERNACIONALES);
        put(7, 0, BLANCO, REINA);
        // Five black men around a flying king; every route the test accepts takes four of them.
        for (int[] p : new int[][]{{5, 2}, {2, 7}, {4, 7}, {4, 5}, {7, 8}}) put(p[0], p[1], NEGRO, PEON);
        generate(BLANCO);
        Square king = board.getSquare(7, 0);
        assertFalse(landings(7, 0).isEmpty());
        for (Object landing : game.movesFrom(king, BLANCO).finals) {
            Set<Object> captured = new HashSet<>();
            for (Object s : game.findMove(king, (Square) landing).getPath()) {
                // A non-empty square on a path is a captured piece, and none may appear twice on
                // the same path.
                if (((Square) s).piece != VACIA) assertTrue("captured twice", captured.add(s));
            }
            assertEquals(4, captured.size());
        }
    }

    @Test
    public void kingsStepOneSquareOrFly() {
        empty(BoardVariant.CHECKERS);
        put(2, 5, BLANCO, REINA);
        generate(BLANCO);
        // In CHECKERS a king moves one square in each of the four directions.
        assertEquals(set("1,4", "3,4", "1,6", "3,6"), landings(2, 5));

        empty(BoardVariant.ESPAÑOLAS);
        put(7, 7, BLANCO, REINA);
        generate(BLANCO);
        // A Spanish king flies along the whole empty diagonal down to the corner.
        assertEquals(set("6,6", "5,5", "4,4", "3,3", "2,2", "1,1", "0,0"), landings(7, 7));

        empty(BoardVariant.INTERNACIONALES);
        put(0, 9, BLANCO, REINA);
        put(3, 6, NEGRO, PEON);
        generate(BLANCO);
        // International king: after jumping 3,6 it may land on any empty square beyond it. The
        // squares 1,8 and 2,7 before the piece are not offered, because the capture is compulsory.
        assertEquals("any square behind, and no turn without a capture",
                set("4,5", "5,4", "6,3", "7,2", "8,1", "9,0"), landings(0, 9));

        empty(BoardVariant.TAILANDESAS);
        put(0, 7, BLANCO, REINA);
        put(3, 4, NEGRO, PEON);
        generate(BLANCO);
        // Thai king: it may land only on the square just beyond the captured piece.
        assertEquals("right behind the captured piece", set("4,3"), landings(0, 7));
    }

    @Test
    public void menTakingKingsAndCrowningDuringACapture() {
        empty(BoardVariant.ITALIANAS);
        put(3, 5, BLANCO, PEON);
        put(4, 4, NEGRO, REINA);
        generate(BLANCO);
        // An Italian man cannot take the king on 4,4, so it keeps only its free step to 2,4.
        assertEquals(set("2,4"), landings(3, 5));

        empty(BoardVariant.RUSAS_SHASHKI);
        put(1, 2, BLANCO, PEON);
        put(2, 1, NEGRO, PEON);
        put(5, 2, NEGRO, PEON);
        generate(BLANCO);
        // Jumping 2,1 brings the man to 3,0 on the far row. There it is crowned and, flying as a
        // king, takes 5,2 to finish on 6,3 or 7,4.
        Move move = move(1, 2, 7, 4);
        assertEquals("goes on as a king", 2, move.getCaptures());
        assertTrue(move.isPromotes());
        assertEquals("and lands where a king may", set("6,3", "7,4"), landings(1, 2));
        empty(BoardVariant.RUSAS_SHASHKI);
        put(1, 4, BLANCO, PEON);
        put(2, 3, NEGRO, PEON);
        put(2, 1, NEGRO, PEON);
        put(4, 3, NEGRO, PEON);
        generate(BLANCO);
        // From 3,2 the man takes 2,1 to land on 1,0 and be crowned, or takes 4,3 to land on 5,4
        // and stay a man.
        assertEquals("a man again on the branch that does not crown", set("1,0", "5,4"), landings(1, 4));
        assertFalse(move(1, 4, 5, 4).isPromotes());

        empty(BoardVariant.CHECKERS);
        put(1, 2, BLANCO, PEON);
        put(2, 1, NEGRO, PEON);
        put(5, 2, NEGRO, PEON);
        generate(BLANCO);
        // In CHECKERS the man that crowns on 3,0 stops there, so the second capture is not
        // offered.
        assertEquals(set("3,0"), landings(1, 2));
    }

    /**
     * A white man at 2,5 can take one man toward 0,3 or two toward 6,1.
     */
    private void twoCaptures(BoardVariant variant) {
        // One black man sits toward 0,3 and a chain of two leads toward 6,1, so variants can be
        // told apart by which landings they keep.
        empty(variant);
        put(2, 5, BLANCO, PEON);
        put(1, 4, NEGRO, PEON);
        put(3, 4, NEGRO, PEON);
        put(5, 2, NEGRO, PEON);
        generate(BLANCO);
    }

    @Test
    public void captureLaws() {
        for (BoardVariant variant : new BoardVariant[]{BoardVariant.BRASILEÑAS, BoardVariant.INTERNACIONALES}) {
            twoCaptures(variant);
            // These variants keep only the sequences with the most captures.
            assertEquals("most captures", set("6,1"), landings(2, 5));
        }
        for (BoardVariant variant : new BoardVariant[]{BoardVariant.CHECKERS, BoardVariant.RUSAS_SHASHKI, BoardVariant.TAILANDESAS}) {
            twoCaptures(variant);
            // These variants let the player choose either capture, whatever its length.
            assertEquals("any capture", set("6,1", "0,3"), landings(2, 5));
        }

        for (BoardVariant variant : new BoardVariant[]{BoardVariant.ESPAÑOLAS, BoardVariant.PORTUGUESAS}) {
            empty(variant);
            put(3, 5, BLANCO, PEON);
            put(2, 4, NEGRO, PEON);
            put(4, 4, NEGRO, REINA);
            generate(BLANCO);
            // Both captures take one piece. Only the one over the king on 4,4, landing on 5,3, is
            // kept.
            assertEquals("best valued", set("5,3"), landings(3, 5));
        }

        empty(BoardVariant.ITALIANAS);
        put(3, 7, BLANCO, REINA);
        put(7, 7, BLANCO, PEON);
        put(4, 6, NEGRO, REINA);
        put(6, 4, NEGRO, PEON);
        put(2, 6, NEGRO, PEON);
        put(2, 4, NEGRO, REINA);
        put(6, 6, NEGRO, PEON);
        generate(BLANCO);
        // Two chains take two pieces each: via 4,6 then 6,4, or via 2,6 then 2,4. Only the one
        // that takes the king on 4,6 first, landing on 7,3, is kept.
        assertEquals("the king, taking the king first", set("7,3"), landings(3, 7));
        assertEquals(0, move(3, 7, 7, 3).getLevel());
        // The man on 7,7 can take 6,6, but a king's capture outranks it, so the man gets no move.
        assertFalse("the man's capture gives way to the king's", game.canMoveFrom(board.getSquare(7, 7), BLANCO));
    }

    @Test
    public void applyingAndTakingBackAMove() {
        empty(BoardVariant.RUSAS_SHASHKI);
        put(1, 2, BLANCO, PEON);
        put(2, 1, NEGRO, PEON);
        put(5, 2, NEGRO, REINA);
        // A copy of the position, compared square by square after revertMove.
        Board before = new Board(board);
        generate(BLANCO);
        Move move = move(1, 2, 7, 4);
        // The chain takes the man on 2,1 and the king on 5,2, and each kind is counted separately.
        assertEquals(1, move.getPawnCaptures());
        assertEquals(1, move.getQueenCaptures());

        board.applyMove(move);
        assertEquals(VACIA, board.getSquare(1, 2).piece);
        assertEquals(VACIA, board.getSquare(2, 1).piece);
        assertEquals(VACIA, board.getSquare(5, 2).piece);
        // The man was crowned on 3,0 partway through, so it arrives on 7,4 as a white king.
        assertEquals(REINA, board.getSquare(7, 4).piece);
        assertEquals(BLANCO, board.getSquare(7, 4).color);

        board.revertMove(move);
        // Reverting must bring back every square of the 8x8 board, captured pieces included.
        for (int column = 0; column < 8; column++) {
            for (int row = 0; row < 8; row++) {
                assertEquals(before.getSquare(column, row).toString(), board.getSquare(column, row).toString());
            }
        }

        empty(BoardVariant.CHECKERS);
        put(2, 1, BLANCO, PEON);
        put(5, 6, NEGRO, PEON);
        generate(BLANCO);
        // Both moves come from the one generate call, which built the generator with white to
        // move.
        board.applyMove(move(2, 1, 1, 0));
        board.applyMove(move(5, 6, 4, 7));
        assertEquals("crowned on the far row", REINA, board.getSquare(1, 0).piece);
        assertEquals(REINA, board.getSquare(4, 7).piece);
    }

    @Test
    public void theListenerHearsTurnWinnerAndGameOver() {
        List<String> heard = new ArrayList<>();
        MoveGenerator.MoveListener listener = new MoveGenerator.MoveListener() {
            public void onTurn(Color2 turn) { heard.add("turn " + turn); }
            public void onWinner(Color2 color, long id) { heard.add("winner " + color); }
            public void onGameOver(long id) { heard.add("over"); }
        };
        empty(BoardVariant.CHECKERS);
        put(2, 5, BLANCO, PEON);
        // One white man stands alone. White to move reports its turn; black, with no pieces,
        // reports white as winner and game over.
        for (Color2 turn : new Color2[]{BLANCO, NEGRO}) {
            game = new MoveGenerator(board, turn, BLANCO);
            game.setListener(listener);
            game.calculateMoves();
        }
        empty(BoardVariant.CHECKERS);
        game = new MoveGenerator(board, BLANCO, BLANCO);
        game.setListener(listener);
        // On a board with no pieces and white to move, nothing further is heard, as the list
        // shows.
        game.calculateMoves();
        assertEquals(List.of("turn BLANCO", "winner BLANCO", "over"), heard);
    }

    @Test
    public void theBestMoveGivesNothingAway() {
        empty(BoardVariant.CHECKERS);
        put(2, 5, BLANCO, PEON);
        put(4, 3, NEGRO, PEON);
        generate(BLANCO);
        // Stepping to 3,4 would let the man on 4,3 jump it, so the chosen move lands on column 1.
        assertEquals("not into the capture at 3,4", 1, game.getBestMove(3).getLanding().column);

        empty(BoardVariant.CANADIENSES);
        for (int[] s : new int[][]{{0, 5}, {2, 11}, {3, 2}, {5, 0}, {9, 4}, {10, 1}}) put(s[0], s[1], BLANCO, REINA);
        for (int[] s : new int[][]{{1, 0}, {3, 6}, {6, 3}}) put(s[0], s[1], NEGRO, REINA);
        for (int[] s : new int[][]{{1, 8}, {6, 11}, {10, 7}}) put(s[0], s[1], NEGRO, PEON);
        generate(BLANCO);
        // Every call, with argument 1 or 2 in turn, must return a move from the Canadian position.
        for (int i = 0; i < 40; i++) assertNotNull("57 moves sorted with noise", game.getBestMove(1 + i % 2));
    }

    @Test
    public void theCustomRuleSetComesFromTheSettings() {
        SharedPreferences p = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.seltanor.checkers_preferences", 0);
        // Writes the custom settings: size 10, corner not white, backward men, most captures.
        p.edit().putString("p_tamano", "10").putBoolean("p_esquinablanca", false)
                .putBoolean("p_peonesatras", true).putBoolean("p_maxcapturas", true).commit();
        GameConfig custom = GameConfigs.fromPreferences(p);
        assertEquals(10, custom.getSize());
        assertEquals(NEGRO, custom.getCornerColor());
        assertTrue(custom.menMoveBackward());
        assertTrue(custom.keepsMostCaptures());
        // The two rules not written here come out false and true.
        assertFalse(custom.canKingContinue());
        assertTrue(custom.keepsProductive());
    }
}
