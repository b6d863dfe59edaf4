/*
 * Supplies the link-handling view model on demand. Each call pulls the account controller and the
 * accounts source from the component and builds a new view model for the stored card URI.
 */
package com.yandex.passport.accounts.listeners;

import android.net.Uri;

import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.internal.di.component.PassportComponent;
import com.yandex.passport.account.manager.AccountController;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class LinkHandlingViewModelFactory<V> implements Callable<LinkHandlingViewModel> {
    public final PassportComponent component;
    public final Uri cardUri;

    @Override
    public final LinkHandlingViewModel call() {
        // Each call creates a fresh view model. The checks throw before construction if the
        // component returns null for either dependency.
        AccountController internalProviderHelper = this.component.getAccountController();
        Intrinsics.checkNotNullExpressionValue(internalProviderHelper, "component.internalProviderHelper");
        AccountsSource accountsSource = this.component.getAccountsSource();
        Intrinsics.checkNotNullExpressionValue(accountsSource, "component.accountsRetriever");
        return new LinkHandlingViewModel(internalProviderHelper, accountsSource, this.cardUri);
    }

    public LinkHandlingViewModelFactory(PassportComponent passportComponent, Uri uri) {
        this.component = passportComponent;
        this.cardUri = uri;
    }
}
