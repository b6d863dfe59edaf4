package com.yandex.passport.a.u.authtrack;

import com.yandex.passport.account.Uid;
import com.yandex.passport.internal.Logger;

/**
 * Sends the account of the uid to the server's track, so that the device that started the track
 * signs in with it; the account then goes to accountLiveData, a failure to events.
 */
public final class AuthorizeWithTrackTask implements Runnable {
    public final SendAuthToTrackViewModel viewModel;
    public final Uid uid;
    public final String trackId;

    public AuthorizeWithTrackTask(SendAuthToTrackViewModel viewModel, Uid uid, String trackId) {
        this.viewModel = viewModel;
        this.uid = uid;
        this.trackId = trackId;
    }

    @Override
    public final void run() {
        try {
            SendAuthToTrackViewModel.getDeviceAuthHelper(viewModel).resetAccount(uid, trackId);
        } catch (Exception e) {
            Logger.error("Error sending auth to track: ", e);
            viewModel.getEvents().postValue(viewModel.getErrorMessages().exceptionToErrorCode(e));
            return;
        }
        new AuthorizeUidTask(viewModel, uid).run();
    }
}
