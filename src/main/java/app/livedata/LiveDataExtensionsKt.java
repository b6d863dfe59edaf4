/*
 * Adds an observeWith helper that subscribes a Kotlin callback to a LiveData for a lifecycle
 * owner, wrapping it in NonNullObserver so null values never reach the callback.
 */
package app.livedata;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class LiveDataExtensionsKt {
    @MainThread
    public static final <T> void observeWith(LiveData<T> liveData, LifecycleOwner lifecycleOwner, Function1<? super T, Unit> onChanged) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        liveData.observe(lifecycleOwner, new NonNullObserver<>(onChanged));
    }
}
