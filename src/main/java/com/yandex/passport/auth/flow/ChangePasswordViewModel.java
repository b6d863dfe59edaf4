/*
 * Holds the collaborators ChangePasswordTask reads: the accounts source, the client chooser that
 * gives a frontend client per environment, locale access, the helper that turns properties into an
 * auth URL, and the success and error callbacks. changePassword only starts the task in the
 * background and registers it for cancellation. Results come back through onSuccess, onError or
 * the inherited errors live data.
 */
package com.yandex.passport.auth.flow;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.async.AvatarSubscription;
import com.yandex.passport.async.Task;
import com.yandex.passport.account.sync.AccountOperations2;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.ui.common.EventError;
import com.yandex.passport.suspicious.enter.ChangePasswordData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordViewModel extends BaseViewModel2 {
    public final AccountsSource accountsRetriever;
    public final ClientChooser clientChooser;
    public final ContextUtils contextUtils;
    public final AccountOperations2 personProfileHelper;
    /**
     * Receives the change-password address, the return URL and the environment; it is invoked from
     * inside the task.
     */
    public final Function1<ChangePasswordData, Unit> onSuccess;
    /**
     * Gets errors raised while building the URL; a missing account goes to the inherited errors
     * live data instead.
     */
    public final Function1<EventError, Unit> onError;

    public ChangePasswordViewModel(AccountsSource accountsRetriever, ClientChooser clientChooser, ContextUtils contextUtils, AccountOperations2 personProfileHelper, Function1<? super ChangePasswordData, Unit> onSuccess, Function1<? super EventError, Unit> onError) {
        Intrinsics.checkNotNullParameter(accountsRetriever, "accountsRetriever");
        Intrinsics.checkNotNullParameter(clientChooser, "clientChooser");
        Intrinsics.checkNotNullParameter(contextUtils, "contextUtils");
        Intrinsics.checkNotNullParameter(personProfileHelper, "personProfileHelper");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");
        this.accountsRetriever = accountsRetriever;
        this.clientChooser = clientChooser;
        this.contextUtils = contextUtils;
        this.personProfileHelper = personProfileHelper;
        this.onSuccess = (Function1<ChangePasswordData, Unit>) onSuccess;
        this.onError = (Function1<EventError, Unit>) onError;
    }

    /**
     * uid is the numeric account id that ChangePasswordTask looks up; this method posts no loading
     * state itself.
     */
    public final void changePassword(long uid) {
        AvatarSubscription tasks = Task.runAsync(new ChangePasswordTask(this, uid));
        Intrinsics.checkNotNullExpressionValue(tasks, "Task.executeAsync {\n    …)\n            }\n        }");
        // Registering the task lets cancelAll stop it together with the other tasks of this view
        // model.
        addCanceller(tasks);
    }
}
