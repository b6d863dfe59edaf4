/*
 * Builds one of twelve dependency types on demand for dependency injection. The constructor fixes
 * an id and three providers, and each get() call switches on that id, pulls one value from each
 * provider, null-checks them, and returns a newly constructed object. The three provider fields
 * are reused across cases, so their declared types and names match only case 0; the other cases
 * cast the provided values to the types they need. Most cases build a request or interactor from a
 * RetrofitProvider, an ErrorProcessor, a third dependency and values read from
 * AppEnvironment.instance. The module reference is only null-checked, never called.
 */
package app.di5;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.loaders.LogoutHandler;
import app.loaders.SubscriptionBalanceLoader;
import app.passport.AccountRepository;
import app.preferences.AuthTokenPreference;
import app.preferences.DeviceTokenPreference;
import app.sources.ContentListSource;
import environment.AppEnvironment;
import data.cache.PairCache;
import kotlin.jvm.internal.Intrinsics;
import purchase.AuthTokenLoader;
import purchase.CombinedListFetcher;
import purchase.ContentOptionsSyncRequest;
import purchase.ContentPurchaseSender;
import purchase.FallbackLoader;
import purchase.FilmDetailsSupplier;
import purchase.FilmPurchaseInteractor;
import purchase.FilmTokenLoader;
import purchase.GetDeviceIdInteractor;
import purchase.NotificationModelSupplier;
import purchase.PurchaseMetadataRequest;
import purchase.PurchaseOrderInteractor;
import purchase.TemplateFetchRequest;
import purchase.TokenSubscriptionLoader;
import ru.syreno.domain.di.module.KoinNetworkModuleKt;
import javax.inject.Provider;

import java.util.Objects;

/**
 * Each instance is bound to one id for its lifetime, so each dependency type needs its own
 * factory. get() keeps no cache, so every call calls all three providers again and yields a new
 * object.
 */
public final class ProvidersFactory implements dagger.internal.Factory {

    /**
     * Kept only so get() can null-check it before building; no case calls into it.
     */
    public final InteractorModule module;

    /**
     * First provider: an AccountRepository in case 0, a RetrofitProvider in cases 1 to 8 and 10, a
     * LogoutHandler in case 9, and a CombinedListFetcher for every other id.
     */
    public final Provider<AccountRepository> accountRepositoryProvider;

    /**
     * Second provider: a DeviceTokenPreference in case 0, an ErrorProcessor in cases 1 to 8 and
     * 10, a TokenSubscriptionLoader in case 9, and a ContentListSource in the default branch.
     */
    public final Provider<DeviceTokenPreference> deviceTokenPreferenceProvider;

    /**
     * Third provider: an AuthTokenPreference in case 0, a GetDeviceIdInteractor in case 1, an
     * ErrorAdapter in cases 2 to 8 and 10, a FilmTokenLoader in case 9, and a PairCache in the
     * default branch.
     */
    public final Provider<AuthTokenPreference> authTokenPreferenceProvider;

    // Selects which dependency get() builds.
    public final int id;

    /**
     * Stores its arguments without checks, so a null module or provider only shows up when get()
     * runs. Because the parameters are raw Providers, the caller must pair each id with providers
     * of the types that case casts to.
     */
    public ProvidersFactory(InteractorModule interactorModule, Provider accountRepositoryProvider, Provider deviceTokenPreferenceProvider, Provider authTokenPreferenceProvider, int id) {
        this.id = id;
        this.module = interactorModule;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.deviceTokenPreferenceProvider = deviceTokenPreferenceProvider;
        this.authTokenPreferenceProvider = authTokenPreferenceProvider;
    }

    @Override
    public Object get() {
        // Only 0 to 10 have their own branch; any other id, such as 11, 42 or -1, falls to the
        // default and builds a SubscriptionBalanceLoader.
        switch (this.id) {
            case 0:
                InteractorModule module = this.module;
                AccountRepository passportHelper = this.accountRepositoryProvider.get();
                DeviceTokenPreference deviceTokenPreference = this.deviceTokenPreferenceProvider.get();
                AuthTokenPreference authTokenPreference = this.authTokenPreferenceProvider.get();
                // This check runs after all three provider calls, so the providers are still
                // invoked when the module is null. Any null here or in the checks below throws
                // before anything is constructed.
                Objects.requireNonNull(module);
                // The checks use the target constructor's parameter names, so a failure message
                // names those parameters rather than the provider fields.
                Intrinsics.checkNotNullParameter(passportHelper, "passportHelper");
                Intrinsics.checkNotNullParameter(deviceTokenPreference, "deviceTokenPreference");
                Intrinsics.checkNotNullParameter(authTokenPreference, "authTokenPreference");
                // Takes the account repository, device token preference and auth token preference
                // in that order.
                return new AuthHeaderInterceptor(passportHelper, deviceTokenPreference, authTokenPreference);
            // Case 1 differs from the other API cases only in taking a GetDeviceIdInteractor as
            // its third dependency instead of an ErrorAdapter.
            case 1:
                InteractorModule module2 = this.module;
                RetrofitProvider apiProvider = (RetrofitProvider) (Object) this.accountRepositoryProvider.get();
                ErrorProcessor apiProcessor = (ErrorProcessor) (Object) this.deviceTokenPreferenceProvider.get();
                GetDeviceIdInteractor getDeviceIdInteractor = (GetDeviceIdInteractor) (Object) this.authTokenPreferenceProvider.get();
                Objects.requireNonNull(module2);
                Intrinsics.checkNotNullParameter(apiProvider, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor, "apiProcessor");
                Intrinsics.checkNotNullParameter(getDeviceIdInteractor, "getDeviceIdInteractor");
                // The version argument is not injected: getOttApiVer derives it from the
                // AppEnvironment.instance singleton each time get() runs.
                return new AuthTokenLoader(apiProvider, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.instance), apiProcessor, getDeviceIdInteractor);
            case 2:
                InteractorModule module3 = this.module;
                RetrofitProvider apiProvider2 = (RetrofitProvider) (Object) this.accountRepositoryProvider.get();
                ErrorProcessor apiProcessor2 = (ErrorProcessor) (Object) this.deviceTokenPreferenceProvider.get();
                ErrorAdapter errorAdapter = (ErrorAdapter) (Object) this.authTokenPreferenceProvider.get();
                Objects.requireNonNull(module3);
                Intrinsics.checkNotNullParameter(apiProvider2, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor2, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter, "errorAdapter");
                return new TemplateFetchRequest(apiProvider2, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.instance), apiProcessor2, errorAdapter);
            case 3:
                InteractorModule module4 = this.module;
                RetrofitProvider apiProvider3 = (RetrofitProvider) (Object) this.accountRepositoryProvider.get();
                ErrorProcessor apiProcessor3 = (ErrorProcessor) (Object) this.deviceTokenPreferenceProvider.get();
                ErrorAdapter errorAdapter2 = (ErrorAdapter) (Object) this.authTokenPreferenceProvider.get();
                Objects.requireNonNull(module4);
                Intrinsics.checkNotNullParameter(apiProvider3, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor3, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter2, "errorAdapter");
                return new PurchaseMetadataRequest(apiProvider3, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.instance), apiProcessor3, errorAdapter2);
            case 4:
                InteractorModule module5 = this.module;
                RetrofitProvider apiProvider4 = (RetrofitProvider) (Object) this.accountRepositoryProvider.get();
                ErrorProcessor apiProcessor4 = (ErrorProcessor) (Object) this.deviceTokenPreferenceProvider.get();
                ErrorAdapter errorAdapter3 = (ErrorAdapter) (Object) this.authTokenPreferenceProvider.get();
                Objects.requireNonNull(module5);
                Intrinsics.checkNotNullParameter(apiProvider4, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor4, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter3, "errorAdapter");
                return new PurchaseOrderInteractor(apiProvider4, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.instance), apiProcessor4, errorAdapter3);
            case 5:
                InteractorModule module6 = this.module;
                RetrofitProvider apiProvider5 = (RetrofitProvider) (Object) this.accountRepositoryProvider.get();
                ErrorProcessor apiProcessor5 = (ErrorProcessor) (Object) this.deviceTokenPreferenceProvider.get();
                ErrorAdapter errorAdapter4 = (ErrorAdapter) (Object) this.authTokenPreferenceProvider.get();
                Objects.requireNonNull(module6);
                Intrinsics.checkNotNullParameter(apiProvider5, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor5, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter4, "errorAdapter");
                // For example, a factory made with id 5 fetches one value from each provider,
                // checks all three, then reads the environment once here. That one read feeds both
                // getOttApiVer and getServiceId, so the version and the service id come from the
                // same object.
                AppEnvironment appEnvironment = AppEnvironment.instance;
                return new FilmPurchaseInteractor(apiProvider5, KoinNetworkModuleKt.getOttApiVer(appEnvironment), apiProcessor5, errorAdapter4, KoinNetworkModuleKt.getServiceId(appEnvironment));
            case 6:
                InteractorModule module7 = this.module;
                RetrofitProvider apiProvider6 = (RetrofitProvider) (Object) this.accountRepositoryProvider.get();
                ErrorProcessor apiProcessor6 = (ErrorProcessor) (Object) this.deviceTokenPreferenceProvider.get();
                ErrorAdapter errorAdapter5 = (ErrorAdapter) (Object) this.authTokenPreferenceProvider.get();
                Objects.requireNonNull(module7);
                Intrinsics.checkNotNullParameter(apiProvider6, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor6, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter5, "errorAdapter");
                return new ContentOptionsSyncRequest(apiProvider6, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.instance), apiProcessor6, errorAdapter5);
            case 7:
                InteractorModule module8 = this.module;
                RetrofitProvider apiProvider7 = (RetrofitProvider) (Object) this.accountRepositoryProvider.get();
                ErrorProcessor apiProcessor7 = (ErrorProcessor) (Object) this.deviceTokenPreferenceProvider.get();
                ErrorAdapter errorAdapter6 = (ErrorAdapter) (Object) this.authTokenPreferenceProvider.get();
                Objects.requireNonNull(module8);
                Intrinsics.checkNotNullParameter(apiProvider7, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor7, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter6, "errorAdapter");
                // The single read here supplies three values: the API version, the platform and
                // the app version, passed after the processor and adapter.
                AppEnvironment appEnvironment2 = AppEnvironment.instance;
                return new NotificationModelSupplier(apiProvider7, KoinNetworkModuleKt.getOttApiVer(appEnvironment2), apiProcessor7, errorAdapter6, KoinNetworkModuleKt.getPlatform(appEnvironment2), KoinNetworkModuleKt.getAppVersion(appEnvironment2));
            case 8:
                InteractorModule module9 = this.module;
                RetrofitProvider apiProvider8 = (RetrofitProvider) (Object) this.accountRepositoryProvider.get();
                ErrorProcessor apiProcessor8 = (ErrorProcessor) (Object) this.deviceTokenPreferenceProvider.get();
                ErrorAdapter errorAdapter7 = (ErrorAdapter) (Object) this.authTokenPreferenceProvider.get();
                Objects.requireNonNull(module9);
                Intrinsics.checkNotNullParameter(apiProvider8, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor8, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter7, "errorAdapter");
                return new FilmDetailsSupplier(apiProvider8, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.instance), apiProcessor8, errorAdapter7);
            // Case 9 is one of two numbered cases without a RetrofitProvider. It combines a
            // LogoutHandler with a TokenSubscriptionLoader and a FilmTokenLoader.
            case 9:
                InteractorModule module10 = this.module;
                LogoutHandler logoutHandler = (LogoutHandler) (Object) this.accountRepositoryProvider.get();
                TokenSubscriptionLoader unbindThisDeviceWithAuthTokenInteractor = (TokenSubscriptionLoader) (Object) this.deviceTokenPreferenceProvider.get();
                FilmTokenLoader unbindThisDeviceWithDeviceTokenInteractor = (FilmTokenLoader) (Object) this.authTokenPreferenceProvider.get();
                Objects.requireNonNull(module10);
                Intrinsics.checkNotNullParameter(logoutHandler, "logoutHandler");
                Intrinsics.checkNotNullParameter(unbindThisDeviceWithAuthTokenInteractor, "unbindThisDeviceWithAuthTokenInteractor");
                Intrinsics.checkNotNullParameter(unbindThisDeviceWithDeviceTokenInteractor, "unbindThisDeviceWithDeviceTokenInteractor");
                // The arguments keep the same order as the providers: logout handler first, then
                // the two loaders.
                return new FallbackLoader(logoutHandler, unbindThisDeviceWithAuthTokenInteractor, unbindThisDeviceWithDeviceTokenInteractor);
            case 10:
                InteractorModule module11 = this.module;
                RetrofitProvider apiProvider9 = (RetrofitProvider) (Object) this.accountRepositoryProvider.get();
                ErrorProcessor apiProcessor9 = (ErrorProcessor) (Object) this.deviceTokenPreferenceProvider.get();
                ErrorAdapter errorAdapter8 = (ErrorAdapter) (Object) this.authTokenPreferenceProvider.get();
                Objects.requireNonNull(module11);
                Intrinsics.checkNotNullParameter(apiProvider9, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor9, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter8, "errorAdapter");
                return new ContentPurchaseSender(apiProvider9, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.instance), apiProcessor9, errorAdapter8);
            // The default builds a SubscriptionBalanceLoader from a CombinedListFetcher, a
            // ContentListSource and a PairCache; like every other branch, it returns a new
            // instance on each call.
            default:
                InteractorModule module12 = this.module;
                CombinedListFetcher getExpInfosInteractor = (CombinedListFetcher) (Object) this.accountRepositoryProvider.get();
                ContentListSource expDefaultsProvider = (ContentListSource) (Object) this.deviceTokenPreferenceProvider.get();
                PairCache expsRepository = (PairCache) (Object) this.authTokenPreferenceProvider.get();
                Objects.requireNonNull(module12);
                Intrinsics.checkNotNullParameter(getExpInfosInteractor, "getExpInfosInteractor");
                Intrinsics.checkNotNullParameter(expDefaultsProvider, "expDefaultsProvider");
                Intrinsics.checkNotNullParameter(expsRepository, "expsRepository");
                return new SubscriptionBalanceLoader(getExpInfosInteractor, expDefaultsProvider, expsRepository);
        }
    }
}
