/*
 * Runs a deferred action on a web view only while the host's lifecycle has not reached DESTROYED.
 * Work queued before teardown is therefore dropped instead of touching a destroyed screen.
 */
package com.yandex.passport.a.u.i.D.webbase;

import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function1;

public final class WebViewReloadRunnable implements Runnable {

  public final Function1 action;
  public final AccountChangeViewModel host;
  public final WebView view;

  public WebViewReloadRunnable(WebView webView, AccountChangeViewModel accountChangeViewModel,
      Function1 action) {
    this.view = webView;
    this.host = accountChangeViewModel;
    this.action = action;
  }

  @Override
  public final void run() {
    // The state is checked when the runnable runs, not when it is built, because it may sit in a
    // queue in between.
    if (AccountChangeViewModel.getLifecycle(this.host).getCurrentState()
        != Lifecycle.State.DESTROYED) {
      this.action.invoke(this.view);
    }
  }
}
