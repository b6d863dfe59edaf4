/*
 * Reacts to a stream of booleans. True starts the connect remote client and false stops the
 * facade. On true, the client's active flag is read and set under the client's lock. Only the call
 * that finds the flag false goes on, so a repeated true launches nothing. That call then resets
 * the client's job and appender state and marks the handler started. Next, the player wrapper and
 * the playback provider each check and set their own flag under their own lock before starting
 * their collection. Last, four collections are launched in the client's scope. They carry
 * processed states, player commands, playback actions and control errors.
 */
package connect;

import kotlin.Unit;

import com.yandex.music.sdk.connect.ConnectFacade;
import com.yandex.music.sdk.connect.ConnectLogTags;
import com.yandex.music.sdk.connect.domain.ConnectRemoteClient;
import com.yandex.music.sdk.connect.domain.passive.ActiveFilterFlow;
import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback;
import com.yandex.music.sdk.connect.domain.passive.ConnectTracksMetaAppender;
import com.yandex.music.sdk.connect.domain.passive.ConstructionMapFlow;
import com.yandex.music.sdk.connect.domain.passive.IsActivePredicate;
import com.yandex.music.sdk.connect.domain.passive.PassiveDeviceFlow;
import com.yandex.music.shared.utils.FlowKt;

import app.connect.ConnectCombinedState;
import app.cyvitec.sync.CyvitecStateSync;

import connect.remote.IllegalActionCollector;
import connect.remote.PassiveCommandCollector;
import connect.remote.PassivePlayerCommandCollector;
import connect.remote.RemoteStateCollector;

import java.util.concurrent.locks.Lock;

import kotlinx.coroutines.flow.Flow;

import playback.connect.ConnectPlaybackProvider;
import playback.connect.ConnectPlayerWrapper;
import playback.connect.PauseCollector;
import playback.connect.PlaybackConstructionCollector;

public final class ConnectStartCollector<T> implements kotlinx.coroutines.flow.FlowCollector<T> {
    /**
     * Facade whose remote client is started, or which is stopped, depending on each emitted value.
     */
    public final ConnectFacade facade;

    public ConnectStartCollector(ConnectFacade connectFacade) {
        this.facade = connectFacade;
    }

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        // The emitted value is cast to Boolean, so the upstream flow must carry non-null Booleans.
        if ((Boolean) value) {
            ConnectFacade connectFacade = this.facade;
            ConnectLogTags.facadeTag.log(() -> "connect.lib started");
            ConnectRemoteClient client = connectFacade.getRemoteClient();
            Lock clientLock = client.getLock();
            clientLock.lock();
            // The remote client's observers are launched only on its first start
            startClient: {
                try {
                    if (client.getActiveState().getValue().booleanValue()) {
                        // Leaving the labelled block skips every later start step. The finally
                        // still releases the lock first.
                        break startClient;
                    }
                    client.getActiveState().setValue(Boolean.TRUE);
                } finally {
                    // The lock only guards the check-and-set of the active flag. Everything after
                    // it runs with the lock released.
                    clientLock.unlock();
                }
                client.getJob().reset();
                ConnectTracksMetaAppender appender = client.getAppender();
                // Only the caller that flips running from false to true resets the appender's
                // state flow. A second start therefore does not reset it again.
                if (appender.getRunning().compareAndSet(false, true)) {
                    appender.getStateFlow().reset();
                }
                CyvitecStateSync stateSource = client.getHandler();
                Lock sourceLock = stateSource.lock;
                sourceLock.lock();
                try {
                    // The handler's started flag is set under the handler's own lock and is left
                    // unchanged if it is already true.
                    if (!stateSource.started) {
                        stateSource.started = true;
                    }
                } finally {
                    sourceLock.unlock();
                }
                ConnectPlayerWrapper facadeProvider = client.getPlayerProvider();
                Lock facadeLock = facadeProvider.lock;
                facadeLock.lock();
                initPlayerFacades: {
                    try {
                        if (facadeProvider.connected) {
                            // If the wrapper is already connected, the pause collection was
                            // launched earlier, so it is not launched a second time.
                            break initPlayerFacades;
                        }
                        facadeProvider.connected = true;
                    } finally {
                        facadeLock.unlock();
                    }
                    facadeProvider.paused.reset();
                    Flow<ConnectCombinedState> states = facadeProvider.state;
                    // Passive-device states pass through distinctUntilChanged, so consecutive
                    // equal values reach PauseCollector only once. Collection runs in the
                    // wrapper's scope, not the client's.
                    FlowKt.collectIn(kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(new PassiveDeviceFlow(states)), facadeProvider.scope,
                            new PauseCollector<>(facadeProvider));
                }
                ConnectPlaybackProvider playbackProvider = client.getPlaybackProvider();
                Lock playbackLock = playbackProvider.lock;
                playbackLock.lock();
                // Same pattern: only the first caller that sees active false launches the
                // playback-construction collection.
                initPlaybacks: {
                    try {
                        if (playbackProvider.active) {
                            // If the provider is already active, its construction collection is
                            // already running and is not duplicated.
                            break initPlaybacks;
                        }
                        playbackProvider.active = true;
                    } finally {
                        playbackLock.unlock();
                    }
                    playbackProvider.connectFlag.reset();
                    Flow<ConnectCombinedState> states = playbackProvider.state;
                    ConstructionMapFlow constructions = new ConstructionMapFlow(states,
                            playbackProvider);
                    // An emission passes only when the key computed by IsActivePredicate differs
                    // from the previous one. Changes that keep the same key are dropped.
                    FlowKt.collectIn(kotlinx.coroutines.flow.FlowKt.distinctUntilChangedBy(new ActiveFilterFlow(constructions),
                            IsActivePredicate.INSTANCE), playbackProvider.scope,
                            new PlaybackConstructionCollector<>(playbackProvider));
                }
                // These four collections all run in client.scope, which is started at the top of
                // this block.
                // Each state from the source goes through the meta appender; a newer state cancels the
                // processing of the one before, and only processed states reach the client.
                Flow<ConnectTracksMetaAppender.ProcessResult> connectStates = kotlinx.coroutines.flow.FlowKt.<ConnectCombinedState, ConnectTracksMetaAppender.ProcessResult>mapLatest(
                        client.getHandler().state, (state, c) -> appender.processState(state, c));
                // Both Success and Skipped results forward their state to RemoteStateCollector.
                // Any other result maps to null and is dropped by mapNotNull.
                FlowKt.collectIn(kotlinx.coroutines.flow.FlowKt.<ConnectTracksMetaAppender.ProcessResult, ConnectCombinedState>mapNotNull(connectStates, (result, c) ->
                        result instanceof ConnectTracksMetaAppender.ProcessResult.Success
                                ? ((ConnectTracksMetaAppender.ProcessResult.Success) result).getState()
                                : result instanceof ConnectTracksMetaAppender.ProcessResult.Skipped
                                ? ((ConnectTracksMetaAppender.ProcessResult.Skipped) result).getState() : null),
                        client.getScope(), new RemoteStateCollector<>(client));
                FlowKt.collectIn(client.getPlayerProvider().playerFacade.getCommandFlow(), client.getScope(),
                        new PassivePlayerCommandCollector<>(client));
                // flatMapLatest switches to the actions of the newest playback and cancels the
                // previous playback's actions. A null playback yields an empty flow, so no
                // commands come from it.
                FlowKt.collectIn(kotlinx.coroutines.flow.FlowKt.<ConnectPlayback, ConnectPlayback.PlayerAction>flatMapLatest(
                        client.getPlaybackProvider().playbackState, (playback, c) ->
                                playback == null ? kotlinx.coroutines.flow.FlowKt.emptyFlow() : playback.getActions()),
                        client.getScope(), new PassiveCommandCollector<>(client));
                // Control errors from the player-state and playing-status providers are merged
                // into one stream for IllegalActionCollector.
                FlowKt.collectIn(kotlinx.coroutines.flow.FlowKt.merge(client.getPlayerStateProvider().controlErrors,
                        client.getPlayingStatusProvider().controlErrors),
                        client.getScope(), new IllegalActionCollector<>(client));
            }
        } else {
            // False goes straight to stopConnect, with no check of whether the client was started.
            this.facade.stopConnect();
        }
        // Returns Unit to the flow machinery to signal that this value was handled.
        return Unit.INSTANCE;
    }
}
