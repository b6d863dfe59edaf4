package playback.connect;

import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback;
import com.yandex.music.sdk.connect.domain.passive.ConnectPlayerFacade;
import com.yandex.music.sdk.contentcontrol.ContentControlEventListener;
import com.yandex.music.sdk.facade.PlaybackFacade;
import com.yandex.music.sdk.queues.QueuesFacade;
import com.yandex.music.shared.utils.coroutines.CoroutineContextsKt;

import java.util.concurrent.locks.ReentrantLock;

import app.connect.ConnectCombinedState;
import app.connect.sync.PlaybackStateMapper;
import app.coroutines.CoroutineScopes2;
import pn.c0_2;
import player.gate.ResettableGate;
import player.gate.SwitchableGate;
import playback.control3.PlaybackHandle;
import flow.m_2;
import flow.r_2;
import flow.s_2;

/**
 * Playback provider for the CONNECT playback mode.
 */
public final class ConnectPlaybackProvider implements PlaybackFacade.MusicSdkPlaybackProvider {

    public final QueuesFacade queuesFacade;

    @Override
    public PlaybackHandle getPlayback() {
        // Returns null until a ConnectPlayback has been written to mutableState, which is created
        // with null.
        return playbackState.getValue();
    }

    public ConnectPlaybackProvider(
            r_2<ConnectCombinedState> stateFlow,
            PlaybackStateMapper modeSelector,
            PlaybackFacade playbackFacade,
            ConnectPlayerFacade playerFacade,
            QueuesFacade queuesFacade
    ) {
        this.state = stateFlow;
        this.modeSelector = modeSelector;
        this.playbackFacade = playbackFacade;
        this.playerFacade = playerFacade;
        this.queuesFacade = queuesFacade;
        this.lock = new ReentrantLock();
        this.connectFlag = new SwitchableGate(false);
        // The scope is built from connectFlag, so connectFlag has to be assigned before this line.
        this.scope = CoroutineScopes2.createScopeFromJob(connectFlag, CoroutineContextsKt.mainDispatcher());
        this.mutableState = s_2.a(null);
        // playbackState is the same object as mutableState, so anything written to mutableState is
        // what getPlayback returns.
        this.playbackState = mutableState;
        // Queue restore is reported as true on success and false on any error; the error type is
        // not passed on.
        this.listener = new ContentControlEventListener() {
            @Override
            public void onSuccess() {
                queuesFacade.triggerQueueRestored(true);
            }

            @Override
            public void onError(ErrorType type) {
                queuesFacade.triggerQueueRestored(false);
            }
        };
        this.type = Type.CONNECT;
    }

    @Override
    public Type getType() {
        return type;
    }

    public final r_2<ConnectCombinedState> state;
    public final PlaybackStateMapper modeSelector;
    public final PlaybackFacade playbackFacade;
    public final ConnectPlayerFacade playerFacade;

    public final ReentrantLock lock;
    public final ResettableGate connectFlag;

    public final c0_2 scope;

    public final ContentControlEventListener listener;

    public final m_2<ConnectPlayback> mutableState;
    public final r_2<ConnectPlayback> playbackState;

    public final Type type;

    /**
     * The provider starts inactive.
     */
    public boolean active = false;
}
