/*
 * Finds the position of the playable's track in a given list by comparing ids in order. The first
 * match wins, so a track listed twice reports its earliest position.
 */
package app.music.content;

import com.yandex.music.sdk.api.media.data.Track;
import com.yandex.music.sdk.api.media.data.playable.TrackPlayable;

import java.util.Iterator;
import java.util.List;

import visitor.PlayableVisitor;

public final class TrackIndexFinder implements PlayableVisitor<Integer> {
    public final List<Track> tracks;

    public TrackIndexFinder(List<? extends Track> tracks) {
        this.tracks = (List<Track>) tracks;
    }

    // Returns the position of the playable's track in the list, or -1 if it is absent.
    @Override
    public Integer visit(TrackPlayable trackPlayable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackPlayable, "trackPlayable");
        Iterator<Track> it = this.tracks.iterator();
        int i = 0;
        while (it.hasNext()) {
            // Example: with ids [a, b, c], a playable whose track id is b returns 1, and one with
            // id d returns -1.
            if (kotlin.jvm.internal.Intrinsics.areEqual(it.next().getId(), trackPlayable.getTrack().getId())) {
                return i;
            }
            i++;
        }
        return -1;
    }
}
