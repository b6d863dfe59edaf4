/*
 * Talks to the auth backend for the two phone-binding steps: submitting a phone number on a track,
 * then confirming the SMS code sent for it. Each call picks the backend client for the track's
 * environment from the ClientChooser. Confirmation calls requireTrackId, so it needs a track id,
 * which submission creates when the track has none. When the backend rejects the master token, the
 * account's token is invalidated and the failure is rethrown as an ApiErrorException with code
 * "oauth_token.invalid", which both bind-phone screens route to relogin.
 */
package com.yandex.passport.ui.bindphone;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.account.MasterToken;
import com.yandex.passport.accounts.refresh.AccountUpdater2;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.api.backend.AuthBackendClient;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.network.exceptions.ApiErrorException;
import com.yandex.passport.internal.network.exceptions.InvalidTokenException;
import com.yandex.passport.internal.network.model.PhoneConfirmationResult;

public class BindPhoneInteractor {

    // Passed along with "authorize" when a new track has to be created
    public static final String TRACK_SCENARIO = null;

    @NonNull
    public final ClientChooser clientChooser;

    @NonNull
    public final AccountsSource accountsStore;

    /**
     * Used here only to invalidate a master token after the backend rejects it; no call in this
     * class removes an account.
     */
    @NonNull
    public final AccountUpdater2 accountRemover;

    public BindPhoneInteractor(@NonNull ClientChooser clientChooser,
                               @NonNull AccountsSource accountsStore,
                               @NonNull AccountUpdater2 accountRemover) {
        this.clientChooser = clientChooser;
        this.accountsStore = accountsStore;
        this.accountRemover = accountRemover;
    }

    /**
     * Confirms the SMS code against the track's id with its master token; success just returns,
     * with no result value.
     */
    public void bindPhone(@NonNull MagicLinkTrack track, @NonNull String sms) throws Exception {
        try {
            AuthBackendClient authBackendClient = clientChooser.getBackendClient(track.getEnvironment());
            authBackendClient.confirmTrackCode(track.getMasterToken(),
                                               track.requireTrackId(),
                                               sms);
        } catch (InvalidTokenException e) {
            // The account is found by the track's uid in freshly bootstrapped storage; if no
            // account matches, nothing is invalidated but the same error is still thrown.
            MasterAccount account = accountsStore.bootstrapAndRetrieve().findByUid(track.getUid());
            if (account != null) {
                accountRemover.invalidateMasterToken(account);
            }
            throw new ApiErrorException("oauth_token.invalid");
        }
    }

    /**
     * Submits a phone number and returns the updated track paired with the backend response. A
     * track without an id first gets one from createTrackId with "authorize", so both a fresh flow
     * and a resumed one reach the submit call with an id. The preferred language and suggestion
     * are fetched for that id and sent along with the number.
     */
    @NonNull
    public Pair<MagicLinkTrack, PhoneConfirmationResult.PhoneSubmitResponse> bindPhoneWithResult(@NonNull MagicLinkTrack track,
                                                                                                 @NonNull String phoneNumber) throws Exception {
        MasterToken masterToken = track.getMasterToken();
        try {
            AuthBackendClient authBackendClient = clientChooser.getBackendClient(track.getEnvironment());
            if (track.getTrackId() == null) {
                track = track.withTrackId(authBackendClient.createTrackId("authorize",
                                                                          TRACK_SCENARIO));
            }
            String preferredLanguage = authBackendClient.fetchPreferredLanguage(track.requireTrackId());
            String suggestion = authBackendClient.fetchSuggestion(track.requireTrackId());
            PhoneConfirmationResult.PhoneSubmitResponse response = clientChooser.getBackendClient(track.getEnvironment())
                    .submitPhoneNumber(masterToken,
                                       phoneNumber,
                                       preferredLanguage,
                                       suggestion,
                                       track.requireTrackId());
            // The returned track takes the response's track id, and the response's phone number is
            // applied after the submitted one.
            MagicLinkTrack newTrack = track.withPhoneNumber(phoneNumber)
                    .withTrackId(response.getTrackId())
                    .withPhoneNumber(response.getPhoneNumber());
            return new Pair<>(newTrack, response);
        } catch (InvalidTokenException e) {
            // Unlike bindPhone, the account is taken straight from the track rather than looked up
            // in storage.
            accountRemover.invalidateMasterToken(track.getMasterAccount());
            throw new ApiErrorException("oauth_token.invalid");
        }
    }

    /**
     * Resubmits the number already stored on the track to get a fresh confirmation; the updated
     * track in the pair is dropped.
     */
    public PhoneConfirmationResult.PhoneSubmitResponse getPhoneConfirmation(@NonNull MagicLinkTrack track) throws Exception {
        return bindPhoneWithResult(track, track.getPhoneNumber()).second;
    }
}
