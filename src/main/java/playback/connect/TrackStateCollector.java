package playback.connect;

import com.yandex.music.sdk.connect.domain.passive.ConnectPlayerFacade;

import app.visitor.ConnectQueueVisitor;

/**
 * Stores the current playable of the remote queue in the player facade.
 */
public final class TrackStateCollector<T> implements sn.d_2 {
    public final ConnectPlayerFacade facade;

    @Override
    public Object emit(Object value, gl.c_2 continuation) {
        // Every emitted value must be a ConnectQueueVisitor; anything else throws
        // ClassCastException.
        ConnectQueueVisitor visitor = (ConnectQueueVisitor) value;
        facade.currentPlayable.setValue(visitor);
        return kotlin.Unit.INSTANCE;
    }

    public TrackStateCollector(ConnectPlayerFacade facade) {
        this.facade = facade;
    }
}
