/*
 * Supplies a Manager for injection, built by ApiModule.provideManager from six dependencies: an
 * Android Context, a ClientChooser, an ExperimentsStorage, a DeviceInfoProvider, a
 * ReportingTracker and a Clock. The providers for these are stored at construction and resolved
 * only when get runs. The static provide then forwards the values and rejects a null result. No
 * Manager is kept here, so each get reaches the module again.
 */
package com.yandex.passport.di.factory;

import android.content.Context;

import com.yandex.passport.account.Clock;
import com.yandex.passport.analytics.DeviceInfoProvider;
import com.yandex.passport.analytics.ReportingTracker;
import com.yandex.passport.internal.preferences.ExperimentsStorage;
import com.yandex.passport.core.experiments.Manager;
import com.yandex.passport.api.backend.ClientChooser;

import java.util.Objects;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A creation factory for {@link Manager}.
 */
public final class ManagerFactory implements Factory<Manager> {
    public final ApiModule module;

    public final Provider<Context> contextProvider;

    public final Provider<ClientChooser> clientChooserProvider;

    public final Provider<ExperimentsStorage> experimentsStorageProvider;

    /**
     * Yields the DeviceInfoProvider that provide receives as deviceInfo.
     */
    public final Provider<DeviceInfoProvider> deviceInfoProvider;

    public final Provider<ReportingTracker> reportingTrackerProvider;

    public final Provider<Clock> clockProvider;

    /**
     * Stores all six providers plus the module; nothing is resolved or validated at this point.
     */
    public ManagerFactory(ApiModule module, Provider<Context> contextProvider, Provider<ClientChooser> clientChooserProvider, Provider<ExperimentsStorage> experimentsStorageProvider,
                          Provider<DeviceInfoProvider> deviceInfoProvider, Provider<ReportingTracker> reportingTrackerProvider, Provider<Clock> clockProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.clientChooserProvider = clientChooserProvider;
        this.experimentsStorageProvider = experimentsStorageProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.reportingTrackerProvider = reportingTrackerProvider;
        this.clockProvider = clockProvider;
    }

    /**
     * Static counterpart of the constructor, taking the same arguments in the same order.
     */
    public static ManagerFactory create(ApiModule module,
                                        Provider<Context> contextProvider, Provider<ClientChooser> clientChooserProvider, Provider<ExperimentsStorage> experimentsStorageProvider,
                                        Provider<DeviceInfoProvider> deviceInfoProvider, Provider<ReportingTracker> reportingTrackerProvider, Provider<Clock> clockProvider) {
        return new ManagerFactory(module, contextProvider, clientChooserProvider, experimentsStorageProvider, deviceInfoProvider, reportingTrackerProvider, clockProvider);
    }

    public static Manager provide(ApiModule module, Context context, ClientChooser clientChooser, ExperimentsStorage experimentsStorage,
                                  DeviceInfoProvider deviceInfo, ReportingTracker reportingTracker, Clock clock) {
        // When the module returns null, requireNonNull throws NullPointerException with the
        // message shown instead of passing null on.
        return Objects.requireNonNull(module.provideManager(context, clientChooser, experimentsStorage, deviceInfo, reportingTracker, clock), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Manager get() {
        // Arguments evaluate left to right, so the context provider is called first and the clock
        // provider last.
        return provide(module, contextProvider.get(), clientChooserProvider.get(), experimentsStorageProvider.get(),
                deviceInfoProvider.get(), reportingTrackerProvider.get(), clockProvider.get());
    }
}
