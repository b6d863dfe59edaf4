package playback.connect;

import com.yandex.music.sdk.connect.domain.passive.ConnectPlayerFacade;
import com.yandex.music.sdk.connect.helper.PlayerPositionEmulator;

import app.position.PlayerPosition;

/**
 * Passes position ticks of the remote player to the position emulator.
 */
public final class PositionCollector<T> implements sn.d_2 {
    public final ConnectPlayerFacade facade;

    @Override
    public Object emit(Object value, gl.c_2 continuation) {
        PlayerPosition position = (PlayerPosition) value;
        PlayerPositionEmulator emulator = facade.positionEmulator;
        sn.m_2<PlayerPosition> mutablePosition = emulator.mutablePosition;
        PlayerPosition current = mutablePosition.getValue();
        // Only progress, duration and timestamp are taken from the incoming tick. All other fields
        // of the emulator's current position are kept by copy. The current value must not be null.
        mutablePosition.setValue(current.copy(position.progress, position.duration, position.timestamp));
        return kotlin.Unit.INSTANCE;
    }

    public PositionCollector(ConnectPlayerFacade facade) {
        this.facade = facade;
    }
}
