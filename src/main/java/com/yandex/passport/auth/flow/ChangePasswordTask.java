/*
 * Builds the change-password page address for one account and hands it to
 * ChangePasswordViewModel.onSuccess, together with the frontend's return URL and the account's
 * environment. It loads the accounts through the view model's accounts source and picks the
 * frontend client for the account's environment. It then feeds the uid, the client's
 * change-password URL and the locale's top-level domain into a ChangePasswordProperties builder,
 * and the account-operations helper turns the built properties into an auth URI. A missing account
 * is posted to errors, while an exception during URL building goes to onError.
 */
package com.yandex.passport.auth.flow;

import android.net.Uri;

import com.yandex.passport.account.Environment;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.account.sync.AccountOperations2;
import com.yandex.passport.api.backend.FrontendClient;
import com.yandex.passport.account.entities.ChangePasswordProperties;
import com.yandex.passport.ui.common.CommonErrors;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.suspicious.enter.ChangePasswordData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class ChangePasswordTask implements Runnable {
    public final long uid;
    public final ChangePasswordViewModel viewModel;

    @Override
    public final void run() {
        // The account source is bootstrapped first and then searched for the numeric uid given to
        // the task.
        MasterAccount account = this.viewModel.accountsRetriever.bootstrapAndRetrieve().findByUid(this.uid);
        if (account == null) {
            // A missing uid goes to the errors live data, not to onError, with the code
            // "account.not_found" and the uid in the exception message.
            this.viewModel.errors.postValue(new EventError("account.not_found", new Exception("Account with uid " + this.uid + " not found")));
            this.viewModel.loading.postValue(false);
            return;
        }
        // The environment comes from the account's uid and decides both which frontend client is
        // used and which environment the result reports.
        Environment environmentFromUid = account.getUid().getEnvironment();
        FrontendClient frontendClient = this.viewModel.clientChooser.getFrontendClient(environmentFromUid);
        Intrinsics.checkNotNullExpressionValue(frontendClient, "clientChooser.getFrontendClient(environment)");
        // The locale is read before the try block; only the steps inside the try are routed to
        // onError.
        Locale locale = this.viewModel.contextUtils.getLocale();
        try {
            AccountOperations2 accountOperations = this.viewModel.personProfileHelper;
            ChangePasswordProperties.ChangePasswordUrlBuilder ret = new ChangePasswordProperties.ChangePasswordUrlBuilder().setUid(account.getUid());
            String changePasswordUrl = frontendClient.getChangePasswordUrl();
            Intrinsics.checkNotNullExpressionValue(changePasswordUrl, "frontendClient.changePasswordUrl");
            // The frontend client's change-password URL is set as the builder's return URL.
            ChangePasswordProperties.ChangePasswordUrlBuilder ret2 = ret.setReturnUrl(changePasswordUrl);
            String tld = frontendClient.getTld(locale);
            Intrinsics.checkNotNullExpressionValue(tld, "frontendClient.getTld(locale)");
            // The top-level domain depends on the current locale, so the same account can get
            // different addresses under different locales.
            ChangePasswordProperties.ChangePasswordUrlBuilder ret3 = ret2.setTld(tld);
            Uri changePasswordUri = accountOperations.buildAuthUrlFromProperties(ret3.build());
            Function1<ChangePasswordData, Unit> onSuccess = this.viewModel.onSuccess;
            String uri = changePasswordUri.toString();
            Intrinsics.checkNotNullExpressionValue(uri, "changePasswordUrl.toString()");
            // The result carries two URLs: the auth-wrapped change-password address and the
            // frontend's plain return URL.
            Uri returnUrl = frontendClient.getReturnUrl();
            Intrinsics.checkNotNullExpressionValue(returnUrl, "frontendClient.returnUrl");
            onSuccess.invoke(new ChangePasswordData(uri, returnUrl, environmentFromUid));
        } catch (Exception e) {
            Function1<EventError, Unit> onError = this.viewModel.onError;
            // Every exception in the try block, including one thrown by onSuccess, is mapped
            // through a new CommonErrors instance.
            EventError eventError = new CommonErrors().exceptionToErrorCode(e);
            Intrinsics.checkNotNullExpressionValue(eventError, "CommonErrors().exceptionToErrorCode(e)");
            onError.invoke(eventError);
            this.viewModel.loading.postValue(false);
        }
    }

    public ChangePasswordTask(ChangePasswordViewModel changePasswordViewModel, long j) {
        this.viewModel = changePasswordViewModel;
        this.uid = j;
    }
}
