/*
 * Builds objects for the dependency graph through one Dagger Factory class that serves 23
 * different bindings. Each constructor overload sets its own caseId from 0 to 22 and stores the
 * owning module and three providers. get() switches on caseId and returns the matching object.
 * Cases 8 to 17 go through provideActivityRouter, which builds a screen's FeatureRouter. Cases 18
 * and 20 to 22 go through providePlayerBuilder, which builds a player builder. The other cases
 * construct config, cache, billing, stats, auth, profile and timing objects inline, and no result
 * is kept between calls, so each get() repeats the whole construction.
 */
package app.di5;

import appmodule.AppModule;
import android.content.Context;

import app.config2.DebugNetworkConfig;
import app.config2.EndPoint;
import config2.ConfigSource;
import config2.InvalidatableConfigSource;
import app.content4.ScreenHelper;
import app.di4.ContentPlayerModule;
import app.di4.DeepLinkRouterModule;
import app.di4.LogoutModule;
import app.di4.NpsDialogGraphModule;
import app.passport.AccountRepository;
import app.passport.UidHolder;
import app.passport.UidProvider;
import app.preferences.DeviceIdPreference;
import app.preferences.PartnerBindingsPreference;
import app.reporting.EventReporter;
import app.reporting.UserProfileReporter;
import app.stub.TitleProvider;
import app.user.ProfileRepositoryImpl;
import app.utils2.AppHelpers;
import api.HttpClientProvider;
import app.auth.TvPassportAuthInitializer;
import kotlin.jvm.internal.Intrinsics;
import environment.AppEnvironment;
import com.google.gson.Gson;
import config3.CompositeConfigProvider;
import configsource.BunkerConfigSource;
import configsource.ExperimentsConfigSource;
import configsource.FirebaseConfigSource;
import data.cache.ClearableListCache;
import data.cache.CompositeCache;
import data.cache.EmptyCache;
import data.cache.ItemSetCache;
import deeplink.PartnerDeepLinkHandler;
import navigation.FeatureRouter;
import navigation.RouterFactory;
import app.presenter.PresenterModule;
import purchase.CachedDataSupplier;
import purchase.PlatformConfigSupplier;
import purchase.ProductLoader;
import purchase.PurchaseLoader;
import ru.syreno.billing.model.Billing;
import ru.syreno.domain.config.DefaultConfigRepository;
import ru.syreno.domain.di.module.KoinNetworkModuleKt;
import ru.syreno.domain.player.TimingsRepositoryImpl;
import ru.syreno.domain.stat.UserStat;
import ru.syreno.shared.common.provider.ApplicationStoreType;
import ru.syreno.tv.hd.presentation.favorites.FavoritesActivity;
import ru.syreno.tv.hd.presentation.filmography.FilmographyActivity;
import ru.syreno.tv.hd.presentation.purchases.PurchasesActivity;
import ru.syreno.tv.hd.presentation.user.HdUserProfileActivity;
import ru.syreno.tv.presentation.deeplink.DeepLinkRouterActivity;
import ru.syreno.tv.presentation.inappupdate.ForceUpdateActivity;
import ru.syreno.tv.presentation.player.ContentPlayerActivity;
import ru.syreno.tv.presentation.player.TvContentPlayerActivity;
import ru.syreno.tv.presentation.splash.SplashActivity;
import ru.syreno.tv.presentation.user.LogoutActivity;
import ru.yandex.video.player.PlayerDelegateFactory;
import ru.yandex.video.player.PlayerStrategyFactory;
import ru.yandex.video.player.YandexPlayerBuilder;
import subscription.ValueHolder;
import util.SystemStateHandlerSelector;
import player.DefaultPlayerModule;
import player.ParallelPlayerModule;
import app.player.wiring.PlayerFactoriesKt;
import app.player.wiring.PlayerModule;
import player.SimplePlayerModule;
import player.TimingsModule;
import app.di.factories.EmptyFactory;
import app.tags.ProviderArgument;
import app.tags.ProviderHolder;
import app.tags.ProviderTag;
import inject.Provider;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import dagger.internal.Factory;

public final class MultiProviderFactory implements Factory {

    /**
     * Owning module, stored as Object and cast back in get() to the type that matches caseId.
     * Because the cast depends on caseId, module and caseId are only consistent when both are set
     * by the same constructor. In every case the module is only null-checked, after the providers
     * that case resolves up front.
     */
    public final Object module;
    /**
     * Each case casts the result of get() to its own type; what a given instance holds depends on
     * its case.
     */
    public final Provider firstProvider;
    /**
     * Case 0 passes this provider itself to the repository instead of resolving it. Every other
     * case calls get() on it once per call of this factory's get().
     */
    public final Provider secondProvider;
    /**
     * Cases 0, 18 and 21 do not resolve this provider at the start. Case 0 passes it through
     * unresolved, and cases 18 and 21 call get() only after the argument checks.
     */
    public final Provider thirdProvider;
    // Selects which binding this instance provides; fixed by the constructor overload used.
    public final int caseId;

    /**
     * Overloads that take the same module type are told apart only by the type of an extra marker
     * argument, which is never stored. SystemStateHandlerSelector alone gives case 0, with
     * ProviderArgument case 7, with ProviderHolder case 12, and with ProviderTag case 15.
     */
    public MultiProviderFactory(SystemStateHandlerSelector module, Provider p1, Provider p2, Provider p3) {
        this.caseId = 0;
        this.module = module;
        this.firstProvider = p1;
        this.secondProvider = p2;
        this.thirdProvider = p3;
    }

    /**
     * Case 1 builds a PartnerDeepLinkHandler from a title provider, the account repository and the
     * partner bindings preference.
     */
    public MultiProviderFactory(AppModule module, Provider p1, Provider p2, Provider p3) {
        this.caseId = 1;
        this.module = module;
        this.firstProvider = p1;
        this.secondProvider = p2;
        this.thirdProvider = p3;
    }

    /**
     * Without a marker this module type gives case 2, the composite cache. With a ProviderArgument
     * marker it gives case 10, the favorites router.
     */
    public MultiProviderFactory(com.bumptech.glide.load.engine.n_2 module, Provider p1, Provider p2, Provider p3) {
        this.caseId = 2;
        this.module = module;
        this.firstProvider = p1;
        this.secondProvider = p2;
        this.thirdProvider = p3;
    }

    /**
     * Case 3 builds the Billing object. Its three providers must yield a Context, the account
     * repository and the application store type, in that order.
     */
    public MultiProviderFactory(PlayerAnalyticsTracker module, Provider p1, Provider p2, Provider p3) {
        this.caseId = 3;
        this.module = module;
        this.firstProvider = p1;
        this.secondProvider = p2;
        this.thirdProvider = p3;
    }

    public MultiProviderFactory(EmptyFactory module, Provider p1, Provider p2, Provider p3) {
        this.caseId = 4;
        this.module = module;
        this.firstProvider = p1;
        this.secondProvider = p2;
        this.thirdProvider = p3;
    }

    public MultiProviderFactory(PresenterModule module, Provider p1, Provider p2, Provider p3) {
        this.caseId = 5;
        this.module = module;
        this.firstProvider = p1;
        this.secondProvider = p2;
        this.thirdProvider = p3;
    }

    /**
     * PresenterModule maps to four cases: no marker 5, ProviderArgument 6, ProviderHolder 11 and
     * ProviderTag 13. A null marker needs a cast to its type so that Java can pick the overload,
     * and that type alone decides the case.
     */
    public MultiProviderFactory(PresenterModule module, Provider p1, Provider p2, Provider p3, ProviderArgument marker) {
        this.caseId = 6;
        this.module = module;
        this.firstProvider = p1;
        this.secondProvider = p2;
        this.thirdProvider = p3;
    }

    public MultiProviderFactory(SystemStateHandlerSelector module, Provider p1, Provider p2, Provider p3, ProviderArgument marker) {
        this.caseId = 7;
        this.module = module;
        this.firstProvider = p1;
        this.secondProvider = p2;
        this.thirdProvider = p3;
    }

    /**
     * Cases 8 through 17 all produce a FeatureRouter. Each case's first provider must yield the
     * activity class that provideActivityRouter casts to for that case.
     */
    public MultiProviderFactory(ContentPlayerModule module, Provider p1, Provider p2, Provider p3) {
        this.caseId = 8;
        this.module = module;
        this.firstProvider = p1;
        this.secondProvider = p2;
        this.thirdProvider = p3;
    }

    public MultiProviderFactory(DeepLinkRouterModule module, Provider p1, Provider p2, Provider p3) {
        this.caseId = 9;
        this.module = module;
        this.firstProvider = p1;
        this.secondProvider = p2;
        this.thirdProvider = p3;
    }

    public MultiProviderFactory(com.bumptech.glide.load.engine.n_2 module, Provider p1, Provider p2, Provider p3, ProviderArgument marker) {
        this.caseId = 10;
        this.module = module;
        this.firstProvider = p1;
        this.secondProvider = p2;
        this.thirdProvider = p3;
    }

    public MultiProviderFactory(PresenterModule module, Provider p1, Provider p2, Provider p3, ProviderHolder marker) {
        this.caseId = 11;
        this.module = module;
        this.firstProvider = p1;
        this.secondProvider = p2;
        this.thirdProvider = p3;
    }

    public MultiProviderFactory(SystemStateHandlerSelector module, Provider p1, Provider p2, Provider p3, ProviderHolder marker) {
        this.caseId = 12;
        this.module = module;
        this.firstProvider = p1;
        this.secondProvider = p2;
        this.thirdProvider = p3;
    }

    public MultiProviderFactory(PresenterModule module, Provider p1, Provider p2, Provider p3, ProviderTag marker) {
        this.caseId = 13;
        this.module = module;
        this.firstProvider = p1;
        this.secondProvider = p2;
        this.thirdProvider = p3;
    }

    public MultiProviderFactory(LogoutModule module, Provider p1, Provider p2, Provider p3) {
        this.caseId = 14;
        this.module = module;
        this.firstProvider = p1;
        this.secondProvider = p2;
        this.thirdProvider = p3;
    }

    public MultiProviderFactory(SystemStateHandlerSelector module, Provider p1, Provider p2, Provider p3, ProviderTag marker) {
        this.caseId = 15;
        this.module = module;
        this.firstProvider = p1;
        this.secondProvider = p2;
        this.thirdProvider = p3;
    }

    public MultiProviderFactory(ScreenHelper module, Provider p1, Provider p2, Provider p3) {
        this.caseId = 16;
        this.module = module;
        this.firstProvider = p1;
        this.secondProvider = p2;
        this.thirdProvider = p3;
    }

    public MultiProviderFactory(NpsDialogGraphModule module, Provider p1, Provider p2, Provider p3) {
        this.caseId = 17;
        this.module = module;
        this.firstProvider = p1;
        this.secondProvider = p2;
        this.thirdProvider = p3;
    }

    /**
     * Cases 18, 20, 21 and 22 each expect a Context, a PlayerDelegateFactory and a strategy
     * factory from the three providers, in that order.
     */
    public MultiProviderFactory(PlayerModule module, Provider p1, Provider p2, Provider p3) {
        this.caseId = 18;
        this.module = module;
        this.firstProvider = p1;
        this.secondProvider = p2;
        this.thirdProvider = p3;
    }

    /**
     * Case 19 builds TimingsRepositoryImpl from an HTTP client provider, a Gson instance and a
     * value holder.
     */
    public MultiProviderFactory(TimingsModule module, Provider p1, Provider p2, Provider p3) {
        this.caseId = 19;
        this.module = module;
        this.firstProvider = p1;
        this.secondProvider = p2;
        this.thirdProvider = p3;
    }

    public MultiProviderFactory(SimplePlayerModule module, Provider p1, Provider p2, Provider p3) {
        this.caseId = 20;
        this.module = module;
        this.firstProvider = p1;
        this.secondProvider = p2;
        this.thirdProvider = p3;
    }

    public MultiProviderFactory(ParallelPlayerModule module, Provider p1, Provider p2, Provider p3) {
        this.caseId = 21;
        this.module = module;
        this.firstProvider = p1;
        this.secondProvider = p2;
        this.thirdProvider = p3;
    }

    public MultiProviderFactory(DefaultPlayerModule module, Provider p1, Provider p2, Provider p3) {
        this.caseId = 22;
        this.module = module;
        this.firstProvider = p1;
        this.secondProvider = p2;
        this.thirdProvider = p3;
    }

    /**
     * Dispatches on caseId. Cases 0 to 7 and 19 are built inline, cases 8 to 17 are delegated to
     * provideActivityRouter, and case 18 and cases 20 to 22 are delegated to providePlayerBuilder.
     * Since the constructors only set 0 to 22, the default branch is reached only for 22.
     */
    @Override
    public Object get() {
        switch (caseId) {
            // Only the config supplier is resolved here. The second and third providers are handed
            // to DefaultConfigRepository unresolved, so that repository decides when to read the
            // invalidatable and bunker config sources.
            case 0: {
                SystemStateHandlerSelector module = (SystemStateHandlerSelector) this.module;
                PlatformConfigSupplier platformConfigSupplier = (PlatformConfigSupplier) this.firstProvider.get();
                Provider<InvalidatableConfigSource> provider = this.secondProvider;
                Provider<BunkerConfigSource> provider2 = this.thirdProvider;
                // The module check runs after firstProvider.get(), so a null module still triggers
                // that provider before the exception. The same order holds in every inline case.
                Objects.requireNonNull(module);
                // Each Intrinsics check throws on a null value and names the given parameter in
                // the message. In this case it is the provider objects themselves that are
                // checked, not their values.
                Intrinsics.checkNotNullParameter(platformConfigSupplier, "getConfigInteractor");
                Intrinsics.checkNotNullParameter(provider, "configProviderProvider");
                Intrinsics.checkNotNullParameter(provider2, "bunkerConfigSourceProvider");
                return new DefaultConfigRepository(platformConfigSupplier, provider, provider2);
            }
            // All three dependencies are resolved eagerly and checked before
            // PartnerDeepLinkHandler is constructed with them in the same order.
            case 1: {
                AppModule module = (AppModule) this.module;
                TitleProvider titleProvider = (TitleProvider) this.firstProvider.get();
                AccountRepository accountRepository = (AccountRepository) this.secondProvider.get();
                PartnerBindingsPreference partnerBindingsPreference = (PartnerBindingsPreference) this.thirdProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(titleProvider, "codeSource");
                Intrinsics.checkNotNullParameter(accountRepository, "passportHelper");
                Intrinsics.checkNotNullParameter(partnerBindingsPreference, "partnerBindingPreference");
                return new PartnerDeepLinkHandler(titleProvider, accountRepository, partnerBindingsPreference);
            }
            // The three caches reach CompositeCache in a fixed order: list cache, then item-set
            // cache, then empty cache. Changing the order would change which constructor slot each
            // fills.
            case 2: {
                com.bumptech.glide.load.engine.n_2 module = (com.bumptech.glide.load.engine.n_2) this.module;
                ClearableListCache clearableListCache = (ClearableListCache) this.firstProvider.get();
                ItemSetCache itemSetCache = (ItemSetCache) this.secondProvider.get();
                EmptyCache emptyCache = (EmptyCache) this.thirdProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(clearableListCache, "expInfosRepository");
                Intrinsics.checkNotNullParameter(itemSetCache, "expDefaultsRepository");
                Intrinsics.checkNotNullParameter(emptyCache, "expFallbacksRepository");
                return new CompositeCache(clearableListCache, itemSetCache, emptyCache);
            }
            // Billing is assembled from derived values: a user identifier provider, the package
            // name, a store value string, a user agent, a network config and a logger. The values
            // are computed in this order before the single constructor call.
            case 3: {
                PlayerAnalyticsTracker playerAnalyticsTracker = (PlayerAnalyticsTracker) this.module;
                Context context = (Context) this.firstProvider.get();
                AccountRepository accountRepository = (AccountRepository) this.secondProvider.get();
                ApplicationStoreType applicationStoreType = (ApplicationStoreType) this.thirdProvider.get();
                Objects.requireNonNull(playerAnalyticsTracker);
                Intrinsics.checkNotNullParameter(context, "appContext");
                Intrinsics.checkNotNullParameter(accountRepository, "passportHelper");
                // The account repository and the context are wrapped into the identifier provider
                // that Billing receives as its fourth argument.
                UserIdentifierProvider userIdentifierProvider = new UserIdentifierProvider(accountRepository, context);
                String packageName = context.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "appContext.packageName");
                // A null store type, or one whose getValue() returns null, becomes the empty
                // string, so Billing always gets a non-null store value. For example, a missing
                // store type gives "".
                String value = applicationStoreType == null ? null : applicationStoreType.getValue();
                if (value == null) {
                    value = "";
                }
                // The user agent comes from the global AppEnvironment.environment, not from any
                // provider, so it depends on that static state being set before this call.
                String userAgent$native_api_release = KoinNetworkModuleKt.getUserAgent(AppEnvironment.environment);
                Intrinsics.checkNotNullParameter(userAgent$native_api_release, "userAgent");
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                EndPoint.Companion endPointCompanion = EndPoint.Companion;
                // The network config is always built for EndPoint.PRODUCTION here. The remaining
                // constructor arguments are fixed literals, so no provider can change the
                // endpoint.
                EndPoint endPoint = EndPoint.PRODUCTION;
                DebugNetworkConfig debugNetworkConfig = new DebugNetworkConfig(endPoint, null, null, 6);
                PaymentSdkLogger paymentSdkLogger = new PaymentSdkLogger();
                // The context Billing gets is the application context taken from an application
                // context. The expression check fails if that call returns null.
                Context billingContext = applicationContext.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(billingContext, "context.applicationContext");
                // Billing's arguments in order are: context, service name, service token,
                // identifier provider, a true flag, network config, public key, package name,
                // store value, user agent and logger.
                return new Billing(billingContext, "YOUR_SERVICE_NAME", "YOUR_SERVICE_TOKEN", userIdentifierProvider, true, debugNetworkConfig, "YOUR_PAYMENT_PUBLIC_KEY", packageName, value, userAgent$native_api_release, paymentSdkLogger);
            }
            // UserStat receives the platform string computed from the global environment, passed
            // between the event reporter and the device id preference.
            case 4: {
                EmptyFactory emptyFactory = (EmptyFactory) this.module;
                UserProfileReporter userProfileReporter = (UserProfileReporter) this.firstProvider.get();
                EventReporter eventReporter = (EventReporter) this.secondProvider.get();
                DeviceIdPreference deviceIdPreference = (DeviceIdPreference) this.thirdProvider.get();
                Objects.requireNonNull(emptyFactory);
                Intrinsics.checkNotNullParameter(userProfileReporter, "userProfileReporter");
                Intrinsics.checkNotNullParameter(eventReporter, "eventReporter");
                Intrinsics.checkNotNullParameter(deviceIdPreference, "deviceIdPreference");
                String platform = KoinNetworkModuleKt.getPlatform(AppEnvironment.environment);
                return new UserStat(userProfileReporter, eventReporter, platform, deviceIdPreference);
            }
            // ProfileRepositoryImpl is built from the three loaders in provider order: cached
            // data, purchases, then products.
            case 5: {
                PresenterModule module = (PresenterModule) this.module;
                CachedDataSupplier cachedDataSupplier = (CachedDataSupplier) this.firstProvider.get();
                PurchaseLoader purchaseLoader = (PurchaseLoader) this.secondProvider.get();
                ProductLoader productLoader = (ProductLoader) this.thirdProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(cachedDataSupplier, "getUserProfileInteractor");
                Intrinsics.checkNotNullParameter(purchaseLoader, "getUserSubscriptionInteractor");
                Intrinsics.checkNotNullParameter(productLoader, "getUserSubscriptionDetailsInteractor");
                return new ProfileRepositoryImpl(cachedDataSupplier, purchaseLoader, productLoader);
            }
            // TvPassportAuthInitializer receives the list, the uid provider and the uid holder.
            // Only the list and the holder are null-checked here; the UidProvider is passed on
            // exactly as resolved.
            case 6: {
                PresenterModule module = (PresenterModule) this.module;
                List list = (List) this.firstProvider.get();
                UidProvider uidProvider = (UidProvider) this.secondProvider.get();
                UidHolder uidHolder = (UidHolder) this.thirdProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(list, "passportSeeds");
                Intrinsics.checkNotNullParameter(uidHolder, "authRepository");
                return new TvPassportAuthInitializer(list, uidProvider, uidHolder);
            }
            // All three config sources are resolved and checked, then combined into one
            // CompositeConfigProvider.
            case 7: {
                SystemStateHandlerSelector module = (SystemStateHandlerSelector) this.module;
                ExperimentsConfigSource experimentsConfigSource = (ExperimentsConfigSource) this.firstProvider.get();
                FirebaseConfigSource firebaseConfigSource = (FirebaseConfigSource) this.secondProvider.get();
                BunkerConfigSource bunkerConfigSource = (BunkerConfigSource) this.thirdProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(experimentsConfigSource, "experimentsConfigSource");
                Intrinsics.checkNotNullParameter(firebaseConfigSource, "firebaseConfigSource");
                Intrinsics.checkNotNullParameter(bunkerConfigSource, "bunkerConfigSource");
                int initMarker = InvalidatableConfigSource.initialValue;
                // listOf keeps array order, so the composite list is experiments first, then
                // Firebase, then bunker. That is the order in which the provider receives them.
                List list = kotlin.collections.CollectionsKt.listOf(new ConfigSource[]{experimentsConfigSource, firebaseConfigSource, bunkerConfigSource});
                return new CompositeConfigProvider(list);
            }
            // Ten cases, each tied to one screen activity, share provideActivityRouter. That
            // method switches on caseId a second time to pick the module and activity types.
            case 8: {
                return provideActivityRouter();
            }
            case 9: {
                return provideActivityRouter();
            }
            case 10: {
                return provideActivityRouter();
            }
            case 11: {
                return provideActivityRouter();
            }
            case 12: {
                return provideActivityRouter();
            }
            case 13: {
                return provideActivityRouter();
            }
            case 14: {
                return provideActivityRouter();
            }
            case 15: {
                return provideActivityRouter();
            }
            case 16: {
                return provideActivityRouter();
            }
            case 17: {
                return provideActivityRouter();
            }
            // Case 18 delegates to providePlayerBuilder, where the strategy factory is resolved
            // only after the other arguments are checked.
            case 18: {
                return providePlayerBuilder();
            }
            // All three dependencies are resolved up front and passed in provider order to
            // TimingsRepositoryImpl.
            case 19: {
                TimingsModule timingsModule = (TimingsModule) this.module;
                HttpClientProvider httpClientProvider = (HttpClientProvider) this.firstProvider.get();
                Gson gson = (Gson) this.secondProvider.get();
                ValueHolder valueHolder = (ValueHolder) this.thirdProvider.get();
                Objects.requireNonNull(timingsModule);
                Intrinsics.checkNotNullParameter(httpClientProvider, "httpClientProvider");
                Intrinsics.checkNotNullParameter(gson, "gson");
                Intrinsics.checkNotNullParameter(valueHolder, "activeUserSubprofileRepository");
                return new TimingsRepositoryImpl(httpClientProvider, gson, valueHolder);
            }
            // Cases 20, 21 and the default (22) all delegate to providePlayerBuilder, which
            // switches on caseId again.
            case 20: {
                return providePlayerBuilder();
            }
            case 21: {
                return providePlayerBuilder();
            }
            // Only caseId 22, the DefaultPlayerModule overload, reaches this branch through the
            // constructors.
            default: {
                return providePlayerBuilder();
            }
        }
    }

    /**
     * Builds a FeatureRouter for cases 8 to 17 by passing the activity, RouterFactory and feature
     * initializer set to AppHelpers.obtainRouter. The cases differ only in the module and activity
     * types cast to. Its default branch serves case 17, and any other caseId that reaches it would
     * fail on the NpsDialogGraphModule cast.
     */
    public FeatureRouter provideActivityRouter() {
        switch (caseId) {
            case 8: {
                ContentPlayerModule module = (ContentPlayerModule) this.module;
                ContentPlayerActivity activity = (ContentPlayerActivity) this.firstProvider.get();
                RouterFactory routerFactory = (RouterFactory) this.secondProvider.get();
                Set featureInitializers = (Set) this.thirdProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(routerFactory, "routerFactory");
                Intrinsics.checkNotNullParameter(featureInitializers, "featureInitializers");
                FeatureRouter provideRouter = AppHelpers.obtainRouter(activity, routerFactory, featureInitializers);
                // A null router from obtainRouter is rejected here with the message shown, so
                // callers never receive null. Every branch of this method repeats the same check.
                Objects.requireNonNull(provideRouter, "Cannot return null from a non-@Nullable @Provides method");
                return provideRouter;
            }
            // Case 9 routes DeepLinkRouterActivity under DeepLinkRouterModule.
            case 9: {
                DeepLinkRouterModule module = (DeepLinkRouterModule) this.module;
                DeepLinkRouterActivity activity2 = (DeepLinkRouterActivity) this.firstProvider.get();
                RouterFactory routerFactory2 = (RouterFactory) this.secondProvider.get();
                Set featureInitializers2 = (Set) this.thirdProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(activity2, "activity");
                Intrinsics.checkNotNullParameter(routerFactory2, "routerFactory");
                Intrinsics.checkNotNullParameter(featureInitializers2, "featureInitializers");
                FeatureRouter provideRouter2 = AppHelpers.obtainRouter(activity2, routerFactory2, featureInitializers2);
                Objects.requireNonNull(provideRouter2, "Cannot return null from a non-@Nullable @Provides method");
                return provideRouter2;
            }
            // Case 10 routes FavoritesActivity. The module is the one built with a
            // ProviderArgument marker.
            case 10: {
                com.bumptech.glide.load.engine.n_2 module2 = (com.bumptech.glide.load.engine.n_2) this.module;
                FavoritesActivity activity3 = (FavoritesActivity) this.firstProvider.get();
                RouterFactory routerFactory3 = (RouterFactory) this.secondProvider.get();
                Set featureInitializers3 = (Set) this.thirdProvider.get();
                Objects.requireNonNull(module2);
                Intrinsics.checkNotNullParameter(activity3, "activity");
                Intrinsics.checkNotNullParameter(routerFactory3, "routerFactory");
                Intrinsics.checkNotNullParameter(featureInitializers3, "featureInitializers");
                FeatureRouter provideRouter3 = AppHelpers.obtainRouter(activity3, routerFactory3, featureInitializers3);
                Objects.requireNonNull(provideRouter3, "Cannot return null from a non-@Nullable @Provides method");
                return provideRouter3;
            }
            // Case 11 routes FilmographyActivity under the PresenterModule overload with a
            // ProviderHolder marker.
            case 11: {
                PresenterModule module3 = (PresenterModule) this.module;
                FilmographyActivity activity4 = (FilmographyActivity) this.firstProvider.get();
                RouterFactory routerFactory4 = (RouterFactory) this.secondProvider.get();
                Set featureInitializers4 = (Set) this.thirdProvider.get();
                Objects.requireNonNull(module3);
                Intrinsics.checkNotNullParameter(activity4, "activity");
                Intrinsics.checkNotNullParameter(routerFactory4, "routerFactory");
                Intrinsics.checkNotNullParameter(featureInitializers4, "featureInitializers");
                FeatureRouter provideRouter4 = AppHelpers.obtainRouter(activity4, routerFactory4, featureInitializers4);
                Objects.requireNonNull(provideRouter4, "Cannot return null from a non-@Nullable @Provides method");
                return provideRouter4;
            }
            // Case 12 routes ForceUpdateActivity under the SystemStateHandlerSelector overload
            // with a ProviderHolder marker.
            case 12: {
                SystemStateHandlerSelector module4 = (SystemStateHandlerSelector) this.module;
                ForceUpdateActivity activity5 = (ForceUpdateActivity) this.firstProvider.get();
                RouterFactory routerFactory5 = (RouterFactory) this.secondProvider.get();
                Set featureInitializers5 = (Set) this.thirdProvider.get();
                Objects.requireNonNull(module4);
                Intrinsics.checkNotNullParameter(activity5, "activity");
                Intrinsics.checkNotNullParameter(routerFactory5, "routerFactory");
                Intrinsics.checkNotNullParameter(featureInitializers5, "featureInitializers");
                FeatureRouter provideRouter5 = AppHelpers.obtainRouter(activity5, routerFactory5, featureInitializers5);
                Objects.requireNonNull(provideRouter5, "Cannot return null from a non-@Nullable @Provides method");
                return provideRouter5;
            }
            // Case 13 routes HdUserProfileActivity under the PresenterModule overload with a
            // ProviderTag marker.
            case 13: {
                PresenterModule module5 = (PresenterModule) this.module;
                HdUserProfileActivity activity6 = (HdUserProfileActivity) this.firstProvider.get();
                RouterFactory routerFactory6 = (RouterFactory) this.secondProvider.get();
                Set featureInitializers6 = (Set) this.thirdProvider.get();
                Objects.requireNonNull(module5);
                Intrinsics.checkNotNullParameter(activity6, "activity");
                Intrinsics.checkNotNullParameter(routerFactory6, "routerFactory");
                Intrinsics.checkNotNullParameter(featureInitializers6, "featureInitializers");
                FeatureRouter provideRouter6 = AppHelpers.obtainRouter(activity6, routerFactory6, featureInitializers6);
                Objects.requireNonNull(provideRouter6, "Cannot return null from a non-@Nullable @Provides method");
                return provideRouter6;
            }
            // Case 14 routes LogoutActivity under LogoutModule.
            case 14: {
                LogoutModule module6 = (LogoutModule) this.module;
                LogoutActivity activity7 = (LogoutActivity) this.firstProvider.get();
                RouterFactory routerFactory7 = (RouterFactory) this.secondProvider.get();
                Set featureInitializers7 = (Set) this.thirdProvider.get();
                Objects.requireNonNull(module6);
                Intrinsics.checkNotNullParameter(activity7, "activity");
                Intrinsics.checkNotNullParameter(routerFactory7, "routerFactory");
                Intrinsics.checkNotNullParameter(featureInitializers7, "featureInitializers");
                FeatureRouter provideRouter7 = AppHelpers.obtainRouter(activity7, routerFactory7, featureInitializers7);
                Objects.requireNonNull(provideRouter7, "Cannot return null from a non-@Nullable @Provides method");
                return provideRouter7;
            }
            // Case 15 routes PurchasesActivity under the SystemStateHandlerSelector overload with
            // a ProviderTag marker.
            case 15: {
                SystemStateHandlerSelector module7 = (SystemStateHandlerSelector) this.module;
                PurchasesActivity activity8 = (PurchasesActivity) this.firstProvider.get();
                RouterFactory routerFactory8 = (RouterFactory) this.secondProvider.get();
                Set featureInitializers8 = (Set) this.thirdProvider.get();
                Objects.requireNonNull(module7);
                Intrinsics.checkNotNullParameter(activity8, "activity");
                Intrinsics.checkNotNullParameter(routerFactory8, "routerFactory");
                Intrinsics.checkNotNullParameter(featureInitializers8, "featureInitializers");
                FeatureRouter provideRouter8 = AppHelpers.obtainRouter(activity8, routerFactory8, featureInitializers8);
                Objects.requireNonNull(provideRouter8, "Cannot return null from a non-@Nullable @Provides method");
                return provideRouter8;
            }
            // Case 16 routes SplashActivity under ScreenHelper.
            case 16: {
                ScreenHelper module8 = (ScreenHelper) this.module;
                SplashActivity activity9 = (SplashActivity) this.firstProvider.get();
                RouterFactory routerFactory9 = (RouterFactory) this.secondProvider.get();
                Set featureInitializers9 = (Set) this.thirdProvider.get();
                Objects.requireNonNull(module8);
                Intrinsics.checkNotNullParameter(activity9, "activity");
                Intrinsics.checkNotNullParameter(routerFactory9, "routerFactory");
                Intrinsics.checkNotNullParameter(featureInitializers9, "featureInitializers");
                FeatureRouter provideRouter9 = AppHelpers.obtainRouter(activity9, routerFactory9, featureInitializers9);
                Objects.requireNonNull(provideRouter9, "Cannot return null from a non-@Nullable @Provides method");
                return provideRouter9;
            }
            // Serves case 17, TvContentPlayerActivity under NpsDialogGraphModule. A caseId outside
            // 8 to 17 also lands here.
            default: {
                NpsDialogGraphModule module9 = (NpsDialogGraphModule) this.module;
                TvContentPlayerActivity activity10 = (TvContentPlayerActivity) this.firstProvider.get();
                RouterFactory routerFactory10 = (RouterFactory) this.secondProvider.get();
                Set featureInitializers10 = (Set) this.thirdProvider.get();
                Objects.requireNonNull(module9);
                Intrinsics.checkNotNullParameter(activity10, "activity");
                Intrinsics.checkNotNullParameter(routerFactory10, "routerFactory");
                Intrinsics.checkNotNullParameter(featureInitializers10, "featureInitializers");
                FeatureRouter provideRouter10 = AppHelpers.obtainRouter(activity10, routerFactory10, featureInitializers10);
                Objects.requireNonNull(provideRouter10, "Cannot return null from a non-@Nullable @Provides method");
                return provideRouter10;
            }
        }
    }

    /**
     * Builds a player builder through PlayerFactoriesKt.createYandexPlayerBuilder for cases 18,
     * 20, 21 and 22. Cases 20 and 22 resolve the strategy factory up front. Cases 18 and 21 first
     * check the third provider itself, then resolve it and cast the value to
     * PlayerStrategyFactory. Case 21 also enables shouldAbortParallelPrepareAndStop.
     */
    public YandexPlayerBuilder providePlayerBuilder() {
        switch (caseId) {
            case 18: {
                PlayerModule module = (PlayerModule) this.module;
                Context context = (Context) this.firstProvider.get();
                PlayerDelegateFactory playerDelegateFactory = (PlayerDelegateFactory) this.secondProvider.get();
                Provider<BunkerConfigSource> playerStrategyFactory = this.thirdProvider;
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(context, "appContext");
                Intrinsics.checkNotNullParameter(playerDelegateFactory, "playerDelegateFactory");
                Intrinsics.checkNotNullParameter(playerStrategyFactory, "playerStrategyFactory");
                // The strategy factory is resolved only after the context and delegate factory
                // pass their checks. A null value fails the expression check, naming
                // playerStrategyFactory.get().
                Object playerStrategyFactory2 = playerStrategyFactory.get();
                Intrinsics.checkNotNullExpressionValue(playerStrategyFactory2, "playerStrategyFactory.get()");
                // The cast to PlayerStrategyFactory throws ClassCastException if the third
                // provider yields another type.
                YandexPlayerBuilder<com.google.android.exoplayer2.Player> createPlayerBuilder = PlayerFactoriesKt.createYandexPlayerBuilder(context, playerDelegateFactory, (PlayerStrategyFactory) playerStrategyFactory2);
                Objects.requireNonNull(createPlayerBuilder, "Cannot return null from a non-@Nullable @Provides method");
                return createPlayerBuilder;
            }
            // Same as case 18, except that the strategy factory is resolved at the start and
            // already typed, so no separate expression check is needed.
            case 20: {
                SimplePlayerModule module2 = (SimplePlayerModule) this.module;
                Context context2 = (Context) this.firstProvider.get();
                PlayerDelegateFactory playerDelegateFactory2 = (PlayerDelegateFactory) this.secondProvider.get();
                PlayerStrategyFactory playerStrategyFactory3 = (PlayerStrategyFactory) this.thirdProvider.get();
                Objects.requireNonNull(module2);
                Intrinsics.checkNotNullParameter(context2, "appContext");
                Intrinsics.checkNotNullParameter(playerDelegateFactory2, "playerDelegateFactory");
                Intrinsics.checkNotNullParameter(playerStrategyFactory3, "playerStrategyFactory");
                YandexPlayerBuilder<com.google.android.exoplayer2.Player> createPlayerBuilder2 = PlayerFactoriesKt.createYandexPlayerBuilder(context2, playerDelegateFactory2, playerStrategyFactory3);
                Objects.requireNonNull(createPlayerBuilder2, "Cannot return null from a non-@Nullable @Provides method");
                return createPlayerBuilder2;
            }
            // Resolution order matches case 18, with the strategy factory read after the checks,
            // but the resulting builder is changed before it is returned.
            case 21: {
                ParallelPlayerModule module3 = (ParallelPlayerModule) this.module;
                Context context3 = (Context) this.firstProvider.get();
                PlayerDelegateFactory playerDelegateFactory3 = (PlayerDelegateFactory) this.secondProvider.get();
                Provider<BunkerConfigSource> playerStrategyFactory4 = this.thirdProvider;
                Objects.requireNonNull(module3);
                Intrinsics.checkNotNullParameter(context3, "appContext");
                Intrinsics.checkNotNullParameter(playerDelegateFactory3, "playerDelegateFactory");
                Intrinsics.checkNotNullParameter(playerStrategyFactory4, "playerStrategyFactory");
                Object playerStrategyFactory5 = playerStrategyFactory4.get();
                Intrinsics.checkNotNullExpressionValue(playerStrategyFactory5, "playerStrategyFactory.get()");
                // Only this case calls shouldAbortParallelPrepareAndStop(true). The builder
                // returned by that call is the one null-checked and returned.
                YandexPlayerBuilder<com.google.android.exoplayer2.Player> shouldAbortParallelPrepareAndStop = PlayerFactoriesKt.createYandexPlayerBuilder(context3, playerDelegateFactory3, (PlayerStrategyFactory) playerStrategyFactory5).shouldAbortParallelPrepareAndStop(true);
                Objects.requireNonNull(shouldAbortParallelPrepareAndStop, "Cannot return null from a non-@Nullable @Provides method");
                return shouldAbortParallelPrepareAndStop;
            }
            // Serves case 22, DefaultPlayerModule, which matches case 20 apart from the module
            // type. Any other caseId that reaches this branch fails on the module cast.
            default: {
                DefaultPlayerModule module4 = (DefaultPlayerModule) this.module;
                Context context4 = (Context) this.firstProvider.get();
                PlayerDelegateFactory playerDelegateFactory4 = (PlayerDelegateFactory) this.secondProvider.get();
                PlayerStrategyFactory playerStrategyFactory6 = (PlayerStrategyFactory) this.thirdProvider.get();
                Objects.requireNonNull(module4);
                Intrinsics.checkNotNullParameter(context4, "appContext");
                Intrinsics.checkNotNullParameter(playerDelegateFactory4, "playerDelegateFactory");
                Intrinsics.checkNotNullParameter(playerStrategyFactory6, "playerStrategyFactory");
                YandexPlayerBuilder<com.google.android.exoplayer2.Player> createPlayerBuilder3 = PlayerFactoriesKt.createYandexPlayerBuilder(context4, playerDelegateFactory4, playerStrategyFactory6);
                Objects.requireNonNull(createPlayerBuilder3, "Cannot return null from a non-@Nullable @Provides method");
                return createPlayerBuilder3;
            }
        }
    }
}
