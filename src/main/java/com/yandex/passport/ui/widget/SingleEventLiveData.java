/*
 * Live data that delivers each non-null value at most once: setValue raises a pending flag, and an
 * observer added through observeOnce delivers only if it can clear that flag. Null values are
 * dropped without notifying anyone.
 */
package com.yandex.passport.ui.widget;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import com.yandex.passport.account.Logger2;

public class SingleEventLiveData<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    public void observeOnce(@NonNull LifecycleOwner lifecycleOwner, @NonNull ValueObserver<T> valueObserver) {
        if (hasActiveObservers()) {
            // Only a warning is logged; the extra observer is still added, and whichever one runs
            // first consumes the value.
            Logger2.log("Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(lifecycleOwner, value -> dispatchIfPending(valueObserver, value));
    }

    @Override
    @MainThread
    public void setValue(@Nullable T t) {
        if (t != null) {
            this.pending.set(true);
            super.setValue(t);
        }
    }

    // Delivers each set value only once, to whichever observer sees it first.
    private void dispatchIfPending(ValueObserver valueObserver, Object obj) {
        if (this.pending.compareAndSet(true, false)) {
            valueObserver.onChanged(Objects.requireNonNull(obj));
        }
    }
}
