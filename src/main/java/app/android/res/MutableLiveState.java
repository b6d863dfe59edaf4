package app.android.res;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.Pair;
import observers.ObserverDispatcher2;
import ui.observe.ChangeDispatcher;

/**
 * The latest values of two sources as a pair. A pair is published only once both sources have a
 * value, and again whenever either of them changes.
 */
public final class MutableLiveState<A, B> extends MediatorLiveData<Pair<A, B>> {
    public static final int DEFAULT_STATE = 0;

    public A first;
    public B second;

    public MutableLiveState(LiveData<A> firstSource, LiveData<B> secondSource) {
        addSource(firstSource, new ChangeDispatcher(this));
        addSource(secondSource, new ObserverDispatcher2(this));
    }
}
