package app.music.content;

import com.yandex.music.sdk.api.media.data.Track;
import com.yandex.music.sdk.api.media.data.playable.TrackPlayable;

import visitor.PlayableVisitor;

public final class TrackMatcher implements PlayableVisitor<Boolean> {
    public final Track track;

    public TrackMatcher(Track track) {
        this.track = track;
    }

    @Override
    public Boolean visit(TrackPlayable trackPlayable) {
        nl.g_2.f(trackPlayable, "trackPlayable");
        return nl.g_2.b(this.track.getId(), trackPlayable.getTrack().getId());
    }
}
