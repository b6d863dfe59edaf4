/*
 * View model for logging in by track id. authorizeByTrack runs an AuthorizeByTrackRunnable in the
 * background and registers the returned task through addCanceller from the base class. The
 * runnable posts the account to authorizedData, or posts an error code from errorMapping to the
 * base events. The static getLoginHelper gives the runnable access to the login helper.
 */
package com.yandex.passport.ui.authbytrack;

import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.async.AvatarSubscription;
import com.yandex.passport.async.Task;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.internal.parcel.TrackId;
import com.yandex.passport.internal.ui.fragment.BaseViewModel2;
import com.yandex.passport.ui.widget.SingleEventLiveData;

public final class AuthByTrackViewModel extends BaseViewModel2 {
    public final SingleEventLiveData<MasterAccount> authorizedData;
    public final TrackErrorMapping errorMapping;
    public final LoginHelper loginHelper;

    public AuthByTrackViewModel(LoginHelper loginHelper) {
        this.loginHelper = loginHelper;
        this.authorizedData = new SingleEventLiveData<>();
        this.errorMapping = new TrackErrorMapping();
    }

    public static final LoginHelper getLoginHelper(AuthByTrackViewModel authByTrackViewModel) {
        return authByTrackViewModel.loginHelper;
    }

    public final TrackErrorMapping getErrorMapping() {
        return this.errorMapping;
    }

    public final SingleEventLiveData<MasterAccount> getAuthorizedData() {
        return this.authorizedData;
    }

    public final void authorizeByTrack(TrackId trackId) {
        AvatarSubscription task = Task.executeAsync(new AuthorizeByTrackRunnable(this, trackId));
        addCanceller(task);
    }
}
