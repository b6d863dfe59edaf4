package app.music.content;

import com.yandex.music.sdk.api.media.data.Track;
import com.yandex.music.sdk.api.media.data.playable.TrackPlayable;

public final class TrackMatcher implements ma.a_2<Boolean> {
    public final Track track;

    public TrackMatcher(Track track) {
        this.track = track;
    }

    @Override
    public Boolean a(TrackPlayable trackPlayable) {
        nl.g_2.f(trackPlayable, "trackPlayable");
        return nl.g_2.b(this.track.i0(), trackPlayable.B0().i0());
    }
}
