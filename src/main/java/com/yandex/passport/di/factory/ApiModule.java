package com.yandex.passport.di.factory;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.account.Clock;
import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.account.sync.ConfigHolder;
import com.yandex.passport.accounts.announce.SelfAnnouncer;
import com.yandex.passport.analytics.AppAnalyticsTracker;
import com.yandex.passport.analytics.DeviceInfoProvider;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.analytics.MetricaParamsFiller;
import com.yandex.passport.database.PreferencesHelper;
import com.yandex.passport.device.environment.UrlRestorer;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.preferences.ExperimentsSchema;
import com.yandex.passport.internal.preferences.ExperimentsStorage;
import com.yandex.passport.internal.sms.SmsReceiver;
import com.yandex.passport.model.AccountSharingPolicy;
import com.yandex.passport.push.GcmSubscriberScheduler;
import com.yandex.passport.account.sync.AccountOperations;
import com.yandex.passport.account.sync.VersionMigrator;
import com.yandex.passport.accounts.bundle.AccountsBundler;
import com.yandex.passport.accounts.refresh.AccountUpdater2;
import com.yandex.passport.accounts.refresh.AccountsRetriever;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.model.SsoAccountsBundleProvider;
import com.yandex.passport.model.SsoAccountsProvider;
import com.yandex.passport.sso.core.task.SsoAccountsSyncHelper;
import com.yandex.passport.ui.bindphone.BindPhoneInteractor;

/**
 * Each method builds a fresh object with new, so callers that need one shared instance must cache
 * it themselves.
 */
public class ApiModule {
    @NonNull
    public SelfAnnouncer provideAuthStorage(@NonNull Context context) {
        return new SelfAnnouncer(context);
    }

    @NonNull
    public ContextUtils provideContextUtils(@NonNull Context context, @NonNull ConfigHolder configHolder) {
        return new ContextUtils(context);
    }

    @NonNull
    public UrlRestorer provideRequest(@NonNull Context context, @NonNull DeviceInfoProvider deviceInfoProvider, @NonNull ConfigHolder configHolder) {
        return new UrlRestorer(context, deviceInfoProvider, configHolder);
    }

    @NonNull
    public Clock provideClock() {
        return new Clock();
    }

    @NonNull
    public ExperimentsStorage provideExperimentsStorage(@NonNull Context context, @NonNull Clock clock) {
        return new ExperimentsStorage(clock, ExperimentsStorage.getExperimentsPreferences(context), ExperimentsStorage.getTestIdsPreferences(context));
    }

    @NonNull
    public DeviceInfoProvider provideLogin(@NonNull Context context, @NonNull PassportProperties2 environment) {
        return new DeviceInfoProvider(context, environment);
    }

    @NonNull
    public AccountSharingPolicy provideLoginRepository(@NonNull PassportProperties2 properties, @NonNull ExperimentsSchema experimentsSchema) {
        return new AccountSharingPolicy(properties, experimentsSchema);
    }

    @NonNull
    public DomikStatefulReporter provideStatefulReporter(@NonNull AppAnalyticsTracker tracker) {
        return new DomikStatefulReporter(tracker);
    }

    /** Every event the tracker sends carries the library version, the app signature and the experiments. */
    @NonNull
    public AppAnalyticsTracker provideReporter(@NonNull IReporterInternal reporter, @NonNull ExperimentsStorage experimentsStorage, @NonNull ContextUtils contextUtils) {
        AppAnalyticsTracker tracker = new AppAnalyticsTracker(reporter);
        tracker.addListener(new MetricaParamsFiller(experimentsStorage, contextUtils));
        return tracker;
    }

    @NonNull
    public GcmSubscriberScheduler provideGcmSubscriberScheduler(@NonNull Context context, @NonNull PassportProperties2 properties) {
        return new GcmSubscriberScheduler();
    }

    @NonNull
    public SmsReceiver provideTokenStorage(@NonNull Context context, @NonNull PreferencesHelper preferencesHelper) {
        return new SmsReceiver(context);
    }

    @NonNull
    public EventReporter provideEventReporter(@NonNull AppAnalyticsTracker tracker) {
        return new EventReporter(tracker);
    }

    public AccountsSource provideAuthData(@NonNull AccountsRetriever store, @NonNull VersionMigrator config) {
        return new AccountsSource(store, config);
    }

    public AccountOperations provideAccountOperations(@NonNull ClientChooser clientChooser, @NonNull AccountsSource accountsSource) {
        return new AccountOperations(clientChooser, accountsSource);
    }

    public AccountsBundler provideBackendClient(@NonNull AccountsSource accountsSource) {
        return new AccountsBundler(accountsSource);
    }

    public SsoAccountsBundleProvider provideUseCase(@NonNull SsoAccountsProvider ssoAccountsProvider,
                                                    @NonNull SsoAccountsSyncHelper ssoAccountsSyncHelper) {
        return new SsoAccountsBundleProvider(ssoAccountsProvider, ssoAccountsSyncHelper);
    }

    public BindPhoneInteractor provideBindPhoneInteractor(@NonNull ClientChooser clientChooser, @NonNull AccountsSource accountsSource,
                                                          @NonNull AccountUpdater2 accountUpdater) {
        return new BindPhoneInteractor(clientChooser, accountsSource, accountUpdater);
    }
}
