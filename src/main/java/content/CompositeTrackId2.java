/*
 * Key for a track, optionally qualified by an album id. Equality and hash both use the two fields,
 * so two keys with the same trackId but different albumId are different.
 */
package content;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class CompositeTrackId2 {
    public final String trackId;
    public final String albumId;

    // Default-arguments constructor: albumId is left null
    public CompositeTrackId2(String trackId, String albumId, int defaultsMask) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        this.trackId = trackId;
        this.albumId = null;
    }

    public CompositeTrackId2(String trackId) {
        this(trackId, null);
    }

    public CompositeTrackId2(String trackId, String albumId) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        this.trackId = trackId;
        this.albumId = albumId;
    }

    @Override
    public boolean equals(Object obj2) {
        if (this == obj2) {
            return true;
        }
        if (!(obj2 instanceof CompositeTrackId2)) {
            return false;
        }
        CompositeTrackId2 compositeTrackId2 = (CompositeTrackId2) obj2;
        if (!Intrinsics.areEqual(this.trackId, compositeTrackId2.trackId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.albumId, compositeTrackId2.albumId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier scheme, consistent with equals. A null albumId contributes
        // 0, so ("5", null) hashes to "5".hashCode() * 31.
        int iHashCode = this.trackId.hashCode() * 31;
        String str = this.albumId;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        // Builds, for example, CompositeTrackId(trackId=5, albumId=7); a null albumId prints as
        // null.
        return TextUtils2.appendWithSeparator(StringBuilderFactory.create("CompositeTrackId(trackId=").append(this.trackId).append(", albumId="), this.albumId, ')');
    }
}
