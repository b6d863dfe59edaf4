/*
 * Returns a row's title through the interface; the row classes use it as their subtitle.
 */
package app.selectionrow;

public final class SelectionRowKt {
    public static String getSelectionTitle(SelectionRow selectionRow) {
        return selectionRow.selectionTitle();
    }
}
