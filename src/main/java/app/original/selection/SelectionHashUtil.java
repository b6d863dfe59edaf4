/*
 * Adds a SelectionType's hash to a running hash and multiplies, e.g. (5 + 10) × 31 = 465.
 */
package app.original.selection;

import ru.syreno.data.model.selections.SelectionType;

public final class SelectionHashUtil {
    public static int combineHash(SelectionType selectionType, int hash, int multiplier) {
        return (selectionType.hashCode() + hash) * multiplier;
    }
}
