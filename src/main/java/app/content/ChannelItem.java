/*
 * Holds one channel entry as an immutable value with field-by-field equals, hashCode and toString.
 * Equality covers all four fields, so the same channel with isCurrent flipped counts as a
 * different item.
 */
package app.content;

import androidx.constraintlayout.core.parser.a_2;
import androidx.room.util.c_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value holder for one channel entry. The id, resId and title go through Intrinsics.checkNotNullParameter in the constructor
 * and are later hashed without null guards.
 */
public final class ChannelItem {

    public final String id;
    public final String resId;
    public final String title;
    public final boolean isCurrent;

    public ChannelItem(String id, String resId, String title, boolean isCurrent) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(resId, "resId");
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.resId = resId;
        this.title = title;
        this.isCurrent = isCurrent;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelItem)) {
            return false;
        }
        ChannelItem other = (ChannelItem) obj;
        // The strings are compared with the null-safe Intrinsics.areEqual, although the
        // constructor already rules out null for all three.
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(resId, other.resId)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        return isCurrent == other.isCurrent;
    }

    public int hashCode() {
        // id needs no null guard because the constructor rejects a null id.
        int hashCode = id.hashCode() * 31;
        hashCode = c_2.a(resId, hashCode, 31);
        hashCode = c_2.a(title, hashCode, 31);
        // The flag is added last, contributing 1 when true and 0 when false.
        return hashCode + (isCurrent ? 1 : 0);
    }

    public String toString() {
        return a_2.a("ChannelItem(id=", id, ", resId=", resId, ", title=").append(title)
                .append(", isCurrent=").append(isCurrent).append(")").toString();
    }

}
