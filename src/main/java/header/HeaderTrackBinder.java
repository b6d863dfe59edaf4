/*
 * Visits a track playable and copies its title, joined artist names and offline availability into
 * a HeaderCommonView. Texts are set before updateLayout runs, so the blank-artists check sees the
 * new values. After the layout step it shows or hides the badge and adjusts the title's top
 * margin. Both depend on whether the track is available offline.
 */
package header;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.Unit;
import com.yandex.music.sdk.api.media.data.Artist;
import com.yandex.music.sdk.api.media.data.Track;
import com.yandex.music.sdk.api.media.data.playable.TrackPlayable;

import java.util.List;

import app.div.MusicUtils;

import kotlin.jvm.internal.Intrinsics;

import visitor.PlayableVisitor;

/**
 * Fills the header from a track playable and returns Unit.INSTANCE as the visit result.
 */
public final class HeaderTrackBinder implements PlayableVisitor {

    public final HeaderCommonView header;

    public HeaderTrackBinder(HeaderCommonView header) {
        this.header = header;
    }

    @Override
    public Object visit(TrackPlayable trackPlayable) {
        Intrinsics.checkNotNullParameter(trackPlayable, "trackPlayable");
        HeaderCommonView header = this.header;
        Track track = trackPlayable.getTrack();
        // Offline availability drives both the badge visibility and which top margin the title
        // gets.
        boolean visible = trackPlayable.isAvailableOffline();
        // Set before updateLayout, which needs a non-null track to consider two title lines.
        header.currentTrack = track;
        TextView titleView = header.titleView;
        if (titleView != null) {
            titleView.setText((CharSequence) track.getTitle());
        }
        TextView artistsView = header.artistsView;
        ViewGroup.MarginLayoutParams params = null;
        if (artistsView != null) {
            List<? extends Artist> artists = track.getArtists();
            String artistNames = null;
            // Null artists leave the text as null. updateLayout treats that like blank text.
            if (artists != null) {
                String joinSymbol = header.context.getResources().getString(ru.syreno.zeasn.tv.R.string.music_sdk_helper_artists_join_symbol);
                Intrinsics.checkNotNullExpressionValue(joinSymbol, "context.resources.getStr…lper_artists_join_symbol)");

                // Names are joined with the separator taken from the artists join symbol string
                // resource.
                artistNames = MusicUtils.joinArtistNames(artists, joinSymbol);
            }
            artistsView.setText((CharSequence) artistNames);
        }
        // Runs after both texts are set, so line count and artists visibility match this track.
        header.updateLayout();
        View badgeView = header.badgeView;
        if (badgeView != null) {
            // The badge shows (0) only when the track is offline-available and placeholders are
            // off. Otherwise it is GONE (8).
            badgeView.setVisibility(visible && !((Boolean) header.placeholders.getValue(header, HeaderCommonView.delegatedProperties[0])).booleanValue() ? 0 : 8);
        }
        if (header.adjustTitleMargin) {
            TextView titleView2 = header.titleView;
            if (titleView2 != null) {
                ViewGroup.LayoutParams titleLayoutParams = titleView2.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams = titleLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) titleLayoutParams : null;
                if (marginLayoutParams != null) {
                    // The top margin comes from the with-badge or without-badge dimension, chosen
                    // by offline availability alone and not by the placeholders flag.
                    marginLayoutParams.topMargin = header.context.getResources().getDimensionPixelSize(visible ? ru.syreno.zeasn.tv.R.dimen.music_sdk_helper_header_track_title_padding_top_with_badge : ru.syreno.zeasn.tv.R.dimen.music_sdk_helper_header_track_title_padding_top_without_badge);
                    params = marginLayoutParams;
                }
                titleView2.setLayoutParams(params);
            }
        }
        return Unit.INSTANCE;
    }

}
