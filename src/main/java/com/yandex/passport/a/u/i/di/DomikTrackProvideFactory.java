package com.yandex.passport.a.u.i.di;

import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.database.PreferencesHelper;
import com.yandex.passport.internal.ui.domik.smartlock.ProgressCounter;

import dagger.internal.Factory;

/**
 * Dagger factory for ProgressCounter, built by DomikModule.createProgressCounter from a
 * PreferencesHelper and LoginProperties.
 */
public final class DomikTrackProvideFactory implements Factory<ProgressCounter> {
    public final zk.a_2<LoginProperties> environmentProvider;
    public final DomikModule moduleHolder;
    public final zk.a_2<PreferencesHelper> reporterProvider;

    public DomikTrackProvideFactory(DomikModule domikModule, zk.a_2<PreferencesHelper> provider, zk.a_2<LoginProperties> provider2) {
        this.moduleHolder = domikModule;
        this.reporterProvider = provider;
        this.environmentProvider = provider2;
    }

    public static DomikTrackProvideFactory create(DomikModule domikModule, zk.a_2<PreferencesHelper> provider, zk.a_2<LoginProperties> provider2) {
        return new DomikTrackProvideFactory(domikModule, provider, provider2);
    }

    @Override
    public ProgressCounter get() {
        // Every call reads both providers and asks the module for a new instance.
        return this.moduleHolder.createProgressCounter(this.reporterProvider.get(), this.environmentProvider.get());
    }
}
