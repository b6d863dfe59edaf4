/*
 * Completes registration of a social, lite or neophonish account and then signs it in. start sets
 * loading and runs completeRegistration asynchronously; that method picks the backend call from
 * the track's state, authorizes by track id with the matching AuthSource, and reports the updated
 * track and result through the callback. Unknown states and exceptions are reported through
 * callback.onError, and loading is cleared on every path.
 */
package com.yandex.passport.auth.flow;

import androidx.annotation.NonNull;

import com.yandex.passport.account.Logger2;
import com.yandex.passport.analytics.AuthSource;
import com.yandex.passport.async.Task;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.api.backend.AuthBackendClient;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.routing.DomikTrack;

public class SocialRegistrationViewModel extends BaseViewModel2 {
    @NonNull
    public final LoginHelper accountHelper;
    @NonNull
    public final ClientChooser clientChooser;
    @NonNull
    public final SocialRegistrationCallback callback;

    /**
     * Its methods are invoked from the background task, not from the thread that called start.
     */
    public interface SocialRegistrationCallback {
        void onError(@NonNull Exception exc);

        void onSuccess(@NonNull DomikTrack domikTrack, @NonNull DomikResult domikResult);
    }

    public SocialRegistrationViewModel(@NonNull LoginHelper accountHelper2, @NonNull ClientChooser clientChooser2, @NonNull SocialRegistrationCallback callback2) {
        this.accountHelper = accountHelper2;
        this.clientChooser = clientChooser2;
        this.callback = callback2;
    }

    public void start(@NonNull final DomikTrack domikTrack, @NonNull final String firstName, @NonNull final String login) {
        loading.postValue(Boolean.TRUE);
        // The lambda passes login before firstName to match completeRegistration's parameter
        // order.
        addCanceller(Task.executeAsync(() -> completeRegistration(domikTrack, login, firstName)));
    }

    private void completeRegistration(@NonNull DomikTrack domikTrack, String login, String firstName) {
        try {
            AuthBackendClient backendClient = this.clientChooser.getBackendClient(domikTrack.getEnvironment());
            // The language the backend suggests for the track's language is what each register
            // call receives.
            String suggestedLanguage = backendClient.getSuggestedLanguage(domikTrack.getLanguage());
            AuthSource source;
            // The state chooses both the backend call and the AuthSource: SOCIAL for the two
            // complete_social states, LITE and NEOPHONISH for the other two.
            if ("complete_social".equals(domikTrack.getState())) {
                backendClient.registerSocial(domikTrack.requireTrackId(), domikTrack.getTrackId(), suggestedLanguage, login, domikTrack.getPassword(), domikTrack.getMailingConsent());
                source = AuthSource.SOCIAL;
            } else if ("complete_social_with_login".equals(domikTrack.getState())) {
                backendClient.registerSocialWithLogin(domikTrack.requireTrackId(), domikTrack.getTrackId(), suggestedLanguage, firstName, login, domikTrack.getPassword(), domikTrack.getMailingConsent());
                source = AuthSource.SOCIAL;
            } else if ("complete_lite".equals(domikTrack.getState())) {
                // A lite account already has its own login
                if (domikTrack.getLiteAccount() != null) {
                    login = domikTrack.getLogin();
                }
                // When a lite account is attached, the login given to start is replaced by the
                // track's login, and that same login is stored in the resulting track.
                backendClient.registerLite(domikTrack.requireTrackId(), domikTrack.getTrackId(), suggestedLanguage, firstName, login, domikTrack.getPassword(), domikTrack.getMailingConsent());
                source = AuthSource.LITE;
            } else if ("complete_neophonish".equals(domikTrack.getState())) {
                backendClient.registerNeophonish(domikTrack.requireTrackId(), domikTrack.getTrackId(), suggestedLanguage, firstName, login, domikTrack.getPassword(), domikTrack.getMailingConsent());
                source = AuthSource.NEOPHONISH;
            } else {
                // The unexpected state is reported to Logger2 and also passed to the callback;
                // loading is cleared here because the return skips the final post.
                Logger2.report(new RuntimeException("Unknown social account state: " + domikTrack.getState()));
                this.callback.onError(new Exception("Unknown account state: " + domikTrack.getState()));
                loading.postValue(Boolean.FALSE);
                return;
            }
            // Authorization runs only after the register call has returned; the track passed on
            // carries the submitted first name and the final login, and the result keeps the
            // track's login action.
            this.callback.onSuccess(domikTrack.withFirstName(firstName).withLogin(login), DomikResult.Companion.create(this.accountHelper.authorizeByTrackId(domikTrack.getEnvironment(), domikTrack.requireTrackId(), source), null, domikTrack.getLoginAction()));
        } catch (Exception e) {
            this.callback.onError(e);
        }
        loading.postValue(Boolean.FALSE);
    }
}
