/*
 * Runs lite registration on a background thread for the owning view model. It passes the track's
 * environment, track id, login, names, analytics params and mailing choice to the login helper. It
 * then reports the result or the exception to the owner's callbacks.
 */
package com.yandex.passport.auth.flow;

import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.LiteTrack;

public final class RegisterLiteRunnable implements Runnable {
    public final RegisterLiteViewModel owner;
    public final LiteTrack track;

    @Override
    public final void run() {
        try {
            DomikResult result = this.owner.loginHelper.registerLite(this.track.requireEnvironment(), this.track.requireTrackId(), this.track.getLogin(), this.track.getFirstName(), this.track.getLastName(), this.track.getProperties().getAnalyticsParams(), this.track.getUnsubscribeMailing());
            // Only reached when registerLite returned without throwing.
            this.owner.onSuccess.invoke(this.track, result);
        } catch (Exception e) {
            this.owner.onError.invoke(this.track, e);
        }
        // Cleared after either callback, since both paths fall through to here.
        this.owner.loading.postValue(Boolean.FALSE);
    }

    public RegisterLiteRunnable(RegisterLiteViewModel registerLiteViewModel, LiteTrack liteTrack) {
        this.owner = registerLiteViewModel;
        this.track = liteTrack;
    }
}
