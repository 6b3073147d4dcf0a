package app.checkers.ai;

import java.util.List;

import types.Direction;

/**
 * A square of a capture path with the directions still to be tried from it.
 */
public class Step {
    public final Square square;
    private final List directions;
    /**
     * Index of the next direction to return. peekDirection reads it without moving it.
     */
    private int next;

    /**
     * The list is kept as given, not copied.
     */
    public Step(Square square, List directions) {
        this.square = square;
        this.directions = directions;
    }

    public Direction peekDirection() {
        return isDone() ? null : (Direction) directions.get(next);
    }

    /**
     * Returns the next unused direction and moves past it; null when none is left.
     */
    public Direction advance() {
        return isDone() ? null : (Direction) directions.get(next++);
    }

    public boolean isDone() {
        return next >= directions.size();
    }
}
