package ui.overlay;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import observers.ObserverDispatcher;

/**
 * Registers LiveData Observers on behalf of an owner and removes them all with
 * clear. The owner is held weakly; once it is gone, further registrations are ignored.
 */
public final class ObserverRegistry {
    public final Reference<LifecycleOwner> owner;
    public final List<Pair<LiveData<?>, Observer<?>>> observers;

    public ObserverRegistry(LifecycleOwner owner) {
        this.owner = new WeakReference<>(owner);
        observers = new ArrayList();
    }

    /**
     * Returns null and registers nothing once the owner has been collected. Otherwise the observer
     * is recorded so that clear can remove it.
     */
    public final <T> Observer<T> observe(LiveData<T> data, Function1<? super T, Unit> emit) {
        LifecycleOwner lifecycleOwner = this.owner.get();
        if (lifecycleOwner == null) {
            return null;
        }
        Observer<T> observer = new ObserverDispatcher(emit);
        this.observers.add(new Pair<>(data, observer));
        data.observe(lifecycleOwner, observer);
        return observer;
    }

    /**
     * Detaches every recorded observer and empties the list, so a second call does nothing.
     */
    public final void clear() {
        for (Pair<LiveData<?>, Observer<?>> pair : this.observers) {
            ((LiveData) pair.getFirst()).removeObserver((Observer) pair.getSecond());
        }
        this.observers.clear();
    }
}
