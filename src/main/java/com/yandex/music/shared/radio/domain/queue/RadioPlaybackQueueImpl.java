/*
 * Holds a radio play queue as a list of items plus a Position with current, the played index, and
 * live, the index normal playback has reached. Every operation builds a new instance through
 * copyWith or returns this, and the lists handed over are often subList views of the old list.
 * advance and next3 drop items from the front once the live index reaches 99, and
 * withNewSessionTracks appends a fetched batch at the end.
 */
package com.yandex.music.shared.radio.domain.queue;

import kotlin.jvm.internal.Intrinsics;
import app.radio2.RadioSequenceItem;
import app.radio.queue.RadioQueueItem;
import app.radio.queue.RadioQueueState;
import radio.session.RadioSessionTracks;
import strings.StringBuilderFactory;
import app.utils.SecurityUtilsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RadioPlaybackQueueImpl implements RadioPlaybackQueue {
    // True when the current item is live and the queue already holds its maximum history.
    public final boolean hasOverflow;
    /**
     * Number of items after current, floored at 0; hasPending and isNearEnd read it.
     */
    public final int itemsAfterCurrent;
    public final Position position;
    public final List<RadioQueueItem> queueItems;

    /**
     * synced means current and live coincide on a real index; detached means both are -1, that is,
     * nothing is selected.
     */
    public static final class Position implements RadioQueueState.Position {
        public final int current;
        public final boolean detached;
        public final int live;
        public final boolean synced;

        public Position(int current, int live) {
            this.current = current;
            this.live = live;
            this.synced = current == live && live != -1;
            this.detached = current == live && live == -1;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Position)) {
                return false;
            }
            Position position = (Position) o;
            return this.current == position.current && this.live == position.live;
        }

        @Override
        public int getIndex() {
            return this.current;
        }

        @Override
        public int getSize() {
            return this.live;
        }

        public int hashCode() {
            return (this.current * 31) + this.live;
        }

        @Override
        public boolean isFirst() {
            return this.synced;
        }

        @Override
        public boolean isLast() {
            return this.detached;
        }

        /**
         * When synced or when nothing is selected, both indexes step together, so (3,3) becomes
         * (4,4) and (-1,-1) becomes (0,0). Behind live only current moves, so (1,3) becomes (2,3)
         * until current reaches live again.
         */
        public final Position next4() {
            if (this.synced || this.live == -1) {
                return new Position(this.current + 1, this.live + 1);
            }
            return new Position(this.current + 1, this.live);
        }

        public String toString() {
            StringBuilder builder = StringBuilderFactory.create("Position(current=");
            builder.append(this.current);
            builder.append(", live=");
            return androidx.core.graphics.a_2.a(builder, this.live, ')');
        }
    }

    public RadioPlaybackQueueImpl(List<RadioQueueItem> queueItems, Position position) {
        this.queueItems = queueItems;
        this.position = position;
        // With 5 items and current 2, size is 3 and itemsAfterCurrent is 2; a current past the end
        // gives a negative size, which is clamped to 0.
        int size = queueItems.size() - this.position.current;
        this.itemsAfterCurrent = size - 1 < 0 ? 0 : size - 1;
        Position position2 = this.position;
        this.hasOverflow = position2.synced && position2.current >= 99;
    }

    /**
     * Kotlin default-argument helper: bit 1 of mask keeps the existing items, bit 2 keeps the
     * existing position, and an argument whose bit is clear is used as given.
     */
    public static RadioPlaybackQueueImpl copy$default(RadioPlaybackQueueImpl radioPlaybackQueueImpl, List list, Position position, int mask) {
        if ((mask & 1) != 0) {
            list = radioPlaybackQueueImpl.queueItems;
        }
        if ((mask & 2) != 0) {
            position = radioPlaybackQueueImpl.position;
        }
        return radioPlaybackQueueImpl.copyWith(list, position);
    }

    @Override
    public RadioQueueItem getCurrentItem() {
        // Throws when current is -1 or at or past the end, which advance produces when live runs
        // off the last item.
        if (hasCurrent()) {
            return this.queueItems.get(this.position.current);
        }
        throw new IllegalStateException("Queue does not contain current item".toString());
    }

    @Override
    public RadioQueueState.Position getPosition() {
        return this.position;
    }

    @Override
    public boolean hasCurrent() {
        int current = this.position.current;
        return current >= 0 && current < this.queueItems.size();
    }

    @Override
    public boolean hasPending() {
        return this.itemsAfterCurrent >= 1;
    }

    @Override
    public boolean hasPrevious() {
        int previous = this.position.current - 1;
        return previous >= 0 && previous < this.queueItems.size();
    }

    public int hashCode() {
        return this.position.hashCode() + (this.queueItems.hashCode() * 31);
    }

    @Override
    public boolean isInBounds(int item) {
        return item >= 0 && item < this.queueItems.size();
    }

    @Override
    public boolean isNearEnd() {
        // True with two or fewer items after current, zero included; for example 10 items with
        // current 7.
        return this.itemsAfterCurrent <= 2;
    }

    // Moves to the live item; once the queue would exceed 100 items the oldest ones are dropped.
    @Override
    public RadioPlaybackQueue advance() {
        int newLive = Math.min(this.position.live + 1, this.queueItems.size());
        Position position = this.position;
        // Returns this when already at newLive, which may equal the item count and leave no
        // current item. Otherwise current jumps to newLive even if it was behind, so (2,5) becomes
        // (6,6). From newLive 100 upward the front is cut so newLive lands on index 99: 120 items
        // with live 99 give (99,99) over 119 items.
        return (position.current == newLive && position.live == newLive) ? this : newLive + 1 > 100 ? copyWith(this.queueItems.subList((newLive - 100) + 1, this.queueItems.size()), new Position(99, 99)) : copy$default(this, null, new Position(newLive, newLive), 1);
    }

    public final RadioPlaybackQueueImpl copyWith(List<RadioQueueItem> list, Position position) {
        Intrinsics.checkNotNullParameter(list, "queueItems");
        Intrinsics.checkNotNullParameter(position, "position");
        return new RadioPlaybackQueueImpl(list, position);
    }

    @Override
    public RadioPlaybackQueue next3(boolean isUserSkip) {
        if (hasPending()) {
            // A user skip keeps items only up to index live + 1, dropping any fetched beyond it,
            // so 10 items at (4,4) become items 0..5 at (5,5). With overflow it also drops the
            // first item and leaves the position as is, so indexes stay at 99 while the content
            // shifts by one. A non-user move keeps the tail and either drops the first item on
            // overflow or steps via next4.
            return isUserSkip ? this.hasOverflow ? copy$default(this, this.queueItems.subList(1, this.position.live + 2), null, 2) : copyWith(this.queueItems.subList(0, this.position.live + 2), this.position.next4()) : this.hasOverflow ? copy$default(this, this.queueItems.subList(1, this.queueItems.size()), null, 2) : copy$default(this, null, this.position.next4(), 1);
        }
        throw new IllegalStateException(("Unable to perform next(skip=" + isUserSkip + ") operation without pending item (size=" + this.queueItems.size() + ")").toString());
    }

    @Override
    public RadioPlaybackQueue seekTo(int item) {
        if (!isInBounds(item)) {
            // Bounds are checked against the whole list before clamping, so an index past live but
            // inside the list is accepted and lowered to live. For example, with live 5 and 10
            // items, seekTo(8) lands on 5, and live is kept, so seeking back leaves the queue
            // unsynced.
            String message = android.support.v4.media.a_2.a("Unable to perform atPosition(", item,
                    ") operation. Position is out of queue bounds ").append(CollectionsKt.getIndices(this.queueItems)).toString();
            throw new IllegalStateException(message.toString());
        }
        Position position = this.position;
        int live = position.live;
        if (item > live) {
            item = live;
        }
        if (item == position.current) {
            return this;
        }
        return copy$default(this, null, new Position(item, live), 1);
    }

    @Override
    public RadioPlaybackQueue truncateAfter(int position) {
        if (this.queueItems.isEmpty()) {
            return this;
        }
        // Keeps the first live + position + 1 items, held between 1 and the item count, with the
        // position unchanged; for example, live 3 and position 2 keep items 0..5.
        return copy$default(this, this.queueItems.subList(0, SecurityUtilsKt.coerceIn(this.position.live + position + 1, 1, this.queueItems.size())), null, 2);
    }

    @Override
    public RadioPlaybackQueue withNewSessionTracks(RadioSessionTracks newSessionTracks) {
        Intrinsics.checkNotNullParameter(newSessionTracks, "newSessionTracks");
        List<RadioQueueItem> list = this.queueItems;
        Iterable<RadioSequenceItem> iterable = newSessionTracks.sequence;
        // Each batch item becomes a queue item tagged with the batch's batchId, and the list is
        // presized to the batch size when it is a collection, else to 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator<RadioSequenceItem> it = iterable.iterator();
        while (it.hasNext()) {
            RadioSequenceItem radioSequenceItem = it.next();
            arrayList.add(new RadioQueueItem(newSessionTracks.batchId, radioSequenceItem.track, radioSequenceItem.liked, radioSequenceItem.trackParameters));
        }
        // plus builds a new list of old items followed by the batch, and the kept position still
        // points at the same items.
        return copy$default(this, CollectionsKt.plus(list, (Iterable<RadioQueueItem>) arrayList), null, 2);
    }

    @Override
    public RadioPlaybackQueue previous() {
        if (hasPrevious()) {
            // live stays where it is, so after stepping back the queue is no longer synced.
            return copy$default(this, null, new Position(this.position.current - 1, this.position.live), 1);
        }
        throw new IllegalStateException("Unable to perform prev() operation without previous item".toString());
    }

    public String toString() {
        StringBuilder builder = StringBuilderFactory.create("RadioPlaybackQueueImpl(queueItems=");
        builder.append(this.queueItems);
        builder.append(", position=");
        builder.append(this.position);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public RadioQueueItem getPendingItem() {
        if (hasPending()) {
            return this.queueItems.get(this.position.current + 1);
        }
        throw new IllegalStateException("Queue does not contain pending item".toString());
    }

    @Override
    public RadioQueueItem getPreviousItem() {
        if (hasPrevious()) {
            return this.queueItems.get(this.position.current - 1);
        }
        throw new IllegalStateException("Queue does not contain previous item".toString());
    }

    @Override
    public List<RadioQueueItem> getItems() {
        return this.queueItems;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RadioPlaybackQueueImpl)) {
            return false;
        }
        RadioPlaybackQueueImpl radioPlaybackQueueImpl = (RadioPlaybackQueueImpl) o;
        // Position equality uses only current and live, since its flags derive from them.
        return Intrinsics.areEqual(this.queueItems, radioPlaybackQueueImpl.queueItems) && Intrinsics.areEqual(this.position, radioPlaybackQueueImpl.position);
    }
}
