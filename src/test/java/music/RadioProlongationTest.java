/*
 * Drives the radio prolongation owner from Java through raw coroutine continuations. The rotor
 * repository is a proxy that parks the continuation of every suspend call and suspends, and the
 * state collector records emissions. The unconfined dispatcher runs coroutine steps on the calling
 * thread. consumePrefetched is called after start while the track fetch is still pending; resuming
 * that fetch must hand the batch to the consumer and emit nothing.
 */
package music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.yandex.music.shared.radio.domain.playback.PlaybackState;
import com.yandex.music.shared.radio.domain.playback.RadioProlongationOwnerImpl;
import com.yandex.music.shared.radio.domain.queue.RadioPlaybackQueueImpl;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;
import radio.session.RadioSessionTracks;
import rotor.RotorRepository;

/** The radio's prefetched next tracks reach the queue once. */
public class RadioProlongationTest {

    @Test
    @SuppressWarnings("unchecked")
    public void tracksConsumedWhileLoadingAreReturnedAndNotAlsoEmitted() {
        List<Continuation<Object>> pending = new ArrayList<>();
        RotorRepository rotor = (RotorRepository) Proxy.newProxyInstance(RotorRepository.class.getClassLoader(),
                new Class<?>[]{RotorRepository.class}, (proxy, method, args) -> {
                    // A suspend function compiled for the JVM takes its continuation as the last
                    // argument, so keeping it lets the test resume the call later.
                    pending.add((Continuation<Object>) args[args.length - 1]);
                    // Returning COROUTINE_SUSPENDED tells the caller the call has not finished, so
                    // loading stays pending until the parked continuation is resumed.
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                });
        List<PlaybackState> emitted = new ArrayList<>();
        FlowCollector<PlaybackState> states = (value, continuation) -> {
            emitted.add(value);
            return Unit.INSTANCE;
        };
        // With the unconfined dispatcher, start and the later resume run their coroutine steps
        // right away on this thread, so no looper or waiting is needed.
        RadioProlongationOwnerImpl owner = new RadioProlongationOwnerImpl(rotor, states, Dispatchers.getUnconfined());
        // The queue starts empty, at position (-1, -1).
        owner.start(List.of("genre:jazz"), "session", new RadioPlaybackQueueImpl(Collections.emptyList(), new RadioPlaybackQueueImpl.Position(-1, -1)));

        Object[] result = new Object[1];
        owner.consumePrefetched(new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object value) {
                result[0] = value;
            }
        });
        RadioSessionTracks batch = new RadioSessionTracks("batch-2", Collections.emptyList(), false, false);
        // The first parked call is the fetch made by start, and resuming it with the batch lets
        // the waiting consumer continue.
        pending.get(0).resumeWith(batch);

        assertSame(batch, result[0]);
        assertEquals(List.of(), emitted);
    }
}
