/*
 * Holds a response's list of MisaLixInfo entries and gives it value semantics: two responses are
 * equal when their lists are equal, and the hash code and text both follow the list.
 */
package app.catalog.model;

import androidx.room.util.d_2;

import app.misalix.MisaLixInfo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class MisaLixInfoResponse {
    public final List<MisaLixInfo> tracksInfo;

    public MisaLixInfoResponse(List<MisaLixInfo> list) {
        this.tracksInfo = list;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MisaLixInfoResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tracksInfo, ((MisaLixInfoResponse) obj).tracksInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<MisaLixInfo> list = this.tracksInfo;
        // A null list hashes to 0, which fits equals, since Intrinsics.areEqual treats two null
        // lists as equal.
        return list == null ? 0 : list.hashCode();
    }

    @Override
    public String toString() {
        return d_2.a(StringBuilderFactory.create("MisaLixInfoResponse(tracksInfo="), this.tracksInfo, ')');
    }
}
