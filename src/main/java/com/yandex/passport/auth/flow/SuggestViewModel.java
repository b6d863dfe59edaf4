/*
 * Runs the suggestion request for a registration track. suggestAsync sets loading and starts
 * SuggestTask, which fetches login suggestions and calls requestSuggest with them stored on the
 * track. requestSuggest then fetches name suggestions from the first and last name and passes the
 * track and result to onSuggestRequested.
 */
package com.yandex.passport.auth.flow;

import androidx.annotation.WorkerThread;

import com.yandex.passport.async.AvatarSubscription;
import com.yandex.passport.async.Task;
import com.yandex.passport.api.backend.AuthBackendClient;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.network.model.SuggestedAccounts;
import com.yandex.passport.ui.common.CommonErrors;
import com.yandex.passport.internal.ui.domik.RegTrack;

public final class SuggestViewModel extends BaseViewModel2 {

    public final ClientChooser clientChooser;

    public final CommonErrors errors;

    public final kotlin.jvm.functions.Function2<RegTrack, SuggestedAccounts, kotlin.Unit> onSuggestRequested;

    public SuggestViewModel(ClientChooser clientChooser, CommonErrors errors,
                            kotlin.jvm.functions.Function2<? super RegTrack, ? super SuggestedAccounts, kotlin.Unit> onSuggestRequested) {
        this.clientChooser = clientChooser;
        this.errors = errors;
        this.onSuggestRequested = (kotlin.jvm.functions.Function2<RegTrack, SuggestedAccounts, kotlin.Unit>) onSuggestRequested;
    }

    /**
     * Makes blocking network calls, hence the worker-thread annotation; SuggestTask calls it from
     * within the task.
     */
    @WorkerThread
    public void requestSuggest(RegTrack regTrack) {
        // Any throwable, including one thrown by onSuggestRequested, clears loading and is posted
        // as an error code.
        try {
            AuthBackendClient backendClient = clientChooser.getBackend(regTrack.requireEnvironment());

            SuggestedAccounts suggest = backendClient.fetchNameSuggestions(regTrack.requireTrackId(), regTrack.requireFirstName(), regTrack.requireLastName());
            onSuggestRequested.invoke(regTrack, suggest);
            // Loading is cleared only after the callback, so it stays set while onSuggestRequested
            // runs.
            loading.postValue(false);
        } catch (Throwable e) {
            loading.postValue(false);
            errorCodeEvent.postValue(errors.exceptionToErrorCode(e));
        }
    }

    public void suggestAsync(RegTrack regTrack) {
        loading.postValue(true);
        AvatarSubscription task = Task.executeAsync(new SuggestTask(this, regTrack));
        addCanceller(task);
    }

    public void suggest(RegTrack regTrack) {
        suggestAsync(regTrack);
    }
}
