package app.tracks;

import com.yandex.music.sdk.api.media.data.playable.TrackPlayable;

import visitor.PlayableVisitor;

import compare.g_2;

/**
 * Holds no state, so the shared INSTANCE serves every caller. It returns the playable's track as
 * it is.
 */
public final class TrackInfoMapper implements PlayableVisitor {
    public static final TrackInfoMapper INSTANCE = new TrackInfoMapper();

    @Override
    public Object visit(TrackPlayable trackPlayable) {
        g_2.f(trackPlayable, "trackPlayable");
        return trackPlayable.getTrack();
    }
}
