package app.collect;

/**
 * Abstract list base adding nothing to CollectionBase.
 */
public abstract class ListBase extends CollectionBase {

    public ListBase() {
    }
}
