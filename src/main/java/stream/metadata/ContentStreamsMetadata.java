/*
 * Gson wrapper holding the list of per-stream metadata, with equality, hashing and text based on
 * that list.
 */
package stream.metadata;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ContentStreamsMetadata {
    @SerializedName("streams") private final List<ContentStreamMetadata> streams;

    /**
     * Lets Gson build an instance with streams null and then set the list from the streams key by
     * reflection.
     */
    public ContentStreamsMetadata() {
        this(null);
    }

    /** The wrapper of streams that were loaded on their own. */
    public ContentStreamsMetadata(List<ContentStreamMetadata> streams) {
        this.streams = streams;
    }

    public final List<ContentStreamMetadata> getStreams() {
        return streams;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ContentStreamsMetadata)) return false;
        ContentStreamsMetadata o = (ContentStreamsMetadata) other;
        return Intrinsics.areEqual(streams, o.streams);
    }

    @Override
    public int hashCode() {
        // A null list hashes to 0, while an empty list hashes to 1.
        return streams == null ? 0 : streams.hashCode();
    }

    @Override
    public String toString() {
        return "ContentStreamsMetadata(streams=" + streams + ")";
    }
}
