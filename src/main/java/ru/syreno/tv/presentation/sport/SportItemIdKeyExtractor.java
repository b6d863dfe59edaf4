package ru.syreno.tv.presentation.sport;

import ru.syreno.data.model.sport.SportItem;
import ru.syreno.tv.hd.presentation.base.StringStateSaver;

public final class SportItemIdKeyExtractor extends StringStateSaver {
    @Override
    public Object get(Object item) {
        // Any item that is not SportContent throws ClassCastException; the saved key is its id.
        SportItem.SportContent sportContent = (SportItem.SportContent) item;
        return sportContent.getId();
    }
}
