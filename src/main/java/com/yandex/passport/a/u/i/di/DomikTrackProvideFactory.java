/*
 * Supplies a ProgressCounter by calling DomikModule.createProgressCounter with a PreferencesHelper
 * and a LoginProperties read from their providers on each get call. Construction and create only
 * store references.
 */
package com.yandex.passport.a.u.i.di;

import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.database.PreferencesHelper;
import com.yandex.passport.internal.ui.domik.smartlock.ProgressCounter;

import dagger.internal.Factory;

public final class DomikTrackProvideFactory implements Factory<ProgressCounter> {
    /**
     * Supplies the LoginProperties, the second argument of createProgressCounter.
     */
    public final javax.inject.Provider<LoginProperties> environmentProvider;
    public final DomikModule moduleHolder;
    /**
     * Supplies the PreferencesHelper, the first argument of createProgressCounter.
     */
    public final javax.inject.Provider<PreferencesHelper> reporterProvider;

    public DomikTrackProvideFactory(DomikModule domikModule, javax.inject.Provider<PreferencesHelper> provider, javax.inject.Provider<LoginProperties> provider2) {
        this.moduleHolder = domikModule;
        this.reporterProvider = provider;
        this.environmentProvider = provider2;
    }

    public static DomikTrackProvideFactory create(DomikModule domikModule, javax.inject.Provider<PreferencesHelper> provider, javax.inject.Provider<LoginProperties> provider2) {
        return new DomikTrackProvideFactory(domikModule, provider, provider2);
    }

    @Override
    public ProgressCounter get() {
        // There is no null check here, so whatever the module returns goes straight to the caller.
        return this.moduleHolder.createProgressCounter(this.reporterProvider.get(), this.environmentProvider.get());
    }
}
