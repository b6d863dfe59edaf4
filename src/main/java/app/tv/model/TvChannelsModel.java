/*
 * Holds an immutable snapshot of a channel list, the id of the channel to start on, and the time
 * the snapshot refers to. Only the channel list is null-checked at construction; startChannelId
 * and currentTime may be passed as null.
 */
package app.tv.model;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TvChannelsModel {

    /**
     * The fields are declared below this constructor, but as final fields they are still assigned
     * here exactly once.
     */
    public TvChannelsModel(List<TvChannel> channels, String startChannelId, Date currentTime) {
        Intrinsics.checkNotNullParameter(channels, "channels");
        this.channels = channels;
        this.startChannelId = startChannelId;
        this.currentTime = currentTime;
    }

    public final List<TvChannel> channels;

    public final String startChannelId;

    public final Date currentTime;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TvChannelsModel)) {
            return false;
        }
        TvChannelsModel tvChannelsModel = (TvChannelsModel) o;
        if (!Intrinsics.areEqual(channels, tvChannelsModel.channels)) {
            return false;
        }
        if (!Intrinsics.areEqual(startChannelId, tvChannelsModel.startChannelId)) {
            return false;
        }
        if (!Intrinsics.areEqual(currentTime, tvChannelsModel.currentTime)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = channels.hashCode() * 31;
        String startChannelId = this.startChannelId;
        // currentTime is dereferenced, so it must be non-null to hash, while startChannelId adds 0
        // when null. With an empty channels list (list hash 1) and a null startChannelId, the sum
        // before currentTime is (31 + 0) * 31 = 961.
        return currentTime.hashCode() + ((hashCode + (startChannelId == null ? 0 : startChannelId.hashCode())) * 31);
    }

    @Override
    public String toString() {
        List<TvChannel> channels = this.channels;
        String startChannelId = this.startChannelId;
        Date currentTime = this.currentTime;
        StringBuilder sb = new StringBuilder();
        sb.append("TvChannelsModel(channels=");
        sb.append(channels);
        sb.append(", startChannelId=");
        sb.append(startChannelId);
        sb.append(", currentTime=");
        sb.append(currentTime);
        sb.append(")");
        return sb.toString();
    }
}
