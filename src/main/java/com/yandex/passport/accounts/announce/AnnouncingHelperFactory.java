/*
 * Dependency-injection factory for AnnouncingHelper. get() pulls a context, clock and event
 * reporter from their providers and builds a new helper through newInstance, with no caching.
 */
package com.yandex.passport.accounts.announce;

import android.content.Context;

import com.yandex.passport.account.Clock;
import com.yandex.passport.analytics.EventReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnouncingHelperFactory implements Factory<AnnouncingHelper> {
    public final Provider<Context> contextProvider;
    public final Provider<Clock> clockProvider;
    public final Provider<EventReporter> eventReporterProvider;

    /**
     * Providers are taken positionally as context, clock and event reporter, matching the
     * constructor order.
     */
    public AnnouncingHelperFactory(Provider<Context> provider, Provider<Clock> provider2, Provider<EventReporter> provider3) {
        this.contextProvider = provider;
        this.clockProvider = provider2;
        this.eventReporterProvider = provider3;
    }

    public static AnnouncingHelperFactory create(Provider<Context> provider, Provider<Clock> provider2, Provider<EventReporter> provider3) {
        return new AnnouncingHelperFactory(provider, provider2, provider3);
    }

    public static AnnouncingHelper newInstance(Context context, Clock clock, EventReporter eventReporter) {
        return new AnnouncingHelper(context, clock, eventReporter);
    }

    @Override
    public AnnouncingHelper get() {
        // The constructor's Checks call rejects any provider that returns null.
        return newInstance(this.contextProvider.get(), this.clockProvider.get(), this.eventReporterProvider.get());
    }
}
