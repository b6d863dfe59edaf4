/*
 * Holds the relogin screen's state: a cookie-based login process, the error helper it reports
 * through, and a single-event live data for the resulting account. The constructor builds the
 * login process from the LoginHelper, the error helper, two callbacks built around this view model
 * and the RELOGIN auth source.
 */
package com.yandex.passport.ui.relogin;

import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.analytics.AuthSource;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.auth.flow.AuthByCookieViewModel;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.ui.common.CommonErrors;
import com.yandex.passport.internal.ui.domik.BaseTrack;
import com.yandex.passport.internal.ui.fragment.BaseViewModel2;
import com.yandex.passport.ui.widget.SingleEventLiveData;

public final class RelogViewModel extends BaseViewModel2 {
    /**
     * Being a SingleEventLiveData, each account set here reaches an observer at most once.
     */
    public final SingleEventLiveData<MasterAccount> accountLiveData = new SingleEventLiveData<>();
    public final CommonErrors authHelper = new CommonErrors();
    public final AuthByCookieViewModel<BaseTrack> loginProcess;

    public RelogViewModel(LoginHelper loginHelper, EventReporter eventReporter) {
        super();
        // authHelper is already set when this runs because field initializers run before the
        // constructor body; the process goes through addCanceller and its return value is kept.
        this.loginProcess = addCanceller(new AuthByCookieViewModel(loginHelper, this.authHelper, new BillingTarget(this), new AppModule(this, eventReporter), AuthSource.RELOGIN));
    }

    public final AuthByCookieViewModel<BaseTrack> getLoginProcess() {
        return this.loginProcess;
    }

    public final CommonErrors getAuthHelper() {
        return this.authHelper;
    }

    public final SingleEventLiveData<MasterAccount> getAccountLiveData() {
        return this.accountLiveData;
    }
}
