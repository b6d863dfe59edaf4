/*
 * A Consumer that posts into one MutableLiveData: variant 0 posts a PromoblockHeaderItem as the
 * value, and any other variant posts a Throwable through StateLiveDataHelper.postError, so one
 * LiveData can back both the success and error callbacks.
 */
package app.callbacks2;

import androidx.lifecycle.MutableLiveData;

import app.content.PromoblockHeaderItem;
import app.state2.StateLiveDataHelper;

public final class LiveDataConsumer2 implements io.reactivex.functions.Consumer {

    public final int variant;
    public final MutableLiveData liveData;

    public LiveDataConsumer2(MutableLiveData data, int i) {
        this.variant = i;
        this.liveData = data;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                this.liveData.postValue((PromoblockHeaderItem) obj);
                return;
            default:
                StateLiveDataHelper.postError(this.liveData, (Throwable) obj);
                return;
        }
    }
}
