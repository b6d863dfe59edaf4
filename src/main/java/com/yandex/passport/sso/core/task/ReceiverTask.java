/*
 * Runnable that handles a broadcast action away from the receiver's own call. It hands the action
 * to the process-wide SsoAccountsSyncHelper tagged as coming from the receiver, and then always
 * releases the broadcast's PendingResult.
 */
package com.yandex.passport.sso.core.task;

import android.content.BroadcastReceiver;

import com.yandex.passport.internal.Logger;
import com.yandex.passport.internal.di.ComponentProvider;
import com.yandex.passport.internal.di.component.PassportComponent;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiverTask implements Runnable {
  public final String action;

  public final BroadcastReceiver.PendingResult pendingResult;

  public ReceiverTask(String action, BroadcastReceiver.PendingResult pendingResult) {
    this.action = action;
    this.pendingResult = pendingResult;
  }

  @Override
  public final void run() {
    try {
      PassportComponent passportProcessGlobalComponent = ComponentProvider.getPassportProcessGlobalComponent();
      Intrinsics.checkNotNullExpressionValue(passportProcessGlobalComponent, "DaggerWrapper.getPassportProcessGlobalComponent()");
      // The RECEIVER source tells the sync helper which entry point triggered the action.
      passportProcessGlobalComponent.getSsoAccountsSyncHelper().handleAction(action, SsoAccountsSyncHelper.Source.RECEIVER);
    } catch (Throwable th) {
      // Throwables that are not Exceptions, such as Errors, are wrapped so that Logger.error
      // always gets an Exception.
      Exception exc = !(th instanceof Exception) ? null : (Exception) th;
      Logger.error(exc == null ? new Exception(th) : exc);
    } finally {
      // finish() sits in finally so the pending broadcast is released even when handling throws;
      // otherwise the system would treat the broadcast as unfinished until it timed out.
      pendingResult.finish();
    }
  }
}
