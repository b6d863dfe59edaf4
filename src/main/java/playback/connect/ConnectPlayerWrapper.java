package playback.connect;

import com.yandex.music.sdk.connect.domain.passive.ConnectPlayerFacade;
import com.yandex.music.sdk.playerfacade.PlayerFacade;
import com.yandex.music.sdk.playerfacade.SmartPlayerWrapper;
import com.yandex.music.shared.utils.coroutines.CoroutineContextsKt;

import java.util.concurrent.locks.ReentrantLock;

import app.connect.ConnectCombinedState;
import app.coroutines.CoroutineScopes2;
import pn.c0_2;
import player.gate.ResettableGate;
import player.gate.SwitchableGate;
import flow.m_2;
import flow.r_2;
import flow.s_2;

/**
 * Wrapper for the CONNECT mode that exposes the remote player facade as a local one.
 */
public final class ConnectPlayerWrapper implements SmartPlayerWrapper.PlayerProvider {

    public final r_2<ConnectCombinedState> state;
    public final ConnectPlayerFacade playerFacade;

    public ConnectPlayerWrapper(
            r_2<ConnectCombinedState> state,
            ConnectPlayerFacade playerFacade
    ) {
        this.state = state;
        this.playerFacade = playerFacade;
        this.type = SmartPlayerWrapper.PlayerType.CONNECT;
        this.lock = new ReentrantLock();
        // The paused gate starts switched off.
        this.paused = new SwitchableGate(false);
        // The scope is built from the paused gate, so the gate must exist before this line.
        this.scope = CoroutineScopes2.createScopeFromJob(paused, CoroutineContextsKt.mainDispatcher());
        // Created with FALSE, so the player reports as unavailable until PauseCollector writes a
        // value.
        this.mutableReady = s_2.a(Boolean.FALSE);
        // availability is the same object as mutableReady, so writes made by PauseCollector are
        // what getAvailability returns.
        this.availability = mutableReady;
    }

    @Override
    public PlayerFacade getFacade() {
        return playerFacade;
    }

    @Override
    public r_2<Boolean> getAvailability() {
        return availability;
    }

    @Override
    public SmartPlayerWrapper.PlayerType getType() {
        return type;
    }

    public final r_2<Boolean> availability;
    public final SmartPlayerWrapper.PlayerType type;

    public final ReentrantLock lock;
    public final ResettableGate paused;
    public final c0_2 scope;

    public final m_2<Boolean> mutableReady;
    /**
     * The field is not set in the constructor, so it starts as false.
     */
    public boolean active;
}
