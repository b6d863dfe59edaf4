package app.content.model;

import java.util.List;

/**
 * A numbered group whose items are themselves NumberedItem entries.
 */
public interface NumberedItems<E extends NumberedItem> {
    List<E> getItems();

    int getNumber();
}
