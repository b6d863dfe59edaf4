/*
 * Runnable that wraps one announcement of the current accounts in a reported session. It reads the
 * accounts from the owner's source, reports a session start with a random id and the account
 * count, announces them, then reports the elapsed time under the same id.
 */
package com.yandex.passport.sso.core.task;

import android.os.SystemClock;

import com.yandex.passport.model.Account2;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class ReportSessionTask implements Runnable {

  public final SsoAccountsAnnouncer owner;

  public final SsoAccountsAnnouncer.Callback callback;

  public ReportSessionTask(SsoAccountsAnnouncer owner, SsoAccountsAnnouncer.Callback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public final void run() {
    // elapsedRealtime is monotonic, so wall-clock changes cannot distort the measured duration.
    long start = SystemClock.elapsedRealtime();
    String sessionId = UUID.randomUUID().toString();
    Intrinsics.checkNotNullExpressionValue(sessionId, "UUID.randomUUID().toString()");
    List<Account2> accounts = owner.accountsSource.get().getAccounts();
    owner.reporter.reportSessionStart(sessionId, accounts.size());
    SsoAccountsAnnouncer.announce(owner, callback, accounts);
    // Duration in milliseconds: starting at 1000 and ending at 1250 reports 250.
    owner.reporter.reportSessionEnd(SystemClock.elapsedRealtime() - start, sessionId);
  }
}
