/*
 * Fetches login suggestions for a registration track. On success it calls the owner's
 * requestSuggest with the suggestions stored on the track, which then fetches name suggestions on
 * the same thread. Any throwable clears loading and posts an error code to the owner's
 * errorCodeEvent.
 */
package com.yandex.passport.auth.flow;

import com.yandex.passport.internal.ui.domik.RegTrack;

import java.util.List;

public final class SuggestTask implements Runnable {
    public final SuggestViewModel owner;
    public final RegTrack regTrack;

    public SuggestTask(SuggestViewModel owner, RegTrack regTrack) {
        this.owner = owner;
        this.regTrack = regTrack;
    }

    @Override
    public final void run() {
        try {
            List<String> list = owner.clientChooser
                    .getBackend(regTrack.requireEnvironment())
                    .fetchLoginSuggestions(regTrack.requireTrackId(),
                            regTrack.getPhoneNumber(),
                            regTrack.getCountryCode(),
                            regTrack.getLastName(),
                            regTrack.getFirstName());

            owner.requestSuggest(regTrack.withSuggestions(list));
        } catch (Throwable th) {
            owner.loading.postValue(false);
            owner.errorCodeEvent.postValue(owner.errors.exceptionToErrorCode(th));
        }
    }
}
