package connect;

import kotlin.Unit;

import com.yandex.music.sdk.connect.ConnectFacade;
import com.yandex.music.sdk.connect.ConnectFacade$doStartConnect$1;
import com.yandex.music.sdk.connect.ConnectLogTags;
import com.yandex.music.sdk.connect.domain.ConnectRemoteClient;
import com.yandex.music.sdk.connect.domain.ConnectRemoteClient$observeConnectState$$inlined$flatMapLatest$1;
import com.yandex.music.sdk.connect.domain.ConnectRemoteClient$observeConnectState$1;
import com.yandex.music.sdk.connect.domain.ConnectRemoteClient$observeConnectState$2;
import com.yandex.music.sdk.connect.domain.ConnectRemoteClient$observePassivePlaybackCommands$$inlined$flatMapLatest$1;
import com.yandex.music.sdk.connect.domain.passive.ConnectPlaybackProvider$observeConnectPlaybackConstruction$$inlined$map$1;
import com.yandex.music.sdk.connect.domain.passive.ConnectPlaybackProvider$observeConnectPlaybackConstruction$$inlined$mapNotNull$1;
import com.yandex.music.sdk.connect.domain.passive.ConnectPlaybackProvider$observeConnectPlaybackConstruction$3;
import com.yandex.music.sdk.connect.domain.passive.ConnectPlayerFacade;
import com.yandex.music.sdk.connect.domain.passive.ConnectPlayerFacadeProvider$init$$inlined$map$1;
import com.yandex.music.sdk.connect.domain.passive.ConnectTracksMetaAppender;
import com.yandex.music.shared.utils.FlowKt;

import connect.model.ConnectRemoteState;
import connect.remote.MergedStateCollector;
import connect.remote.PassiveCommandCollector;
import connect.remote.PassivePlayerCommandCollector;
import connect.remote.RemoteStateCollector;
import connect.state.ConnectStateSource;

import app.utils.SecurityUtilsKt;

import java.util.concurrent.locks.Lock;

import kotlinx.coroutines.flow.FlowKt$onEach$$inlined$unsafeTransform$1;

import playback.connect.ConnectPlaybackProvider;
import playback.connect.ConnectPlayerFacadeProvider;
import playback.connect.PlaybackConstructionCollector;
import playback.connect.PlayerFacadeCollector;

import flow.d_2;
import flow.r_2;

/**
 * A true value starts Connect and a false value stops it; any other type fails the Boolean cast.
 */
public final class ConnectStartCollector<T> implements kotlinx.coroutines.flow.FlowCollector<T> {
    public final ConnectFacade facade;

    public ConnectStartCollector(ConnectFacade connectFacade) {
        this.facade = connectFacade;
    }

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        if ((Boolean) value) {
            ConnectFacade connectFacade = this.facade;
            ConnectLogTags.lifecycleTag.log(ConnectFacade$doStartConnect$1.b);
            ConnectRemoteClient client = connectFacade.getRemoteClient();
            Lock clientLock = client.startLock;
            clientLock.lock();
            // The remote client's observers are launched only on its first start
            startClient: {
                try {
                    if (client.started.getValue().booleanValue()) {
                        break startClient;
                    }
                    client.started.setValue(Boolean.TRUE);
                } finally {
                    clientLock.unlock();
                }
                client.scopeControl.start();
                ConnectTracksMetaAppender appender = client.getTracksMetaAppender();
                // compareAndSet starts the appender at most once, without taking a lock.
                if (appender.started.compareAndSet(false, true)) {
                    appender.scopeControl.start();
                }
                ConnectStateSource stateSource = client.getStateSource();
                Lock sourceLock = stateSource.lock;
                sourceLock.lock();
                try {
                    // Only the flag is set here, under the state source's own lock.
                    if (!stateSource.started) {
                        stateSource.started = true;
                    }
                } finally {
                    sourceLock.unlock();
                }
                ConnectPlayerFacadeProvider facadeProvider = client.getPlayerFacadeProvider();
                Lock facadeLock = facadeProvider.lock;
                facadeLock.lock();
                // Check-and-set under the provider's lock, so only the first caller launches the
                // player-facade collection.
                initPlayerFacades: {
                    try {
                        if (facadeProvider.initialized) {
                            break initPlayerFacades;
                        }
                        facadeProvider.initialized = true;
                    } finally {
                        facadeLock.unlock();
                    }
                    // The scope is started before collectIn launches a collection in it.
                    facadeProvider.scopeControl.start();
                    r_2<ConnectRemoteState> states = facadeProvider.states;
                    FlowKt.collectIn(SecurityUtilsKt.E(new ConnectPlayerFacadeProvider$init$$inlined$map$1(states)), facadeProvider.scope,
                            new PlayerFacadeCollector<>(facadeProvider));
                }
                ConnectPlaybackProvider playbackProvider = client.getPlaybackProvider();
                Lock playbackLock = playbackProvider.lock;
                playbackLock.lock();
                // Same pattern: only the first caller that sees initialized false launches the
                // playback-construction collection.
                initPlaybacks: {
                    try {
                        if (playbackProvider.initialized) {
                            break initPlaybacks;
                        }
                        playbackProvider.initialized = true;
                    } finally {
                        playbackLock.unlock();
                    }
                    playbackProvider.scopeControl.start();
                    r_2<ConnectRemoteState> states = playbackProvider.states;
                    ConnectPlaybackProvider$observeConnectPlaybackConstruction$$inlined$map$1 constructions = new ConnectPlaybackProvider$observeConnectPlaybackConstruction$$inlined$map$1(states,
                            playbackProvider);
                    FlowKt.collectIn(SecurityUtilsKt.F(new ConnectPlaybackProvider$observeConnectPlaybackConstruction$$inlined$mapNotNull$1(constructions),
                            ConnectPlaybackProvider$observeConnectPlaybackConstruction$3.b), playbackProvider.scope,
                            new PlaybackConstructionCollector<>(playbackProvider));
                }
                // These four collections all run in client.scope, which is started at the top of
                // this block.
                sn.c_2 connectStates = SecurityUtilsKt.Y(client.getStateSource().states,
                        new ConnectRemoteClient$observeConnectState$1(client, null));
                ConnectRemoteClient$observeConnectState$2 onConnectState = new ConnectRemoteClient$observeConnectState$2(client,
                        null);
                FlowKt.collectIn(SecurityUtilsKt.u0(new FlowKt$onEach$$inlined$unsafeTransform$1(connectStates, onConnectState),
                        new ConnectRemoteClient$observeConnectState$$inlined$flatMapLatest$1(null, client)), client.scope,
                        new RemoteStateCollector<>(client));
                // The player facade value is cast to ConnectPlayerFacade; any other type throws
                // ClassCastException.
                FlowKt.collectIn(((ConnectPlayerFacade) client.playerFacade.getValue()).events, client.scope,
                        new PassivePlayerCommandCollector<>(client));
                FlowKt.collectIn(SecurityUtilsKt.u0(client.getPlaybackProvider().currentPlayback,
                        new ConnectRemoteClient$observePassivePlaybackCommands$$inlined$flatMapLatest$1(null)),
                        client.scope, new PassiveCommandCollector<>(client));
                FlowKt.collectIn(SecurityUtilsKt.a0(client.getSyncSource().events, client.getCommandSource().events),
                        client.scope, new MergedStateCollector<>(client));
            }
            // The sync job is started on every true value, even when the client had already
            // started.
            connectFacade.getSyncJob().start();
        } else {
            this.facade.stopConnect();
        }
        return Unit.INSTANCE;
    }
}
