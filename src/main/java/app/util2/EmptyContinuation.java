/*
 * A shared static continuation with the empty coroutine context whose resumeWith does nothing, so
 * any value or exception it is resumed with is dropped.
 */
package app.util2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation<Object> {

    public static final EmptyContinuation instance;

    public static final CoroutineContext context;

    static {
        EmptyContinuation emptyContinuation = new EmptyContinuation();
        instance = emptyContinuation;
        context = EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object obj) {
    }
}
