/*
 * Holds a session id, a batch id, a list of SequenceItemDto entries and a nullable pumpkin flag,
 * all in public fields set after construction. equals compares all four with null-safe checks, and
 * hashCode and toString visit the fields in the same order.
 */
package app.dto2;

import com.yandex.metrica.impl.ob.zo_2;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import strings.StringBuilderFactory;

public final class SessionStartResponseDto {

    public String radioSessionId = null;

    public String batchId = null;

    public List<SequenceItemDto> sequence = null;

    public Boolean pumpkin = null;

    // The arguments are not stored; the fields keep their null defaults.
    public SessionStartResponseDto(String radioSessionId, String batchId, List sequence, Boolean pumpkin, int mask) {
    }

    public SessionStartResponseDto() {
        this(null, null, null, null, 15);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionStartResponseDto)) {
            return false;
        }
        SessionStartResponseDto sessionStartResponseDto = (SessionStartResponseDto) obj;
        if (!Intrinsics.areEqual(this.radioSessionId, sessionStartResponseDto.radioSessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.batchId, sessionStartResponseDto.batchId)) {
            return false;
        }
        // The list check uses List.equals, so two responses with the same items in a different
        // order are unequal.
        if (!Intrinsics.areEqual(this.sequence, sessionStartResponseDto.sequence)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pumpkin, sessionStartResponseDto.pumpkin)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.radioSessionId;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.batchId;
        // With radioSessionId "a" (hash 97), batchId "b" (hash 98) and the other fields null, the
        // steps give 3007, then (3007 + 98) * 31 = 96255, then 96255 * 31 = 2983905, and the null
        // pumpkin adds 0.
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        List<SequenceItemDto> list = this.sequence;
        int hashCode3 = (hashCode2 + (list == null ? 0 : list.hashCode())) * 31;
        Boolean bool = this.pumpkin;
        if (bool != null) {
            i = bool.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderFactory.create("SessionStartResponseDto(radioSessionId=");
        sb.append((Object) this.radioSessionId);
        sb.append(", batchId=");
        sb.append((Object) this.batchId);
        sb.append(", sequence=");
        sb.append(this.sequence);
        sb.append(", pumpkin=");
        return zo_2.a(sb, this.pumpkin, ')');
    }
}
