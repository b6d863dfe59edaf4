/*
 * Forwards each Uri it receives to the host fragment's web controller, converting it to a string
 * and loading it. The controller is fetched from the host on every change rather than kept.
 */
package com.yandex.passport.auth.qr;

import android.net.Uri;

import androidx.lifecycle.Observer;

import com.yandex.passport.a.u.i.D.webbase.AccountChangeViewModel;

public final class UriChangeObserver<T> implements Observer<Uri> {
    public final AuthQrFragment host;

    public UriChangeObserver(AuthQrFragment host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Uri it) {
        AccountChangeViewModel webAmController = this.host.getWebAmController();
        String uri = it.toString();
        webAmController.loadUrl(uri);
    }
}
