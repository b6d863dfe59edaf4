package playback.connect;

import com.yandex.music.sdk.connect.domain.passive.ConnectPlayerFacade;
import com.yandex.music.sdk.connect.domain.passive.RedirectPlayingEventAction;
import com.yandex.music.sdk.connect.helper.PlayerPositionEmulator;
import com.yandex.music.shared.utils.FlowKt;

/**
 * Starts or stops the position emulator and notifies the facade listeners about the playing status.
 */
public final class PlayingStateCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final ConnectPlayerFacade facade;

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        boolean playing = (Boolean) value;
        PlayerPositionEmulator emulator = facade.positionEmulator;
        if (playing) {
            // launch the tick collection only once while the emulator is running
            if (!emulator.getJob().isOpen()) {
                // The gate is activated before collection is launched, so the check above already
                // sees it as active.
                emulator.getJob().reset();
                FlowKt.collectIn(emulator.getTicker(), emulator.getScope(), new app.position.PositionCollector<>(emulator));
            }
        } else {
            // Deactivating the gate lets the next true value start a new tick collection.
            emulator.getJob().closeGate();
        }
        // Listeners are notified for every emitted value, including repeats of the same state.
        facade.listeners.forEach(new RedirectPlayingEventAction(playing));
        return kotlin.Unit.INSTANCE;
    }

    public PlayingStateCollector(ConnectPlayerFacade facade) {
        this.facade = facade;
    }
}
