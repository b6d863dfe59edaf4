/*
 * Stores each emitted ConnectQueueVisitor as the facade's currentPlayable, so the latest emission
 * replaces the previous one.
 */
package playback.connect;

import com.yandex.music.sdk.connect.domain.passive.ConnectPlayerFacade;

import app.visitor.ConnectQueueVisitor;

/**
 * Stores the current playable of the remote queue in the player facade.
 */
public final class TrackStateCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final ConnectPlayerFacade facade;

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        ConnectQueueVisitor visitor = (ConnectQueueVisitor) value;
        // Only the state is updated here; this collector does not notify the listeners.
        facade.currentPlayable.setValue(visitor);
        return kotlin.Unit.INSTANCE;
    }

    public TrackStateCollector(ConnectPlayerFacade facade) {
        this.facade = facade;
    }
}
