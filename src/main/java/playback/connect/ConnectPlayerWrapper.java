/*
 * Provides the CONNECT player to the smart player wrapper. getFacade hands out the remote player
 * facade directly, and getAvailability exposes a boolean flow that starts false. Availability is
 * the read-only view of mutableReady, so whatever writes mutableReady decides when this player
 * counts as available.
 */
package playback.connect;

import com.yandex.music.sdk.connect.domain.passive.ConnectPlayerFacade;
import com.yandex.music.sdk.playerfacade.PlayerFacade2;
import com.yandex.music.sdk.playerfacade.SmartPlayerWrapper;
import com.yandex.music.shared.utils.coroutines.CoroutineContextsKt;

import java.util.concurrent.locks.ReentrantLock;

import app.connect.ConnectCombinedState;
import app.coroutines.CoroutineScopes2;
import kotlinx.coroutines.CoroutineScope;
import player.gate.ResettableGate;
import player.gate.SwitchableGate;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Wrapper for the CONNECT mode that exposes the remote player facade as a local one.
 */
public final class ConnectPlayerWrapper implements SmartPlayerWrapper.PlayerProvider {

    public final StateFlow<ConnectCombinedState> state;
    public final ConnectPlayerFacade playerFacade;

    public ConnectPlayerWrapper(
            StateFlow<ConnectCombinedState> state,
            ConnectPlayerFacade playerFacade
    ) {
        this.state = state;
        this.playerFacade = playerFacade;
        this.type = SmartPlayerWrapper.PlayerType.CONNECT;
        this.lock = new ReentrantLock();
        this.paused = new SwitchableGate(false);
        // The scope is built from the paused gate and the main dispatcher, so the gate must be
        // assigned before this line.
        this.scope = CoroutineScopes2.createScopeFromJob(paused, CoroutineContextsKt.getMainDispatcher());
        this.mutableReady = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        // Same object as mutableReady; callers observe it read-only, while writes go through
        // mutableReady.
        this.availability = mutableReady;
    }

    @Override
    public PlayerFacade2 getFacade() {
        // Returns the connect facade as a PlayerFacade2 with no wrapping.
        return playerFacade;
    }

    @Override
    public StateFlow<Boolean> getAvailability() {
        return availability;
    }

    @Override
    public SmartPlayerWrapper.PlayerType getType() {
        return type;
    }

    public final StateFlow<Boolean> availability;
    public final SmartPlayerWrapper.PlayerType type;

    public final ReentrantLock lock;
    public final ResettableGate paused;
    public final CoroutineScope scope;

    public final MutableStateFlow<Boolean> mutableReady;
    public boolean connected;
}
