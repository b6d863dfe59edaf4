/*
 * Visitor that maps a track playable to its track's cover URI, passing the index fixed at
 * construction to getCoverUri.
 */
package app.tracks;

import com.yandex.music.sdk.api.media.data.playable.TrackPlayable;

import visitor.PlayableVisitor;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedTrackMapper implements PlayableVisitor<String> {
    public final int index;

    public IndexedTrackMapper(int i) {
        this.index = i;
    }

    @Override
    public String visit(TrackPlayable trackPlayable) {
        Intrinsics.checkNotNullParameter(trackPlayable, "trackPlayable");
        return trackPlayable.getTrack().getCoverUri(this.index);
    }
}
