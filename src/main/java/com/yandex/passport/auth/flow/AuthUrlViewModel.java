/*
 * Holds what AuthUrlRetriever needs to turn a URL into an authorized URL for an account: a URL
 * restorer, the account-operations helper that builds the auth URL, a Clock used to wait between
 * retries, and the two result callbacks. restoreUrl posts loading true, starts the retriever on a
 * background task and registers that task for cancellation. Results arrive only through onSuccess
 * and onError, and the retriever clears loading itself.
 */
package com.yandex.passport.auth.flow;

import android.net.Uri;

import com.yandex.passport.account.Clock;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.async.AvatarSubscription;
import com.yandex.passport.async.Task;
import com.yandex.passport.account.sync.AccountOperations2;
import com.yandex.passport.device.environment.UrlRestorer;
import com.yandex.passport.ui.common.EventError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AuthUrlViewModel extends BaseViewModel2 {
    public final UrlRestorer urlRestorer;
    public final AccountOperations2 personProfileHelper;
    /**
     * Invoked from inside the retriever task with the finished auth URL, not from the thread that
     * called restoreUrl.
     */
    public final Function1<Uri, Unit> onSuccess;
    /**
     * Gets the mapped error once all retries have failed.
     */
    public final Function1<EventError, Unit> onError;
    /**
     * The retriever sleeps on this between failed attempts; it is created in the constructor
     * rather than passed in.
     */
    public final Clock retryDelayer;

    public AuthUrlViewModel(UrlRestorer urlRestorer, AccountOperations2 personProfileHelper, Function1<? super Uri, Unit> onSuccess, Function1<? super EventError, Unit> onError) {
        Intrinsics.checkNotNullParameter(urlRestorer, "urlRestorer");
        Intrinsics.checkNotNullParameter(personProfileHelper, "personProfileHelper");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");
        this.urlRestorer = urlRestorer;
        this.personProfileHelper = personProfileHelper;
        this.onSuccess = (Function1<Uri, Unit>) onSuccess;
        this.onError = (Function1<EventError, Unit>) onError;
        this.retryDelayer = new Clock();
    }

    /**
     * Both arguments are checked before loading is posted, so a null argument throws on the
     * caller's thread and leaves loading unchanged.
     */
    public final void restoreUrl(String url, MasterAccount account) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(account, "account");
        loading.postValue(true);
        addCanceller(createRestoreTask(url, account));
    }

    /**
     * Starts the retriever at once; a caller other than restoreUrl gets a running task that is not
     * yet in the cancellation group and had no loading post before it.
     */
    public final AvatarSubscription createRestoreTask(String url, MasterAccount account) {
        AvatarSubscription tasks = Task.runAsync(new AuthUrlRetriever(this, account, url))
        ;
        // Throws if runAsync returned null; the string only serves as the failure message.
        Intrinsics.checkNotNullExpressionValue(tasks, "Task.executeAsync {\n    …a.postValue(false)\n\n    }");
        return tasks;
    }
}
