package app.core;

/**
 * Adds up frame intervals.
 */
public class Stopwatch {
    private float elapsed;

    /**
     * Keeps summing until reset, whatever size the delta is.
     */
    public void tick(float delta) {
        elapsed += delta;
    }

    /**
     * The time added since the last reset; delta is the current frame's interval, already added
     * by tick.
     */
    public float getElapsed(float delta) {
        return elapsed;
    }

    public void reset() {
        elapsed = 0;
    }
}
