/*
 * Holds three fixed integer identifiers for a layout, a drawable and a string.
 */
package app.ids;

public abstract class ResourceIds {
    public static final int layoutId=2130968626;
    public static final int drawableId=2130969259;
    public static final int stringId=2130969517;
}
