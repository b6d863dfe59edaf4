/*
 * Unpacks each emitted pair into a progress value and a flag, and forwards both to every facade
 * listener through a RedirectProgressEventAction.
 */
package playback.connect;

import com.yandex.music.sdk.connect.domain.passive.ConnectPlayerFacade;
import com.yandex.music.sdk.connect.domain.passive.RedirectProgressEventAction;

import kotlin.Pair;

/**
 * Notifies the facade listeners about the playback progress.
 */
public final class ProgressCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final ConnectPlayerFacade facade;

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        Pair pair = (Pair) value;
        // The first element may be any Number and is widened to double, so an Integer 1 becomes
        // 1.0; the second element must be a non-null Boolean.
        double progress = ((Number) pair.getFirst()).doubleValue();
        boolean flag = (Boolean) pair.getSecond();
        facade.listeners.forEach(new RedirectProgressEventAction(progress, flag));
        return kotlin.Unit.INSTANCE;
    }

    public ProgressCollector(ConnectPlayerFacade facade) {
        this.facade = facade;
    }
}
