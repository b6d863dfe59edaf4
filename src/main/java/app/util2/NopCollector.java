/*
 * One shared collector that ignores every emitted value and returns Unit at once without
 * suspending.
 */
package app.util2;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public final class NopCollector implements FlowCollector<Object> {

    public static final NopCollector INSTANCE;

    static {
        NopCollector collector = new NopCollector();
        INSTANCE = collector;
    }

    @Override
    public Object emit(Object obj, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
