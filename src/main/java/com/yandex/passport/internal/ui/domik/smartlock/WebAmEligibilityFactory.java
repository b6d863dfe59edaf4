/*
 * Dagger factory for WebAmEligibility. It pulls experiments, context utilities and the crash
 * checker from their providers on each get(), so each call yields a new instance.
 */
package com.yandex.passport.internal.ui.domik.smartlock;

import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.internal.preferences.ExperimentsSchema;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebAmEligibilityFactory implements Factory<WebAmEligibility> {
    public final Provider<ContextUtils> contextUtilsProvider;
    public final Provider<ExperimentsSchema> experimentsProvider;
    public final Provider<ProgressCounter> webViewCrashCheckerProvider;

    /**
     * The parameter order (experiments, context utilities, crash checker) is the same in create,
     * newInstance and the WebAmEligibility constructor.
     */
    public WebAmEligibilityFactory(final Provider<ExperimentsSchema> provider, final Provider<ContextUtils> provider2, final Provider<ProgressCounter> provider3) {
        this.experimentsProvider = provider;
        this.contextUtilsProvider = provider2;
        this.webViewCrashCheckerProvider = provider3;
    }

    public static WebAmEligibilityFactory create(Provider<ExperimentsSchema> provider, Provider<ContextUtils> provider2, Provider<ProgressCounter> provider3) {
        return new WebAmEligibilityFactory(provider, provider2, provider3);
    }

    public static WebAmEligibility newInstance(ExperimentsSchema experimentsSchema, ContextUtils contextUtils, ProgressCounter progressCounter) {
        return new WebAmEligibility(experimentsSchema, contextUtils, progressCounter);
    }

    @Override
    public WebAmEligibility get() {
        // Each provider is queried once per call, in the order the constructor takes them.
        return newInstance(this.experimentsProvider.get(), this.contextUtilsProvider.get(), this.webViewCrashCheckerProvider.get());
    }
}
