/*
 * Reports whether a playable's track has the same id as the fixed track given at construction,
 * comparing ids rather than track objects.
 */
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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackPlayable, "trackPlayable");
        // Under Intrinsics.areEqual, two null ids count as a match.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.track.getId(), trackPlayable.getTrack().getId());
    }
}
