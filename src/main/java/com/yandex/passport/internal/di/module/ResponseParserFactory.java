/*
 * Dagger factory that builds a new ResponseParser from the AppAnalyticsTracker and the Clock its
 * two providers return on each get().
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.account.Clock;
import com.yandex.passport.analytics.AppAnalyticsTracker;
import com.yandex.passport.device.environment.ResponseParser;
import com.yandex.passport.di.factory.NetworkModule;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the backend clients' response parser over the tracker and the clock.
 */
public final class ResponseParserFactory implements Factory<ResponseParser> {
    private final Provider<AppAnalyticsTracker> trackerProvider;
    private final Provider<Clock> clockProvider;

    public ResponseParserFactory(Provider<AppAnalyticsTracker> trackerProvider, Provider<Clock> clockProvider) {
        this.trackerProvider = trackerProvider;
        this.clockProvider = clockProvider;
    }

    /**
     * The NetworkModule is not stored; the tracker and clock providers are forwarded in order.
     */
    public static ResponseParserFactory create(NetworkModule module, Provider<AppAnalyticsTracker> trackerProvider, Provider<Clock> clockProvider) {
        return new ResponseParserFactory(trackerProvider, clockProvider);
    }

    @Override
    public ResponseParser get() {
        // Both providers are asked at call time, tracker first, and passed in that order.
        return new ResponseParser(trackerProvider.get(), clockProvider.get());
    }
}
