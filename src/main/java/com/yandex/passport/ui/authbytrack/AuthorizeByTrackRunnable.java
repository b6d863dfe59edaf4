/*
 * Background work of a track login. It logs in with the track id through the view model's login
 * helper and posts the resulting account to authorizedData. Any exception is logged, converted to
 * an error code by the view model's error mapping, and posted to its events.
 */
package com.yandex.passport.ui.authbytrack;

import com.yandex.passport.internal.Logger;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.internal.parcel.TrackId;

public final class AuthorizeByTrackRunnable implements Runnable {
    public final AuthByTrackViewModel viewModel;
    public final TrackId trackId;

    public AuthorizeByTrackRunnable(AuthByTrackViewModel viewModel, TrackId trackId) {
        this.viewModel = viewModel;
        this.trackId = trackId;
    }

    @Override
    public final void run() {
        try {
            MasterAccount authorizeByTrackId = AuthByTrackViewModel.getLoginHelper(this.viewModel).loginWithTrackId(this.trackId);
            this.viewModel.getAuthorizedData().postValue(authorizeByTrackId);
        } catch (Exception e) {
            Logger.error("Error authorize by track: ", e);
            this.viewModel.getEvents().postValue(this.viewModel.getErrorMapping().exceptionToErrorCode(e));
        }
    }
}
