package com.yandex.passport.auth.flow;

import com.yandex.passport.account.Environment;
import com.yandex.passport.internal.network.model.AccountOptions;
import com.yandex.passport.internal.ui.domik.AuthTrack;

/**
 * Looks the track's login up on the server and routes the track by what the account allows.
 * Without a UI language the server suggests one for the track.
 */
public final class AuthorizeAsyncTask implements Runnable {
    public final AuthTrackRouter router;
    public final AuthTrack track;
    public final String uiLanguage;

    public AuthorizeAsyncTask(AuthTrackRouter router, AuthTrack track, String uiLanguage) {
        this.router = router;
        this.track = track;
        this.uiLanguage = uiLanguage;
    }

    @Override
    public void run() {
        try {
            Environment environment = track.getEnvironment();
            String language = uiLanguage != null ? uiLanguage
                    : router.clientChooser.getBackendClient(environment).fetchPreferredLanguage(track.getTrackId());
            AccountOptions result = router.loginHelper.startAuthorization(environment, track.requireIdentifier(),
                    false, false, language, track.getProperties().getApplicationPackageName(),
                    track.getProperties().getApplicationVersion(), track.getTrackId());
            router.applyAuthResult(track, result);
        } catch (Exception e) {
            router.reportError(track, e);
        } finally {
            router.loading.postValue(Boolean.FALSE);
        }
    }
}
