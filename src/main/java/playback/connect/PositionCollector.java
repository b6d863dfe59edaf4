package playback.connect;

import com.yandex.music.sdk.connect.domain.passive.ConnectPlayerFacade;
import com.yandex.music.sdk.connect.helper.PlayerPositionEmulator;

import app.position.PlayerPosition;

/**
 * Passes position ticks of the remote player to the position emulator.
 */
public final class PositionCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final ConnectPlayerFacade facade;

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        PlayerPosition position = (PlayerPosition) value;
        PlayerPositionEmulator emulator = facade.positionEmulator;
        kotlinx.coroutines.flow.MutableStateFlow<PlayerPosition> mutablePosition = emulator.getMutableState();
        PlayerPosition current = mutablePosition.getValue();
        // Only progress, duration and speed factor are taken from the incoming tick. All other fields
        // of the emulator's current position are kept by copy. The current value must not be null.
        mutablePosition.setValue(current.copy(position.progressMs, position.durationMs, position.speedFactor));
        return kotlin.Unit.INSTANCE;
    }

    public PositionCollector(ConnectPlayerFacade facade) {
        this.facade = facade;
    }
}
