/*
 * Requests an SMS confirmation code for a track's phone on a background thread. run resolves the
 * language from the backend, falling back to the local context language. It uses the given
 * challenge or fetches a suggested one, then calls sendConfirmationCode by SMS. An
 * already-confirmed phone goes to onPhoneConfirmed; otherwise the result goes to onSmsRequested.
 * Failures go through PhoneConfirmationViewModel.postError.
 */
package com.yandex.passport.auth.flow;

import com.yandex.passport.api.backend.AuthBackendClient;
import com.yandex.passport.internal.network.model.PhoneConfirmationResult;
import com.yandex.passport.internal.parcel.ConfirmMethod;
import com.yandex.passport.internal.ui.domik.BaseTrack;

public final class SendSmsRunnable implements Runnable {
    public final String challenge;
    public final PhoneConfirmationViewModel owner;
    public final boolean skipLogin;
    public final BaseTrack track;

    @Override
    public final void run() {
        AuthBackendClient backendClient = this.owner.clientChooser.getBackendClient(this.track.requireEnvironment());
        String language;
        // A failed language lookup is not fatal; the device-side language is used instead.
        try {
            language = backendClient.fetchPreferredLanguage(this.track.getTrackId());
        } catch (Exception unused) {
            language = this.owner.contextUtils.getLanguage();
        }
        String challengeValue = this.challenge;
        // A null challenge means the caller has none, so the backend's suggestion is fetched.
        if (challengeValue == null) {
            try {
                challengeValue = backendClient.fetchSuggestion(this.track.requireTrackId());
            } catch (Exception error) {
                PhoneConfirmationViewModel.postError(this.owner, this.track, error);
                // Without a challenge the code cannot be sent, so the task reports, clears loading
                // and returns early.
                this.owner.loading.postValue(Boolean.FALSE);
                return;
            }
        }
        String str = challengeValue;
        try {
            // With skipLogin the phone number is sent as null and the flag is passed through to
            // the backend.
            PhoneConfirmationResult sendConfirmationCode = backendClient.sendConfirmationCode(this.track.requireTrackId(), this.skipLogin ? null : this.track.getPhoneNumber(), language, str, ConfirmMethod.BY_SMS, this.skipLogin);
            // A phone the backend already treats as confirmed skips the SMS step entirely.
            if (sendConfirmationCode.isAlreadyConfirmed()) {
                this.owner.onPhoneConfirmed.invoke(this.track);
            } else {
                this.owner.onSmsRequested.invoke(this.track, sendConfirmationCode);
            }
        } catch (Exception error) {
            PhoneConfirmationViewModel.postError(this.owner, this.track, error);
        }
        // Reached after success or a posted send error; only the challenge-fetch failure returns
        // earlier.
        this.owner.loading.postValue(Boolean.FALSE);
    }

    public SendSmsRunnable(PhoneConfirmationViewModel phoneConfirmationViewModel, BaseTrack baseTrack, String challenge, boolean skipLogin) {
        this.owner = phoneConfirmationViewModel;
        this.track = baseTrack;
        this.challenge = challenge;
        this.skipLogin = skipLogin;
    }
}
