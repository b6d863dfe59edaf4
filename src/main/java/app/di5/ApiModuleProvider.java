/*
 * Builds one of two kinds of object behind a single Dagger Factory. With providerId 0 it assembles
 * an HTTP client provider from a context, an interceptor collection, five single interceptors and
 * two network preferences. With ids 1 and 2 it builds a ContentManifestRepository for playback.
 * Each constructor fixes providerId and the module, and stores its nine Providers in the nine
 * provider fields by position, so the field names only describe the id-0 case. get() switches on
 * providerId, and ids 1 and 2 go through createPlaybackController, which reads the same slots in
 * the same order and then takes device and network providers from the AppEnvironment singleton.
 */
package app.di5;

import android.content.Context;

import app.android.res.PlaybackRepository;
import app.di4.NpsDialogGraphModule;
import app.di4.StreamingModule;
import environment.AppEnvironment;
import app.experiments.ExpRepository;
import app.featureflags.DarkThemeToggle;
import app.monitoring.qos.ContentManifestMonitoring;
import app.player.drm.DrmStreamResolver;
import app.player.streams.StreamSortStrategy;
import app.preferences.YandexDnsFallbackPreference;
import app.preferences.YandexSslTrustFactoryPreference;
import app.reporting.ErrorReporter;
import content.playback.ContentManifestRepository;
import purchase.ContentOptionsSyncRequest;
import purchase.FilmDetailsSupplier;
import ru.syreno.data.interactor.GetContentManifestSyncInteractor;
import ru.syreno.domain.di.module.ApiModule$provideApiHttpClientProvider$1;
import ru.syreno.domain.di.module.KoinDeviceModuleKt;
import ru.syreno.domain.di.module.KoinNetworkModuleKt;
import utm.AnalyticsUtms;

import okhttp3.Interceptor;

import java.util.Collection;
import java.util.Objects;

public final class ApiModuleProvider implements dagger.internal.Factory {
    /**
     * Chosen by the constructor that ran and fixed from then on: 0 for RetrofitFactory, 1 for
     * StreamingModule, 2 for NpsDialogGraphModule; both get() and createPlaybackController branch
     * on it.
     */
    public final int providerId;
    /**
     * The provider fields are positional slots typed for the id-0 meaning. For ids 1 and 2 they
     * hold other types (this one holds the DrmStreamResolver provider), which is why
     * createPlaybackController casts every get() result; the raw Provider constructor parameters
     * are what allow those differently typed providers to be assigned here.
     */
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<Collection<Interceptor>> interceptorsProvider;
    public final javax.inject.Provider<Interceptor> commonHeadersInterceptorProvider;
    public final javax.inject.Provider<Interceptor> networkAvailabilityInterceptorProvider;
    public final javax.inject.Provider<Interceptor> authInterceptorProvider;
    public final javax.inject.Provider<Interceptor> cacheTimeInterceptorProvider;
    public final javax.inject.Provider<Interceptor> errorReporterInterceptorProvider;
    public final javax.inject.Provider<YandexSslTrustFactoryPreference> vendorSslTrustFactoryPreferenceProvider;
    public final javax.inject.Provider<YandexDnsFallbackPreference> vendorDnsFallbackPreferenceProvider;
    /**
     * Typed as Object because it holds a RetrofitFactory, StreamingModule or NpsDialogGraphModule.
     * Each branch casts it back, and a cast that does not match providerId throws
     * ClassCastException.
     */
    public final Object module;

    // ----------- all modules encapsulated in this facade ------

    public ApiModuleProvider(RetrofitFactory aModule, javax.inject.Provider aContextProvider, javax.inject.Provider anInterceptorsProvider, javax.inject.Provider aCommonHeadersInterceptorProvider, javax.inject.Provider aNetworkAvailabilityInterceptorProvider, javax.inject.Provider anAuthInterceptorProvider, javax.inject.Provider aCacheTimeInterceptorProvider, javax.inject.Provider aErrorReporterInterceptorProvider, javax.inject.Provider aVendorSslTrustFactoryPreferenceProvider, javax.inject.Provider aVendorDnsFallbackPreference) {
        // Id 0: here the slots keep the meaning their names give, and get() reads them in
        // declaration order to build the HTTP client provider.
        providerId = 0;
        module = aModule;
        contextProvider = aContextProvider;
        interceptorsProvider = anInterceptorsProvider;
        commonHeadersInterceptorProvider = aCommonHeadersInterceptorProvider;
        networkAvailabilityInterceptorProvider = aNetworkAvailabilityInterceptorProvider;
        authInterceptorProvider = anAuthInterceptorProvider;
        cacheTimeInterceptorProvider = aCacheTimeInterceptorProvider;
        errorReporterInterceptorProvider = aErrorReporterInterceptorProvider;
        vendorSslTrustFactoryPreferenceProvider = aVendorSslTrustFactoryPreferenceProvider;
        vendorDnsFallbackPreferenceProvider = aVendorDnsFallbackPreference;
    }

    public ApiModuleProvider(StreamingModule aModule, javax.inject.Provider aStreamProvider, javax.inject.Provider aContentStreamsSorterProvider, javax.inject.Provider aGetTokensSyncInteractorProvider, javax.inject.Provider aGetContentTimingsSyncInteractorProvider, javax.inject.Provider aGetGalteTecSyncInteractorProvider, javax.inject.Provider anExpsHolderProvider, javax.inject.Provider anApiUtmsProvider, javax.inject.Provider aContentManifestMonitoringProvider, javax.inject.Provider anErrorReporterProvider) {
        // Id 1 slot mapping, in order: stream resolver, stream sorter, content-manifest
        // interactor, content-options request, film-details supplier, experiment repository,
        // analytics UTMs, manifest monitoring, error reporter. createPlaybackController casts each
        // slot to exactly these types, so a reordering here has to be mirrored there.
        providerId = 1;
        module = aModule;
        contextProvider = aStreamProvider;
        interceptorsProvider = aContentStreamsSorterProvider;
        commonHeadersInterceptorProvider = aGetTokensSyncInteractorProvider;
        networkAvailabilityInterceptorProvider = aGetContentTimingsSyncInteractorProvider;
        authInterceptorProvider = aGetGalteTecSyncInteractorProvider;
        cacheTimeInterceptorProvider = anExpsHolderProvider;
        errorReporterInterceptorProvider = anApiUtmsProvider;
        vendorSslTrustFactoryPreferenceProvider = aContentManifestMonitoringProvider;
        vendorDnsFallbackPreferenceProvider = anErrorReporterProvider;
    }

    public ApiModuleProvider(NpsDialogGraphModule aModule, javax.inject.Provider aStreamProvider, javax.inject.Provider aContentStreamsSorterProvider, javax.inject.Provider aGetTokensSyncInteractorProvider, javax.inject.Provider aGetContentTimingsSyncInteractorProvider, javax.inject.Provider aGetGalteTecSyncInteractorProvider, javax.inject.Provider anExpsHolderProvider, javax.inject.Provider anApiUtmsProvider, javax.inject.Provider aContentManifestMonitoringProvider, javax.inject.Provider anErrorReporterProvider) {
        // Id 2 uses the same slot layout as id 1, so the default branch of
        // createPlaybackController reads both in the same way and only the module cast differs.
        providerId = 2;
        module = aModule;
        contextProvider = aStreamProvider;
        interceptorsProvider = aContentStreamsSorterProvider;
        commonHeadersInterceptorProvider = aGetTokensSyncInteractorProvider;
        networkAvailabilityInterceptorProvider = aGetContentTimingsSyncInteractorProvider;
        authInterceptorProvider = aGetGalteTecSyncInteractorProvider;
        cacheTimeInterceptorProvider = anExpsHolderProvider;
        errorReporterInterceptorProvider = anApiUtmsProvider;
        vendorSslTrustFactoryPreferenceProvider = aContentManifestMonitoringProvider;
        vendorDnsFallbackPreferenceProvider = anErrorReporterProvider;
    }

    /**
     * Builds a fresh ContentManifestRepository on each call, with no caching here. Only valid for
     * ids 1 and 2: the case-1 branch expects a StreamingModule and the default branch an
     * NpsDialogGraphModule, and get() sends only those ids here, so id 0 reaching the default
     * would fail its module cast.
     */
    public PlaybackRepository createPlaybackController() {
        switch(providerId) {
            case 1: {
                StreamingModule streamingModule = (StreamingModule)module;
                // Every slot is read with get() and cast before any null check runs, so all nine
                // providers are invoked even when an early one yields null; a slot holding the
                // wrong type fails here with ClassCastException.
                DrmStreamResolver playerStreamProvider = (DrmStreamResolver)contextProvider.get();
                StreamSortStrategy contentStreamsSorter = (StreamSortStrategy)interceptorsProvider.get();
                GetContentManifestSyncInteractor getContentManifestSyncInteractor = (GetContentManifestSyncInteractor)commonHeadersInterceptorProvider.get();
                ContentOptionsSyncRequest getContentTimingsSyncInteractor = (ContentOptionsSyncRequest)networkAvailabilityInterceptorProvider.get();
                FilmDetailsSupplier getGalteTecSyncInteractor = (FilmDetailsSupplier)authInterceptorProvider.get();
                ExpRepository expsHolder = (ExpRepository)cacheTimeInterceptorProvider.get();
                AnalyticsUtms apiUtmsProvider = (AnalyticsUtms)errorReporterInterceptorProvider.get();
                ContentManifestMonitoring contentManifestMonitoring = (ContentManifestMonitoring)vendorSslTrustFactoryPreferenceProvider.get();
                ErrorReporter errorReporter = (ErrorReporter)vendorDnsFallbackPreferenceProvider.get();
                // Only a null check is made on the module; the repository is built from the slot
                // values and from AppEnvironment.
                Objects.requireNonNull(streamingModule);
                // Each check throws with the given parameter name if the value is null, so the
                // first null slot in this order stops the method before the repository is created.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerStreamProvider, "playerStreamProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentStreamsSorter, "contentStreamsSorter");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getContentManifestSyncInteractor, "getContentManifestSyncInteractor");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getContentTimingsSyncInteractor, "getContentTimingsSyncInteractor");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getGalteTecSyncInteractor, "getGalteTecSyncInteractor");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expsHolder, "expsHolder");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiUtmsProvider, "apiUtmsProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentManifestMonitoring, "contentManifestMonitoring");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorReporter, "errorReporter");
                // The singleton supplies the inputs not held in slots. The third argument is
                // fetched through getKoin() with DarkThemeToggle.class and cast to Function0, and
                // seven device and network providers come from KoinDeviceModuleKt and
                // KoinNetworkModuleKt in the order the constructor expects.
                AppEnvironment environment = AppEnvironment.INSTANCE;
                // mask bit 17 lets the 18th constructor argument take its default value
                return new ContentManifestRepository(playerStreamProvider, contentStreamsSorter,
                        (kotlin.jvm.functions.Function0)environment.getKoin().a.d.a(nl.j_2.a(DarkThemeToggle.class), null, null),
                        getContentManifestSyncInteractor, getContentTimingsSyncInteractor, getGalteTecSyncInteractor, expsHolder, apiUtmsProvider,
                        KoinDeviceModuleKt.getDeviceInfoProvider(environment), KoinDeviceModuleKt.getDeviceCapabilitiesProvider(environment),
                        KoinNetworkModuleKt.getNetworkTypeProvider(environment), KoinDeviceModuleKt.getDisplayCapabilitiesProvider(environment),
                        KoinDeviceModuleKt.getDrmCapabilitiesProvider(environment), KoinNetworkModuleKt.getConnectivityProvider(environment),
                        KoinDeviceModuleKt.getCodecCapabilitiesProvider(environment), contentManifestMonitoring, errorReporter, null, 131072);
            }
            // Handles id 2, and any id other than 1, by treating module as an
            // NpsDialogGraphModule.
            default: {
                NpsDialogGraphModule graphModule = (NpsDialogGraphModule)module;
                DrmStreamResolver playerStreamProvider = (DrmStreamResolver)contextProvider.get();
                StreamSortStrategy contentStreamsSorter = (StreamSortStrategy)interceptorsProvider.get();
                GetContentManifestSyncInteractor getContentManifestSyncInteractor = (GetContentManifestSyncInteractor)commonHeadersInterceptorProvider.get();
                ContentOptionsSyncRequest getContentTimingsSyncInteractor = (ContentOptionsSyncRequest)networkAvailabilityInterceptorProvider.get();
                FilmDetailsSupplier getGalteTecSyncInteractor = (FilmDetailsSupplier)authInterceptorProvider.get();
                ExpRepository expsHolder = (ExpRepository)cacheTimeInterceptorProvider.get();
                AnalyticsUtms apiUtmsProvider = (AnalyticsUtms)errorReporterInterceptorProvider.get();
                ContentManifestMonitoring contentManifestMonitoring = (ContentManifestMonitoring)vendorSslTrustFactoryPreferenceProvider.get();
                ErrorReporter errorReporter = (ErrorReporter)vendorDnsFallbackPreferenceProvider.get();
                Objects.requireNonNull(graphModule);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerStreamProvider, "playerStreamProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentStreamsSorter, "contentStreamsSorter");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getContentManifestSyncInteractor, "getContentManifestSyncInteractor");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getContentTimingsSyncInteractor, "getContentTimingsSyncInteractor");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getGalteTecSyncInteractor, "getGalteTecSyncInteractor");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expsHolder, "expsHolder");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiUtmsProvider, "apiUtmsProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentManifestMonitoring, "contentManifestMonitoring");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorReporter, "errorReporter");
                AppEnvironment environment = AppEnvironment.INSTANCE;
                // Same argument list and default mask as the case-1 branch; a change to the
                // ContentManifestRepository constructor has to be made in both places.
                return new ContentManifestRepository(playerStreamProvider, contentStreamsSorter,
                        (kotlin.jvm.functions.Function0)environment.getKoin().a.d.a(nl.j_2.a(DarkThemeToggle.class), null, null),
                        getContentManifestSyncInteractor, getContentTimingsSyncInteractor, getGalteTecSyncInteractor, expsHolder, apiUtmsProvider,
                        KoinDeviceModuleKt.getDeviceInfoProvider(environment), KoinDeviceModuleKt.getDeviceCapabilitiesProvider(environment),
                        KoinNetworkModuleKt.getNetworkTypeProvider(environment), KoinDeviceModuleKt.getDisplayCapabilitiesProvider(environment),
                        KoinDeviceModuleKt.getDrmCapabilitiesProvider(environment), KoinNetworkModuleKt.getConnectivityProvider(environment),
                        KoinDeviceModuleKt.getCodecCapabilitiesProvider(environment), contentManifestMonitoring, errorReporter, null, 131072);
            }
        }
    }

    // ----------- dependency providers -----------------------------------
    @Override
    public Object get() {
        // Id 0 builds the HTTP client provider inline, while ids 1 and 2 are handed to
        // createPlaybackController, which tells them apart itself.
        switch(providerId) {
            case 0: {
                RetrofitFactory retrofitFactory = (RetrofitFactory)module;
                // No casts are needed in this branch because, for id 0, the stored providers match
                // the generic field types; a wrongly typed value would still fail with
                // ClassCastException at the assignment.
                Context appContext = contextProvider.get();
                // The interceptor collection is the one value in this branch that is passed on
                // without a null check.
                Collection<Interceptor> interceptors = interceptorsProvider.get();
                Interceptor commonHeadersInterceptor = commonHeadersInterceptorProvider.get();
                Interceptor networkAvailabilityInterceptor = networkAvailabilityInterceptorProvider.get();
                Interceptor authInterceptor = authInterceptorProvider.get();
                Interceptor cacheTimeInterceptor = cacheTimeInterceptorProvider.get();
                Interceptor errorReporterInterceptor = errorReporterInterceptorProvider.get();
                YandexSslTrustFactoryPreference sslTrustFactoryPreference = vendorSslTrustFactoryPreferenceProvider.get();
                YandexDnsFallbackPreference dnsFallbackPreference = vendorDnsFallbackPreferenceProvider.get();
                Objects.requireNonNull(retrofitFactory);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContext, "appContext");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commonHeadersInterceptor, "commonHeadersInterceptor");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkAvailabilityInterceptor, "networkAvailabilityInterceptor");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authInterceptor, "authInterceptor");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cacheTimeInterceptor, "cacheTimeInterceptor");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorReporterInterceptor, "errorReporterInterceptor");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sslTrustFactoryPreference, "vendorSslTrustFactoryPreference");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dnsFallbackPreference, "vendorDnsFallbackPreference");
                // The client provider takes its interceptors in a different order from the fields
                // (cache-time before auth before network availability). Keep this call in step
                // with that constructor: all five share the Interceptor type, so a swap would
                // still compile.
                return new ApiModule$provideApiHttpClientProvider$1(interceptors, commonHeadersInterceptor, cacheTimeInterceptor,
                        authInterceptor, networkAvailabilityInterceptor, errorReporterInterceptor, appContext, sslTrustFactoryPreference, dnsFallbackPreference);
            }
            case 1:
                // Both this case and the default call the same method; createPlaybackController,
                // not this switch, chooses between the StreamingModule and NpsDialogGraphModule
                // branches.
                return createPlaybackController();
            default:
                return createPlaybackController();
        }
    }
}
