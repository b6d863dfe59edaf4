/*
 * Adapter holder that also exposes a sport collection of T or a subtype, and an int position.
 */
package app.sport3;

import app.sport.SportCollection;
import ru.syreno.data.model.sport.SportItem;

public interface PositionedItem<T extends SportItem> extends AdapterHolder {
    SportCollection<? extends T> getItem();

    int getPosition();
}
