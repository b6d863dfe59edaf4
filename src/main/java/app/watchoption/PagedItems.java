package app.watchoption;

import java.util.List;

/**
 * One loaded page: its index, whether another page follows, and its items.
 */
public interface PagedItems<T> {
    int getIndex();

    boolean isHasNext();

    List<? extends T> getItems();
}
