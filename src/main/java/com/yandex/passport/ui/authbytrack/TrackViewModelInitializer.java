/*
 * Creates an AuthByTrackViewModel when called, using the login helper from the process-wide
 * passport component fetched at each call. Each call builds a new view model, and INSTANCE holds
 * no state.
 */
package com.yandex.passport.ui.authbytrack;

import com.yandex.passport.internal.di.ComponentProvider;
import com.yandex.passport.internal.di.component.PassportComponent;
import com.yandex.passport.account.sync.LoginHelper;

import java.util.concurrent.Callable;

public final class TrackViewModelInitializer<V> implements Callable<AuthByTrackViewModel> {
    public static final TrackViewModelInitializer INSTANCE = new TrackViewModelInitializer();

    @Override
    public final AuthByTrackViewModel call() {
        PassportComponent component = ComponentProvider.getPassportProcessGlobalComponent();
        LoginHelper loginHelper = component.getLoginHelper();
        return new AuthByTrackViewModel(loginHelper);
    }
}
