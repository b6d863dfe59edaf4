/*
 * Builds one object out of twenty-three possible kinds each time get() is called, with the kind
 * fixed by the caseIndex given when the factory is constructed. The constructor only stores an
 * AppModule, five providers and the index. get() switches on the index, pulls a value from each
 * provider it needs, casts it, and checks the module and those values for null. It then passes
 * them to a constructor together with settings read from the shared AppEnvironment.instance, such
 * as API versions, the service id, the platform string and device details. Nothing is cached:
 * every branch of get() ends in a fresh constructor call, so each call yields a new instance built
 * from whatever the providers and the environment return at that moment.
 */
package app.di5;

import appmodule.AppModule;
import api.DatabaseProvider;
import api.LocalSourceProvider;
import api.RepositoryProvider;
import api.RetrofitProvider;
import app.component.ComponentProvider;
import app.error.DeviceHeadersInterceptor;
import app.error.DeviceIdProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.featureflags.ProfileToggle;
import app.functions.Function0;
import app.gift.GiftTextCallback;
import app.preferences.DeviceIdPreference;
import app.preferences.DeviceTokenPreference;
import app.reporting.HttpLogger;
import app.sources.KeySource;
import app.stub.TitleProvider;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import dagger.internal.Factory;
import environment.AppEnvironment;
import flag.BooleanValue;
import inject.Provider;
import purchase.CachedDataSupplier;
import purchase.CombinedListFetcher;
import purchase.CompletableFetcher;
import purchase.ContentCompletableFetcher;
import purchase.ContentFallbackFetcher;
import purchase.ContentFetcher;
import purchase.ContentListRequest;
import purchase.ContentPurchaseLoader;
import purchase.ContentPurchaseOptionsRequest;
import purchase.ContentStatusRequest;
import purchase.ExtendedStreamsSupplier;
import purchase.FilmBonusLoader;
import purchase.FilmIdRequest;
import purchase.FilmOfferLoader;
import purchase.FilmRatingLoader;
import purchase.FilmResponseRequest;
import purchase.GetDeviceIdInteractor;
import purchase.HexIdObservableFactory;
import purchase.MetricaUuidSupplier;
import purchase.MsisdnRequest;
import purchase.PlatformConfigSupplier;
import purchase.PurchaseListRequest;
import purchase.PurchasesLoader;
import purchase.SubscriptionOptionsRequest;
import purchase.SubscriptionStatusRequest;
import subscription.ValueHolder;

import java.util.Objects;

import ru.syreno.data.interactor.GetActiveUserSubprofileInteractor;
import ru.syreno.data.interactor.GetContentManifestSyncInteractor;
import ru.syreno.data.interactor.GetContentNextEpisodeInteractor;
import ru.syreno.data.interactor.ValidateSubscriptionPromocodeInteractor;
import ru.syreno.data.utils.FirebaseInstallationIdProvider;
import ru.syreno.domain.di.module.KoinDeviceModuleKt;
import ru.syreno.domain.di.module.KoinNetworkModuleKt;
import ru.syreno.domain.di.module.StoreTypeIfAvailable;
import ru.syreno.domain.di.module.DeviceIdItemReference;
import ru.syreno.domain.di.module.ContentManifestSyncInteractorFactory;
import ru.syreno.shared.common.provider.ApplicationStoreType;

/**
 * Implements dagger's internal Factory as a raw type, so get() is declared to return Object and
 * callers must cast the result to the type the chosen case builds. For example, a factory made
 * with caseIndex 15 returns a SubscriptionStatusRequest, and a caller expecting the ContentFetcher
 * of case 16 would fail with ClassCastException at its own cast.
 */
public final class InteractorFactory4 implements Factory {
    /**
     * Used in each branch of get() only as the argument to Objects.requireNonNull, and no method
     * of it is called in this class. A null module therefore makes every get() throw
     * NullPointerException, but only after that branch has already called its providers.
     */
    public final AppModule module;
    /**
     * Raw provider whose value each case casts to its own expected type. Examples are
     * DatabaseProvider in case 0, DeviceIdPreference in case 1, RetrofitProvider in most cases,
     * ComponentProvider in case 5 and RepositoryProvider in cases 15 and 16. A provider wired to
     * the wrong index fails with ClassCastException inside get(), not at construction.
     */
    public final Provider firstDependency;
    /**
     * Declared for ErrorProcessor, which every case except 1, 9 and 20 passes on as the
     * apiProcessor argument. Those three cases widen the value to Object and cast it to
     * app.error.DeviceIdProvider, purchase.DeviceIdProvider and FilmIdRequest instead. The
     * constructor accepts a raw Provider and stores it here without a check, so the declared type
     * is not enforced when the factory is built.
     */
    public final Provider<ErrorProcessor> secondDependency;
    /**
     * Third provider, its value cast per case. It is most often an ErrorAdapter, but it is a
     * TitleProvider in case 0, a FirebaseInstallationIdProvider in case 1, a
     * HexIdObservableFactory in case 9 and a CompletableFetcher in case 20.
     */
    public final Provider thirdDependency;
    /**
     * Fourth provider, usually cast to HttpLogger. Cases 0, 5, 9 and 20 cast its value to
     * ErrorAdapter, GetDeviceIdInteractor, LocalSourceProvider and ContentCompletableFetcher. Case
     * 1 is the only branch that passes this provider object itself on without calling its get().
     */
    public final Provider fourthDependency;
    /**
     * Fifth provider, holding the case-specific extra dependency. It is an HttpLogger in case 0
     * and an ApplicationStoreType in case 1. Elsewhere it is a ValueHolder, KeySource, Gson,
     * BooleanValue, ContentPurchaseLoader or GiftTextCallback, depending on the index.
     */
    public final Provider fifthDependency;
    /**
     * Chooses the branch of get(). Values 0 to 21 each have their own case. Any other int, such as
     * 22, 100 or -1, falls to the default branch, which builds a
     * ValidateSubscriptionPromocodeInteractor.
     */
    public final int caseIndex;

    /**
     * Stores its arguments without checking them, so a null provider or a mismatched type is only
     * discovered on the first get(). Every arm of the switch assigns the same six fields from the
     * same arguments, so the index changes nothing about what is stored. caseIndex is assigned
     * before the switch, so it is set whichever arm runs.
     */
    public InteractorFactory4(AppModule module, Provider firstDependency, Provider secondDependency, Provider thirdDependency, Provider fourthDependency, Provider fifthDependency, int caseIndex) {
        this.caseIndex = caseIndex;
        // Because the six fields are final, Java's definite-assignment rule requires every path
        // out of this switch to assign all of them. The default arm provides that path for indexes
        // that have no arm of their own, such as 0 or 23.
        switch (caseIndex) {
            case 1  -> {
                this.module = module;
                this.firstDependency = firstDependency;
                this.secondDependency = secondDependency;
                this.thirdDependency = thirdDependency;
                this.fourthDependency = fourthDependency;
                this.fifthDependency = fifthDependency;
            }
            case 2  -> {
                this.module = module;
                this.firstDependency = firstDependency;
                this.secondDependency = secondDependency;
                this.thirdDependency = thirdDependency;
                this.fourthDependency = fourthDependency;
                this.fifthDependency = fifthDependency;
            }
            case 3  -> {
                this.module = module;
                this.firstDependency = firstDependency;
                this.secondDependency = secondDependency;
                this.thirdDependency = thirdDependency;
                this.fourthDependency = fourthDependency;
                this.fifthDependency = fifthDependency;
            }
            case 4  -> {
                this.module = module;
                this.firstDependency = firstDependency;
                this.secondDependency = secondDependency;
                this.thirdDependency = thirdDependency;
                this.fourthDependency = fourthDependency;
                this.fifthDependency = fifthDependency;
            }
            case 5  -> {
                this.module = module;
                this.firstDependency = firstDependency;
                this.secondDependency = secondDependency;
                this.thirdDependency = thirdDependency;
                this.fourthDependency = fourthDependency;
                this.fifthDependency = fifthDependency;
            }
            case 6  -> {
                this.module = module;
                this.firstDependency = firstDependency;
                this.secondDependency = secondDependency;
                this.thirdDependency = thirdDependency;
                this.fourthDependency = fourthDependency;
                this.fifthDependency = fifthDependency;
            }
            case 7  -> {
                this.module = module;
                this.firstDependency = firstDependency;
                this.secondDependency = secondDependency;
                this.thirdDependency = thirdDependency;
                this.fourthDependency = fourthDependency;
                this.fifthDependency = fifthDependency;
            }
            case 8  -> {
                this.module = module;
                this.firstDependency = firstDependency;
                this.secondDependency = secondDependency;
                this.thirdDependency = thirdDependency;
                this.fourthDependency = fourthDependency;
                this.fifthDependency = fifthDependency;
            }
            case 9  -> {
                this.module = module;
                this.firstDependency = firstDependency;
                this.secondDependency = secondDependency;
                this.thirdDependency = thirdDependency;
                this.fourthDependency = fourthDependency;
                this.fifthDependency = fifthDependency;
            }
            case 10  -> {
                this.module = module;
                this.firstDependency = firstDependency;
                this.secondDependency = secondDependency;
                this.thirdDependency = thirdDependency;
                this.fourthDependency = fourthDependency;
                this.fifthDependency = fifthDependency;
            }
            case 11  -> {
                this.module = module;
                this.firstDependency = firstDependency;
                this.secondDependency = secondDependency;
                this.thirdDependency = thirdDependency;
                this.fourthDependency = fourthDependency;
                this.fifthDependency = fifthDependency;
            }
            case 12  -> {
                this.module = module;
                this.firstDependency = firstDependency;
                this.secondDependency = secondDependency;
                this.thirdDependency = thirdDependency;
                this.fourthDependency = fourthDependency;
                this.fifthDependency = fifthDependency;
            }
            case 13  -> {
                this.module = module;
                this.firstDependency = firstDependency;
                this.secondDependency = secondDependency;
                this.thirdDependency = thirdDependency;
                this.fourthDependency = fourthDependency;
                this.fifthDependency = fifthDependency;
            }
            case 14  -> {
                this.module = module;
                this.firstDependency = firstDependency;
                this.secondDependency = secondDependency;
                this.thirdDependency = thirdDependency;
                this.fourthDependency = fourthDependency;
                this.fifthDependency = fifthDependency;
            }
            case 15  -> {
                this.module = module;
                this.firstDependency = firstDependency;
                this.secondDependency = secondDependency;
                this.thirdDependency = thirdDependency;
                this.fourthDependency = fourthDependency;
                this.fifthDependency = fifthDependency;
            }
            case 16  -> {
                this.module = module;
                this.firstDependency = firstDependency;
                this.secondDependency = secondDependency;
                this.thirdDependency = thirdDependency;
                this.fourthDependency = fourthDependency;
                this.fifthDependency = fifthDependency;
            }
            case 17  -> {
                this.module = module;
                this.firstDependency = firstDependency;
                this.secondDependency = secondDependency;
                this.thirdDependency = thirdDependency;
                this.fourthDependency = fourthDependency;
                this.fifthDependency = fifthDependency;
            }
            case 18  -> {
                this.module = module;
                this.firstDependency = firstDependency;
                this.secondDependency = secondDependency;
                this.thirdDependency = thirdDependency;
                this.fourthDependency = fourthDependency;
                this.fifthDependency = fifthDependency;
            }
            case 19  -> {
                this.module = module;
                this.firstDependency = firstDependency;
                this.secondDependency = secondDependency;
                this.thirdDependency = thirdDependency;
                this.fourthDependency = fourthDependency;
                this.fifthDependency = fifthDependency;
            }
            case 20  -> {
                this.module = module;
                this.firstDependency = firstDependency;
                this.secondDependency = secondDependency;
                this.thirdDependency = thirdDependency;
                this.fourthDependency = fourthDependency;
                this.fifthDependency = fifthDependency;
            }
            case 21  -> {
                this.module = module;
                this.firstDependency = firstDependency;
                this.secondDependency = secondDependency;
                this.thirdDependency = thirdDependency;
                this.fourthDependency = fourthDependency;
                this.fifthDependency = fifthDependency;
            }
            case 22  -> {
                this.module = module;
                this.firstDependency = firstDependency;
                this.secondDependency = secondDependency;
                this.thirdDependency = thirdDependency;
                this.fourthDependency = fourthDependency;
                this.fifthDependency = fifthDependency;
            }
            // Reached for index 0 and for any index above 22 or below 0. It assigns the fields
            // exactly as the numbered arms do, so a factory built with index 0 still returns an
            // MsisdnRequest from get().
            default -> {
                this.module = module;
                this.firstDependency = firstDependency;
                this.secondDependency = secondDependency;
                this.thirdDependency = thirdDependency;
                this.fourthDependency = fourthDependency;
                this.fifthDependency = fifthDependency;
            }
        }
    }

    /**
     * Runs only the branch matching caseIndex and returns the object it constructs. Each branch
     * follows the same order: read the module, call get() on the providers it needs, cast each
     * value, null-check the module and then the values, read environment settings, and construct.
     * Because the provider calls come first, a provider that throws or has side effects does so
     * even when a later null check fails. The strings passed to checkNotNullParameter are what a
     * failure reports, and several differ from the local names, for example "partnerCode" for
     * partnerCodeProvider.
     */
    @Override
    public Object get() {
        // Arrow labels do not fall through, so each index runs exactly one block. Every block ends
        // in a return, so no code is reachable after the switch and the method always either
        // returns a new object or throws.
        switch (caseIndex) {
            // Case 0 builds an MsisdnRequest from a DatabaseProvider rather than the
            // RetrofitProvider most other cases use. The OTT API version read from
            // AppEnvironment.instance goes second, and the partner code sits between apiProcessor
            // and errorAdapter.
            case 0  -> {
                AppModule appModule = module;
                DatabaseProvider apiProvider = (DatabaseProvider) firstDependency.get();
                ErrorProcessor apiProcessor = secondDependency.get();
                TitleProvider partnerCodeProvider = (TitleProvider) thirdDependency.get();
                ErrorAdapter errorAdapter = (ErrorAdapter) fourthDependency.get();
                HttpLogger networkErrorReporter = (HttpLogger) fifthDependency.get();
                Objects.requireNonNull(appModule);
                Intrinsics.checkNotNullParameter(apiProvider, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor, "apiProcessor");
                Intrinsics.checkNotNullParameter(partnerCodeProvider, "partnerCode");
                Intrinsics.checkNotNullParameter(errorAdapter, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter, "networkErrorReporter");
                // A missing partner code is passed on as an empty string.
                String partnerCode;
                // The assignment inside the condition calls title() only once, so the value tested
                // for null is the same value passed on. A provider that might answer differently
                // on a second call still yields one consistent partner code, and a non-null title
                // is passed through unchanged.
                return new MsisdnRequest(apiProvider, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.instance), apiProcessor, (partnerCode = partnerCodeProvider.title()) == null ? "" : partnerCode, errorAdapter, networkErrorReporter);
            }
            // Case 1 assembles a DeviceHeadersInterceptor mainly from device and app facts in
            // AppEnvironment.instance. To these it adds the device id preference, the id providers
            // and the store-type inputs drawn from the stored providers.
            case 1  -> {
                AppModule appModule2 = module;
                DeviceIdPreference deviceIdPreference = (DeviceIdPreference) firstDependency.get();
                DeviceIdProvider deviceIdProvider = (DeviceIdProvider) (Object) secondDependency.get();
                FirebaseInstallationIdProvider firebaseInstallationIdProvider = (FirebaseInstallationIdProvider) thirdDependency.get();
                // Kept as a provider rather than resolved, so this branch never calls its get().
                // Whatever it supplies is left for the StoreTypeIfAvailable built below to use.
                Provider inAppSettings = fourthDependency;
                ApplicationStoreType applicationStoreType = (ApplicationStoreType) fifthDependency.get();
                // The module and the first four values are checked, but applicationStoreType is
                // never passed to checkNotNullParameter. A null from the fifth provider therefore
                // reaches StoreTypeIfAvailable unchanged instead of stopping get() here.
                Objects.requireNonNull(appModule2);
                Intrinsics.checkNotNullParameter(deviceIdPreference, "deviceIdPreference");
                Intrinsics.checkNotNullParameter(deviceIdProvider, "requestIdProvider");
                Intrinsics.checkNotNullParameter(firebaseInstallationIdProvider, "firebaseInstallationIdProvider");
                Intrinsics.checkNotNullParameter(inAppSettings, "inAppSettings");
                // The environment object is read once into a local, so all six strings below come
                // from the same AppEnvironment instance within one call.
                AppEnvironment appEnvironment = AppEnvironment.instance;
                String userAgent = KoinNetworkModuleKt.getUserAgent(appEnvironment);
                String deviceVendor = KoinDeviceModuleKt.getDeviceVendor(appEnvironment);
                String deviceModel = KoinDeviceModuleKt.getDeviceModel(appEnvironment);
                String platform = KoinNetworkModuleKt.getPlatform(appEnvironment);
                String osVersion = KoinDeviceModuleKt.getOsVersion(appEnvironment);
                String appVersion = KoinNetworkModuleKt.getAppVersion(appEnvironment);
                // Pairs the store type value read now with the fourth provider still unresolved.
                // The interceptor receives both through this one object instead of as separate
                // arguments.
                StoreTypeIfAvailable storeHeaders = new StoreTypeIfAvailable(applicationStoreType, inAppSettings);
                // Wraps deviceIdPreference in a DeviceIdItemReference typed as Kotlin's
                // kotlin.jvm.functions.Function0, so the interceptor receives something it can
                // invoke rather than a value read here. This is a different Function0 type from
                // the app.functions.Function0 that case 2 casts to.
                kotlin.jvm.functions.Function0 deviceIdHeaders = new DeviceIdItemReference(deviceIdPreference);
                // These checks run after the strings are computed, and they cover only userAgent,
                // platform, osVersion and appVersion. deviceVendor and deviceModel go on as
                // returned, so a null vendor or model does not stop construction.
                Intrinsics.checkNotNullParameter(userAgent, "userAgent");
                Intrinsics.checkNotNullParameter(platform, "platform");
                Intrinsics.checkNotNullParameter(osVersion, "osVersion");
                Intrinsics.checkNotNullParameter(appVersion, "appVersion");
                // Six of the ten arguments are Strings, so swapping two of them would still
                // compile and silently send the wrong header value. Keep this positional order in
                // step with DeviceHeadersInterceptor's parameters.
                return new DeviceHeadersInterceptor(userAgent, deviceVendor, deviceModel, platform, osVersion, appVersion, deviceIdHeaders, storeHeaders, deviceIdProvider, firebaseInstallationIdProvider);
            }
            // Case 2 builds a GetActiveUserSubprofileInteractor. Besides the five provided values
            // it fetches one more dependency directly from Koin, described below.
            case 2  -> {
                AppModule appModule3 = module;
                RetrofitProvider apiProvider = (RetrofitProvider) firstDependency.get();
                ErrorProcessor apiProcessor = secondDependency.get();
                ErrorAdapter errorAdapter = (ErrorAdapter) thirdDependency.get();
                HttpLogger networkErrorReporter = (HttpLogger) fourthDependency.get();
                ValueHolder activeUserSubprofileRepository = (ValueHolder) fifthDependency.get();
                Objects.requireNonNull(appModule3);
                Intrinsics.checkNotNullParameter(apiProvider, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter, "networkErrorReporter");
                Intrinsics.checkNotNullParameter(activeUserSubprofileRepository, "activeUserSubprofileRepository");
                AppEnvironment appEnvironment2 = AppEnvironment.instance;
                // ProfileToggle is looked up in Koin's root scope by its Kotlin class, with no
                // qualifier and no parameters (the two nulls), and cast to
                // app.functions.Function0. The lookup repeats on every get() rather than being
                // stored. If Koin has no matching definition, the whole get() call fails.
                return new GetActiveUserSubprofileInteractor(apiProvider, KoinNetworkModuleKt.getOttApiVer(appEnvironment2), apiProcessor, errorAdapter, networkErrorReporter, (Function0) appEnvironment2.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ProfileToggle.class), null, null), activeUserSubprofileRepository);
            }
            case 3  -> {
                AppModule appModule4 = module;
                RetrofitProvider apiProvider = (RetrofitProvider) firstDependency.get();
                ErrorProcessor apiProcessor = secondDependency.get();
                ErrorAdapter errorAdapter = (ErrorAdapter) thirdDependency.get();
                HttpLogger networkErrorReporter = (HttpLogger) fourthDependency.get();
                KeySource promoIdProvider = (KeySource) fifthDependency.get();
                Objects.requireNonNull(appModule4);
                Intrinsics.checkNotNullParameter(apiProvider, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter, "networkErrorReporter");
                Intrinsics.checkNotNullParameter(promoIdProvider, "promoIdProvider");
                AppEnvironment appEnvironment3 = AppEnvironment.instance;
                // Both the OTT API version and the service id are read from the same environment
                // local. The service id sits after the error reporter and before the extra
                // dependency, the slot it also takes in cases 6, 8 and 10 to 16.
                return new ExtendedStreamsSupplier(apiProvider, KoinNetworkModuleKt.getOttApiVer(appEnvironment3), apiProcessor, errorAdapter, networkErrorReporter, KoinNetworkModuleKt.getServiceId(appEnvironment3), promoIdProvider);
            }
            case 4  -> {
                AppModule appModule5 = module;
                RetrofitProvider apiProvider = (RetrofitProvider) firstDependency.get();
                ErrorProcessor apiProcessor = secondDependency.get();
                ErrorAdapter errorAdapter = (ErrorAdapter) thirdDependency.get();
                HttpLogger networkErrorReporter = (HttpLogger) fourthDependency.get();
                Gson gson = (Gson) fifthDependency.get();
                Objects.requireNonNull(appModule5);
                Intrinsics.checkNotNullParameter(apiProvider, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter, "networkErrorReporter");
                Intrinsics.checkNotNullParameter(gson, "gson");
                AppEnvironment appEnvironment4 = AppEnvironment.instance;
                // getConfigVersionProvider is called twice, once for getVersion() and once for
                // getConfigName(), so the two values come from separate calls. The platform string
                // goes before them and the Gson instance goes last.
                return new PlatformConfigSupplier(apiProvider, KoinNetworkModuleKt.getOttApiVer(appEnvironment4), apiProcessor, errorAdapter, networkErrorReporter, KoinNetworkModuleKt.getPlatform(appEnvironment4), KoinNetworkModuleKt.getConfigVersionProvider(appEnvironment4).getVersion(), KoinNetworkModuleKt.getConfigVersionProvider(appEnvironment4).getConfigName(), gson);
            }
            // Case 5 is the only branch that casts the first value to ComponentProvider, though it
            // is still checked under the name "apiProvider". It takes no HttpLogger; the fourth
            // slot supplies a GetDeviceIdInteractor instead.
            case 5  -> {
                AppModule appModule6 = module;
                ComponentProvider componentProvider = (ComponentProvider) firstDependency.get();
                ErrorProcessor apiProcessor = secondDependency.get();
                ErrorAdapter errorAdapter = (ErrorAdapter) thirdDependency.get();
                GetDeviceIdInteractor getDeviceIdInteractor = (GetDeviceIdInteractor) fourthDependency.get();
                ValueHolder activeUserSubprofileRepository = (ValueHolder) fifthDependency.get();
                Objects.requireNonNull(appModule6);
                Intrinsics.checkNotNullParameter(componentProvider, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter, "errorAdapter");
                Intrinsics.checkNotNullParameter(getDeviceIdInteractor, "getDeviceIdInteractor");
                Intrinsics.checkNotNullParameter(activeUserSubprofileRepository, "activeUserSubprofileRepository");
                AppEnvironment appEnvironment5 = AppEnvironment.instance;
                // getDeviceInfoProvider is called anew for each of brand, model, hardware, board
                // and device type. None of these values, nor the OS version or platform, passes a
                // null check here. A new ContentManifestSyncInteractorFactory, cast to Kotlin's
                // Function0, is created on every get().
                return new GetContentManifestSyncInteractor(componentProvider, KoinNetworkModuleKt.getOttApiVer(appEnvironment5), apiProcessor, errorAdapter, KoinNetworkModuleKt.getServiceId(appEnvironment5), KoinDeviceModuleKt.getDeviceInfoProvider(appEnvironment5).getBrand(), KoinDeviceModuleKt.getDeviceInfoProvider(appEnvironment5).getModel(), KoinNetworkModuleKt.getPlatform(appEnvironment5), KoinDeviceModuleKt.getOsVersion(appEnvironment5), KoinDeviceModuleKt.getDeviceInfoProvider(appEnvironment5).getHardware(), KoinDeviceModuleKt.getDeviceInfoProvider(appEnvironment5).getBoard(), KoinDeviceModuleKt.getDeviceInfoProvider(appEnvironment5).getDeviceType(), (kotlin.jvm.functions.Function0) new ContentManifestSyncInteractorFactory(), getDeviceIdInteractor, activeUserSubprofileRepository);
            }
            case 6  -> {
                AppModule appModule7 = module;
                RetrofitProvider apiProvider = (RetrofitProvider) firstDependency.get();
                ErrorProcessor apiProcessor = secondDependency.get();
                ErrorAdapter errorAdapter = (ErrorAdapter) thirdDependency.get();
                HttpLogger networkErrorReporter = (HttpLogger) fourthDependency.get();
                ValueHolder activeUserSubprofileRepository = (ValueHolder) fifthDependency.get();
                Objects.requireNonNull(appModule7);
                Intrinsics.checkNotNullParameter(apiProvider, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter, "networkErrorReporter");
                Intrinsics.checkNotNullParameter(activeUserSubprofileRepository, "activeUserSubprofileRepository");
                AppEnvironment appEnvironment6 = AppEnvironment.instance;
                // Uses getContinueWatchingApiVer instead of getOttApiVer for the version argument,
                // as case 8 also does. The other cases that take a RetrofitProvider pass the OTT
                // version.
                return new GetContentNextEpisodeInteractor(apiProvider, KoinNetworkModuleKt.getContinueWatchingApiVer(appEnvironment6), apiProcessor, errorAdapter, networkErrorReporter, KoinNetworkModuleKt.getServiceId(appEnvironment6), activeUserSubprofileRepository);
            }
            case 7  -> {
                AppModule appModule8 = module;
                RetrofitProvider apiProvider = (RetrofitProvider) firstDependency.get();
                ErrorProcessor apiProcessor = secondDependency.get();
                ErrorAdapter errorAdapter = (ErrorAdapter) thirdDependency.get();
                HttpLogger networkErrorReporter = (HttpLogger) fourthDependency.get();
                ValueHolder activeUserSubprofileRepository = (ValueHolder) fifthDependency.get();
                Objects.requireNonNull(appModule8);
                Intrinsics.checkNotNullParameter(apiProvider, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter, "networkErrorReporter");
                Intrinsics.checkNotNullParameter(activeUserSubprofileRepository, "activeUserSubprofileRepository");
                // Unlike case 6, no service id is passed. This six-argument shape of provider, OTT
                // version, processor, adapter, reporter and ValueHolder is shared with cases 17,
                // 18, 19 and 21.
                return new ContentPurchaseOptionsRequest(apiProvider, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.instance), apiProcessor, errorAdapter, networkErrorReporter, activeUserSubprofileRepository);
            }
            case 8  -> {
                AppModule appModule9 = module;
                RetrofitProvider apiProvider = (RetrofitProvider) firstDependency.get();
                ErrorProcessor apiProcessor = secondDependency.get();
                ErrorAdapter errorAdapter = (ErrorAdapter) thirdDependency.get();
                HttpLogger networkErrorReporter = (HttpLogger) fourthDependency.get();
                ValueHolder activeUserSubprofileRepository = (ValueHolder) fifthDependency.get();
                Objects.requireNonNull(appModule9);
                Intrinsics.checkNotNullParameter(apiProvider, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter, "networkErrorReporter");
                Intrinsics.checkNotNullParameter(activeUserSubprofileRepository, "activeUserSubprofileRepository");
                AppEnvironment appEnvironment7 = AppEnvironment.instance;
                // Same inputs and argument positions as case 6, with the continue-watching API
                // version and the service id. Only the constructed class differs.
                return new PurchaseListRequest(apiProvider, KoinNetworkModuleKt.getContinueWatchingApiVer(appEnvironment7), apiProcessor, errorAdapter, networkErrorReporter, KoinNetworkModuleKt.getServiceId(appEnvironment7), activeUserSubprofileRepository);
            }
            // Case 9 reads nothing from AppEnvironment and builds a CombinedListFetcher solely
            // from the five provided values. The second value is cast to
            // purchase.DeviceIdProvider, a different type from the app.error.DeviceIdProvider in
            // case 1 despite the shared simple name.
            case 9  -> {
                AppModule appModule10 = module;
                MetricaUuidSupplier metricaUuidSupplier = (MetricaUuidSupplier) firstDependency.get();
                purchase.DeviceIdProvider deviceIdProvider2 = (purchase.DeviceIdProvider) (Object) secondDependency.get();
                HexIdObservableFactory hexIdObservableFactory = (HexIdObservableFactory) thirdDependency.get();
                LocalSourceProvider localSourceProvider = (LocalSourceProvider) fourthDependency.get();
                Gson gson = (Gson) fifthDependency.get();
                Objects.requireNonNull(appModule10);
                // A failed check reports the names given here: getMetricaUuidInteractor,
                // getMetricaDeviceIdInteractor, getGeneratedDeviceIdInteractor and apiProvider.
                // These are not the local variable names, so search by these strings when tracing
                // such an error.
                Intrinsics.checkNotNullParameter(metricaUuidSupplier, "getMetricaUuidInteractor");
                Intrinsics.checkNotNullParameter(deviceIdProvider2, "getMetricaDeviceIdInteractor");
                Intrinsics.checkNotNullParameter(hexIdObservableFactory, "getGeneratedDeviceIdInteractor");
                Intrinsics.checkNotNullParameter(localSourceProvider, "apiProvider");
                Intrinsics.checkNotNullParameter(gson, "gson");
                return new CombinedListFetcher(metricaUuidSupplier, deviceIdProvider2, hexIdObservableFactory, localSourceProvider, gson);
            }
            case 10  -> {
                AppModule appModule11 = module;
                RetrofitProvider apiProvider = (RetrofitProvider) firstDependency.get();
                ErrorProcessor apiProcessor = secondDependency.get();
                ErrorAdapter errorAdapter = (ErrorAdapter) thirdDependency.get();
                HttpLogger networkErrorReporter = (HttpLogger) fourthDependency.get();
                KeySource promoIdProvider = (KeySource) fifthDependency.get();
                Objects.requireNonNull(appModule11);
                Intrinsics.checkNotNullParameter(apiProvider, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter, "networkErrorReporter");
                Intrinsics.checkNotNullParameter(promoIdProvider, "promoIdProvider");
                AppEnvironment appEnvironment8 = AppEnvironment.instance;
                // Same shape as cases 3, 13 and 14: OTT version, service id, and a KeySource as
                // the last argument. Only the constructed class tells these four indexes apart.
                return new FilmOfferLoader(apiProvider, KoinNetworkModuleKt.getOttApiVer(appEnvironment8), apiProcessor, errorAdapter, networkErrorReporter, KoinNetworkModuleKt.getServiceId(appEnvironment8), promoIdProvider);
            }
            case 11  -> {
                AppModule appModule12 = module;
                RetrofitProvider apiProvider = (RetrofitProvider) firstDependency.get();
                ErrorProcessor apiProcessor = secondDependency.get();
                ErrorAdapter errorAdapter = (ErrorAdapter) thirdDependency.get();
                HttpLogger networkErrorReporter = (HttpLogger) fourthDependency.get();
                ValueHolder activeUserSubprofileRepository = (ValueHolder) fifthDependency.get();
                Objects.requireNonNull(appModule12);
                Intrinsics.checkNotNullParameter(apiProvider, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter, "networkErrorReporter");
                Intrinsics.checkNotNullParameter(activeUserSubprofileRepository, "activeUserSubprofileRepository");
                AppEnvironment appEnvironment9 = AppEnvironment.instance;
                // OTT version plus service id, with the ValueHolder last. Case 12 passes the
                // identical argument list to a different class.
                return new FilmBonusLoader(apiProvider, KoinNetworkModuleKt.getOttApiVer(appEnvironment9), apiProcessor, errorAdapter, networkErrorReporter, KoinNetworkModuleKt.getServiceId(appEnvironment9), activeUserSubprofileRepository);
            }
            case 12  -> {
                AppModule appModule13 = module;
                RetrofitProvider apiProvider = (RetrofitProvider) firstDependency.get();
                ErrorProcessor apiProcessor = secondDependency.get();
                ErrorAdapter errorAdapter = (ErrorAdapter) thirdDependency.get();
                HttpLogger networkErrorReporter = (HttpLogger) fourthDependency.get();
                ValueHolder activeUserSubprofileRepository = (ValueHolder) fifthDependency.get();
                Objects.requireNonNull(appModule13);
                Intrinsics.checkNotNullParameter(apiProvider, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter, "networkErrorReporter");
                Intrinsics.checkNotNullParameter(activeUserSubprofileRepository, "activeUserSubprofileRepository");
                AppEnvironment appEnvironment10 = AppEnvironment.instance;
                // Identical inputs to case 11. Two factories built with the same providers but
                // indexes 11 and 12 therefore return a FilmBonusLoader and a PurchasesLoader
                // respectively.
                return new PurchasesLoader(apiProvider, KoinNetworkModuleKt.getOttApiVer(appEnvironment10), apiProcessor, errorAdapter, networkErrorReporter, KoinNetworkModuleKt.getServiceId(appEnvironment10), activeUserSubprofileRepository);
            }
            case 13  -> {
                AppModule appModule14 = module;
                RetrofitProvider apiProvider = (RetrofitProvider) firstDependency.get();
                ErrorProcessor apiProcessor = secondDependency.get();
                ErrorAdapter errorAdapter = (ErrorAdapter) thirdDependency.get();
                HttpLogger networkErrorReporter = (HttpLogger) fourthDependency.get();
                KeySource promoIdProvider = (KeySource) fifthDependency.get();
                Objects.requireNonNull(appModule14);
                Intrinsics.checkNotNullParameter(apiProvider, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter, "networkErrorReporter");
                Intrinsics.checkNotNullParameter(promoIdProvider, "promoIdProvider");
                AppEnvironment appEnvironment11 = AppEnvironment.instance;
                // Argument list identical to cases 3, 10 and 14, ending in the KeySource read from
                // the fifth provider on this call.
                return new ContentListRequest(apiProvider, KoinNetworkModuleKt.getOttApiVer(appEnvironment11), apiProcessor, errorAdapter, networkErrorReporter, KoinNetworkModuleKt.getServiceId(appEnvironment11), promoIdProvider);
            }
            case 14  -> {
                AppModule appModule15 = module;
                RetrofitProvider apiProvider = (RetrofitProvider) firstDependency.get();
                ErrorProcessor apiProcessor = secondDependency.get();
                ErrorAdapter errorAdapter = (ErrorAdapter) thirdDependency.get();
                HttpLogger networkErrorReporter = (HttpLogger) fourthDependency.get();
                KeySource promoIdProvider = (KeySource) fifthDependency.get();
                Objects.requireNonNull(appModule15);
                Intrinsics.checkNotNullParameter(apiProvider, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter, "networkErrorReporter");
                Intrinsics.checkNotNullParameter(promoIdProvider, "promoIdProvider");
                AppEnvironment appEnvironment12 = AppEnvironment.instance;
                // Same inputs as case 13. Each get() reads the KeySource from the fifth provider
                // again and builds a fresh SubscriptionOptionsRequest around it.
                return new SubscriptionOptionsRequest(apiProvider, KoinNetworkModuleKt.getOttApiVer(appEnvironment12), apiProcessor, errorAdapter, networkErrorReporter, KoinNetworkModuleKt.getServiceId(appEnvironment12), promoIdProvider);
            }
            // Cases 15 and 16 take a RepositoryProvider as the first value and a BooleanValue flag
            // as the fifth. For the version argument they read the TV API version instead of the
            // OTT one.
            case 15  -> {
                AppModule appModule16 = module;
                RepositoryProvider apiProvider = (RepositoryProvider) firstDependency.get();
                ErrorProcessor apiProcessor = secondDependency.get();
                ErrorAdapter errorAdapter = (ErrorAdapter) thirdDependency.get();
                HttpLogger networkErrorReporter = (HttpLogger) fourthDependency.get();
                BooleanValue unavailableTvChannelsEnabledFlag = (BooleanValue) fifthDependency.get();
                Objects.requireNonNull(appModule16);
                Intrinsics.checkNotNullParameter(apiProvider, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter, "networkErrorReporter");
                Intrinsics.checkNotNullParameter(unavailableTvChannelsEnabledFlag, "unavailableTvChannelsEnabledFlag");
                AppEnvironment appEnvironment13 = AppEnvironment.instance;
                // The TV API version goes second and the service id sixth, with the flag object
                // itself, not a boolean read from it, passed last.
                return new SubscriptionStatusRequest(apiProvider, KoinNetworkModuleKt.getTvApiVer(appEnvironment13), apiProcessor, errorAdapter, networkErrorReporter, KoinNetworkModuleKt.getServiceId(appEnvironment13), unavailableTvChannelsEnabledFlag);
            }
            case 16  -> {
                AppModule appModule17 = module;
                RepositoryProvider apiProvider = (RepositoryProvider) firstDependency.get();
                ErrorProcessor apiProcessor = secondDependency.get();
                ErrorAdapter errorAdapter = (ErrorAdapter) thirdDependency.get();
                HttpLogger networkErrorReporter = (HttpLogger) fourthDependency.get();
                BooleanValue unavailableTvChannelsEnabledFlag = (BooleanValue) fifthDependency.get();
                Objects.requireNonNull(appModule17);
                Intrinsics.checkNotNullParameter(apiProvider, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter, "networkErrorReporter");
                Intrinsics.checkNotNullParameter(unavailableTvChannelsEnabledFlag, "unavailableTvChannelsEnabledFlag");
                AppEnvironment appEnvironment14 = AppEnvironment.instance;
                // Same inputs and order as case 15. Only the constructed class distinguishes index
                // 16 from index 15.
                return new ContentFetcher(apiProvider, KoinNetworkModuleKt.getTvApiVer(appEnvironment14), apiProcessor, errorAdapter, networkErrorReporter, KoinNetworkModuleKt.getServiceId(appEnvironment14), unavailableTvChannelsEnabledFlag);
            }
            case 17  -> {
                AppModule appModule18 = module;
                RetrofitProvider apiProvider = (RetrofitProvider) firstDependency.get();
                ErrorProcessor apiProcessor = secondDependency.get();
                ErrorAdapter errorAdapter = (ErrorAdapter) thirdDependency.get();
                HttpLogger networkErrorReporter = (HttpLogger) fourthDependency.get();
                ValueHolder activeUserSubprofileRepository = (ValueHolder) fifthDependency.get();
                Objects.requireNonNull(appModule18);
                Intrinsics.checkNotNullParameter(apiProvider, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter, "networkErrorReporter");
                Intrinsics.checkNotNullParameter(activeUserSubprofileRepository, "activeUserSubprofileRepository");
                // Six-argument form with no service id. The OTT version is read straight from
                // AppEnvironment.instance without a local.
                return new CachedDataSupplier(apiProvider, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.instance), apiProcessor, errorAdapter, networkErrorReporter, activeUserSubprofileRepository);
            }
            case 18  -> {
                AppModule appModule19 = module;
                RetrofitProvider apiProvider = (RetrofitProvider) firstDependency.get();
                ErrorProcessor apiProcessor = secondDependency.get();
                ErrorAdapter errorAdapter = (ErrorAdapter) thirdDependency.get();
                HttpLogger networkErrorReporter = (HttpLogger) fourthDependency.get();
                ValueHolder activeUserSubprofileRepository = (ValueHolder) fifthDependency.get();
                Objects.requireNonNull(appModule19);
                Intrinsics.checkNotNullParameter(apiProvider, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter, "networkErrorReporter");
                Intrinsics.checkNotNullParameter(activeUserSubprofileRepository, "activeUserSubprofileRepository");
                // Same argument list as cases 7, 17, 19 and 21, differing only in the class
                // constructed.
                return new FilmRatingLoader(apiProvider, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.instance), apiProcessor, errorAdapter, networkErrorReporter, activeUserSubprofileRepository);
            }
            case 19  -> {
                AppModule appModule20 = module;
                RetrofitProvider apiProvider = (RetrofitProvider) firstDependency.get();
                ErrorProcessor apiProcessor = secondDependency.get();
                ErrorAdapter errorAdapter = (ErrorAdapter) thirdDependency.get();
                HttpLogger networkErrorReporter = (HttpLogger) fourthDependency.get();
                ValueHolder activeUserSubprofileRepository = (ValueHolder) fifthDependency.get();
                Objects.requireNonNull(appModule20);
                Intrinsics.checkNotNullParameter(apiProvider, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter, "networkErrorReporter");
                Intrinsics.checkNotNullParameter(activeUserSubprofileRepository, "activeUserSubprofileRepository");
                // Same six-argument form. The ValueHolder from the fifth provider is passed last.
                return new ContentStatusRequest(apiProvider, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.instance), apiProcessor, errorAdapter, networkErrorReporter, activeUserSubprofileRepository);
            }
            // Case 20 reads nothing from AppEnvironment. It combines a DeviceTokenPreference with
            // four values from the other providers, the second of which is widened to Object and
            // cast to FilmIdRequest.
            case 20  -> {
                AppModule appModule21 = module;
                DeviceTokenPreference deviceTokenPreference = (DeviceTokenPreference) firstDependency.get();
                FilmIdRequest filmIdRequest = (FilmIdRequest) (Object) secondDependency.get();
                CompletableFetcher completableFetcher = (CompletableFetcher) thirdDependency.get();
                ContentCompletableFetcher contentCompletableFetcher = (ContentCompletableFetcher) fourthDependency.get();
                ContentPurchaseLoader contentPurchaseLoader = (ContentPurchaseLoader) fifthDependency.get();
                Objects.requireNonNull(appModule21);
                Intrinsics.checkNotNullParameter(deviceTokenPreference, "deviceTokenPreference");
                Intrinsics.checkNotNullParameter(filmIdRequest, "setContentVoteInteractor");
                Intrinsics.checkNotNullParameter(completableFetcher, "setContentRatingInteractor");
                Intrinsics.checkNotNullParameter(contentCompletableFetcher, "deleteContentRatingInteractor");
                // The check names here (setContentVoteInteractor, setContentRatingInteractor,
                // deleteContentRatingInteractor, markContentWatchedInteractor) are what a failure
                // reports. They do not match the local variable names.
                Intrinsics.checkNotNullParameter(contentPurchaseLoader, "markContentWatchedInteractor");
                // Arguments follow provider order, first to fifth. Reordering the providers given
                // to the factory would make the casts above fail rather than silently swapping
                // arguments, since each has a distinct type.
                return new ContentFallbackFetcher(deviceTokenPreference, filmIdRequest, completableFetcher, contentCompletableFetcher, contentPurchaseLoader);
            }
            case 21  -> {
                AppModule appModule22 = module;
                RetrofitProvider apiProvider = (RetrofitProvider) firstDependency.get();
                ErrorProcessor apiProcessor = secondDependency.get();
                ErrorAdapter errorAdapter = (ErrorAdapter) thirdDependency.get();
                HttpLogger networkErrorReporter = (HttpLogger) fourthDependency.get();
                ValueHolder activeUserSubprofileRepository = (ValueHolder) fifthDependency.get();
                Objects.requireNonNull(appModule22);
                Intrinsics.checkNotNullParameter(apiProvider, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter, "networkErrorReporter");
                Intrinsics.checkNotNullParameter(activeUserSubprofileRepository, "activeUserSubprofileRepository");
                // Same six-argument form as case 7. Each call reads the OTT version from
                // AppEnvironment.instance again.
                return new FilmResponseRequest(apiProvider, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.instance), apiProcessor, errorAdapter, networkErrorReporter, activeUserSubprofileRepository);
            }
            // Handles every index without its own case, for example 22, 23 or -1, and builds a
            // ValidateSubscriptionPromocodeInteractor. Because the constructor accepts any int, a
            // mistyped index ends up here rather than failing.
            default -> {
                AppModule appModule23 = module;
                RetrofitProvider apiProvider = (RetrofitProvider) firstDependency.get();
                ErrorProcessor apiProcessor = secondDependency.get();
                ErrorAdapter errorAdapter = (ErrorAdapter) thirdDependency.get();
                HttpLogger networkErrorReporter = (HttpLogger) fourthDependency.get();
                GiftTextCallback giftTextCallback = (GiftTextCallback) fifthDependency.get();
                Objects.requireNonNull(appModule23);
                Intrinsics.checkNotNullParameter(apiProvider, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter, "networkErrorReporter");
                // The GiftTextCallback is checked under the name "hardwareIdSource", so that
                // string is what a null from the fifth provider reports.
                Intrinsics.checkNotNullParameter(giftTextCallback, "hardwareIdSource");
                // OTT version second and the GiftTextCallback last; no service id is passed in
                // this branch.
                return new ValidateSubscriptionPromocodeInteractor(apiProvider, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.instance), apiProcessor, errorAdapter, networkErrorReporter, giftTextCallback);
            }
        }
    }
}
