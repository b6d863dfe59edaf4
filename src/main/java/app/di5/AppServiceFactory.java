/*
 * Builds one of five app services on demand, with the constructor overload deciding which. Each
 * overload stores a source module, four providers and a case number, and get() switches on that
 * number. Every branch first pulls all four providers, then null-checks the module and the
 * provider results, and only then constructs the service. So a provider's get() runs even when a
 * check later fails. The fields providerA to providerD carry different types per case, so callers
 * must pass providers in the order the matching branch reads them.
 */
package app.di5;

import app.di.factories.HdSelectionModule;
import android.content.Context;

import java.util.Objects;
import java.util.Set;

import org.koin.core.Koin;
import environment.AppEnvironment;
import app.error.TimeSource;
import app.featureflags.AccessibilityToggle;
import app.featureflags.ProfileToggle;
import kotlin.jvm.functions.Function0;
import app.passport.AccountRepository;
import app.passport.EnvironmentProvider;
import app.passport.PassportAccountRepositoryImpl;
import app.passport.PassportFilterProvider;
import app.preferences.ActiveUserSubprofileIdPreference;
import app.preferences.PassportUidPreference;
import app.preferences.UserSubprofileLoginCountPreference;
import app.presenter.PresenterModule;
import app.monitoring.qos.PlaybackQosReporter;
import app.monitoring.qos.Uploader;
import app.sources.ScreenSource;
import app.user.ActiveSubprofileRepository;
import app.content4.ScreenHelper;
import app.analytics.params.GlobalParamsProvider;
import app.analytics.params.ValueProvider;
import app.analytics.params.EventTracker;
import app.android.res.AnnounceTransform;
import core.Provider;
import dagger.internal.Factory;
import film.playback.ItemMapper;
import purchase.GetDeviceIdInteractor;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import storecheck.StoreAvailabilityChecker;
import storecheck.StoreCheck;
import subscription.SubscriptionSource;
import ru.syreno.analytics.EvgenAnalyticsTrackers;
import ru.syreno.analytics.evgen.EvgenAnalytics;
import ru.syreno.domain.di.module.KoinDeviceModuleKt;
import ru.syreno.domain.di.module.KoinMonitoringModuleKt;
import ru.syreno.domain.di.module.KoinNetworkModuleKt;

public final class AppServiceFactory implements Factory {
    // Selects which binding get() provides.
    public final int caseId;
    /**
     * Module object that the branch null-checks before building; its real type matches the
     * constructor used, and get() restores it by cast.
     */
    public final Object source;
    /**
     * Read in order A to D as the first to fourth dependency of the chosen case; they are stored
     * untyped, so a provider yielding the wrong type fails with ClassCastException inside get().
     */
    public final Provider providerA;
    public final Provider providerB;
    public final Provider providerC;
    public final Provider providerD;

    /**
     * caseId 0: get() builds EvgenAnalytics from providers of a Set of trackers, a
     * GlobalParamsProvider, a ValueProvider and an AnnounceTransform.
     */
    public AppServiceFactory(BindFilter bindFilter, Provider providerA, Provider providerB, Provider providerC, Provider providerD) {
        this.caseId = 0;
        this.source = bindFilter;
        this.providerA = providerA;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerD = providerD;
    }

    /**
     * caseId 1: get() builds a StoreAvailabilityChecker from a Context, StoreCheck, ScreenSource
     * and AccessibilityToggle, in that provider order.
     */
    public AppServiceFactory(PlayerAnalyticsTracker playerAnalyticsTracker, Provider providerA, Provider providerB, Provider providerC, Provider providerD) {
        this.caseId = 1;
        this.source = playerAnalyticsTracker;
        this.providerA = providerA;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerD = providerD;
    }

    /**
     * caseId 2: get() builds a PlaybackQosReporter; the providers give TimeSource,
     * GetDeviceIdInteractor, SubscriptionSource and Uploader, and the remaining values come from
     * AppEnvironment.
     */
    public AppServiceFactory(HdSelectionModule hdSelectionModule, Provider providerA, Provider providerB, Provider providerC, Provider providerD) {
        this.caseId = 2;
        this.source = hdSelectionModule;
        this.providerA = providerA;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerD = providerD;
    }

    /**
     * caseId 3: get() hands Context, EnvironmentProvider, PassportFilterProvider and
     * PassportUidPreference results to provideNetworkGate.
     */
    public AppServiceFactory(ScreenHelper screenHelper, Provider providerA, Provider providerB, Provider providerC, Provider providerD) {
        this.caseId = 3;
        this.source = screenHelper;
        this.providerA = providerA;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerD = providerD;
    }

    /**
     * caseId 4 has no case label, so get() reaches it through default; that branch needs Koin to
     * be started.
     */
    public AppServiceFactory(PresenterModule presenterModule, Provider providerA, Provider providerB, Provider providerC, Provider providerD) {
        this.caseId = 4;
        this.source = presenterModule;
        this.providerA = providerA;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerD = providerD;
    }

    /**
     * Case 0 has an empty label and drops out of the switch to the code after it; any unlisted
     * value, including 4, takes the default branch.
     */
    @Override
    public Object get() {
        switch (this.caseId) {
            default: {
                PresenterModule presenterModule = (PresenterModule)this.source;
                // All four providers are resolved before the null checks below, so a null module
                // or result is caught only after every dependency was created.
                ActiveUserSubprofileIdPreference activeUserSubprofileIdPreference = (ActiveUserSubprofileIdPreference)this.providerA.get();
                UserSubprofileLoginCountPreference userSubprofileLoginCountPreference = (UserSubprofileLoginCountPreference)this.providerB.get();
                ItemMapper subscriptionMoviesHolder = (ItemMapper)this.providerC.get();
                // providerC and providerD both yield ItemMapper; their order decides which one
                // fills the regular slot and which the HD slot of the repository.
                ItemMapper hdSubscriptionMoviesHolder = (ItemMapper)this.providerD.get();
                Objects.requireNonNull(presenterModule);
                Intrinsics.checkNotNullParameter(activeUserSubprofileIdPreference, "subprofileIdPreference");
                Intrinsics.checkNotNullParameter(userSubprofileLoginCountPreference, "subprofileLoginCountPreference");
                // Reads the global Koin container; if Koin was not started, getOrNull returns null
                // and this branch throws IllegalStateException instead of building.
                Koin container = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
                if (container == null) {
                    String message = "KoinApplication has not been started".toString();
                    throw new IllegalStateException(message);
                }
                // Looks up the ProfileToggle binding in the root scope with no qualifier or
                // parameters and uses it as a no-argument function; Koin throws if no such binding
                // is defined.
                Function0 profileFlag = (Function0)container.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ProfileToggle.class), null, null);
                return new ActiveSubprofileRepository(activeUserSubprofileIdPreference, userSubprofileLoginCountPreference, profileFlag, subscriptionMoviesHolder, hdSubscriptionMoviesHolder, null, 32);
            }
            case 3: {
                // The source cast and the four provider results go straight to provideNetworkGate,
                // which holds all the checks for this case.
                return AppServiceFactory.provideNetworkGate((ScreenHelper)this.source, (Context)this.providerA.get(), (EnvironmentProvider)this.providerB.get(), (PassportFilterProvider)this.providerC.get(), (PassportUidPreference)this.providerD.get());
            }
            case 2: {
                HdSelectionModule hdSelectionModule = (HdSelectionModule)this.source;
                TimeSource timeSource = (TimeSource)this.providerA.get();
                GetDeviceIdInteractor getDeviceIdInteractor = (GetDeviceIdInteractor)this.providerB.get();
                SubscriptionSource subscriptionSource = (SubscriptionSource)this.providerC.get();
                Uploader uploader = (Uploader)this.providerD.get();
                Objects.requireNonNull(hdSelectionModule);
                Intrinsics.checkNotNullParameter(timeSource, "startTimeProvider");
                Intrinsics.checkNotNullParameter(getDeviceIdInteractor, "getDeviceIdInteractor");
                Intrinsics.checkNotNullParameter(subscriptionSource, "userRepository");
                Intrinsics.checkNotNullParameter(uploader, "qosReporter");
                // These values come from the AppEnvironment singleton rather than from providers,
                // and they are read again on each get() call.
                AppEnvironment appEnvironment = AppEnvironment.INSTANCE;
                int serviceId = KoinNetworkModuleKt.getServiceId(appEnvironment);
                String monitoringProject = KoinMonitoringModuleKt.getMonitoringProject(appEnvironment);
                String deviceVendor = KoinDeviceModuleKt.getDeviceVendor(appEnvironment);
                String deviceModel = KoinDeviceModuleKt.getDeviceModel(appEnvironment);
                String monitoringEnvironment = KoinMonitoringModuleKt.getMonitoringEnvironment(appEnvironment);
                String osVersion = KoinDeviceModuleKt.getOsVersion(appEnvironment);
                return new PlaybackQosReporter(serviceId, monitoringProject, timeSource, deviceVendor, deviceModel, monitoringEnvironment, osVersion, subscriptionSource, getDeviceIdInteractor, uploader, null, 1024);
            }
            case 1: {
                PlayerAnalyticsTracker playerAnalyticsTracker = (PlayerAnalyticsTracker)this.source;
                Context context = (Context)this.providerA.get();
                StoreCheck storeCheck = (StoreCheck)this.providerB.get();
                ScreenSource screenSource = (ScreenSource)this.providerC.get();
                AccessibilityToggle accessibilityToggle = (AccessibilityToggle)this.providerD.get();
                Objects.requireNonNull(playerAnalyticsTracker);
                Intrinsics.checkNotNullParameter(context, "appContext");
                Intrinsics.checkNotNullParameter(storeCheck, "inAppAvailableForPlatformProvider");
                Intrinsics.checkNotNullParameter(screenSource, "mediaBillingTargetProvider");
                Intrinsics.checkNotNullParameter(accessibilityToggle, "googleInAppsFlag");
                return new StoreAvailabilityChecker(context, storeCheck, screenSource, accessibilityToggle);
            }
            case 0: 
        }
        // Case 0 path: wraps the tracker set in EvgenAnalyticsTrackers first, then builds the
        // analytics object around it together with the two parameter providers.
        BindFilter bindFilter = (BindFilter)this.source;
        Set set = (Set)this.providerA.get();
        GlobalParamsProvider globalParamsProvider = (GlobalParamsProvider)this.providerB.get();
        ValueProvider valueProvider = (ValueProvider)this.providerC.get();
        AnnounceTransform announceTransform = (AnnounceTransform)this.providerD.get();
        Objects.requireNonNull(bindFilter);
        Intrinsics.checkNotNullParameter(set, "trackers");
        Intrinsics.checkNotNullParameter(globalParamsProvider, "globalParamsProvider");
        Intrinsics.checkNotNullParameter(valueProvider, "platformParamsProvider");
        Intrinsics.checkNotNullParameter(announceTransform, "exec");
        // The AnnounceTransform is cast to a one-argument Kotlin function; an instance that is not
        // a Function1 throws ClassCastException here, after the null checks have passed.
        EvgenAnalyticsTrackers evgenAnalyticsTrackers = new EvgenAnalyticsTrackers(set, (kotlin.jvm.functions.Function1) announceTransform);
        return new EvgenAnalytics(evgenAnalyticsTrackers, globalParamsProvider, valueProvider);
    }

    /**
     * Static, so it works without a factory instance; it checks the module and all four arguments,
     * then returns a new PassportAccountRepositoryImpl typed as AccountRepository.
     */
    public static AccountRepository provideNetworkGate(ScreenHelper screenHelper, Context context, EnvironmentProvider environmentProvider, PassportFilterProvider passportFilterProvider, PassportUidPreference passportUidPreference) {
        Objects.requireNonNull(screenHelper);
        Intrinsics.checkNotNullParameter(context, "appContext");
        Intrinsics.checkNotNullParameter(environmentProvider, "environmentProvider");
        Intrinsics.checkNotNullParameter(passportFilterProvider, "filterProvider");
        Intrinsics.checkNotNullParameter(passportUidPreference, "uidPreference");
        return new PassportAccountRepositoryImpl(context, environmentProvider, passportFilterProvider, passportUidPreference);
    }
}
