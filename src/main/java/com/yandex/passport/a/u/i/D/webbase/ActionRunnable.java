/*
 * Wraps a no-argument Kotlin function as a Runnable, so each run invokes that function once.
 */
package com.yandex.passport.a.u.i.D.webbase;

import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Runnable {

  public final Function0 action;

  public ActionRunnable(Function0 action) {
    this.action = action;
  }

  @Override
  public final void run() {
    this.action.invoke();
  }
}
