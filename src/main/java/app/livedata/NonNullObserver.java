package app.livedata;

import androidx.lifecycle.Observer;

import kotlin.Unit;

import app.functions.l_2;

public final class NonNullObserver<T> implements Observer<T> {
    public final l_2<T, Unit> callback;

    public NonNullObserver(l_2<? super T, Unit> callback) {
        this.callback = (l_2<T, Unit>) callback;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(T t) {
        // Null emissions are dropped, so callback only ever sees non-null values.
        if (t != null) {
            this.callback.invoke(t);
        }
    }
}
