package app.livedata;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.callbacks3.CallbackObserver;

import java.util.concurrent.atomic.AtomicBoolean;

import compare.g_2;

public final class ValueTrackingLiveData<T> extends MutableLiveData<T> {
    public static final int INITIAL_STATE = 0;
    /**
     * Becomes true on the first setValue and is never reset in this class.
     */
    public final AtomicBoolean hasValue = new AtomicBoolean(false);

    @Override
    @MainThread
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        g_2.f(owner, "owner");
        g_2.f(observer, "observer");
        // Every observer is registered through a CallbackObserver wrapper that is also given this
        // instance.
        super.observe(owner, new CallbackObserver(this, observer));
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
