/*
 * Builds one of nine network interactors per get() call, chosen by an index fixed at construction.
 * Each branch pulls four values from raw suppliers and casts them to the types that interactor
 * needs. It then adds the API version, service id and other settings, read from the AppEnvironment
 * singleton through KoinNetworkModuleKt when the call runs. A supplier's role depends on the
 * index, so the graph must wire objects that match the casts of the chosen branch. Nothing is
 * cached: every call reads all four suppliers and returns a new instance.
 */
package app.di5;

import appmodule.AppModule;
import api.RepositoryProvider;
import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.experiments.ExpRepository;
import app.reporting.HttpLogger;
import dagger.internal.Factory;
import inject.Provider;
import environment.AppEnvironment;
import purchase.ActivatedPromocodePurchaser;
import purchase.ChannelLoader;
import purchase.CompletableFetcher;
import purchase.ContentBundleSupplier;
import purchase.FilmIdRequest;
import purchase.PollingSubscriptionRequest;
import purchase.ProfileContentFetcher;
import purchase.SubprofileUpdater;
import ru.syreno.data.interactor.SubscriptionPromocodeActivationInteractor;
import ru.syreno.domain.di.module.KoinNetworkModuleKt;
import utm.AnalyticsUtms;
import utm.UtmProvider;

// Merged factory: the index chosen at construction selects which interactor get() builds.
public final class InteractorFactory implements Factory {
    public final AppModule module;
    /**
     * Yields a RetrofitProvider for every index except 3, which needs a RepositoryProvider.
     */
    public final Provider apiProviderSupplier;
    /**
     * Always cast to ErrorProcessor; this is the only supplier whose role is the same in every
     * branch.
     */
    public final Provider apiProcessorSupplier;
    /**
     * Yields an ExpRepository at index 0 and an ErrorAdapter at every other index.
     */
    public final Provider holderSupplier;
    /**
     * Yields a UtmProvider at index 0, an AnalyticsUtms at index 4 and an HttpLogger at all other
     * indexes.
     */
    public final Provider reporterSupplier;
    /**
     * Values 0 to 7 have their own cases in get(); 8 and any other value, negatives included,
     * build the content bundle supplier.
     */
    public final int index;

    public InteractorFactory(AppModule module, Provider apiProviderSupplier, Provider apiProcessorSupplier, Provider holderSupplier, Provider reporterSupplier, int index) {
        this.index = index;
        // Every branch stores the same five arguments, so the index has no effect until get(). The
        // default branch keeps each final field assigned for unlisted indexes.
        switch (index) {
            case 0:
                this.module = module;
                this.apiProviderSupplier = apiProviderSupplier;
                this.apiProcessorSupplier = apiProcessorSupplier;
                this.holderSupplier = holderSupplier;
                this.reporterSupplier = reporterSupplier;
                break;
            case 1:
                this.module = module;
                this.apiProviderSupplier = apiProviderSupplier;
                this.apiProcessorSupplier = apiProcessorSupplier;
                this.holderSupplier = holderSupplier;
                this.reporterSupplier = reporterSupplier;
                break;
            case 2:
                this.module = module;
                this.apiProviderSupplier = apiProviderSupplier;
                this.apiProcessorSupplier = apiProcessorSupplier;
                this.holderSupplier = holderSupplier;
                this.reporterSupplier = reporterSupplier;
                break;
            case 3:
                this.module = module;
                this.apiProviderSupplier = apiProviderSupplier;
                this.apiProcessorSupplier = apiProcessorSupplier;
                this.holderSupplier = holderSupplier;
                this.reporterSupplier = reporterSupplier;
                break;
            case 4:
                this.module = module;
                this.apiProviderSupplier = apiProviderSupplier;
                this.apiProcessorSupplier = apiProcessorSupplier;
                this.holderSupplier = holderSupplier;
                this.reporterSupplier = reporterSupplier;
                break;
            case 5:
                this.module = module;
                this.apiProviderSupplier = apiProviderSupplier;
                this.apiProcessorSupplier = apiProcessorSupplier;
                this.holderSupplier = holderSupplier;
                this.reporterSupplier = reporterSupplier;
                break;
            case 6:
                this.module = module;
                this.apiProviderSupplier = apiProviderSupplier;
                this.apiProcessorSupplier = apiProcessorSupplier;
                this.holderSupplier = holderSupplier;
                this.reporterSupplier = reporterSupplier;
                break;
            case 7:
                this.module = module;
                this.apiProviderSupplier = apiProviderSupplier;
                this.apiProcessorSupplier = apiProcessorSupplier;
                this.holderSupplier = holderSupplier;
                this.reporterSupplier = reporterSupplier;
                break;
            case 8:
                this.module = module;
                this.apiProviderSupplier = apiProviderSupplier;
                this.apiProcessorSupplier = apiProcessorSupplier;
                this.holderSupplier = holderSupplier;
                this.reporterSupplier = reporterSupplier;
                break;
            default:
                this.module = module;
                this.apiProviderSupplier = apiProviderSupplier;
                this.apiProcessorSupplier = apiProcessorSupplier;
                this.holderSupplier = holderSupplier;
                this.reporterSupplier = reporterSupplier;
                break;
        }
    }

    @Override
    public Object get() {
        // Within each branch the suppliers are read in field order before any AppEnvironment
        // setting, so a failing supplier or cast ends the call before any setting is read.
        switch (this.index) {
            case 0: {
                // Each cast runs right after its get(), so a supplier wired to the wrong type
                // throws ClassCastException at the first mismatch, before the interactor is
                // constructed.
                RetrofitProvider apiProvider = (RetrofitProvider) apiProviderSupplier.get();
                ErrorProcessor apiProcessor = (ErrorProcessor) apiProcessorSupplier.get();
                ExpRepository expsHolder = (ExpRepository) holderSupplier.get();
                UtmProvider utmsHolder = (UtmProvider) reporterSupplier.get();
                // The singleton is kept in a local because two settings are read from it. Both are
                // read during this call, not when the factory was constructed.
                AppEnvironment locator = AppEnvironment.INSTANCE;
                // Unlike the other branches, this one takes no ErrorAdapter or HttpLogger. The
                // service id goes fourth, and the experiments repository and UTM provider fill
                // positions five and six.
                ProfileContentFetcher profileContentFetcher = new ProfileContentFetcher(apiProvider,
                        KoinNetworkModuleKt.getOttApiVer(locator), apiProcessor,
                        KoinNetworkModuleKt.getServiceId(locator), expsHolder, utmsHolder);
                return profileContentFetcher;
            }
            case 1: {
                RetrofitProvider apiProvider = (RetrofitProvider) apiProviderSupplier.get();
                ErrorProcessor apiProcessor = (ErrorProcessor) apiProcessorSupplier.get();
                ErrorAdapter errorAdapter = (ErrorAdapter) holderSupplier.get();
                HttpLogger networkErrorReporter = (HttpLogger) reporterSupplier.get();
                // Indexes 1, 2, 5, 6 and 7 share this shape: Retrofit provider, OTT API version,
                // error processor, error adapter and HTTP logger, in that order. Only the class
                // built differs.
                CompletableFetcher completableFetcher = new CompletableFetcher(apiProvider,
                        KoinNetworkModuleKt.getOttApiVer(AppEnvironment.INSTANCE), apiProcessor, errorAdapter,
                        networkErrorReporter);
                return completableFetcher;
            }
            case 2: {
                RetrofitProvider apiProvider = (RetrofitProvider) apiProviderSupplier.get();
                ErrorProcessor apiProcessor = (ErrorProcessor) apiProcessorSupplier.get();
                ErrorAdapter errorAdapter = (ErrorAdapter) holderSupplier.get();
                HttpLogger networkErrorReporter = (HttpLogger) reporterSupplier.get();
                FilmIdRequest filmIdRequestApi = new FilmIdRequest(apiProvider,
                        KoinNetworkModuleKt.getOttApiVer(AppEnvironment.INSTANCE), apiProcessor, errorAdapter,
                        networkErrorReporter);
                return filmIdRequestApi;
            }
            case 3: {
                // Only this index expects a RepositoryProvider, and pairs it with
                // getTvApiVer instead of getOttApiVer. A RetrofitProvider wired
                // here throws ClassCastException when get() runs.
                RepositoryProvider apiProvider = (RepositoryProvider) apiProviderSupplier.get();
                ErrorProcessor apiProcessor = (ErrorProcessor) apiProcessorSupplier.get();
                ErrorAdapter errorAdapter = (ErrorAdapter) holderSupplier.get();
                HttpLogger networkErrorReporter = (HttpLogger) reporterSupplier.get();
                AppEnvironment locator = AppEnvironment.INSTANCE;
                // As in the default branch, the service id is appended after the logger rather
                // than placed fourth as at index 0.
                ChannelLoader channelLoader = new ChannelLoader(apiProvider,
                        KoinNetworkModuleKt.getTvApiVer(locator), apiProcessor, errorAdapter,
                        networkErrorReporter, KoinNetworkModuleKt.getServiceId(locator));
                return channelLoader;
            }
            case 4: {
                RetrofitProvider apiProvider = (RetrofitProvider) apiProviderSupplier.get();
                ErrorProcessor apiProcessor = (ErrorProcessor) apiProcessorSupplier.get();
                ErrorAdapter errorAdapter = (ErrorAdapter) holderSupplier.get();
                // The fourth supplier is read as AnalyticsUtms here, so the graph for index 4 must
                // wire a different object than the logger-taking branches.
                AnalyticsUtms apiUtmsProvider = (AnalyticsUtms) reporterSupplier.get();
                AppEnvironment locator = AppEnvironment.INSTANCE;
                // This branch takes the most settings of any: OTT version, service id,
                // subscription source and template tag, mixed in with the supplier values in the
                // order shown. Keep that parameter order when editing.
                ActivatedPromocodePurchaser activatedPromocodePurchaseInteractor = new ActivatedPromocodePurchaser(
                        apiProvider, KoinNetworkModuleKt.getOttApiVer(locator), apiProcessor, errorAdapter,
                        KoinNetworkModuleKt.getServiceId(locator), KoinNetworkModuleKt.getSubscriptionSource(locator),
                        apiUtmsProvider, KoinNetworkModuleKt.getTemplateTag(locator));
                return activatedPromocodePurchaseInteractor;
            }
            case 5: {
                RetrofitProvider apiProvider = (RetrofitProvider) apiProviderSupplier.get();
                ErrorProcessor apiProcessor = (ErrorProcessor) apiProcessorSupplier.get();
                ErrorAdapter errorAdapter = (ErrorAdapter) holderSupplier.get();
                HttpLogger networkErrorReporter = (HttpLogger) reporterSupplier.get();
                SubscriptionPromocodeActivationInteractor subscriptionPromocodeActivationInteractor = new SubscriptionPromocodeActivationInteractor(
                        apiProvider, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.INSTANCE), apiProcessor,
                        errorAdapter, networkErrorReporter);
                return subscriptionPromocodeActivationInteractor;
            }
            case 6: {
                RetrofitProvider apiProvider = (RetrofitProvider) apiProviderSupplier.get();
                ErrorProcessor apiProcessor = (ErrorProcessor) apiProcessorSupplier.get();
                ErrorAdapter errorAdapter = (ErrorAdapter) holderSupplier.get();
                HttpLogger networkErrorReporter = (HttpLogger) reporterSupplier.get();
                SubprofileUpdater subprofileUpdater = new SubprofileUpdater(apiProvider,
                        KoinNetworkModuleKt.getOttApiVer(AppEnvironment.INSTANCE), apiProcessor, errorAdapter,
                        networkErrorReporter);
                return subprofileUpdater;
            }
            case 7: {
                RetrofitProvider apiProvider = (RetrofitProvider) apiProviderSupplier.get();
                ErrorProcessor apiProcessor = (ErrorProcessor) apiProcessorSupplier.get();
                ErrorAdapter errorAdapter = (ErrorAdapter) holderSupplier.get();
                HttpLogger networkErrorReporter = (HttpLogger) reporterSupplier.get();
                PollingSubscriptionRequest pollingSubscriptionRequest = new PollingSubscriptionRequest(apiProvider,
                        KoinNetworkModuleKt.getOttApiVer(AppEnvironment.INSTANCE), apiProcessor, errorAdapter,
                        networkErrorReporter);
                return pollingSubscriptionRequest;
            }
            // Reached for index 8 and any value outside 0 to 7, so a wrong index builds a
            // ContentBundleSupplier instead of failing. It still succeeds only if the suppliers
            // match this branch's casts.
            default: {
                RetrofitProvider apiProvider = (RetrofitProvider) apiProviderSupplier.get();
                ErrorProcessor apiProcessor = (ErrorProcessor) apiProcessorSupplier.get();
                ErrorAdapter errorAdapter = (ErrorAdapter) holderSupplier.get();
                HttpLogger networkErrorReporter = (HttpLogger) reporterSupplier.get();
                AppEnvironment locator = AppEnvironment.INSTANCE;
                // The service id is appended after the logger, as at index 3, while the OTT API
                // version is used as in the other Retrofit branches.
                ContentBundleSupplier contentBundleSupplier = new ContentBundleSupplier(apiProvider,
                        KoinNetworkModuleKt.getOttApiVer(locator), apiProcessor, errorAdapter, networkErrorReporter,
                        KoinNetworkModuleKt.getServiceId(locator));
                return contentBundleSupplier;
            }
        }
    }
}
