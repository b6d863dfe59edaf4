/*
 * Sets a TextView to the current track's title when the visited playable is a track. visit reads
 * the holder's TitleViewContext at call time. With an artist list, it joins the names using a
 * separator string resource and formats them together with the title through titleResId. Otherwise
 * it shows the bare title. It returns Unit to fit the visitor's Object result.
 */
package playback.nowplaying;

import android.widget.TextView;

import app.div.MusicUtils;

import kotlin.Unit;

import com.yandex.music.sdk.api.media.data.Artist;
import com.yandex.music.sdk.api.media.data.Track;
import com.yandex.music.sdk.api.media.data.playable.TrackPlayable;

import java.util.List;

import visitor.PlayableVisitor;

public final class TrackTitleCallback implements PlayableVisitor {
    public final NowPlayingHolder nowPlaying;

    public TrackTitleCallback(NowPlayingHolder nowPlaying) {
        this.nowPlaying = nowPlaying;
    }

    @Override
    public Object visit(TrackPlayable trackPlayable) {
        TitleViewContext titleContext = nowPlaying.titleContext;
        // With no title context set, nothing is shown and Unit is still returned.
        if (titleContext != null) {
            Track track = trackPlayable.getTrack();
            List<? extends Artist> artists = track.getArtists();
            String joinedArtists;
            if (artists == null) {
                joinedArtists = null;
            } else {
                String separator = titleContext.context.getString(ru.syreno.zeasn.tv.R.string.music_sdk_helper_artists_join_symbol);
                joinedArtists = MusicUtils.joinArtistNames(artists, separator);
            }
            TextView titleView = titleContext.titleView;
            if (titleView != null) {
                // For example, title "Song" with artists A and B joined by the separator is passed
                // as getString(titleResId, "Song", joined). A null artist list sets just "Song".
                titleView.setText(joinedArtists != null ? titleContext.context.getString(titleContext.titleResId, track.getTitle(), joinedArtists) : track.getTitle());
            }
        }
        return Unit.INSTANCE;
    }
}
