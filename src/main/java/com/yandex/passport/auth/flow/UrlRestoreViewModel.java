/*
 * Holds the restorer, the account helper that builds the auth URL, a clock for retry pauses and
 * the two result callbacks used by UrlRestoreTask. restoreUrl sets loading, starts the task
 * through createTask and registers the returned subscription with addCanceller so it is cancelled
 * with the view model.
 */
package com.yandex.passport.auth.flow;

import android.net.Uri;

import com.yandex.passport.account.Clock;
import com.yandex.passport.account.Uid;
import com.yandex.passport.async.AvatarSubscription;
import com.yandex.passport.async.Task;
import com.yandex.passport.account.sync.AccountOperations2;
import com.yandex.passport.device.environment.UrlRestorer;
import com.yandex.passport.ui.common.EventError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UrlRestoreViewModel extends BaseViewModel2 {
    public final Clock clock;
    public final AccountOperations2 personProfileHelper;
    public final Function1<Uri, Unit> onSuccess;
    public final Function1<EventError, Unit> onError;
    public final UrlRestorer urlRestorer;

    public UrlRestoreViewModel(UrlRestorer urlRestorer2, AccountOperations2 accountOperations2, Function1<? super Uri, Unit> function1, Function1<? super EventError, Unit> function12) {
        this.urlRestorer = urlRestorer2;
        this.personProfileHelper = accountOperations2;
        this.onSuccess = (Function1<Uri, Unit>) function1;
        this.onError = (Function1<EventError, Unit>) function12;
        // Created here rather than passed in; UrlRestoreTask calls its sleep between failed
        // attempts.
        this.clock = new Clock();
    }

    public final void restoreUrl(Uid uid, Uri uri) {
        loading.postValue(Boolean.TRUE);
        addCanceller(createTask(uid, uri));
    }

    /**
     * createTask neither sets loading nor calls addCanceller; restoreUrl does both around it.
     */
    public final AvatarSubscription createTask(Uid uid, Uri uri) {
        AvatarSubscription runAsync = Task.executeAsync(new UrlRestoreTask(this, uid, uri));
        return runAsync;
    }
}
