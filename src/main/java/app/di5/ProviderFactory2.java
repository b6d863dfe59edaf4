/*
 * One Dagger factory class serves three bindings, chosen by which constructor runs: variant 0
 * builds a GlobalParamsProvider, 1 a NavigationDrawerPresenter and 2 a
 * DefaultCommunicationResolver. The six provider fields and owner are shared slots whose names fit
 * only variant 0. The other constructors put differently typed providers into them, and get casts
 * each slot back to the type its variant expects. Each get call asks every provider in its branch
 * for a value once and returns a new object, so nothing is cached here.
 */
package app.di5;

import environment.AppEnvironment;
import app.params.GlobalParamsProvider;
import app.preferences.ActiveUserSubprofileIdPreference;
import app.preferences.DeviceTokenPreference;
import app.preferences.PassportUidPreference;
import app.experiments.ExpRepository;
import app.di.factories.CommunicationModule;
import app.featureflags.CastToggle;
import app.featureflags.FlagStateToggle;
import app.featureflags.MusicSettingsFlagHolder;
import app.featureflags.MusicToggle;
import app.android.res.DeauthorizeFlow;
import app.navigation.MovieDetailsNavigator;
import navdrawer.AvailablePagesProvider;
import navdrawer.NavigationDrawerPresenter;
import purchase.ContentListRequest;
import purchase.FilmOfferLoader;
import storecheck.StoreAvailabilityChecker;
import subscription.SubscriptionSource;
import subscription.ValueHolder;
import utm.UtmProvider;
import ru.syreno.domain.communication.DefaultCommunicationResolver;
import ru.syreno.domain.di.module.KoinDeviceModuleKt;
import ru.syreno.domain.di.module.KoinNetworkModuleKt;

import java.util.Objects;

public final class ProviderFactory2 implements dagger.internal.Factory {
    /**
     * Set only by the constructors, to 0, 1 or 2; get uses it to decide how to read the slots.
     */
    public final int variant;
    /**
     * Holds a GlobalParamsModule for variant 0 and a CommunicationModule for variant 2; for
     * variant 1 it holds the provider of MusicToggle rather than a module.
     */
    public final Object owner;
    /**
     * The generic types on these slots hold only for variant 0; the raw constructor parameters let
     * other provider types in, so a mismatched provider surfaces as a ClassCastException inside
     * get rather than at construction.
     */
    public final javax.inject.Provider<PassportUidPreference> passportUidPreferenceProvider;
    public final javax.inject.Provider<ActiveUserSubprofileIdPreference> activeUserSubprofileIdPreferenceProvider;
    public final javax.inject.Provider<SubscriptionSource> userRepositoryProvider;
    public final javax.inject.Provider<ExpRepository> expsHolderProvider;
    public final javax.inject.Provider<UtmProvider> utmsHolderProvider;
    public final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

    /**
     * Variant 1: the seven arguments fill the slots in order, with the last one going into owner;
     * the parameter names describe what each slot holds here, not the field names.
     */
    public ProviderFactory2(javax.inject.Provider availablePagesProvider, javax.inject.Provider valueHolderProvider, javax.inject.Provider deviceTokenPreferenceProvider, javax.inject.Provider castToggleProvider, javax.inject.Provider flagStateToggleProvider, javax.inject.Provider musicSettingsFlagHolderProvider, javax.inject.Provider musicToggleProvider) {
        this.variant = 1;
        this.passportUidPreferenceProvider = availablePagesProvider;
        this.activeUserSubprofileIdPreferenceProvider = valueHolderProvider;
        this.userRepositoryProvider = deviceTokenPreferenceProvider;
        this.expsHolderProvider = castToggleProvider;
        this.utmsHolderProvider = flagStateToggleProvider;
        this.gsonProvider = musicSettingsFlagHolderProvider;
        this.owner = musicToggleProvider;
    }

    /**
     * Variant 2: the module goes into owner and the six providers fill the slots in order, so
     * directionsProvider sits in passportUidPreferenceProvider and inAppSettingsProvider sits in
     * gsonProvider.
     */
    public ProviderFactory2(CommunicationModule module, javax.inject.Provider directionsProvider, javax.inject.Provider userRepositoryProvider, javax.inject.Provider logoutHelperProvider, javax.inject.Provider purchaseOptionsProvider, javax.inject.Provider subscriptionOptionsProvider, javax.inject.Provider inAppSettingsProvider) {
        this.variant = 2;
        this.owner = module;
        this.passportUidPreferenceProvider = directionsProvider;
        this.activeUserSubprofileIdPreferenceProvider = userRepositoryProvider;
        this.userRepositoryProvider = logoutHelperProvider;
        this.expsHolderProvider = purchaseOptionsProvider;
        this.utmsHolderProvider = subscriptionOptionsProvider;
        this.gsonProvider = inAppSettingsProvider;
    }

    /**
     * Variant 0: the module goes into owner and r3 to r8 fill the slots so that each field name
     * matches what it supplies.
     */
    public ProviderFactory2(GlobalParamsModule module, javax.inject.Provider r3, javax.inject.Provider r4, javax.inject.Provider r5, javax.inject.Provider r6, javax.inject.Provider r7, javax.inject.Provider r8) {
        this.variant = 0;
        this.owner = module;
        this.passportUidPreferenceProvider = r3;
        this.activeUserSubprofileIdPreferenceProvider = r4;
        this.userRepositoryProvider = r5;
        this.expsHolderProvider = r6;
        this.utmsHolderProvider = r7;
        this.gsonProvider = r8;
    }

    @Override
    public Object get() {
        int variant = this.variant;
        if (variant == 0) {
            GlobalParamsModule module = (GlobalParamsModule) this.owner;
            // All six providers are queried before any null check, so their get calls run even
            // when a later check throws.
            PassportUidPreference passportUidPreference = this.passportUidPreferenceProvider.get();
            ActiveUserSubprofileIdPreference activeUserSubprofileIdPreference = this.activeUserSubprofileIdPreferenceProvider.get();
            SubscriptionSource userRepository = this.userRepositoryProvider.get();
            ExpRepository expsHolder = this.expsHolderProvider.get();
            UtmProvider utmsHolder = this.utmsHolderProvider.get();
            com.google.gson.Gson gson = this.gsonProvider.get();
            // The module is only checked for null and not otherwise used; each
            // checkNotNullParameter throws on a null value.
            Objects.requireNonNull(module);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(passportUidPreference, "passportUidPreference");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activeUserSubprofileIdPreference, "activeUserSubprofileIdPreference");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userRepository, "userRepository");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expsHolder, "expsHolder");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(utmsHolder, "utmsHolder");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");
            // The local is assigned inside the argument list of the return below, so getPlatform
            // receives AppEnvironment.INSTANCE first and getDeviceType and getDeviceInfoProvider
            // then reuse the same reference.
            AppEnvironment environment;
            // The platform, device type and display info all come from the same global
            // environment instance rather than from injected providers.
            return new GlobalParamsProvider(passportUidPreference, activeUserSubprofileIdPreference, userRepository, expsHolder, utmsHolder, KoinNetworkModuleKt.getPlatform(environment = AppEnvironment.INSTANCE), KoinDeviceModuleKt.getDeviceType(environment), KoinDeviceModuleKt.getDeviceInfoProvider(environment), gson);
        } else if (variant == 1) {
            // This branch does no null checks, so a null from any provider is passed straight to
            // the presenter.
            AvailablePagesProvider availablePagesProvider = (AvailablePagesProvider) ((javax.inject.Provider) this.passportUidPreferenceProvider).get();
            ValueHolder valueHolder = (ValueHolder) ((javax.inject.Provider) this.activeUserSubprofileIdPreferenceProvider).get();
            DeviceTokenPreference deviceTokenPreference = (DeviceTokenPreference) ((javax.inject.Provider) this.userRepositoryProvider).get();
            // CastToggle is fetched fourth, matching the constructor order, but it goes last to
            // NavigationDrawerPresenter, while flagStateToggle and musicToggle take the fourth and
            // fifth places; keep both orders in mind when reordering.
            CastToggle castToggle = (CastToggle) ((javax.inject.Provider) this.expsHolderProvider).get();
            FlagStateToggle flagStateToggle = (FlagStateToggle) ((javax.inject.Provider) this.utmsHolderProvider).get();
            MusicSettingsFlagHolder musicSettingsFlagHolder = (MusicSettingsFlagHolder) ((javax.inject.Provider) this.gsonProvider).get();
            MusicToggle musicToggle = (MusicToggle) ((javax.inject.Provider) this.owner).get();
            return new NavigationDrawerPresenter(availablePagesProvider, valueHolder, deviceTokenPreference, flagStateToggle, musicToggle, musicSettingsFlagHolder, castToggle);
        } else {
            // Reached for every variant other than 0 and 1; the constructors only ever set 2 here.
            CommunicationModule communicationModule = (CommunicationModule) this.owner;
            MovieDetailsNavigator directions = (MovieDetailsNavigator) ((javax.inject.Provider) this.passportUidPreferenceProvider).get();
            SubscriptionSource userRepository2 = (SubscriptionSource) ((javax.inject.Provider) this.activeUserSubprofileIdPreferenceProvider).get();
            DeauthorizeFlow logoutHelper = (DeauthorizeFlow) ((javax.inject.Provider) this.userRepositoryProvider).get();
            FilmOfferLoader getPurchaseOptionsInteractor = (FilmOfferLoader) ((javax.inject.Provider) this.expsHolderProvider).get();
            ContentListRequest getSubscriptionOptionsInteractor = (ContentListRequest) ((javax.inject.Provider) this.utmsHolderProvider).get();
            StoreAvailabilityChecker inAppSettings = (StoreAvailabilityChecker) ((javax.inject.Provider) this.gsonProvider).get();
            // As in variant 0, the module is only null-checked, and only after all six providers
            // have already been asked for values.
            Objects.requireNonNull(communicationModule);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(directions, "directions");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userRepository2, "userRepository");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logoutHelper, "logoutHelper");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getPurchaseOptionsInteractor, "getPurchaseOptionsInteractor");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getSubscriptionOptionsInteractor, "getSubscriptionOptionsInteractor");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inAppSettings, "inAppSettings");
            // Arguments go to DefaultCommunicationResolver in the same order as the constructor
            // parameters and slots.
            return new DefaultCommunicationResolver(directions, userRepository2, logoutHelper, getPurchaseOptionsInteractor, getSubscriptionOptionsInteractor, inAppSettings);
        }
    }
}
