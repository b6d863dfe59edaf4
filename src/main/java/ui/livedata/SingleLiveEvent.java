/*
 * A MutableLiveData subclass for one-off events. It keeps an atomic flag that setValue raises, and
 * each observer is wrapped in a CallbackObserver built from this event and the original observer
 * before LiveData registers it.
 */
package ui.livedata;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import app.callbacks3.CallbackObserver;
import kotlin.jvm.internal.Intrinsics;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {

    public static final int INITIAL_VERSION;

    public final AtomicBoolean valueDelivered;

    public SingleLiveEvent() {
        this.valueDelivered = new AtomicBoolean(false);
    }

    @Override
    @MainThread
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // LiveData calls the wrapper, not the caller's observer, so the wrapper controls whether
        // each value reaches the original observer.
        super.observe(owner, new CallbackObserver(this, observer));
    }

    @Override
    @MainThread
    public void setValue(T t) {
        // The flag is raised before super.setValue, because LiveData's setValue dispatches to
        // active observers synchronously on the main thread. Setting it afterwards would let
        // observers run while the flag was still false.
        this.valueDelivered.set(true);
        super.setValue(t);
    }

    static {
        INITIAL_VERSION = 0;
    }
}
