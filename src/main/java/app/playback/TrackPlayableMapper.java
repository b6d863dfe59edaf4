/*
 * Playable visitor that unwraps the track from a TrackPlayable, through one shared instance.
 */
package app.playback;

import visitor.PlayableVisitor;

import com.yandex.music.sdk.api.media.data.playable.TrackPlayable;

import kotlin.jvm.internal.Intrinsics;

public final class TrackPlayableMapper implements PlayableVisitor {
    public static final TrackPlayableMapper INSTANCE = new TrackPlayableMapper();

    @Override
    public Object visit(TrackPlayable trackPlayable) {
        // A null argument fails here with an exception naming trackPlayable.
        Intrinsics.checkNotNullParameter(trackPlayable, "trackPlayable");
        return trackPlayable.getTrack();
    }
}
