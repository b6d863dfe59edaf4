/*
 * Maps each sport content item to the string that StringStateSaver stores for it, taken straight
 * from getId without conversion.
 */
package ru.syreno.tv.presentation.sport;

import ru.syreno.data.model.sport.SportItem;
import ru.syreno.tv.hd.presentation.base.StringStateSaver;

public final class SportItemIdKeyExtractor extends StringStateSaver<SportItem.SportContent> {
    @Override
    public String get(SportItem.SportContent sportContent) {
        // The saved key is the item's id.
        return sportContent.getId();
    }
}
