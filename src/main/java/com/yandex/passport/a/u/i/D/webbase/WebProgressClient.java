/*
 * Forwards each page-load progress update that WebChromeClient reports, from 0 to 100, to the host
 * view model's setProgress.
 */
package com.yandex.passport.a.u.i.D.webbase;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class WebProgressClient extends WebChromeClient {

  public final AccountChangeViewModel host;

  public WebProgressClient(AccountChangeViewModel accountChangeViewModel) {
    this.host = accountChangeViewModel;
  }

  @Override
  public void onProgressChanged(WebView webView, int progress) {
    this.host.setProgress(progress);
  }
}
