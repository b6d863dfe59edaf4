/*
 * Advances an emulated player position each time an elapsed-time value is emitted. The elapsed
 * milliseconds are scaled by the current speed and added to progress; e.g. 500 ms at speed 2 adds
 * 1000 ms. The update goes through copy, so progress stays within [0, duration], and emit
 * completes without suspending.
 */
package app.position;

import com.yandex.music.sdk.connect.helper.PlayerPositionEmulator;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PositionCollector<T> implements FlowCollector {
    public final PlayerPositionEmulator emulator;

    public PositionCollector(PlayerPositionEmulator emulator) {
        this.emulator = emulator;
    }

    @Override
    public Object emit(Object object, Continuation continuation) {
        long elapsedMs = ((Number) object).longValue();
        MutableStateFlow positionStateFlow = this.emulator.getMutableState();
        PlayerPosition currentState = (PlayerPosition) positionStateFlow.getValue();
        long progressIncrement = (long) ((double) elapsedMs * currentState.speedFactor);
        long newProgressMs = currentState.progressMs + progressIncrement;
        positionStateFlow.setValue(PlayerPosition.copy$default(currentState, newProgressMs, null, null, 6));
        return Unit.INSTANCE;
    }
}
