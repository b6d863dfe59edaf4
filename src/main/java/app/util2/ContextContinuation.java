/*
 * Wraps a continuation with a replacement coroutine context: resumption goes to the wrapped
 * continuation, while getContext reports the supplied context.
 */
package app.util2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.coroutines.CoroutineContext;

public final class ContextContinuation<T> implements Continuation<T>, CoroutineStackFrame {

    public final Continuation<T> continuation;

    public final CoroutineContext context;

    public ContextContinuation(Continuation<? super T> continuation, CoroutineContext coroutineContext) {
        this.continuation = (Continuation<T>) continuation;
        this.context = coroutineContext;
    }

    @Override
    public CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public void resumeWith(Object obj) {
        this.continuation.resumeWith(obj);
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        CoroutineStackFrame coroutineStackFrame;
        Continuation continuation = this.continuation;
        // The wrapped continuation becomes the caller frame only if it is itself a stack frame;
        // otherwise the chain of frames ends here with null.
        if (continuation instanceof CoroutineStackFrame) {
            coroutineStackFrame = (CoroutineStackFrame) continuation;
        } else {
            coroutineStackFrame = null;
        }
        return coroutineStackFrame;
    }

    @Override
    public StackTraceElement getStackTraceElement() {
        // Null means this wrapper adds no stack trace entry of its own.
        return null;
    }
}
