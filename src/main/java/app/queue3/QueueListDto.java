/*
 * Wraps a nullable list of QueuePreview entries filled by QueueListDtoParser, with equality and
 * hashing passed on to the list.
 */
package app.queue3;

import androidx.room.util.d_2;
import strings.StringBuilderFactory;

import java.util.List;

public final class QueueListDto {
    public List<QueuePreview> queues;

    public QueueListDto() {
        this.queues = null;
    }

    /**
     * Both constructors leave queues null, and the parser sets it afterwards.
     */
    public QueueListDto(List queues, int defaultsMask) {
        this.queues = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueueListDto)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.queues, ((QueueListDto) obj).queues);
    }

    @Override
    public int hashCode() {
        List<QueuePreview> queues = this.queues;
        // A missing list hashes to 0; otherwise the List hash is used, which depends on the
        // elements and their order.
        return queues == null ? 0 : queues.hashCode();
    }

    @Override
    public String toString() {
        return d_2.a(StringBuilderFactory.newBuilder("QueueListDto(queues="), this.queues, ')');
    }
}
