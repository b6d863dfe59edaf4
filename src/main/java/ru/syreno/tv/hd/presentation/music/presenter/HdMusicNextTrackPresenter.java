/*
 * Presenter for the upcoming-tracks mode of the music player. It hides both control buttons and
 * opens the track list at its first entry. Choosing a track only asks the current playback to skip
 * to the next one. One shared instance is exposed as INSTANCE.
 */
package ru.syreno.tv.hd.presentation.music.presenter;

import androidx.recyclerview.widget.RecyclerView;

import app.presentation.adapter.CompositeAdapter;

import com.yandex.music.sdk.api.media.data.Track;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import music.hd.player.AnalyticsHelper;

import com.yandex.music.sdk.api.playercontrol.playback.Playback;

import ru.syreno.domain.viewmodel.music.HdMusicPlayerViewModel;
import ru.syreno.tv.hd.presentation.music.view.HdMusicPlayerControlButton;
import ru.syreno.tv.utils.UiUtilsKt;

public final class HdMusicNextTrackPresenter extends HdMusicPlayerPresenter {
    /**
     * Shared instance. The class keeps no state of its own, so callers can reuse it.
     */
    public static final HdMusicNextTrackPresenter INSTANCE = new HdMusicNextTrackPresenter();

    public HdMusicNextTrackPresenter() {
        super(null);
    }

    @Override
    public Integer getInitialPosition() {
        // Overrides the base default of null, so this mode always asks to start at position 0.
        return 0;
    }

    @Override
    public void submitTracks(CompositeAdapter compositeAdapter, RecyclerView recyclerView, List<? extends Track> tracks) {
        Intrinsics.checkNotNullParameter(compositeAdapter, "adapter");
        Intrinsics.checkNotNullParameter(recyclerView, "tracksView");
        super.submitTracks(compositeAdapter, recyclerView, tracks);
        // The scroll runs after the base has set the items, because the base version only updates
        // the adapter and never moves the list.
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void switchTrack(HdMusicPlayerViewModel hdMusicPlayerViewModel, Track track) {
        // The "next" action is logged even when no playback exists and nothing is skipped.
        AnalyticsHelper.logAction("action", "next", hdMusicPlayerViewModel.musicBigPlayerStat.reporter);
        // The playback is null when the delegate holds none, and then no skip happens.
        Playback playback = hdMusicPlayerViewModel.playerDelegate.playback;
        if (playback != null) {
            // The track argument is not used: which track comes next is left entirely to
            // playback.next().
            playback.next();
        }
    }

    @Override
    public void setControlsVisible(HdMusicPlayerControlButton previousButton, HdMusicPlayerControlButton hdMusicPlayerControlButton2) {
        // Both buttons are hidden in this mode; the playing mode shows them.
        UiUtilsKt.setVisible(previousButton, false);
        UiUtilsKt.setVisible(hdMusicPlayerControlButton2, false);
    }
}
