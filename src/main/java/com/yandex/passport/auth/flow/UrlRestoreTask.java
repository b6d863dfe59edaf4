/*
 * Turns a URI into an authenticated URL for a uid on a background thread, retrying on failure.
 * Each attempt restores the URI through the view model's urlRestorer and wraps the result with
 * buildAuthUrl; the first success goes to onSuccess and ends the loop. If every attempt fails, the
 * last exception is mapped to an EventError and delivered through onError after loading is
 * cleared.
 */
package com.yandex.passport.auth.flow;

import android.net.Uri;

import com.yandex.passport.account.Logger2;
import com.yandex.passport.account.Uid;
import com.yandex.passport.ui.common.CommonErrors;
import com.yandex.passport.ui.common.EventError;

public final class UrlRestoreTask implements Runnable {
    public final Uri uri;
    public final Uid uid;
    public final UrlRestoreViewModel viewModel;

    @Override
    public final void run() {
        int attempts = 0;
        Exception lastError = null;
        boolean done = false;
        // Retries the restoration up to 30 times, pausing after each failure
        while (attempts < 30 && !done) {
            try {
                Uri restored = this.viewModel.urlRestorer.restore(this.uid.getValue(), this.uri.toString());
                Uri result = this.viewModel.personProfileHelper.buildAuthUrl(this.uid, restored.toString());
                this.viewModel.onSuccess.invoke(result);
                done = true;
            } catch (Exception e) {
                lastError = e;
                Logger2.error("exception caught during show code auth interaction", lastError);
                attempts++;
                // The pause also follows the final failed attempt, before the error is reported.
                this.viewModel.clock.sleep(Delays.RETRY);
            }
        }
        if (!done) {
            EventError eventError;
            // CommonErrors may map the exception to null, and a generic network error is used in
            // that case.
            if (lastError == null || (eventError = new CommonErrors().exceptionToErrorCode(lastError)) == null) {
                eventError = new EventError("network error");
            }
            this.viewModel.loading.postValue(Boolean.FALSE);
            this.viewModel.onError.invoke(eventError);
        }
    }

    public UrlRestoreTask(UrlRestoreViewModel owner, Uid uid, Uri uri) {
        this.viewModel = owner;
        this.uid = uid;
        this.uri = uri;
    }
}
