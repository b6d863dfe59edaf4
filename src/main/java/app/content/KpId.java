/*
 * Wraps one optional Long id as a value. Two instances are equal when both ids are null or when
 * the ids are equal.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;

public final class KpId {
    public final Long kpId;

    public KpId(Long kpId) {
        this.kpId = kpId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof KpId)) return false;
        KpId kpId = (KpId) other;
        return Intrinsics.areEqual(this.kpId, kpId.kpId);
    }

    public int hashCode() {
        Long value = this.kpId;
        // A null id hashes as 0, the same as an id of 0L.
        if (value == null) {
            return 0;
        }
        return value.hashCode();
    }

    public String toString() {
        return "KpId(kpId=" + this.kpId + ')';
    }
}
