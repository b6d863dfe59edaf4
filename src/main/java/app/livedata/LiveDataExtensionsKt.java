package app.livedata;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.Unit;

import app.functions.l_2;

import compare.g_2;

public final class LiveDataExtensionsKt {
    @MainThread
    public static final <T> void observeWith(LiveData<T> liveData, LifecycleOwner lifecycleOwner, l_2<? super T, Unit> onChanged) {
        g_2.f(liveData, "<this>");
        liveData.observe(lifecycleOwner, new NonNullObserver<>(onChanged));
    }
}
