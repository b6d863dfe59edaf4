/*
 * ResultNotifier backed by LiveData. post uses postValue, which hands the value over to the main
 * thread, and several posts before it runs deliver only the last one. Observers are wrapped in
 * CallbackObserver and bound to the owner's lifecycle.
 */
package app.android.res;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.callbacks3.CallbackObserver;

public final class LiveResultNotifier implements ResultNotifier {
    public final MutableLiveData<Result> liveData = new MutableLiveData<>();

    @Override
    public void observe(LifecycleOwner owner, kotlin.jvm.functions.Function1<? super ResultNotifier.Result, Boolean> observer) {
        this.liveData.observe(owner, new CallbackObserver(observer, this));
    }

    @Override
    public void post(ResultNotifier.Result result) {
        this.liveData.postValue(result);
    }
}
