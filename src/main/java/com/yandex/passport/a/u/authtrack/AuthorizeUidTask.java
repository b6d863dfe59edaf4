package com.yandex.passport.a.u.authtrack;

import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.account.Uid;
import com.yandex.passport.api.exception.PassportAccountNotFoundException;
import com.yandex.passport.internal.Logger;

/**
 * Reads the device's account of the uid (after it signed in again) into accountLiveData; an
 * account the device no longer holds goes to events.
 */
public final class AuthorizeUidTask implements Runnable {
    public final SendAuthToTrackViewModel viewModel;
    public final Uid uid;

    public AuthorizeUidTask(SendAuthToTrackViewModel viewModel, Uid uid) {
        this.viewModel = viewModel;
        this.uid = uid;
    }

    @Override
    public final void run() {
        try {
            MasterAccount account = SendAuthToTrackViewModel.getAccountsRetriever(viewModel).bootstrapAndRetrieve().findByUid(uid);
            if (account == null) {
                throw new PassportAccountNotFoundException(uid);
            }
            viewModel.getAccountLiveData().postValue(account);
        } catch (Exception e) {
            Logger.error("Error reading the account: ", e);
            viewModel.getEvents().postValue(viewModel.getErrorMessages().exceptionToErrorCode(e));
        }
    }
}
