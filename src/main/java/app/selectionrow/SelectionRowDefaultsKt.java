/*
 * Shared isSelectable default: returns false for every row and ignores its argument.
 */
package app.selectionrow;

public final class SelectionRowDefaultsKt {
    public static boolean access$isSelectable(SelectableRow selectableRow) {
        return false;
    }
}
