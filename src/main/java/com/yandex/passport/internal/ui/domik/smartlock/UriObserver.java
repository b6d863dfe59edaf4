/*
 * Passes each received Uri, as a string, to the fragment's account-change view model.
 */
package com.yandex.passport.internal.ui.domik.smartlock;

import android.net.Uri;

import com.yandex.passport.a.u.i.D.webbase.AccountChangeViewModel;
import com.yandex.passport.ui.widget.ValueObserver;

import java.util.Objects;

public final class UriObserver<T> implements ValueObserver<Uri> {

    public final AccountSelectionFragment fragment;

    public UriObserver(AccountSelectionFragment accountSelectionFragment) {
        this.fragment = accountSelectionFragment;
    }

    @Override
    public final void onChanged(Uri uri) {
        AccountChangeViewModel accountChangeViewModel = AccountSelectionFragment.getAccountChangeViewModel(this.fragment);
        // Throws NullPointerException when the fragment has no account-change view model, before
        // the Uri is read.
        Objects.requireNonNull(accountChangeViewModel);
        // A null Uri would also throw here.
        String uri2 = uri.toString();
        accountChangeViewModel.onUriReceived(uri2);
    }
}
