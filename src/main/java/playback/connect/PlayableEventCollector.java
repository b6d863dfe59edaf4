package playback.connect;

import com.yandex.music.sdk.connect.domain.passive.ConnectPlayerFacade;
import com.yandex.music.sdk.connect.domain.passive.ConnectPlayerFacade$redirectPlayableEvents$1$1;

import app.visitor.ConnectQueueVisitor;

/**
 * Notifies the facade listeners about a changed playable.
 */
public final class PlayableEventCollector<T> implements sn.d_2 {
    public final ConnectPlayerFacade facade;

    @Override
    public Object emit(Object value, gl.c_2 continuation) {
        ConnectQueueVisitor visitor = (ConnectQueueVisitor) value;
        // Each emitted playable becomes one listener event. The value must be a
        // ConnectQueueVisitor.
        facade.listeners.dispatchAfter(new ConnectPlayerFacade$redirectPlayableEvents$1$1(visitor));
        return kotlin.Unit.INSTANCE;
    }

    public PlayableEventCollector(ConnectPlayerFacade facade) {
        this.facade = facade;
    }
}
