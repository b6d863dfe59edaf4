/*
 * A fixed-size ring of slots in an AtomicReferenceArray, where a long position is wrapped onto an
 * index so positions can grow past the size.
 */
package app.util2;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SlotBuffer<S> {

    public final int size;

    public AtomicReferenceArray slots;

    public SlotBuffer(int size) {
        this.size = size;
        this.slots = new AtomicReferenceArray<>(size);
    }

    public final S getSlot(int i) {
        return (S) this.slots.get(i);
    }

    // size - 1 serves as a mask that wraps the position into the array
    public final Object get(long position) {
        // Wrapping is correct only when size is a power of two; with size 8, position 10 gives 10
        // & 7 = 2.
        return getSlot(this.size - 1 & (int) position);
    }

    public final void set(long position, S s) {
        this.slots.set(this.size - 1 & (int) position, s);
    }
}
