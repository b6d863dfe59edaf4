/*
 * Restores a URL for one account through the owning AuthUrlViewModel, wraps it into an auth URL
 * for that account's uid and passes it to the view model's onSuccess, retrying when any step
 * fails. It reads every collaborator from the view model's public fields. If no attempt succeeds,
 * it maps the last error to an EventError for onError, and after either outcome it posts loading
 * false.
 */
package com.yandex.passport.auth.flow;

import android.net.Uri;

import com.yandex.passport.account.Logger2;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.ui.common.CommonErrors;
import com.yandex.passport.ui.common.EventError;

public final class AuthUrlRetriever implements Runnable {
    public final AuthUrlViewModel viewModel;
    public final MasterAccount account;
    public final String url;

    @Override
    public final void run() {
        Exception error = null;
        int attempt = 0;
        boolean isSuccessful = false;
        // up to 30 attempts, waiting after each failed one
        while (attempt < 30 && !isSuccessful) {
            try {
                // Any exception from restore, buildAuthUrl or onSuccess itself counts as a failed
                // attempt, so an onSuccess that throws is called again on the next attempt.
                Uri uri = this.viewModel.urlRestorer.restore(this.account.getUid().getValue(), this.url);
                this.viewModel.onSuccess.invoke(this.viewModel.personProfileHelper.buildAuthUrl(this.account.getUid(), uri.toString()));
                isSuccessful = true;
            } catch (Exception e) {
                error = e;
                Logger2.logError("exception caught during retrieve auth url", error);
                attempt++;
                this.viewModel.retryDelayer.sleep(Delays.RETRY);
            }
        }
        if (!isSuccessful) {
            EventError eventError;
            // Only the last attempt's exception is mapped; if CommonErrors returns no code for it,
            // the fixed "network error" code is used instead.
            if (error == null || (eventError = new CommonErrors().exceptionToErrorCode(error)) == null) {
                eventError = new EventError("network error");
            }
            this.viewModel.onError.invoke(eventError);
        }
        // Loading is cleared here for both outcomes, after the callback has run.
        this.viewModel.loading.postValue(false);
    }

    public AuthUrlRetriever(AuthUrlViewModel authUrlViewModel, MasterAccount masterAccount, String str) {
        this.viewModel = authUrlViewModel;
        this.account = masterAccount;
        this.url = str;
    }
}
