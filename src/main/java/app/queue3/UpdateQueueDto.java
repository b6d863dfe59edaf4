/*
 * Nullable status string and most-recent-queue flag filled by UpdateQueueDtoParser, compared,
 * hashed and printed over both fields.
 */
package app.queue3;

import com.yandex.metrica.impl.ob.zo_2;
import strings.StringBuilderFactory;

public final class UpdateQueueDto {
    public Boolean mostRecentQueue;
    public String status;

    public UpdateQueueDto() {
        this((String) null, (Boolean) null, 3);
    }

    /**
     * Both fields start null, and the parser assigns them afterwards.
     */
    public UpdateQueueDto(String status, Boolean mostRecentQueue, int defaultsMask) {
        this.status = null;
        this.mostRecentQueue = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateQueueDto)) {
            return false;
        }
        UpdateQueueDto updateQueueDto = (UpdateQueueDto) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.status, updateQueueDto.status)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.mostRecentQueue, updateQueueDto.mostRecentQueue);
    }

    @Override
    public int hashCode() {
        String status = this.status;
        int result = (status == null ? 0 : status.hashCode()) * 31;
        Boolean mostRecentQueue = this.mostRecentQueue;
        // Boolean.hashCode is 1231 for true and 1237 for false, so with status null the hash is
        // one of those, or 0 when the flag is null.
        return result + (mostRecentQueue == null ? 0 : mostRecentQueue.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderFactory.newBuilder("UpdateQueueDto(status=");
        sb.append(this.status);
        sb.append(", mostRecentQueue=");
        return zo_2.a(sb, this.mostRecentQueue, ')');
    }
}
