/*
 * Logs in the chosen uid for a registration track with the RESTORE auth source and reports the
 * outcome through PhoneConfirmViewModel. An ApiErrorException whose message is
 * "phone.not_confirmed" sends the track, carrying the selected uid, to the phone-confirmation
 * callback. Any other failure is mapped by the view model's CommonErrors and posted to errors. The
 * finally block clears loading on every path.
 */
package com.yandex.passport.auth.flow;

import com.yandex.passport.analytics.AuthSource;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.internal.network.exceptions.ApiErrorException;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.RegTrack;
import kotlin.jvm.internal.Intrinsics;

public final class AuthorizeNeoTask implements Runnable {
    public final PhoneConfirmViewModel viewModel;
    public final String selectedUid;
    public final RegTrack regTrack;

    @Override
    public final void run() {
        try {
            LoginHelper loginHelper = this.viewModel.loginHelper;
            // All login parameters except the uid come from the registration track.
            DomikResult authorizeNeo = loginHelper.authorizeNeo(this.regTrack.getEnvironment(), this.regTrack.getLogin(),
                    this.regTrack.getCountry(), this.regTrack.getLanguage(), this.selectedUid, AuthSource.RESTORE);
            Intrinsics.checkNotNullExpressionValue(authorizeNeo, "loginHelper.authorizeNeo…RESTORE\n                )");
            // An exception thrown by onSuccessAuth is caught below and posted as an error of this
            // same login.
            this.viewModel.onSuccessAuth.invoke(this.regTrack, authorizeNeo);
        } catch (ApiErrorException e) {
            // areEqual accepts a null message, which then falls to the generic error branch.
            if (Intrinsics.areEqual("phone.not_confirmed", e.getMessage())) {
                // The track handed on carries the selected uid so the confirmation step can
                // continue with the same account.
                this.viewModel.onPhoneConfirmationRequired.invoke(this.regTrack.withSelectedUid(this.selectedUid));
            } else {
                this.viewModel.errors.postValue(this.viewModel.commonErrors.exceptionToErrorCode(e));
            }
        } catch (Exception e2) {
            this.viewModel.errors.postValue(this.viewModel.commonErrors.exceptionToErrorCode(e2));
        } finally {
            this.viewModel.loading.postValue(false);
        }
    }

    public AuthorizeNeoTask(PhoneConfirmViewModel phoneConfirmViewModel, RegTrack regTrack, String str) {
        this.viewModel = phoneConfirmViewModel;
        this.regTrack = regTrack;
        this.selectedUid = str;
    }
}
