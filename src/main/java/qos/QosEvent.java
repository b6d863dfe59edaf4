/*
 * Pairs a millisecond timestamp with a parameter map. Sorting uses the timestamp alone, while
 * equals and hashCode use both fields.
 */
package qos;

import java.util.Date;
import java.util.Map;

public final class QosEvent implements Comparable<QosEvent> {

    public final long timestamp;
    public final Map<String, Object> params;

    /**
     * The lowest bit of defaults replaces the given timestamp with the current wall-clock time in
     * epoch milliseconds: defaults 1 or 3 ignore timestamp, while 0 or 2 keep it. params is stored
     * as the same reference.
     */
    public QosEvent(long timestamp, Map params, int defaults) {
        long time;
        if ((defaults & 1) != 0) {
            time = new Date().getTime();
        } else {
            time = timestamp;
        }
        this.timestamp = time;
        this.params = params;
    }

    @Override // java.lang.Comparable
    public int compareTo(QosEvent qosEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qosEvent, "other");
        long thisTimestamp = this.timestamp;
        long otherTimestamp = qosEvent.timestamp;
        // Two events at the same millisecond compare as 0 even when their params differ and equals
        // returns false.
        return kotlin.jvm.internal.Intrinsics.compare(thisTimestamp, otherTimestamp);
    }

    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof QosEvent)) {
            return false;
        }
        QosEvent qosEvent = (QosEvent) that;
        if (this.timestamp != qosEvent.timestamp) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.params, qosEvent.params)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        long time = this.timestamp;
        // Folds the 64-bit time into 32 bits by XOR of its halves; params must be non-null here.
        int timeHash = (int) (time ^ (time >>> 32));
        Map<String, Object> map = this.params;
        return map.hashCode() + (timeHash * 31);
    }

    public String toString() {
        return "QosEvent(timestamp=" + this.timestamp + ", params=" + this.params + ")";
    }
}
