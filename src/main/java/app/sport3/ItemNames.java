/*
 * Derives a display name from the collection held by a positioned item.
 */
package app.sport3;

import ru.syreno.data.model.sport.SportItem;

public final class ItemNames {
    public static String getName(PositionedItem<? extends SportItem> positionedItem) {
        return positionedItem.getItem().getName();
    }
}
