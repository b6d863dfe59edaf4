/*
 * Signs in by an existing track id on whatever thread runs it, then reports to the owning
 * TrackLoginViewModel. On success it clears loading and passes the track and DomikResult to
 * onSuccess. On any throwable it clears loading and passes the CommonErrors code to onFailure.
 */
package com.yandex.passport.auth.flow;

import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.DomikResult;

public final class AuthorizeByTrackTask implements Runnable {
    public final TrackLoginViewModel owner;
    public final AuthTrack authTrack;

    public AuthorizeByTrackTask(TrackLoginViewModel owner, AuthTrack authTrack) {
        this.owner = owner;
        this.authTrack = authTrack;
    }

    @Override
    public final void run() {
        try {
            DomikResult domikResult = owner.loginHelper
                    .authorizeByTrackId(authTrack.requireEnvironment(),
                            authTrack.requireTrackId());
            owner.loading.postValue(false);
            owner.onSuccess.invoke(authTrack, domikResult);
        } catch (Throwable th) {
            owner.loading.postValue(false);
            kotlin.jvm.functions.Function1<EventError, kotlin.Unit> onFailure = owner.onFailure;
            EventError eventError = owner.commonErrors.exceptionToErrorCode(th);
            onFailure.invoke(eventError);
        }
    }
}
