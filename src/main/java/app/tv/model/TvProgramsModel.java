/*
 * Holds an immutable response: one channel's metadata, its program list and the time it refers to,
 * with equality over all three. Only the program list is null-checked at construction.
 */
package app.tv.model;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TvProgramsModel {
    /**
     * channel and currentTime are stored as passed, even when null.
     */
    public TvProgramsModel(TvChannelMeta channel, List<TvProgram> programs, Date currentTime) {
        Intrinsics.checkNotNullParameter(programs, "programs");
        this.channel = channel;
        this.programs = programs;
        this.currentTime = currentTime;
    }

    public final TvChannelMeta channel;

    public final List<TvProgram> programs;

    public final Date currentTime;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TvProgramsModel)) {
            return false;
        }
        TvProgramsModel tvProgramsModel = (TvProgramsModel) o;
        if (!Intrinsics.areEqual(channel, tvProgramsModel.channel)) {
            return false;
        }
        if (!Intrinsics.areEqual(programs, tvProgramsModel.programs)) {
            return false;
        }
        if (!Intrinsics.areEqual(currentTime, tvProgramsModel.currentTime)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Dereferences channel, programs and currentTime, so all three must be non-null to hash. A
        // channel hash of 1 and an empty program list (hash 1) give (1 + 31) * 31 = 992 before
        // currentTime's hash is added.
        return currentTime.hashCode() + ((programs.hashCode() + channel.hashCode() * 31) * 31);
    }

    @Override
    public String toString() {
        TvChannelMeta channelMeta = channel;
        List<TvProgram> programs = this.programs;
        Date date = currentTime;
        StringBuilder sb = new StringBuilder();
        sb.append("TvProgramsModel(channel=");
        sb.append(channelMeta);
        sb.append(", programs=");
        sb.append(programs);
        sb.append(", currentTime=");
        sb.append(date);
        sb.append(")");
        return sb.toString();
    }
}
