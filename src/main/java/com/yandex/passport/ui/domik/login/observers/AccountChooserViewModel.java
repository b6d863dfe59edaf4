/*
 * View model that turns an account choice into a change-password request or a URL restore. At
 * construction it registers two interactions, each given lambda objects that capture this
 * instance. It exposes authResults, a single-event stream of ChangePasswordData, and urlLiveData,
 * a Uri stream that starts empty, for the view to observe. loginWithUid and loginWithUrl each hand
 * their input to one of the two interactions.
 */
package com.yandex.passport.ui.domik.login.observers;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.account.Uid;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.auth.flow.ChangePasswordViewModel;
import com.yandex.passport.auth.flow.UrlRestoreViewModel;
import com.yandex.passport.device.environment.UrlRestorer;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.account.sync.AccountOperations2;
import com.yandex.passport.suspicious.enter.ChangePasswordData;
import com.yandex.passport.ui.widget.SafeMutableLiveData;
import com.yandex.passport.ui.widget.SingleEventLiveData;

public final class AccountChooserViewModel extends AnalyticsEvents {
    public final ChangePasswordViewModel accountsLoader;
    public final SingleEventLiveData<ChangePasswordData> authResults = new SingleEventLiveData<>();
    public final UrlRestoreViewModel urlAndUidHandler;
    public final MutableLiveData<Uri> urlLiveData = SafeMutableLiveData.Companion.empty();

    public AccountChooserViewModel(AccountsSource accountsRetriever, ClientChooser clientChooser, ContextUtils contextUtils, UrlRestorer urlRestorer, AccountOperations2 personProfileHelper) {
        // Each interaction goes through register and the returned value is stored, so these fields
        // and the base class refer to the same instances.
        this.urlAndUidHandler = register(new UrlRestoreViewModel(urlRestorer, personProfileHelper, new UriLiveDataLambda2(this), new AccountLiveDataLambda3(this)));
        this.accountsLoader = register(new ChangePasswordViewModel(accountsRetriever, clientChooser, contextUtils, personProfileHelper, new ResultLiveDataLambda(this), new AccountLiveDataLambda2(this)));
    }

    public final void loginWithUid(Uid uid) {
        // Only the raw value of the uid is handed to the change-password interaction.
        this.accountsLoader.changePassword(uid.getValue());
    }

    public final void loginWithUrl(Uid uid, Uri uri) {
        // Both the uid and the uri go to the restore interaction unchanged.
        this.urlAndUidHandler.restoreUrl(uid, uri);
    }

    public final SingleEventLiveData<ChangePasswordData> getAuthResults() {
        return this.authResults;
    }

    public final MutableLiveData<Uri> getUrlLiveData() {
        return this.urlLiveData;
    }
}
