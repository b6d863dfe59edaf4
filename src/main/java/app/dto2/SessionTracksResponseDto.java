/*
 * Holds a batch id, a list of SequenceItemDto entries and two nullable flags, pumpkin and
 * unknownSession, in public fields set after construction. It has the same shape as the session
 * start response, minus the session id and plus the extra flag. equals, hashCode and toString each
 * visit the four fields in the same order.
 */
package app.dto2;

import com.yandex.metrica.impl.ob.zo_2;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import strings.StringBuilderFactory;

public final class SessionTracksResponseDto {

    public String batchId = null;

    public List<SequenceItemDto> sequence = null;

    public Boolean pumpkin = null;

    public Boolean unknownSession = null;

    // The arguments are not stored; the fields keep their null defaults.
    public SessionTracksResponseDto(String batchId, List sequence, Boolean pumpkin, Boolean unknownSession, int mask) {
    }

    public SessionTracksResponseDto() {
        this(null, null, null, null, 15);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionTracksResponseDto)) {
            return false;
        }
        // The cast cannot fail, because the instanceof check above has already rejected nulls and
        // other types.
        SessionTracksResponseDto sessionStartResponseDto = (SessionTracksResponseDto) obj;
        if (!Intrinsics.areEqual(this.batchId, sessionStartResponseDto.batchId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sequence, sessionStartResponseDto.sequence)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pumpkin, sessionStartResponseDto.pumpkin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unknownSession, sessionStartResponseDto.unknownSession)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Folds three fields as ((batchId * 31) + sequence) * 31 + pumpkin, with null fields
        // counted as 0, so all fields null gives 0.
        int hashCode = ((((this.batchId == null ? 0 : this.batchId.hashCode()) * 31) + (this.sequence == null ? 0 : this.sequence.hashCode())) * 31) + (this.pumpkin == null ? 0 : this.pumpkin.hashCode());
        // unknownSession is added last, after one more multiply by 31, so an instance holding only
        // Boolean.TRUE there (hash 1231) hashes to 1231.
        int hashCode2 = (hashCode * 31) + (this.unknownSession != null ? this.unknownSession.hashCode() : i);
        return hashCode2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderFactory.create("SessionTracksResponseDto(batchId=");
        sb.append((Object) this.batchId);
        sb.append(", sequence=");
        sb.append(this.sequence);
        sb.append(", pumpkin=");
        sb.append(this.pumpkin);
        sb.append(", unknownSession=");
        return zo_2.a(sb, this.unknownSession, ')');
    }
}
