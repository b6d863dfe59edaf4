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

/**
 * One factory class serves three bindings, picked by variant: 0 builds GlobalParamsProvider, 1
 * NavigationDrawerPresenter, 2 DefaultCommunicationResolver. The field names fit variant 0 only;
 * the other variants store providers of unrelated types in the same slots.
 */
public final class ProviderFactory2 implements dagger.internal.d_2 {
    public final int variant;
    /**
     * Holds the module for variants 0 and 2, but the seventh provider (the music toggle) for
     * variant 1.
     */
    public final Object owner;
    public final zk.a_2<PassportUidPreference> passportUidPreferenceProvider;
    public final zk.a_2<ActiveUserSubprofileIdPreference> activeUserSubprofileIdPreferenceProvider;
    public final zk.a_2<SubscriptionSource> userRepositoryProvider;
    public final zk.a_2<ExpRepository> expsHolderProvider;
    public final zk.a_2<UtmProvider> utmsHolderProvider;
    public final zk.a_2<com.google.gson.Gson> gsonProvider;

    /**
     * Variant 1: there is no module, so the last provider goes into owner. The argument order must
     * match the casts in get().
     */
    public ProviderFactory2(zk.a_2 availablePagesProvider, zk.a_2 valueHolderProvider, zk.a_2 deviceTokenPreferenceProvider, zk.a_2 castToggleProvider, zk.a_2 flagStateToggleProvider, zk.a_2 musicSettingsFlagHolderProvider, zk.a_2 musicToggleProvider) {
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
     * Variant 2: the module goes into owner and the six providers fill the slots in order.
     */
    public ProviderFactory2(CommunicationModule module, zk.a_2 directionsProvider, zk.a_2 userRepositoryProvider, zk.a_2 logoutHelperProvider, zk.a_2 purchaseOptionsProvider, zk.a_2 subscriptionOptionsProvider, zk.a_2 inAppSettingsProvider) {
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
     * Variant 0: the module goes into owner and the six providers fill the slots in order.
     */
    public ProviderFactory2(GlobalParamsModule module, zk.a_2 r3, zk.a_2 r4, zk.a_2 r5, zk.a_2 r6, zk.a_2 r7, zk.a_2 r8) {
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
        // Any variant other than 0 or 1 takes the last branch; the constructors only ever set 0, 1
        // or 2.
        int variant = this.variant;
        if (variant == 0) {
            GlobalParamsModule module = (GlobalParamsModule) this.owner;
            // Every provider is asked before any check runs, so a null from a later provider is
            // reported only after all have been fetched.
            PassportUidPreference passportUidPreference = this.passportUidPreferenceProvider.get();
            ActiveUserSubprofileIdPreference activeUserSubprofileIdPreference = this.activeUserSubprofileIdPreferenceProvider.get();
            SubscriptionSource userRepository = this.userRepositoryProvider.get();
            ExpRepository expsHolder = this.expsHolderProvider.get();
            UtmProvider utmsHolder = this.utmsHolderProvider.get();
            com.google.gson.Gson gson = this.gsonProvider.get();
            // The module is only checked for null; nothing else is read from it.
            Objects.requireNonNull(module);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(passportUidPreference, "passportUidPreference");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activeUserSubprofileIdPreference, "activeUserSubprofileIdPreference");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userRepository, "userRepository");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expsHolder, "expsHolder");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(utmsHolder, "utmsHolder");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gson, "gson");
            AppEnvironment environment;
            // The platform, device type and display info all come from the same global
            // environment instance rather than from injected providers.
            return new GlobalParamsProvider(passportUidPreference, activeUserSubprofileIdPreference, userRepository, expsHolder, utmsHolder, KoinNetworkModuleKt.getPlatform(environment = AppEnvironment.INSTANCE), KoinDeviceModuleKt.getDeviceType(environment), KoinDeviceModuleKt.getDeviceInfoProvider(environment), gson);
        } else if (variant == 1) {
            // These casts are checked only when get() runs, so a provider passed in the wrong
            // constructor position fails here with a ClassCastException, not at construction.
            AvailablePagesProvider availablePagesProvider = (AvailablePagesProvider) ((zk.a_2) this.passportUidPreferenceProvider).get();
            ValueHolder valueHolder = (ValueHolder) ((zk.a_2) this.activeUserSubprofileIdPreferenceProvider).get();
            DeviceTokenPreference deviceTokenPreference = (DeviceTokenPreference) ((zk.a_2) this.userRepositoryProvider).get();
            CastToggle castToggle = (CastToggle) ((zk.a_2) this.expsHolderProvider).get();
            FlagStateToggle flagStateToggle = (FlagStateToggle) ((zk.a_2) this.utmsHolderProvider).get();
            MusicSettingsFlagHolder musicSettingsFlagHolder = (MusicSettingsFlagHolder) ((zk.a_2) this.gsonProvider).get();
            // For this variant owner is a provider, not a module.
            MusicToggle musicToggle = (MusicToggle) ((zk.a_2) this.owner).get();
            return new NavigationDrawerPresenter(availablePagesProvider, valueHolder, deviceTokenPreference, flagStateToggle, musicToggle, musicSettingsFlagHolder, castToggle);
        } else {
            CommunicationModule communicationModule = (CommunicationModule) this.owner;
            MovieDetailsNavigator directions = (MovieDetailsNavigator) ((zk.a_2) this.passportUidPreferenceProvider).get();
            SubscriptionSource userRepository2 = (SubscriptionSource) ((zk.a_2) this.activeUserSubprofileIdPreferenceProvider).get();
            DeauthorizeFlow logoutHelper = (DeauthorizeFlow) ((zk.a_2) this.userRepositoryProvider).get();
            FilmOfferLoader getPurchaseOptionsInteractor = (FilmOfferLoader) ((zk.a_2) this.expsHolderProvider).get();
            ContentListRequest getSubscriptionOptionsInteractor = (ContentListRequest) ((zk.a_2) this.utmsHolderProvider).get();
            StoreAvailabilityChecker inAppSettings = (StoreAvailabilityChecker) ((zk.a_2) this.gsonProvider).get();
            Objects.requireNonNull(communicationModule);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(directions, "directions");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userRepository2, "userRepository");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logoutHelper, "logoutHelper");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getPurchaseOptionsInteractor, "getPurchaseOptionsInteractor");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getSubscriptionOptionsInteractor, "getSubscriptionOptionsInteractor");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inAppSettings, "inAppSettings");
            return new DefaultCommunicationResolver(directions, userRepository2, logoutHelper, getPurchaseOptionsInteractor, getSubscriptionOptionsInteractor, inAppSettings);
        }
    }
}
