/*
 * Declares the root dependency graph as an interface. A nested Builder takes a Context, an
 * IReporterInternal and a PassportProperties2, and build() yields the component, whose accessors
 * hand out the graph's objects. Several accessors return types that the factories in
 * com.yandex.passport.di.factory build, namely AccountManagerWrapper, AccountsSource,
 * AccountUpdater2, AccountEncoder, DeviceInfoProvider, AppAnalyticsTracker, IntentFactory and
 * OAuthHelper. createSubComponent derives a DomikComponent from a DomikModule that the caller
 * supplies.
 */
package com.yandex.passport.internal.di.component;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.account.PassportProperties2;
import com.yandex.passport.analytics.ActivityEventReporter;
import com.yandex.passport.analytics.AppAnalyticsTracker;
import com.yandex.passport.analytics.ClientEventReporter;
import com.yandex.passport.analytics.DeviceInfoProvider;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.analytics.SocialReporter;
import com.yandex.passport.analytics.TrackIdEventReporter;
import com.yandex.passport.accounts.bundle.AccountsBundler;
import com.yandex.passport.accounts.refresh.AccountManagerWrapper;
import com.yandex.passport.accounts.refresh.AccountUpdater2;
import com.yandex.passport.account.data.tokens.TokenProvider;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.accounts.refresh.OAuthHelper;
import com.yandex.passport.accounts.announce.AccountAnnouncer;
import com.yandex.passport.accounts.announce.AnnouncingHelper;
import com.yandex.passport.a.d.c.IntentFactory;
import com.yandex.passport.database.PreferencesHelper;
import com.yandex.passport.internal.preferences.ExperimentsSchema;
import com.yandex.passport.account.sync.AccountOperations;
import com.yandex.passport.account.sync.AccountOperations2;
import com.yandex.passport.account.sync.ConfigHolder;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.internal.account.encoding.AccountEncoder;
import com.yandex.passport.device.environment.UrlRestorer;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.api.request.BitmapLoader;
import com.yandex.passport.account.manager.AccountController;
import com.yandex.passport.push.GcmSubscriberScheduler;
import com.yandex.passport.push.PushNotifier;
import com.yandex.passport.internal.sms.SmsReceiver;
import com.yandex.passport.actions.AccountActionHandler;
import com.yandex.passport.model.SsoAccountsBundleProvider;
import com.yandex.passport.sso.core.task.SsoAccountsSyncHelper;
import com.yandex.passport.ui.common.AccessibilityHelper;
import com.yandex.passport.internal.ui.domik.smartlock.WebAmEligibility;
import com.yandex.passport.a.u.i.di.DomikComponent;
import com.yandex.passport.a.u.i.di.DomikModule;
import com.yandex.passport.ui.relogin.RelogViewModel;
import com.yandex.passport.auth.webcase.WebCaseFactory;
import com.yandex.passport.internal.hosts.VersionInfo;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;

/**
 * Root object graph of the library. Accessors are matched to bindings by return type alone; each
 * is named after what it returns.
 */
public interface PassportComponent {


    /**
     * Each setter returns the Builder, so the three values can be set in one chain that ends with
     * build().
     */
    public interface Builder {
        Builder setContext(Context context);

        /**
         * Takes an IReporterInternal, the same type ReporterFactory needs to build an
         * AppAnalyticsTracker.
         */
        Builder setReporter(IReporterInternal metrica);

        /**
         * PassportProperties2 is the environment input of LoginFactory and PassportFactory.
         */
        Builder setEnvironment(PassportProperties2 environment);

        PassportComponent build();
    }

    /**
     * Returns a Context, the type passed to setContext and needed by AccountsFactory,
     * AuthStorageFactory, DomikComponentFactory, LoginFactory and TrackerFactory.
     */
    Context getContext();

    ContextUtils getContextUtils();

    PreferencesHelper getPreferencesHelper();

    PassportProperties2 getPassportProperties();

    /**
     * AccountManagerWrapper is the type AccountsFactory builds, and DomikComponentFactory,
     * ExperimentsFactory and UserInfoFactory each consume it.
     */
    AccountManagerWrapper getAccountManagerWrapper();

    EventReporter getEventReporter();

    UrlRestorer getUrlRestorer();

    AccountController getAccountController();

    /**
     * AccountsSource is the type AuthDataFactory builds and DomikComponentFactory and
     * TrackerFactory consume.
     */
    AccountsSource getAccountsSource();

    AccountUpdater2 getAccountUpdater();

    AccountEncoder getAccountEncoder();

    ConfigHolder getConfigHolder();

    LoginHelper getLoginHelper();

    AccountsBundler getAccountsBundler();

    AnnouncingHelper getAnnouncingHelper();

    AccountActionHandler getAccountActionHandler();

    PushNotifier getPushNotifier();

    AppAnalyticsTracker getAppAnalyticsTracker();

    IntentFactory getIntentFactory();

    TrackIdEventReporter getTrackIdEventReporter();

    ClientEventReporter getClientEventReporter();

    SmsReceiver getSmsReceiver();

    AccountOperations getAccountOperations();

    WebAmEligibility getWebAmEligibility();

    RelogViewModel getRelogViewModel();

    SsoAccountsSyncHelper getSsoAccountsSyncHelper();

    /**
     * The name speaks of a loading client, but the return type is BitmapLoader, and because
     * bindings are matched by return type, the BitmapLoader binding decides what comes back.
     */
    BitmapLoader getImageLoadingClient();

    /**
     * Returns a TokenProvider; the accessor name plays no part in choosing the binding.
     */
    TokenProvider getClientTokenFetcher();

    SsoAccountsBundleProvider getSsoAccountsBundleProvider();

    WebCaseFactory getWebCaseFactory();

    DeviceInfoProvider getDeviceInfoProvider();

    VersionInfo getVersionInfo();

    AccountOperations2 getAccountOperations2();

    SocialReporter getSocialReporter();

    ActivityEventReporter getActivityEventReporter();

    ClientChooser getClientChooser();

    /**
     * The fully qualified name refers to the same GcmSubscriberScheduler type that is imported
     * above.
     */
    com.yandex.passport.push.GcmSubscriberScheduler getGcmSubscriberScheduler();

    AccessibilityHelper getAccessibilityHelper();

    OAuthHelper getOAuthHelper();

    ExperimentsSchema getExperimentsSchema();

    AccountAnnouncer getAccountAnnouncer();

    /**
     * Returns a DomikStatefulReporter, a type the accessor name shortens.
     */
    DomikStatefulReporter getStatefulReporter();

    DomikComponent createSubComponent(@NonNull DomikModule uiModule);
}
