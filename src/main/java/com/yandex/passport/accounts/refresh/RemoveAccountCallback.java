/*
 * Reports an asynchronous account removal back to a waiting thread. Both outcomes count down the
 * shared latch, and a failure is first logged with the uid and stored in the shared reference.
 */
package com.yandex.passport.accounts.refresh;

import com.yandex.passport.account.Logger2;
import com.yandex.passport.account.Uid;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class RemoveAccountCallback implements AccountUpdater2.Callback {
    public final CountDownLatch latch;
    public final Uid account;
    public final AtomicReference failure;

    public RemoveAccountCallback(CountDownLatch latch, Uid account, AtomicReference failure) {
        this.latch = latch;
        this.account = account;
        this.failure = failure;
    }

    @Override
    public void onSuccess() {
        latch.countDown();
    }

    @Override
    public void onFailure(Exception ex) {
        Logger2.error("removeAccount: uid=" + account, ex);
        // The exception is stored before countDown, so a thread returning from await on the latch
        // sees it.
        failure.set(ex);
        latch.countDown();
    }
}
