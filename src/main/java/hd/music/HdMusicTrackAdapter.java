package hd.music;

import android.content.Context;

import com.yandex.music.sdk.api.media.data.Track;

import app.presentation.adapter.CompositeAdapter;

import res.DimensionUtils;

import app.tv.rows.PaddingProvider;

import ru.syreno.tv.hd.presentation.base.presenter.HdMusicNewPlayerTrackSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.Presenter;
import ru.syreno.zeasn.tv.R;

public final class HdMusicTrackAdapter extends CompositeAdapter implements PaddingProvider {
    public HdMusicTrackAdapter(final HdMusicNewPlayerTrackSnippetPresenter hdMusicNewPlayerTrackSnippetPresenter, final Presenter<?>... array) {
        super(hdMusicNewPlayerTrackSnippetPresenter, array);
        // Stable ids are enabled, so getStableId below must return a consistent id for each item.
        this.setHasStableIds(true);
    }

    @Override
    public int getPadding(final Context context) {
        // The padding is one carousel item width, read from resources.
        return (int)DimensionUtils.getDimension(context, R.dimen.hd_music_new_big_player_carousel_item_width);
    }

    @Override
    public long getStableId(final Object item) {
        Object trackItem;
        if (item instanceof Track) {
            trackItem = item;
        }
        else {
            trackItem = null;
        }
        final Track track = (Track)trackItem;
        Long stableId = null;
        if (track != null) {
            // When mn.i_2.i returns null for the id string, the string's hashCode becomes the id.
            // Different ids handled that way can collide.
            final String id = track.i0();
            if (id != null) {
                final Long parsed = mn.i_2.i(id);
                if (parsed == null) {
                    stableId = (long)id.hashCode();
                }
                else {
                    stableId = parsed;
                }
            }
        }
        long longValue;
        // Non-track items and tracks without an id string all share the id -1.
        if (stableId == null) {
            super.getStableId(item);
            longValue = -1L;
        }
        else {
            longValue = stableId;
        }
        return longValue;
    }
}
