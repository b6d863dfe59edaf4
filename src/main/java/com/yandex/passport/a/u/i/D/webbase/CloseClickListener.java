/*
 * Turns a view click into the host's close action. The action is read through a static accessor at
 * click time, not at construction, so it reflects the host's current value; when it is null the
 * click does nothing.
 */
package com.yandex.passport.a.u.i.D.webbase;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class CloseClickListener implements View.OnClickListener {

  public final AccountChangeViewModel host;

  public CloseClickListener(AccountChangeViewModel accountChangeViewModel) {
    this.host = accountChangeViewModel;
  }

  @Override
  public final void onClick(View view) {
    Function0 closeAction = AccountChangeViewModel.getCloseAction(this.host);
    if (closeAction != null) {
      closeAction.invoke();
    }
  }
}
