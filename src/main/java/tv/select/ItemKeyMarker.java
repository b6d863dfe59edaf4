/*
 * One shared instance; SelectAdapter compares items with it to choose view type 4.
 */
package tv.select;

public final class ItemKeyMarker {
    public static final ItemKeyMarker instance = new ItemKeyMarker();
}
