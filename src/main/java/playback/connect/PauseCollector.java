package playback.connect;

/**
 * Marks the wrapper as ready whenever the paused flag is off.
 */
public final class PauseCollector<T> implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final ConnectPlayerWrapper wrapper;

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        boolean paused = (Boolean) value;
        // Readiness is the inverse of the paused flag: paused true gives ready false.
        wrapper.mutableReady.setValue(!paused);
        return kotlin.Unit.INSTANCE;
    }

    public PauseCollector(ConnectPlayerWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
