/*
 * Walks a track list in play order, where an optional order list maps each position to an index in
 * the items. The mutable index runs from 0 to size, and next returns the track at the current
 * position and then advances. size is fixed at construction, so hasNext does not see items added
 * to the list later.
 */
package app.playback.queue;

import java.util.List;
import java.util.NoSuchElementException;

import app.functions.Function1;

import playback2.BaseTrack;

public final class QueueCursor {

    public final List<BaseTrack> items;
    public final List<Integer> order;
    public int index;
    public final int size;

    public QueueCursor(List<? extends BaseTrack> list, List<Integer> order, int index) {
        this.items = (List<BaseTrack>) list;
        this.order = order;
        this.index = index;
        this.size = list.size();
    }

    public QueueCursor(List list, List order, int index, int mask) {
        // Mask bit 2 drops the order and bit 4 resets the start to 0. Queue.createCursor passes 4,
        // so it keeps its order and starts at 0.
        this(list, (mask & 2) != 0 ? null : order, (mask & 4) != 0 ? 0 : index);
    }

    public final BaseTrack getTrack(int i) {
        return this.items.get(resolveIndex(i));
    }

    // Maps a position to a track index through the optional order.
    public final int resolveIndex(int i) {
        List<Integer> list = this.order;
        if (list == null) {
            return i;
        }
        Integer orElse = list.get(i);
        // A null entry in the order maps the position to itself; for example, order [2, null] maps
        // 0 to 2 and 1 to 1.
        return orElse != null ? orElse : i;
    }

    public final BaseTrack next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        } else {
            BaseTrack track = this.getTrack(this.index);
            ++this.index;

            return track;
        }
    }

    public final boolean hasNext() {
        return this.index < this.size;
    }

    public final boolean hasPrevious() {
        return this.index > 0;
    }

    public final int previousIndex() {
        return hasPrevious() ? resolveIndex(this.index - 1) : -1;
    }

    /**
     * Returns a position, not an item index, and always scans from 0 whatever the cursor's index
     * is.
     */
    public final int indexOfFirst(Function1<? super BaseTrack, Boolean> predicate) {
        int listSize = this.items.size();

        for(int i = 0; i < listSize; ++i) {
            if (predicate.invoke(this.getTrack(i))) {
                return i;
            }
        }
        return -1;
    }

    public final void setIndex(int index) {
        // index may equal size, which puts the cursor past its last track so that hasNext is
        // false.
        if (index < 0 || this.size < index) {
            throw new IndexOutOfBoundsException();
        } else {
            this.index = index;
        }
    }
}
