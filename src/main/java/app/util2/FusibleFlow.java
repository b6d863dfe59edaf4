/*
 * Declares a flow that can be fused with a context, a capacity and an overflow policy, plus a
 * helper that fills in defaults for omitted arguments before calling fuse.
 */
package app.util2;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

public interface FusibleFlow<T> extends Flow<T> {
    public static final class DefaultImpls {
        // Each set bit of the mask makes the matching argument take its default value
        public static Flow fuse$default(FusibleFlow self, CoroutineContext coroutineContext, int i, BufferOverflow overflow, int mask, Object obj) {
            if ((mask & 1) != 0) {
                coroutineContext = EmptyCoroutineContext.INSTANCE;
            }
            if ((mask & 2) != 0) {
                i = -3;
            }
            if ((mask & 4) != 0) {
                overflow = BufferOverflow.SUSPEND;
            }
            // Example: mask 5 (bits 1 and 4) replaces the context with the empty one and the
            // overflow with SUSPEND, while i keeps the caller's value.
            return self.fuse(coroutineContext, i, overflow);
        }
    }

    Flow<T> fuse(CoroutineContext coroutineContext, int i, BufferOverflow overflow);
}
