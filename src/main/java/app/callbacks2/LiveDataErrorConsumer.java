/*
 * CombinerListener that posts each received Throwable as an error into the wrapped MutableLiveData
 * through StateLiveDataHelper.postError.
 */
package app.callbacks2;

import androidx.lifecycle.MutableLiveData;

import app.state2.StateLiveDataHelper;
import reactive.CombinerListener;

public final class LiveDataErrorConsumer implements CombinerListener {
    public final int classId;
    public final MutableLiveData liveData;

    public LiveDataErrorConsumer(MutableLiveData mutableLiveData, int classId) {
        this.classId = classId;
        this.liveData = mutableLiveData;
    }

    @Override
    public final void accept(Object obj) {
        // Every classId takes the default branch, so the id has no effect here; a value that is
        // not a Throwable fails the cast with ClassCastException.
        switch (this.classId) {
            default:
                StateLiveDataHelper.postError(this.liveData, (Throwable) obj);
                return;
        }
    }
}
