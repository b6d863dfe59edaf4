package observers;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observer that hands each value to the function it was made with.
 */
public final class ObserverDispatcher<T> implements Observer<T> {
    public final Function1<? super T, Unit> emit;

    public ObserverDispatcher(Function1<? super T, Unit> emit) {
        this.emit = emit;
    }

    @Override
    public void onChanged(T value) {
        this.emit.invoke(value);
    }
}
