package listeners;

import com.google.android.exoplayer2.util.ExoFlags;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * ExoPlayer's listener set under the name that the compiled code uses.
 */
public final class ListenerGroup {

    private ListenerGroup() {
    }

    /** Called for each listener once an iteration of events is done: invoke hands on to onIterationFinished. */
    public interface IterationFinished<T> extends ListenerSet.IterationFinishedEvent<T> {

        void onIterationFinished(T listener, ExoFlags flags);

        @Override
        default void invoke(T listener, ExoFlags flags) {
            onIterationFinished(listener, flags);
        }
    }
}
