/*
 * Sends emitted values into a state LiveData through StateLiveDataHelper. With caseId 0 each value
 * is treated as a Throwable and posted as an error; with any other caseId it is posted as content.
 */
package app.callbacks2;

import androidx.lifecycle.MutableLiveData;

import app.state2.StateLiveDataHelper;

public final class LiveDataConsumer implements io.reactivex.functions.Consumer {
    public final int caseId;
    public final MutableLiveData liveData;

    public LiveDataConsumer(MutableLiveData liveData, int caseId) {
        this.caseId = caseId;
        if (caseId != 1) {
            this.liveData = liveData;
            return;
        }
        this.liveData = liveData;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                // With caseId 0 a value that is not a Throwable fails this cast.
                StateLiveDataHelper.postError(this.liveData, (Throwable) obj);
                return;
            case 1:
                StateLiveDataHelper.postContent(this.liveData, obj);
                return;
            default:
                StateLiveDataHelper.postContent(this.liveData, obj);
                return;
        }
    }
}
