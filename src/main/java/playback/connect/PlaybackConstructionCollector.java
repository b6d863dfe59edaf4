package playback.connect;

import app.connect.ConnectCombinedState;
import app.playback.connect.PlaybackTransitionHandler;
import com.yandex.music.sdk.connect.ConnectLogTags;
import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback;
import com.yandex.music.sdk.connect.domain.passive.SwitchConnectPassiveLog;
import com.yandex.music.sdk.connect.domain.passive.SwitchEmptyConnectStateLog;
import com.yandex.music.sdk.connect.domain.passive.SnapshotTransfer;
import com.yandex.music.sdk.facade.PlaybackFacade;

import contentcontrol.state.ContentControlErrorListener;

import kotlin.Pair;

/**
 * Switches the playback facade between the passive Connect playback and the local one, on each
 * change of the (active, state) pair.
 */
public final class PlaybackConstructionCollector<T> implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final ConnectPlaybackProvider provider;

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        Pair pair = (Pair) value;
        boolean active = (Boolean) pair.getFirst();
        ConnectCombinedState state = (ConnectCombinedState) pair.getSecond();
        PlaybackFacade facade = provider.playbackFacade;
        ConnectPlayback current = provider.mutableState.getValue();
        if (!active) {
            // Another device plays: a passive playback mirrors it, once per switch.
            if (current != null) {
                return kotlin.Unit.INSTANCE;
            }
            ConnectLogTags.passivePlaybackTag.log(SwitchConnectPassiveLog.INSTANCE);
            ConnectPlayback playback = new ConnectPlayback(provider.playerFacade,
                    kotlinx.coroutines.flow.FlowKt.filterNotNull(provider.state));
            provider.mutableState.setValue(playback);
            facade.replacePlayback(playback);
            facade.playbackListeners.notify(listener -> {
                listener.onPlaybackChanged();
                return kotlin.Unit.INSTANCE;
            });
        } else if (current != null) {
            // This device became active: the remote queue goes on in the local playback, from the
            // passive session's snapshot or else from the Connect state's.
            provider.mutableState.setValue(null);
            ConnectPlayback.PlaybackSession session = current.getPlayback();
            PlaybackSnapshot snapshot = session != null ? session.currentSnapshot() : null;
            if (snapshot == null) {
                ConnectLogTags.passivePlaybackTag.log(SwitchEmptyConnectStateLog.INSTANCE);
                snapshot = state.toPlayerState();
            }
            if (snapshot != null) {
                SnapshotTransfer.transfer(facade, snapshot, new ContentControlErrorListener());
            } else {
                // Without any snapshot the transition falls back to the default content.
                current.accept(new PlaybackTransitionHandler(facade));
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public PlaybackConstructionCollector(ConnectPlaybackProvider provider) {
        this.provider = provider;
    }
}
