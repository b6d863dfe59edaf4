package ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

/** Steps by one from first to last; hasMore turns false once last has been handed out. */
public final class IntIntervalIterator extends IntIterator {
    public final int last;
    public boolean hasMore;
    public int next;

    public IntIntervalIterator(int first, int last) {
        this.last = last;
        this.hasMore = first <= last;
        this.next = first;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public int nextInt() {
        if (!hasMore) {
            throw new NoSuchElementException();
        }
        int value = next;
        if (value == last) {
            hasMore = false;
        } else {
            next = value + 1;
        }
        return value;
    }
}
