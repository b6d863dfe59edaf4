package com.yandex.passport.core.experiments;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.passport.account.Clock;
import com.yandex.passport.analytics.DeviceInfoProvider;
import com.yandex.passport.analytics.ReportingTracker;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.preferences.ExperimentsStorage;

/**
 * The graph's manager of the experiments (ManagerFactory): what it fetches and keeps them with, the
 * application's context, the backend clients, the experiments' storage, the device's information,
 * the reporting tracker and the clock.
 */
public class Manager {
    @NonNull
    public final Context context;

    @NonNull
    public final ClientChooser clientChooser;

    @NonNull
    public final ExperimentsStorage experimentsStorage;

    @NonNull
    public final DeviceInfoProvider deviceInfo;

    @NonNull
    public final ReportingTracker reportingTracker;

    @NonNull
    public final Clock clock;

    public Manager(@NonNull Context context,
                   @NonNull ClientChooser clientChooser,
                   @NonNull ExperimentsStorage experimentsStorage,
                   @NonNull DeviceInfoProvider deviceInfo,
                   @NonNull ReportingTracker reportingTracker,
                   @NonNull Clock clock) {
        this.context = context;
        this.clientChooser = clientChooser;
        this.experimentsStorage = experimentsStorage;
        this.deviceInfo = deviceInfo;
        this.reportingTracker = reportingTracker;
        this.clock = clock;
    }
}
