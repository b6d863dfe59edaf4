/*
 * Visitor that maps a track playable to the track it wraps. It holds no state, so the single
 * INSTANCE can be shared.
 */
package app.tracks;

import com.yandex.music.sdk.api.media.data.playable.TrackPlayable;

import visitor.PlayableVisitor;

import kotlin.jvm.internal.Intrinsics;

public final class TrackInfoMapper implements PlayableVisitor {
    public static final TrackInfoMapper INSTANCE = new TrackInfoMapper();

    @Override
    public Object visit(TrackPlayable trackPlayable) {
        Intrinsics.checkNotNullParameter(trackPlayable, "trackPlayable");
        return trackPlayable.getTrack();
    }
}
