/*
 * Supplies the playback for the CONNECT mode to the playback facade. getPlayback reads the current
 * value of a state flow that starts at null, so callers get null until a ConnectPlayback is
 * written to mutableState. The constructor wires in the shared collaborators, a lock, a gate that
 * starts closed and a main-dispatcher coroutine scope built from that gate. It also adds a
 * content-control listener that reports queue restoration results to the queues facade.
 */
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
import kotlinx.coroutines.CoroutineScope;
import player.gate.ResettableGate;
import player.gate.SwitchableGate;
import playback.control3.PlaybackHandle;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Playback provider for the CONNECT playback mode.
 */
public final class ConnectPlaybackProvider implements PlaybackFacade.MusicSdkPlaybackProvider {

    public final QueuesFacade queuesFacade;

    @Override
    public PlaybackHandle getPlayback() {
        // Returns null until a playback has been set on mutableState, because the flow is created
        // with a null initial value.
        return playbackState.getValue();
    }

    public ConnectPlaybackProvider(
            StateFlow<ConnectCombinedState> stateFlow,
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
        // Built from connectFlag, so it must come after that gate is assigned; its coroutines use
        // the main dispatcher.
        this.scope = CoroutineScopes2.createScopeFromJob(connectFlag, CoroutineContextsKt.getMainDispatcher());
        this.mutableState = StateFlowKt.MutableStateFlow(null);
        // playbackState is the same flow object as mutableState, exposed only through the
        // read-only StateFlow type.
        this.playbackState = mutableState;
        // Maps the content-control outcome to a boolean restore result: success reports true, and
        // any error reports false whatever its type.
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

    public final StateFlow<ConnectCombinedState> state;
    public final PlaybackStateMapper modeSelector;
    public final PlaybackFacade playbackFacade;
    public final ConnectPlayerFacade playerFacade;

    public final ReentrantLock lock;
    public final ResettableGate connectFlag;

    public final CoroutineScope scope;

    public final ContentControlEventListener listener;

    public final MutableStateFlow<ConnectPlayback> mutableState;
    public final StateFlow<ConnectPlayback> playbackState;

    public final Type type;

    public boolean active = false;
}
