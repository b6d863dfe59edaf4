package app.livedata;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;


import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class ValueTrackingLiveData<T> extends MutableLiveData<T> {
    public static final int INITIAL_STATE = 0;
    /**
     * Set by setValue, taken by the delivery of that value.
     */
    public final AtomicBoolean hasValue = new AtomicBoolean(false);

    @Override
    @MainThread
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Each value set is delivered once: the first observer to see it takes the flag.
        super.observe(owner, value -> {
            if (hasValue.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    @MainThread
    public void setValue(T t) {
        // The flag is set before dispatch, so observers called from super.setValue already see it
        // as true.
        this.hasValue.set(true);
        super.setValue(t);
    }
}
