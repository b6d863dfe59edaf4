/*
 * Turns a track playable into a mini player row that holds one player item. The item combines the
 * track's cover for the value 400, its title, the name of its first artist, and the description
 * and progress LiveData that were given to the constructor.
 */
package app.music.content;

import androidx.lifecycle.LiveData;

import com.yandex.music.sdk.api.media.data.Artist;
import com.yandex.music.sdk.api.media.data.playable.TrackPlayable;

import app.utils.SecurityUtilsKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

import ru.syreno.domain.music.PlayerDelegate;

import visitor.PlayableVisitor;

public final class TrackQueueFactory implements PlayableVisitor<Row.MiniPlayerRow> {

    public final LiveData<ProgressData> progressData;

    public final PlayerDelegate.PlaybackDescription playbackDescription;

    public TrackQueueFactory(PlayerDelegate.PlaybackDescription playbackDescription2, LiveData<ProgressData> liveData) {
        this.progressData = liveData;
        this.playbackDescription = playbackDescription2;
    }

    @Override
    public Row.MiniPlayerRow visit(TrackPlayable trackPlayable) {
        String str;
        TrackPlayable trackPlayable2 = trackPlayable;
        String coverUri = trackPlayable2.getTrack().getCoverUri(400);
        PlayerDelegate.PlaybackDescription playbackDescription2 = this.playbackDescription;
        String id2 = trackPlayable2.getTrack().getTitle();
        List<? extends Artist> artists = trackPlayable2.getTrack().getArtists();
        // A null artist list gives a null name. An empty list does the same, because firstOrNull
        // returns null, and so does a null first artist.
        if (artists == null) {
            str = null;
        } else {
            Artist artist = CollectionsKt.firstOrNull(artists);
            str = artist == null ? null : artist.name();
        }
        // The progress LiveData reference is passed on, so the item observes the same source that
        // the factory was given.
        return new Row.MiniPlayerRow(SecurityUtilsKt.listOf(new MediaItem.PlayerItem(coverUri, playbackDescription2, id2, str, this.progressData)));
    }
}
