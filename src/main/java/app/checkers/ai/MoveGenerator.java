package app.checkers.ai;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import model.PieceKind;
import model.Color2;
import types.Direction;
import types.SquareState;
import types.Vertical;

import static model.PieceKind.REINA;
import static model.PieceKind.VACIA;
import static model.Color2.BLANCO;
import static model.Color2.NEGRO;
import static types.Direction.NE;
import static types.Direction.NO;
import static types.Direction.SE;
import static types.Direction.SO;

/**
 * <p>
 *     El objetivo principal de esta clase es calcular las jugadas mediante el método
 *     {@link #calculateMoves()} para que estén listas a ser consumidas por cualquier
 *     rutina de chequeo de movimientos válidos en un tablero de Checkers,
 *     por ejemplo {@link #canMoveFrom(Square, Color2)} se emplea durante la fase de selección de pieza
 *     con la cual el jugador descartará las jugadas que no pertenecen a este grupo,
 *     {@link #findMove(Square, Square)} es quien se encarga de determinar la jugada para cuando
 *     <b>ya</b> ha sido seleccionada una pieza y ahora se encuentra escogiendo la <i>marcha</i> (no debe confundirse
 *     con <b>movida</b> o <b>jugada</b>
 *     (acto y consecuencia de mover) en términos del juego). La partida requiere de un tablero
 *     para funcionar y en este caso es del tipo {@link Board}.
 * </p>
 *
 */
public class MoveGenerator {

    public interface MoveListener {
        void onTurn(Color2 turn);
        void onWinner(Color2 winner, long gameId);
        void onGameOver(long gameId);
    }

    private boolean verbose = false;

    private GameConfig rules;

    private Board board;

    private MoveListener listener;

    /**
     * Estado de la exploración de caminos usado por {@link #calculateMoves()}.
     */
    private PathState state;

    public MoveGenerator(Board board, Color2 bando, Color2 startTurn) {
        this.board = board;
        this.rules = board.getRules();
        this.turn = bando;
        this.startTurn = startTurn;
        this.results = new ArrayList<>();
        this.random = new Random();
        this.startTime = System.currentTimeMillis();
    }

    /**
     * Determina si la jugada {@code prefix} es
     * una parte de la jugada {@code fullPath}
     * <p/>
     * Ejemplo : Si {@code prefix} {{@code ( 5,2), ( 6,3)}} y
     * {@code fullPath} {{@code ( 5,2 ), ( 6,3 ), ( 7,4)}}
     * entonces {@code prefix} hace parte de {@code fullPath}.
     *
     * @return {@code true} si {@code prefix} hace parte de {@code fullPath}
     */
    private boolean isPrefix(Move prefix, Move fullPath) {

        // The prefix must be strictly shorter, so two equal paths are never treated as prefixes of
        // each other. For example, a path of 2 squares can be a prefix of one with 3, but not of
        // another with 2.
        int a = prefix.getPath().size();
        int b = fullPath.getPath().size();
        if (a >= b) return false;
        for (int i = 0; i < a; i++) {
            Square inicio = (Square) prefix.getPath().get(i);
            if (i <= b)
                if (!inicio.equals(fullPath.getPath().get(i))) return false;
        }
        return true;
    }

    /**
     * <p>Divide las casillas de origen de las jugadas según su bando.
     * En consecuencia {@link #whiteMovablePieces} se llenará con todas las casillas blancas que
     * pueden moverse y {@link #blackMovablePieces} con las casillas negras. Este
     * procedimiento es usado por {@link #canMoveFrom(Square, Color2)}.</p>
     */
    private void splitBySide() {
        whiteMovablePieces = new ArrayList<>();
        blackMovablePieces = new ArrayList<>();

        for (Move j : (List<Move>) allMoves) {
            Square inicio = j.getOrigin();

            switch (inicio.color) {
                case BLANCO : {
                    if (!whiteMovablePieces.contains(inicio)) {
                        whiteMovablePieces.add(inicio);
                    }
                    break;
                }

                case NEGRO: {
                    if (!blackMovablePieces.contains(inicio)) {
                        blackMovablePieces.add(inicio);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Extiende recursivamente el movimiento de una pieza desde una posición hasta otra.
     * <p>Retrocede mediante el soporte de {@link Step} hasta que recorre todas las
     * opciones del tablero. Las jugadas obtenidas se agregan a las listas de {@link PathState},
     * que luego se filtran según las reglas activas.</p>
     *
     * @param status estado de la exploración
     */
    private void extendPath(PathState status) {
        // determina cuál es la casilla por delante
        cursor.start(status.pieceStart, status.getDirection());
        cursor.advance(status.getDirection());

        /*
        explora la casilla de la dirección en proceso
         */
        Square onPathSquare = null;

        if (cursor.isOnBoard()) {
            onPathSquare = cursor.getSquare();
            if (onPathSquare != null) {
                onPathSquare = new Square(onPathSquare);
            }
        } else {
            /*
            fuera del tablero: se descarta la selección
             */
            status.selecting = false;
            status.selected = null;
        }

        if (onPathSquare != null) {

            // Reaching the square the piece started from ends this branch, so a circular path is
            // not recorded twice.
            if (onPathSquare.equals(status.origin)) {
                return;
            }

            if (status.isPathBlocker(onPathSquare)) return;

            /*
             * Determina el estado de la casilla por delante
             * de acuerdo con su relación con la pieza elegida
             */
            SquareState state = status.pieceStart.stateTowards(onPathSquare);

            switch (state) {

                case MISMA: {
                    /*
                    casilla con una pieza del mismo bando:
                    se descarta la selección
                     */
                    status.selecting = false;
                    status.selected = null;
                    break;
                }

                case VACIA: {
                    /*
                    casilla vacía sin pieza contraria seleccionada
                     */
                    if (!status.selecting) {
                        // A king under the canKingContinue rule keeps sliding: every empty square
                        // reached is recorded as a move of its own (after a turn in a capture,
                        // only once another piece has been taken in the new direction), and the
                        // search continues from it.
                        if (status.pieceStart.piece.equals(PieceKind.REINA)
                                && rules.canKingContinue()) {
                            status.pushSquare(onPathSquare);
                            if (!status.capturing || status.hasMoved) status.recordMove();

                            // la reina continúa desde la casilla alcanzada
                            status.pieceStart.moveTo(onPathSquare);

                            /*
                            sólo se agregan direcciones de retroceso
                            si la pieza ya se había movido
                             */
                            if (status.hasMoved) {
                                status.pushStep(new Step(new Square(onPathSquare),
                                        backwardDirections(status.getDirection(),
                                                status.pieceStart.piece)));
                            }

                            status.commitMove();
                            extendPath(status);
                        } else {
                            /*
                            sin captura en curso: los peones no avanzan hacia atrás
                             */
                            if ((status.pieceStart.piece.equals(PieceKind.REINA)
                                    && !status.capturing)
                                    || (!status.capturing
                                    && (!status.pieceStart.piece.equals(PieceKind.PEON)
                                    || onPathSquare.row <= status.pieceStart.row
                                    || !cursor.getVertical().equals(Vertical.ABAJO))
                                    && (onPathSquare.row >= status.pieceStart.row
                                    || !cursor.getVertical().equals(Vertical.ARRIBA)))) {
                                status.pushSquare(onPathSquare);
                                status.recordMove();
                            }
                        }

                    } else {
                        /*
                        agrega la casilla seleccionada anteriormente
                        a las opciones de movimiento y recursivamente
                        desde aquí trazar las siguientes jugadas
                         */
                        status.pushSquare(status.selected);
                        status.pushSquare(onPathSquare);
                        /*
                        Commit a jump. That is, record the path and landing.
                         */
                        status.recordMove();
                        status.pieceStart.moveTo(onPathSquare);

                        // Selection is cleared after landing so the next enemy piece found can
                        // start a new jump in the chain.
                        status.selecting = false;
                        status.selected = null;

                        status.hasMoved = true;
                        /*
                        promoción al llegar a la fila de coronación
                         */
                        if (board.isPromotionSquare(status.pieceStart, startTurn.equals(Color2.NEGRO) ? Vertical.ARRIBA : Vertical.ABAJO)) {
                            // al menos se requiere que se haya movido
                            if (rules.promotesOnLanding() && status.hasMoved) {
                                status.pieceStart.piece = PieceKind.REINA;
                                status.setPromotes(true);
                                status.crownedAt = new Square(onPathSquare);
                            }
                        }
                        /*
                        aún promoviendo, sigue la cadena de capturas
                         */
                        status.pushStep(new Step(new Square(onPathSquare),
                                backwardDirections(status.getDirection(), status.pieceStart.piece)));
                        status.commitMove();
                        extendPath(status);

                    }

                    break;
                }

                case CONTRARIA: {

                    if (!status.selecting) {
                        /*
                        un peón no puede capturar una reina salvo que la regla lo permita
                         */
                        if (status.pieceStart.piece.equals(PieceKind.PEON)
                                && onPathSquare.piece.equals(PieceKind.REINA)
                                && !rules.canManTakeKing()) {
                            break;
                        }

                        // An enemy piece is only marked here. pieceStart moves onto it so the
                        // recursive call checks the square behind it, which must be empty to
                        // complete the jump.
                        status.selecting = true;
                        status.selected = new Square(onPathSquare);
                        // marca que la jugada en curso es una captura
                        status.capturing = true;

                        // pieceStart moves onto the enemy square only so the next call looks
                        // beyond it; the VACIA branch then pushes both the captured square and the
                        // landing square.
                        status.pieceStart.moveTo(onPathSquare);
                        extendPath(status);
                    } else {
                        /*
                        en caso de estar sobre una casilla con una pieza del bando contrario
                        y ya se está seleccionando otra ficha se descarta la selección
                         */
                        status.selecting = false;
                        status.selected = null;
                        status.capturing = false;
                    }

                }
                break;

            }
        }

        /*
         * Cuando se termina de iterar por una dirección, retroceder a una dirección alterna
         */
        Square intermediate = status.peekSquare();
        Step backHere = status.peekStep();
        if (backHere != null && intermediate != null) {
            if (intermediate.column == backHere.square.column
                    && intermediate.row == backHere.square.row) {
                status.pieceStart.moveTo(backHere.square);
                /*
                 * avanza por las direcciones pendientes hasta encontrar
                 * un paso legal desde esta posición
                 */
                boolean unavailable = false;
                // Skips pending directions that the board reports as illegal from this square, and
                // stops at the first legal one.
                while (!backHere.isDone() && !unavailable) {

                    if (!board.isLegalStep(status.pathSquares, status.pieceStart, backHere.peekDirection(), cursor.getVertical())) {
                        backHere.advance();
                    } else {
                        unavailable = true;
                    }
                }
            }
        }
        /*
         * si sigue en la misma posición, explora la siguiente dirección
         * disponible o retrocede
         */
        if (backHere != null && intermediate != null) {
            if (intermediate.column == backHere.square.column
                    && intermediate.row == backHere.square.row) {
                // advance() returns null once every direction of the Step is used; the Step and
                // its square are then popped so the parent call resumes.
                Direction nd = backHere.advance();

                if (nd != null) {
                    status.pieceStart.moveTo(backHere.square);

                    status.setDirection(nd);
                    // hasMoved is cleared for each new direction, so backward directions are
                    // pushed only after the piece has really moved along it.
                    status.hasMoved = false;
                    extendPath(status);
                } else {
                    status.popStep();
                    status.pieceStart.moveTo(status.popSquare());
                }
            } else {
                status.pieceStart.moveTo(status.popSquare());
            }

        } else {
            // Every call ends by popping one square, which balances the push made on the way in.
            // With an empty stack, popSquare returns null.
            status.pieceStart.moveTo(status.popSquare());
        }
    }

    /**
     * Scoring runs only when the side to move has more than one move. Otherwise results stays
     * empty and getBestMove returns null.
     */
    private void sortMovesForTurn(int mode) {
        if (getTurn().equals(BLANCO)
                && whiteMoves.size() > 1)
            scoreMoves(mode, whiteMoves);
        else if (getTurn().equals(NEGRO)
                && blackMoves.size() > 1)
            scoreMoves(mode, blackMoves);
    }

    /**
     * NE and NO are always allowed. SE and SO are added only for kings or under the
     * menMoveBackward rule.
     */
    private List directionsFor(PieceKind kind) {

        List directions = new ArrayList<>();
        directions.add(NE);
        directions.add(NO);

        if (kind.equals(PieceKind.REINA)
                || rules.menMoveBackward()) {
            directions.add(SE);
            directions.add(SO);
        }

        return directions;
    }

    private List filterMoves(List gotMoves) {
        List tempMoves = new ArrayList<>(gotMoves);

        // Only the first active rule in this order applies; the later rules are ignored when an
        // earlier one holds.
        if (rules.keepsLowestLevel()) {
            tempMoves = keepLowestLevel(gotMoves);

        } else if (rules.keepsKingPaths()) {
            tempMoves = keepKingPaths(gotMoves);


        } else if (rules.keepsMostCaptures()) {
            tempMoves = keepMostCaptures(gotMoves);


        } else if (rules.keepsBestValued()) {
            tempMoves = keepBestValued(gotMoves);


        } else if (rules.keepsProductive()) {
            tempMoves = keepProductivePaths(gotMoves);

        }

        /*
        remover las jugadas redundantes, salvo con keepsMostCaptures
         */
        if (!rules.keepsMostCaptures()) {
            tempMoves = removeDuplicatePaths(tempMoves);
        }

        if (rules.removesLosingKingPaths()) {
            tempMoves = removeLosingKingPaths(tempMoves);
        }

        return tempMoves;

    }

    List results;

    private Board.BoardCursor cursor;

    private Random random;

    private Color2 turn;

    class ScoredMove {
        Move move;
        int value = 0;
        int captures = 0;
        int promotionBonus = 0;

        int childCount = 0;
        int childValue = 0;
        int childCaptures = 0;
        int childPromotionBonus = 0;
    }

    private long startTime;

    private Color2 startTurn;

    private void scoreMoves(int sortingMode, List movesToEvaluate) {
        // Each move is applied to a copy of the board and undone after scoring, so the real board
        // is never touched. Every move must be undone before the next one is applied.
        Board tempBoard = new Board(board);
        MoveGenerator tempGenerator = new MoveGenerator(tempBoard, getTurn(), startTurn);
        results.clear();
        for (Move child : (List<Move>) movesToEvaluate) {

            tempBoard.applyMove(child);

            tempGenerator.calculateMoves();

            ScoredMove scored = new ScoredMove();

            // The opponent's replies are read as the list of the side that is not to move on the
            // temporary generator.
            List replies = tempGenerator.getTurn().equals(NEGRO)
                    ? tempGenerator.whiteMoves : tempGenerator.blackMoves;

            scored.move = child;

            scored.value = child.getValue();

            scored.captures = child.getCaptures();

            // Adds 1 when the move promotes or lands on the promotion row, based on the temporary
            // board's turn after apply.
            scored.promotionBonus += child.isPromotes() || tempBoard.isPromotionSquare(child.getLanding(),
                    tempBoard.getTurn().equals(NEGRO) ? Vertical.ARRIBA : Vertical.ABAJO)
                    ? 1 : 0;
            scored.childCount = replies.size();

            for (Move reply : (List<Move>) replies) {
                scored.childValue += reply.getValue();

                scored.childCaptures += reply.getCaptures();

                scored.childPromotionBonus += reply.isPromotes() || tempBoard.isPromotionSquare(reply.getLanding(),
                        tempBoard.getTurn().equals(Color2.NEGRO) ? Vertical.ARRIBA : Vertical.ABAJO)
                        ? 1 : 0;

            }

            results.add(scored);


            tempBoard.revertMove(child);

        }

        // randomize more
        Collections.shuffle(results);

        // Modes 1 to 3 sort the moves; any other mode leaves the shuffled order.
        if (sortingMode == 1) {
            results = sortByCapturesNoisy(results);
        } else if (sortingMode == 2) {
            results = sortByCapturesSlightNoise(results);
        } else if (sortingMode == 3) {
            results = sortByCaptures(results);
        }
    }

    /**
     * Ordena por el valor de las respuestas del rival, con mucho ruido aleatorio.
     */
    private List sortByCapturesNoisy(List resultList) {
        // Drawn once per sort, so the comparator stays consistent within it.
        final boolean byChildValue = random.nextInt(100) > 50;
        Collections.sort(resultList, new Comparator<ScoredMove>() {
            @Override
            public int compare(ScoredMove first, ScoredMove next) {
                int c1;
                // With about half probability the order uses childValue; otherwise all moves count
                // as equal and the shuffled order stays.
                if (byChildValue) {
                    if (first.childValue < next.childValue) {
                        if (first.value > next.value) {
                            c1 = -1;
                        } else {
                            c1 = -1;
                        }
                    } else if (first.childValue == next.childValue) {
                        c1 = 0;
                    } else {
                        c1 = 1;
                    }
                } else {
                    c1 = 0;
                }

                return c1;
            }

        });
        return resultList;
    }

    /**
     * Ordena por el valor de las respuestas del rival, con poco ruido aleatorio.
     *
     * @param resultList
     * @return jugadas listas
     */
    private List sortByCapturesSlightNoise(List resultList) {
        // Drawn once per sort, so the comparator stays consistent within it.
        final boolean byChildValue = random.nextInt(100) > 20;
        Collections.sort(resultList, new Comparator<ScoredMove>() {
            @Override
            public int compare(ScoredMove s1, ScoredMove s2) {
                int compareResult;
                // With about 80 percent probability the order uses childValue; otherwise the
                // shuffled order stays.
                if (byChildValue) {
                    if (s1.childValue < s2.childValue) {
                        if (s1.value > s2.value) {
                            compareResult = -1;
                        } else {
                            compareResult = -1;
                        }
                    } else if (s1.childValue == s2.childValue) {
                        compareResult = 0;
                    } else {
                        compareResult = 1;
                    }
                } else {
                    compareResult = 0;
                }

                return compareResult;
            }

        });
        return resultList;
    }

    /**
     * Ordena por el valor de las respuestas del rival, sin ruido.
     *
     * @param resultList
     * @return jugadas ordenadas
     */
    private List sortByCaptures(List resultList) {
        Collections.sort(resultList, new Comparator<ScoredMove>() {
            @Override
            public int compare(ScoredMove s1, ScoredMove s2) {
                // Lower childValue comes first, meaning the opponent's replies are worth less.
                if (s1.childValue < s2.childValue) {
                    if (s1.value > s2.value) {
                        return -1;
                    } else {
                        return -1;
                    }

                } else if (s1.childValue == s2.childValue) {
                    return 0;
                } else {
                    return 1;
                }
            }

        });
        return resultList;
    }

    /**
     * Elimina las jugadas que son prefijo de otra jugada más larga con el mismo
     * origen y agrega las alternativas de las jugadas de reina y de los peones coronados en ellas.
     *
     * @param fullPaths
     * @return las jugadas sin redundancias
     */
    private List removeDuplicatePaths(List fullPaths) {
        List depuratedMoves = new ArrayList<>(fullPaths);
        /*
         * Almacén de las jugadas que son prefijo de otras
         */
        List noRedundantMoves = new ArrayList<>();

        for (int i = 0; i < depuratedMoves.size(); i++) {

            Move root = (Move) depuratedMoves.get(i);
            // Every pair is compared, as the capture laws may have reordered the moves; isPrefix
            // returns false for equal lengths, so a move never removes itself.
            for (int j = 0; j < depuratedMoves.size(); j++) {
                Move next = (Move) depuratedMoves.get(j);
                /*
                 * Comprueba que sea el mismo punto de partida y
                 * que la jugada sea prefijo de la jugada más larga
                 */
                if (root.getOrigin().equals(next.getOrigin())) {
                    if (isPrefix(root, next)) {
                        noRedundantMoves.add(root);
                    }

                }
            }

        }

        // removiendo los prefijos
        depuratedMoves.removeAll(noRedundantMoves);
        noRedundantMoves.clear();

        /*
         * agrega las alternativas de las jugadas de reina y de los peones coronados en ellas
         */
        for (int i = 0; i < depuratedMoves.size(); i++) {
            Move jugada = (Move) depuratedMoves.get(i);
            if (jugada.getOrigin().piece.equals(PieceKind.REINA) || jugada.isPromotes()) {
                noRedundantMoves.addAll(jugada.getAlternatives());
            }
        }

        depuratedMoves.addAll(noRedundantMoves);

        return depuratedMoves;
    }

    /**
     * Elimina las capturas hechas por reina cuya penúltima casilla
     * del recorrido está vacía.
     *
     * @return las jugadas restantes
     */
    private List removeLosingKingPaths(List list) {

        ArrayList temp = new ArrayList<>(list);
        List losingPaths = new ArrayList<>();

        for (Move cur : (List<Move>) temp) {

            if (cur.isCapture()
                    && cur.getOrigin().piece.equals(PieceKind.REINA)) {

                // The guard avoids reading index -1 on one-square paths. A capture path such as
                // [captured, landing] with an empty captured square is removed.
                if (cur.getPath().size() >= 2) {

                    if (((Square) cur.getPath().get(cur.getPath().size() - 2)).piece.equals(PieceKind.VACIA)) {
                        losingPaths.add(cur);

                    }

                }

            }

        }
        temp.removeAll(losingPaths);
        return temp;
    }

    /**
     * Deja sólo las jugadas con bonificación o capturas; si no hay
     * ninguna, devuelve la lista original.
     *
     * @return las jugadas productivas
     */
    private List keepProductivePaths(List items) {
        List resultado = new ArrayList<>();

        for (Move j : (List<Move>) items) {
            if (j.getBonus() > 0 || j.getCaptures() > 0) {
                resultado.add(j);
            }
        }

        // When nothing captures or gives a bonus, the input list itself is returned, so a later
        // sort reorders the caller's list.
        if (resultado.isEmpty()) {
            resultado = items;
        }

        return resultado;
    }

    private List keepMostCaptures(List gotMoves) {
        List resultado = new ArrayList<>();
        List capturas;
        int prevCap = 0;
        int cap = 0;
        capturas = keepProductivePaths(gotMoves);

        capturas = keepBestValued(capturas);

        // Sorted ascending by captures and then reversed, so the largest counts come first.
        Collections.sort(capturas, new Comparator<Move>() {

            @Override
            public int compare(Move m, Move n) {
                int mCap = m.getCaptures();
                int nCap = n.getCaptures();

                if (mCap == nCap) {
                    return 0;
                } else if (mCap > nCap) {
                    return 1;

                } else // mCap < nCap
                {
                    return -1;

                }
            }
        });
        Collections.reverse(capturas);

        // conserva las jugadas con el máximo de capturas
        for (int i = 0; i < capturas.size() && cap == prevCap; i++) {
            Move m = (Move) capturas.get(i);
            cap = m.getCaptures();

            if (cap >= prevCap) {
                resultado.add(m);
                prevCap = cap;
            }
        }
        return resultado;
    }

    /**
     * Aplica {@link #keepMostCaptures(List)} sobre las jugadas de reina o las mejor valoradas,
     * y si hay más de una, deja las de menor nivel.
     *
     * @param gotMoves
     * @return las jugadas filtradas
     */
    private List keepLowestLevel(List gotMoves) {
        List coronadas = new ArrayList<>();
        List resultado;
        List valorLista = new ArrayList<>();
        int valorMenor;
        List capturas;
        if (rules.keepsKingPaths()) {
            capturas = keepMostCaptures(keepKingPaths(gotMoves));
        } else {
            capturas = keepMostCaptures(keepBestValued(gotMoves));
        }
        for (int i = 0; i < capturas.size(); i++) {
            Move m = (Move) capturas.get(i);
            valorLista.add(m.getLevel());
        }
        // Filtering by level happens only with two or more candidates; with one or none, the
        // capture list is returned as it is.
        if (valorLista.size() > 1) {
            valorMenor = (Integer) Collections.min(valorLista);
            for (Object jm : capturas) {
                Move m = (Move) jm;
                if (m.getLevel() == valorMenor) {
                    coronadas.add(m);
                }
            }
        }

        if (coronadas.isEmpty()) {
            resultado = capturas;
        } else {
            resultado = coronadas;
        }
        return resultado;
    }

    private List keepBestValued(List gotMoves) {
        List capturas;
        List resultado = new ArrayList<>();
        int prevCap = 0;
        int value = 0;
        capturas = keepProductivePaths(gotMoves);
        Collections.sort(capturas, new Comparator<Move>() {

            @Override
            public int compare(Move m, Move n) {
                int bIni = m.getBonus() + m.getCaptures();
                int bEnd = n.getBonus() + n.getCaptures();

                if (bIni == bEnd) {
                    return 0;
                } else if (bIni > bEnd) {
                    return 1;

                } else // bIni < bEnd
                {
                    return -1;

                }
            }
        });
        Collections.reverse(capturas);

        // conserva las jugadas con el máximo de bonificación más capturas
        for (int i = 0; i < capturas.size() && value == prevCap; i++) {
            Move m = (Move) (capturas.get(i));
            value = m.getBonus() + m.getCaptures();

            if (value >= prevCap) {
                resultado.add(m);
                prevCap = value;
            }

        }

        return resultado;
    }

    private List keepKingPaths(List items) {

        List coronadas = new ArrayList<>();
        List capturas;

        capturas = keepBestValued(items);

        for (Object capX : capturas) {
            Move cap = (Move) capX;
            if (cap.getOrigin().piece.equals(PieceKind.REINA)) {
                coronadas.add(cap);
            }

        }

        /*
         * Invierte el orden de las jugadas mejor valoradas
         */
        Collections.reverse(capturas);

        // King moves are preferred; if there are none, all the best-valued moves are kept.
        return coronadas.isEmpty() ? capturas : coronadas;
    }

    /**
     * Direcciones disponibles al retroceder después de moverse en {@code direction}:
     * las dos diagonales perpendiculares a ella. Para {@code NE} y {@code NO} la segunda
     * sólo se agrega para reinas o si los peones pueden moverse hacia atrás.
     *
     * @param direction dirección usada para salir de la casilla
     * @return las direcciones de retroceso
     */
    private List backwardDirections(Direction direction, PieceKind kind) {
        List returnDirections = new ArrayList<>();

        switch (direction) {
            case NE:

                returnDirections.add(NO);
                if (kind.equals(REINA)
                        || rules.menMoveBackward()) {
                    returnDirections.add(SE);
                }
                break;
            case NO:

                returnDirections.add(NE);
                if (kind.equals(REINA)
                        || rules.menMoveBackward()) {
                    returnDirections.add(SO);
                }
                break;
            case SE:

                returnDirections.add(SO);
                returnDirections.add(NE);
                break;
            case SO:

                returnDirections.add(NO);
                returnDirections.add(SE);
                break;


        }
        return returnDirections;
    }

    public MoveResult movesFrom(Square square, Color2 color) {

        MoveResult result = new MoveResult();

        if (!canMoveFrom(square, color))
            return result;

        // Collects the squares of every move starting there, so intermediates may repeat across
        // moves.
        for (Move move : (List<Move>) allMoves) {
            if (square.column == move.getOrigin().column
                    && square.row == move.getOrigin().row) {
                MoveResult split = splitPath(move);
                result.intermediates.addAll(split.intermediates);
                result.finals.addAll(split.finals);

            }
        }
        return result;
    }

    private List allMoves;

    private List whiteMoves;
    private List blackMoves;
    private List whiteMovablePieces;
    private List blackMovablePieces;

    public void printFilteredMoves() {
        int i = 0;
        if (verbose) {
            System.out.println();
            System.out.println("Jugadas filtradas según reglas: " + allMoves.size());
            for (Object nd : allMoves) {
                i = allMoves.indexOf(nd);
                System.out.print(i + " ");
                System.out.println(nd);
            }
        }
    }

    public void printInitialMoves() {
        int j = 0;
        if (verbose) {
            for (int i = 0; i < 2; i++) {
                List n = i == 0
                        ? state.whiteOutcomes : state.blackOutcomes;
                System.out.println();
                System.out.println("Jugadas iniciales(no filtradas): " + n.size());
                for (Object nd : n) {
                    j = n.indexOf(nd);
                    System.out.print(j + " ");
                    System.out.println(nd);
                }
            }
        }
    }

    public void setListener(MoveListener listener) {
        this.listener = listener;
    }

    /**
     * Calcula todas las jugadas de ambos bandos, las filtra según las reglas
     * y notifica al listener.
     */
    public void calculateMoves() {
        // A new PathState is created on each call, so results from a previous calculation never
        // mix with this one.
        state = new PathState();

        Vertical directionVert[] = new Vertical[]{Vertical.ABAJO,
                Vertical.ARRIBA};
        // The side to move is explored first with cursor ABAJO, and the other side second with
        // ARRIBA. The cursor's vertical sets what forward means for men.
        Color2 colors[] = new Color2[]{board.getTurn().equals(Color2.NEGRO) ? Color2.NEGRO
                : Color2.BLANCO,
                board.getTurn().equals(Color2.NEGRO) ? Color2.BLANCO
                        : Color2.NEGRO};

        List pieces;

        for (int i = 0; i < 2; i++) {
            cursor = board.cursorFor(directionVert[i]);

            pieces = board.piecesOf(colors[i]);
            Color2 col = colors[i];
            for (Square piece : (List<Square>) pieces) {
                Square cuadroOrigen = new Square(piece);
                cuadroOrigen.color = col;

                List directions = directionsFor(cuadroOrigen.piece);

                Direction d;

                for (Object direccion : directions) {

                    d = (Direction) direccion;

                    // Each origin and direction starts from a clean path. pieceStart is a copy, so
                    // moving it during the search never changes the origin stored in the moves.
                    state.reset();
                    state.origin = cuadroOrigen;
                    state.pieceStart = new Square(cuadroOrigen);
                    state.setDirection(d);
                    // no se ha movido
                    state.hasMoved = false;
                    state.commitMove();

                    extendPath(state);
                }

            }

        }

        printInitialMoves();

        allMoves = new ArrayList<>();
        // Each side is filtered on its own, so a capture rule for one side does not remove the
        // other side's moves.
        whiteMoves = filterMoves(state.whiteOutcomes);
        blackMoves = filterMoves(state.blackOutcomes);

        // White moves come before black ones, so findMove and movesFrom see white matches first.
        allMoves.addAll(whiteMoves);
        allMoves.addAll(blackMoves);

        // The origin lists must be rebuilt after allMoves changes, because canMoveFrom reads only
        // them.
        splitBySide();
        printFilteredMoves();

        // The listener is told on every calculation, including the temporary calculations made by
        // scoreMoves; those generators have no listener, so nothing fires there.
        notifyListener();
    }

    /**
     * Only flips the stored turn; moves are not recalculated.
     */
    public Color2 switchTurn() {
        switch (turn) {

            case BLANCO:
                // sets black side to move next
                turn = NEGRO;
                break;
            case NEGRO:
                // Now white must move
                turn = BLANCO;
                break;

        }
        return turn;
    }

    public void notifyListener() {
        if (listener != null) {
            // Both sides having no moves is checked first, so it is reported as game over rather
            // than as a win.
            if (whiteMoves.isEmpty() && blackMoves.isEmpty()) {
                listener.onGameOver(startTime);
            } else if (turn.equals(BLANCO)
                    && whiteMoves.isEmpty()) {
                listener.onWinner(NEGRO, startTime);
            } else if (turn.equals(NEGRO)
                    && blackMoves.isEmpty()) {
                listener.onWinner(BLANCO, startTime);
            } else {
                listener.onTurn(turn);
            }
        }
    }

    public boolean canMoveFrom(Square sq, Color2 actual) {

        // canMoveFrom needs calculateMoves to have run, because state and the origin lists are
        // filled only there.
        if (state == null) {
            Log.w("IA",
                    "No se ha calculado ninguna jugada. Usa el método calculateMoves() antes de llamar a este método");
            return false;
        }

        if (whiteMovablePieces == null
                || blackMovablePieces == null
                || sq == null
                || actual == null) {
            return false;
        } else if (actual.equals(Color2.BLANCO)) {
            // Matches by Square.equals against origins of moves that are already filtered.
            return (whiteMovablePieces.contains(sq));
        } else if (actual.equals(Color2.NEGRO)) {
            return (blackMovablePieces.contains(sq));
        }

        return false;
    }

    /**
     * Reads the filtered lists, so calculateMoves must have run first.
     */
    public boolean hasCaptureFor(Color2 color) {
        List moves;

        if (color.equals(BLANCO)) {
            moves = whiteMoves;
        } else // NEGRO
        {
            moves = blackMoves;
        }

        for (int i = 0; i < moves.size(); i++) {
            if (((Move) moves.get(i)).isCapture()) {
                return true;
            }
        }

        return false;
    }

    public Color2 getTurn() {
        return turn;
    }

    public Move getBestMove(int mode) {
        results.clear();

        sortMovesForTurn(mode);

        // Returns the first scored move, or null when scoring did not run.
        return results.isEmpty() ?
                null
                : ((ScoredMove) results.get(0)).move;
    }

    /**
     * Obtiene una jugada aleatoria desde el depósito con el movimiento por parte de este bando
     * @param color el bando a generar una jugada
     * @return la jugada aleatoria o null
     */
    public Move randomMove(Color2 color) {
        // nextInt throws IllegalArgumentException when the list is empty, so the side must have at
        // least one move.
        Random r = new Random();
        if (color.equals(BLANCO)) {
            return (Move) whiteMoves.get(r.nextInt(whiteMoves.size()));

        } else if (color.equals(NEGRO)) {
            return (Move) blackMoves.get(r.nextInt(blackMoves.size()));
        } else {
            return null;
        }
    }

    /**
     * Entrega la jugada que va de firstCell a finalCell siempre y cuando esté
     * disponible, de lo contrario regresa null.
     */
    public Move findMove(Square firstCell, Square finalCell) {
        // Returns the first move with this origin and final square; when several paths share both
        // ends, later ones are not reachable here.
        for (Object item : allMoves) {
            Move move = (Move) item;
            Square last = (Square) move.getPath().get(move.getPath().size() - 1);
            Square inicio = move.getOrigin();
            if (last.equals(finalCell)
                    && inicio.equals(firstCell)) {
                return move;
            }

        }
        return null;
    }

    /**
     * The last square goes to finals and all earlier ones to intermediates. An empty path leaves
     * both lists empty.
     */
    public MoveResult splitPath(Move move) {
        Square c;

        MoveResult result = new MoveResult();
        int size = move.getPath().size();
        for (int i = 0; i < size; i++) {
            c = (Square) move.getPath().get(i);
            if (i == size - 1) {
                result.finals.add(c);
            } else {
                result.intermediates.add(c);
            }
        }

        return result;
    }

    public class MoveResult {
        public List intermediates = new ArrayList<>();
        public List finals = new ArrayList<>();

        public void clear() {
            intermediates.clear();
            finals.clear();
        }
    }

    /**
     * Exploration state shared by every recursive call of extendPath; reset() clears the path and
     * flags for each origin and direction but keeps the outcome lists, so moves from all pieces of
     * both sides accumulate until calculateMoves creates a new instance.
     */
    private class PathState {
        private List whiteOutcomes;
        private List blackOutcomes;
        private Direction direction;
        Square origin;
        Square selected;
        Square pieceStart;
        boolean selecting;
        boolean capturing;
        boolean hasMoved;
        private boolean promotes;
        private Square crownedAt;
        private Move currentMove;

        private List pathSquares;
        private List pathSteps;


        public PathState() {
            reset();
        }

        public Square popSquare() {
            if (pathSquares.isEmpty()) return null;
            Square popped = (Square) pathSquares.remove(pathSquares.size() - 1);
            // Back before the square where the man was crowned, it is a man again.
            if (crownedAt != null && !pathSquares.contains(crownedAt)) {
                pieceStart.piece = PieceKind.PEON;
                promotes = false;
                crownedAt = null;
                commitMove();
            }
            return popped;
        }

        public Step popStep() {
            if (pathSteps.isEmpty()) return null;
            return (Step) pathSteps.remove(pathSteps.size() - 1);
        }

        public void pushSquare(Square sq) {
            pathSquares.add(new Square(sq));
        }

        public void pushStep(Step st) {
            pathSteps.add(st);
        }

        public Direction getDirection() {
            return direction;
        }

        public Step peekStep() {
            if (pathSteps.isEmpty()) return null;
            return (Step) pathSteps.get(pathSteps.size() - 1);
        }

        public Square peekSquare() {
            if (pathSquares.isEmpty()) return null;
            return (Square) pathSquares.get(pathSquares.size() - 1);
        }

        /**
         * Starts a fresh Move for the current origin, so later recordMove calls add a new object
         * instead of changing one already stored. The promotes flag is copied at this moment, so
         * it must be set before the call to take effect.
         */
        public void commitMove() {
            // Origin must be set before committing; calculateMoves assigns it right before its
            // first commitMove.
            if (origin == null) {
                throw new IllegalStateException(
                        "cuadroOrigen no puede ser null");
            }
            currentMove = new Move();
            currentMove.setOrigin(origin);
            if (promotes) currentMove.setPromotes(true);
        }

        /**
         * Stores the move in the list for its origin's colour; an origin with no colour is stored
         * nowhere.
         */
        public void recordMove() {
            currentMove.setPath(pathSquares);
            if (currentMove.getOrigin().color.equals(BLANCO)) {
                whiteOutcomes.add(currentMove);
            } else if (currentMove.getOrigin().color.equals(NEGRO)) {
                blackOutcomes.add(currentMove);
            }
        }

        public void reset() {
            direction = null;
            pieceStart = new Square();
            origin = new Square();
            selected = null;
            promotes = false;
            crownedAt = null;
            capturing = false;
            hasMoved = false;
            selecting = false;

            pathSquares = new ArrayList<>();
            pathSteps = new ArrayList<>();

            // Outcome lists are created only once per instance, so results from earlier directions
            // survive reset().
            if (whiteOutcomes == null) {
                whiteOutcomes = new ArrayList<>();
            }
            if (blackOutcomes == null) {
                blackOutcomes = new ArrayList<>();
            }
        }

        /**
         * A square already on the path only blocks when it holds a piece, so a path may cross the
         * same empty square again.
         */
        public boolean isPathBlocker(Square target) {
            return pathSquares.contains(target) && !target.piece.equals(VACIA);
        }

        public void setPromotes(boolean promotes) {
            this.promotes = promotes;
        }

        public void setDirection(Direction d) {
            direction = d;
        }


    }
}
