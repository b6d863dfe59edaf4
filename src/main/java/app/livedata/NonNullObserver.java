/*
 * Observer that forwards each non-null value to a Kotlin callback and drops null values, so the
 * callback can assume a present value.
 */
package app.livedata;

import androidx.lifecycle.Observer;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class NonNullObserver<T> implements Observer<T> {
    public final Function1<T, Unit> callback;

    public NonNullObserver(Function1<? super T, Unit> callback) {
        this.callback = (Function1<T, Unit>) callback;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(T t) {
        if (t != null) {
            this.callback.invoke(t);
        }
    }
}
