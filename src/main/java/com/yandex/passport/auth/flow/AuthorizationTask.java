/*
 * Runs the first step of an authorization on a background thread. It resolves a backend language
 * for the track's environment, has the router's login helper start authorization for the track's
 * identifier, and hands the result and the language-updated track to the router. Any exception
 * goes to the router's failure handler instead.
 */
package com.yandex.passport.auth.flow;

import com.yandex.passport.account.Environment;
import com.yandex.passport.internal.network.model.AccountOptions;
import com.yandex.passport.internal.ui.domik.AuthTrack;

public final class AuthorizationTask implements Runnable {
    public final AuthTrackRouter router;
    public final AuthTrack track;
    public final String trackId;

    @Override
    public final void run() {
        try {
            Environment environment = this.track.getEnvironment();
            String language = this.router.clientChooser.getBackendClient(environment).getSuggestedLanguage(this.track.getLanguage());
            AccountOptions result = this.router.loginHelper.startAuthorization(environment, this.track.getIdentifier(), false, false, language, this.track.getProperties().getApplicationPackageName(), this.track.getProperties().getApplicationVersion(), this.trackId);
            AuthTrackRouter.onAuthStarted(this.router, this.track.withLanguage(language), result);
        } catch (Exception e) {
            AuthTrackRouter.onAuthFailure(this.router, this.track, e);
        } finally {
            // Placed in finally so loading is reset on both the success and the failure path.
            this.router.loading.postValue(Boolean.FALSE);
        }
    }

    public AuthorizationTask(AuthTrackRouter owner, AuthTrack track2, String str) {
        this.router = owner;
        this.track = track2;
        this.trackId = str;
    }
}
