/*
 * Holds the dependencies and single-event result streams for authorizing a track with an account.
 * authorizeWithTrack and authorizeUid each run a task object on a background thread, passing it
 * this view model, and register the returned subscription with addCanceller. The static getters
 * give those task objects the account operations and the accounts source. trackLiveData and
 * accountLiveData are exposed through getters for the activity.
 */
package com.yandex.passport.a.u.authtrack;

import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.account.Uid;
import com.yandex.passport.async.AvatarSubscription;
import com.yandex.passport.async.Task;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.account.sync.AccountOperations;
import com.yandex.passport.internal.ui.fragment.BaseViewModel2;
import com.yandex.passport.ui.widget.SingleEventLiveData;

public final class SendAuthToTrackViewModel extends BaseViewModel2 {
    public final AccountOperations deviceAuthHelper;
    public final AccountsSource accountsRetriever;
    /**
     * Error mapper with track-specific messages added on top of the common ones.
     */
    public final TrackErrorMessages errorMessages;
    public final SingleEventLiveData<Boolean> trackLiveData;
    public final SingleEventLiveData<MasterAccount> accountLiveData;

    public SendAuthToTrackViewModel(AccountOperations deviceAuthorizationHelper, AccountsSource accountsRetriever) {
        super();
        this.deviceAuthHelper = deviceAuthorizationHelper;
        this.accountsRetriever = accountsRetriever;
        this.errorMessages = new TrackErrorMessages();
        this.trackLiveData = new SingleEventLiveData<Boolean>();
        this.accountLiveData = new SingleEventLiveData<MasterAccount>();
    }

    /**
     * Static accessors that take the view model as an argument, giving outside task classes its
     * dependencies.
     */
    public static final AccountOperations getDeviceAuthHelper(SendAuthToTrackViewModel viewModel) {
        return viewModel.deviceAuthHelper;
    }

    public static final AccountsSource getAccountsRetriever(SendAuthToTrackViewModel viewModel) {
        return viewModel.accountsRetriever;
    }

    public final TrackErrorMessages getErrorMessages() {
        return this.errorMessages;
    }

    public final SingleEventLiveData<MasterAccount> getAccountLiveData() {
        return this.accountLiveData;
    }

    public final SingleEventLiveData<Boolean> getTrackLiveData() {
        return this.trackLiveData;
    }

    /**
     * Requires both the account uid and the track id; the work and any result delivery happen
     * inside AuthorizeWithTrackTask.
     */
    public final void authorizeWithTrack(Uid uid, String trackId) {
        AvatarSubscription subscription = Task.executeAsync(new AuthorizeWithTrackTask(this, uid, trackId));
        this.addCanceller(subscription);
    }

    /**
     * Same pattern as authorizeWithTrack, but only the uid is passed to the task.
     */
    public final void authorizeUid(Uid uid) {
        AvatarSubscription subscription = Task.executeAsync(new AuthorizeUidTask(this, uid));
        this.addCanceller(subscription);
    }
}
