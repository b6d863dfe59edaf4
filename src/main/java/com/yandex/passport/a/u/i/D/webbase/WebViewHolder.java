/*
 * Gives access to a holder's WebView, lets callers reload it, and accepts the listener for its
 * close control.
 */
package com.yandex.passport.a.u.i.D.webbase;

import android.view.View;
import android.webkit.WebView;

public interface WebViewHolder {

  WebView getView();

  void reload();

  void setCloseListener(View.OnClickListener listener);
}
