package com.yandex.passport.a.u.i.D.webbase;

import app.functions.a_2;

/**
 * Wraps the action as a Runnable so it can be posted; each run invokes it once.
 */
public final class ActionRunnable implements Runnable {

  public final a_2 action;

  public ActionRunnable(a_2 action) {
    this.action = action;
  }

  @Override
  public final void run() {
    this.action.invoke();
  }
}
