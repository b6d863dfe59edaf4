/*
 * Presenter for the now-playing mode of the music player. It shows both control buttons, and
 * choosing a track jumps to that track in the current queue. switchTrack goes from the view
 * model's player delegate to the session, its player control and then the player. If any of these
 * is missing, or the track is not in the queue, the call does nothing, and it reports nothing.
 */
package ru.syreno.tv.hd.presentation.music.presenter;

import com.yandex.music.sdk.api.media.data.Track;
import com.yandex.music.sdk.api.playercontrol.player.Player;

import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

import kotlin.Pair;

import app.state.AppComponents;

import app.playback2.PlayerController;

import app.core.VariantHolder;

import ru.syreno.domain.viewmodel.music.HdMusicPlayerViewModel;
import ru.syreno.tv.hd.presentation.music.view.HdMusicPlayerControlButton;
import ru.syreno.tv.utils.UiUtilsKt;

public final class HdMusicPlayingPresenter extends HdMusicPlayerPresenter {
    public static final HdMusicPlayingPresenter INSTANCE = new HdMusicPlayingPresenter();

    public HdMusicPlayingPresenter() {
        super(null);
    }

    @Override
    public void switchTrack(HdMusicPlayerViewModel hdMusicPlayerViewModel, Track track) {
        PlayerController playerController;
        AppComponents connection = hdMusicPlayerViewModel.playerDelegate.session;
        // Null-safe chain: a missing session, a missing player control or a missing player all
        // give a null player.
        Player player = (connection == null || (playerController = connection.getPlayerControl()) == null) ? null : playerController.getPlayer();
        if (player != null) {
            List<Track> list = hdMusicPlayerViewModel.playerDelegate.queue.getValue();
            // indexOf returns -1 for a track that is not in the queue. That case and a null queue
            // both become null, so the single check below guards the report and the play call.
            Integer indexOf = list == null ? null : list.indexOf(track);
            if (indexOf == null || indexOf.intValue() < 0) {
                indexOf = null;
            }
            if (indexOf != null) {
                int intValue = indexOf.intValue();
                VariantHolder variant = hdMusicPlayerViewModel.musicBigPlayerStat.reporter;
                // The index is nested inside an action map. For the third queue entry, the
                // reported event is {action: {switch-track: 2}}.
                Map map = MapsKt.mapOf(new Pair<>("switch-track", intValue));
                variant.reportEvent(MapsKt.mapOf(new Pair<>("action", map)));
                // The event is reported before the track is handed to the delegate.
                hdMusicPlayerViewModel.playerDelegate.playTrackIfNeeded(player, track);
            }
        }
    }

    @Override
    public void setControlsVisible(HdMusicPlayerControlButton previousButton, HdMusicPlayerControlButton hdMusicPlayerControlButton2) {
        // Both buttons are shown in this mode, unlike the next-track mode.
        UiUtilsKt.setVisible(previousButton, true);
        UiUtilsKt.setVisible(hdMusicPlayerControlButton2, true);
    }
}
