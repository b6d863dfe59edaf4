/*
 * Forwards each emitted ConnectQueueVisitor to the listeners of the connect player facade by
 * running a RedirectPlayableEventAction over the facade's listener collection.
 */
package playback.connect;

import com.yandex.music.sdk.connect.domain.passive.ConnectPlayerFacade;
import com.yandex.music.sdk.connect.domain.passive.RedirectPlayableEventAction;

import app.visitor.ConnectQueueVisitor;

/**
 * Notifies the facade listeners about a changed playable.
 */
public final class PlayableEventCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final ConnectPlayerFacade facade;

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // The cast assumes the collected flow emits only ConnectQueueVisitor values; any other
        // value throws ClassCastException.
        ConnectQueueVisitor visitor = (ConnectQueueVisitor) value;
        facade.listeners.forEach(new RedirectPlayableEventAction(visitor));
        return kotlin.Unit.INSTANCE;
    }

    public PlayableEventCollector(ConnectPlayerFacade facade) {
        this.facade = facade;
    }
}
