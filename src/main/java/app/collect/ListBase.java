package app.collect;

/**
 * Abstract list base adding nothing to AbstractHelper.
 */
public abstract class ListBase extends AbstractHelper {

    public ListBase() {
    }
}
