/*
 * Adapts account action results to the pending completion callback held by its
 * SmartLockAuthenticator, and ignores result and error events.
 */
package com.yandex.passport.internal.ui.domik.smartlock;

import com.yandex.passport.actions.AccountActionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SmartLockCallback implements AccountActionHandler.AccountActionListener {
    public final SmartLockAuthenticator requester;

    public SmartLockCallback(SmartLockAuthenticator requester) {
        this.requester = requester;
    }

    @Override // com.yandex.passport.actions.AccountActionHandler.AccountActionListener
    public void onFinished(boolean success) {
        // The callback is read, invoked and then cleared, so each assignment of onFinished fires
        // at most once; when none is set, nothing is invoked.
        Function1<? super Boolean, Unit> function1 = this.requester.onFinished;
        if (function1 != null) {
            function1.invoke(success ? Boolean.TRUE : null);
        }
        this.requester.onFinished = null;
    }

    @Override // com.yandex.passport.actions.AccountActionHandler.AccountActionListener
    public void onResult(AccountActionHandler.AccountInfo accountInfo, boolean isFromDialog) {
    }

    @Override // com.yandex.passport.actions.AccountActionHandler.AccountActionListener
    public void onError(String message) {
    }
}
