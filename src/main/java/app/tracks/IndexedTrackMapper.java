package app.tracks;

import com.yandex.music.sdk.api.media.data.playable.TrackPlayable;

import visitor.PlayableVisitor;

import compare.g_2;

/**
 * Maps a playable to what its track's atIndex returns for the index fixed at construction.
 */
public final class IndexedTrackMapper implements PlayableVisitor<String> {
    public final int index;

    public IndexedTrackMapper(int i) {
        this.index = i;
    }

    @Override
    public String visit(TrackPlayable trackPlayable) {
        g_2.f(trackPlayable, "trackPlayable");
        return trackPlayable.getTrack().getCoverUri(this.index);
    }
}
