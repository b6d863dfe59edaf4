/*
 * Builds the LoginFlowViewModel when call runs. It takes the event reporter, accounts source,
 * account updater, client chooser and account operations from the component, the application from
 * the fragment's activity, and the held login properties and argument bundle. Because
 * requireActivity throws when the fragment is not attached to an activity, call must run while it
 * is attached.
 */
package com.yandex.passport.a.u.authresult;

import android.os.Bundle;

import com.yandex.passport.internal.di.component.PassportComponent;

import java.util.concurrent.Callable;

public final class ViewModelFactory<V> implements Callable<LoginFlowViewModel> {
    public final Bundle arguments;
    public final PassportComponent component;
    public final LoginProperties authHelper;
    public final LoginFragment fragment;

    public ViewModelFactory(LoginFragment loginFragment, PassportComponent passportComponent, LoginProperties loginProperties, Bundle bundle) {
        this.fragment = loginFragment;
        this.component = passportComponent;
        this.authHelper = loginProperties;
        this.arguments = bundle;
    }

    @Override
    public final LoginFlowViewModel call() {
        return new LoginFlowViewModel(this.component.getEventReporter(), this.component.getAccountsSource(), this.component.getAccountUpdater(), this.component.getClientChooser(), this.fragment.requireActivity().getApplication(), this.authHelper, this.component.getAccountOperations2(), this.arguments);
    }
}
