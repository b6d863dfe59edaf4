/*
 * Exposes the radio queue's items and the current position with its index, size and first or last
 * flags.
 */
package app.radio.queue;

import java.util.List;

public interface RadioQueueState {

    List<RadioQueueItem> getItems();
    Position getPosition();

    public interface Position {
        boolean isFirst();
        boolean isLast();
        int getIndex();
        int getSize();
    }
}
