/*
 * Turns a SendChannel into a FlowCollector, so each emitted value is sent into the channel.
 */
package app.util2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.SendChannel;

public final class ChannelCollector<T> implements FlowCollector<T> {

    public final SendChannel<T> channel;

    public ChannelCollector(SendChannel<? super T> channel) {
        this.channel = (SendChannel<T>) channel;
    }

    @Override
    public Object emit(T t, Continuation<? super Unit> continuation) {
        Object result = this.channel.send(t, continuation);
        // When send suspends, its marker is returned so the calling coroutine suspends too;
        // otherwise emission finished and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
