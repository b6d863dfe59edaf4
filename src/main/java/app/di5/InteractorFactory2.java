/*
 * Builds one of thirty objects, picked by a fixed integer index, from four injected providers plus
 * values read from the AppEnvironment singleton. The constructor only stores the module, the four
 * providers and the index. get() then switches on the index, calls get() on each of the four
 * providers once, casts each result to the type that branch needs, null-checks everything and
 * constructs a fresh object. Most branches share one shape: the first provider, an API version
 * from AppEnvironment, an ErrorProcessor, an ErrorAdapter and an HttpLogger, sometimes followed by
 * a service id. A few branches build types that other branches take as inputs, so instances with
 * different indexes can feed one another.
 */
package app.di5;

import appmodule.AppModule;
import api.ApiConfigProvider;
import api.RemoteSourceProvider;
import api.RetrofitProvider;
import api.SettingsProvider;
import app.android.res.ErrorMapper;
import app.debug.DefaultDebugger;
import app.debug.ErrorDebugger;
import environment.AppEnvironment;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.loaders.GetDeviceInteractorD;
import app.loaders.LogoutHandler;
import app.loaders.ResolvedUrlLoader;
import app.loaders.TrackAvailabilityLoader;
import app.loaders.TrackByUuidLoader;
import app.loaders.TrackLoader;
import app.monitoring.qos.ReporterHolder;
import app.passport.AccountRepository;
import app.preferences.AuthTokenPreference;
import app.preferences.DeviceTokenPreference;
import app.reporting.ErrorReporter;
import app.reporting.HttpLogger;
import dagger.internal.Factory;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import purchase.ContentBonusLoader;
import purchase.ContentCompletableFetcher;
import purchase.ContentInfoLoader;
import purchase.ContentInfoRequest;
import purchase.ContentInfoRequest2;
import purchase.ContentLicenseRequest;
import purchase.ContentLoader;
import purchase.ContentStatusLoader;
import purchase.ContentUserRatingRequest;
import purchase.CreateBundlePurchaseOrderInteractor;
import purchase.FilmBonusLoader;
import purchase.FilmOfferLoader;
import purchase.ItemByIndexRequest;
import purchase.OttApiRequest;
import purchase.PromocodeActivator;
import purchase.PromocodePurchaseRequest;
import purchase.PurchaseOptionsRequest;
import purchase.PurchaseReceiptRequest;
import purchase.ResponseByIdRequest;
import purchase.SubprofileFetcher;
import purchase.SubscriptionOrderLoader;
import ru.syreno.data.interactor.CreateUserProfileInteractor;
import ru.syreno.data.interactor.GetContentStreamsMetadataInteractor;
import ru.syreno.data.interactor.GetContentTrailersInteractor;
import ru.syreno.data.interactor.GetDevicesInteractor;
import ru.syreno.data.interactor.GetSeasonsInteractor;
import ru.syreno.domain.di.module.KoinDeviceModuleKt;
import ru.syreno.domain.di.module.KoinNetworkModuleKt;
import ru.syreno.domain.di.module.ContentStreamsMetadataInteractorFactory;
import ru.syreno.domain.interactor.GetContentDataInteractor;
import utm.AnalyticsUtms;
import javax.inject.Provider;

// Several module factories share this class; caseIndex selects which object get() builds.
public final class InteractorFactory2 implements Factory<Object> {
    /**
     * Chooses the branch in both switches. Each value from 0 to 28 maps to one class. Any other
     * value, negative or 29 and above, falls to the default branch, which builds
     * ItemByIndexRequest. The field is fixed at construction, so one instance always builds the
     * same class.
     */
    public final int caseIndex;
    /**
     * Kept only so that get() can reject a null module; no branch passes it to the object it
     * builds.
     */
    public final AppModule module;
    /**
     * A raw Provider, so nothing checks its element type until get() casts it. Per branch it must
     * supply a RetrofitProvider in most branches, a ReporterHolder in 2, an ApiConfigProvider in
     * 5, a SettingsProvider in 9 to 11, an AccountRepository in 14, a ContentBonusLoader in 17, a
     * DeviceTokenPreference in 24 and a RemoteSourceProvider in 27. A mismatch surfaces as a
     * ClassCastException from get(), not from the constructor.
     */
    public final Provider firstProvider;
    /**
     * Supplies an ErrorProcessor in most branches; branch 2 takes a DefaultDebugger, 14 a
     * LogoutHandler, 17 a GetSeasonsInteractor and 24 a ContentInfoRequest2.
     */
    public final Provider secondProvider;
    /**
     * Supplies an ErrorAdapter in most branches; branch 2 takes an ErrorDebugger, 14 a
     * DeviceTokenPreference, 17 a FilmOfferLoader and 24 a ContentInfoRequest.
     */
    public final Provider thirdProvider;
    /**
     * Supplies an HttpLogger in most branches. Branch 2 takes an ErrorReporter, 6 the analytics3
     * AnalyticsUtms, 14 an AuthTokenPreference, 15 the imported utm AnalyticsUtms, 17 a
     * FilmBonusLoader and 24 a ContentLoader. Branches 6 and 15 cast to two different classes that
     * share the simple name AnalyticsUtms, so the provider wired for each must match that branch's
     * own package.
     */
    public final Provider fourthProvider;

    /**
     * Performs no checks. Null providers or an out-of-range index are accepted here and only
     * matter once get() runs, where a null provider throws NullPointerException on its get() call.
     */
    public InteractorFactory2(AppModule module, Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        // Every branch, default included, assigns the same five fields from the same arguments, so
        // the stored state never depends on caseIndex. Because the fields are final, Java requires
        // each path through this switch to assign all of them exactly once; a branch that left one
        // out would not compile.
        switch (caseIndex) {
            case 0:
                this.module = module;
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                break;
            case 1:
                this.module = module;
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                break;
            case 2:
                this.module = module;
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                break;
            case 3:
                this.module = module;
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                break;
            case 4:
                this.module = module;
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                break;
            case 5:
                this.module = module;
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                break;
            case 6:
                this.module = module;
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                break;
            case 7:
                this.module = module;
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                break;
            case 8:
                this.module = module;
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                break;
            case 9:
                this.module = module;
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                break;
            case 10:
                this.module = module;
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                break;
            case 11:
                this.module = module;
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                break;
            case 12:
                this.module = module;
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                break;
            case 13:
                this.module = module;
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                break;
            case 14:
                this.module = module;
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                break;
            case 15:
                this.module = module;
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                break;
            case 16:
                this.module = module;
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                break;
            case 17:
                this.module = module;
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                break;
            case 18:
                this.module = module;
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                break;
            case 19:
                this.module = module;
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                break;
            case 20:
                this.module = module;
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                break;
            case 21:
                this.module = module;
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                break;
            case 22:
                this.module = module;
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                break;
            case 23:
                this.module = module;
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                break;
            case 24:
                this.module = module;
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                break;
            case 25:
                this.module = module;
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                break;
            case 26:
                this.module = module;
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                break;
            case 27:
                this.module = module;
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                break;
            case 28:
                this.module = module;
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                break;
            case 29:
                this.module = module;
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                break;
            default:
                this.module = module;
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                break;
        }
    }

    /**
     * Constructs a new object on every call and keeps no reference to it, so two calls on the same
     * instance return two distinct objects.
     */
    @Override
    public Object get() {
        // Within each branch the order is fixed: all four providers are queried first, then the
        // module and the four results are null-checked, then AppEnvironment values are read and
        // the object is built. So a null module still triggers the providers' work before the call
        // fails, and a null dependency fails before any AppEnvironment value is read.
        switch (caseIndex) {
            // Builds OttApiRequest from a RetrofitProvider, the value of getOttApiVer, the
            // ErrorProcessor, the ErrorAdapter and the HttpLogger. This five-argument shape
            // repeats in branches 1, 3, 4, 7, 12, 13, 18, 21, 23, 26 and 28, where only the
            // constructed class changes.
            case 0:
                AppModule module = this.module;
                // Each cast runs as soon as its provider returns, so a wrongly wired first
                // provider fails before the other three are queried.
                RetrofitProvider apiProvider = (RetrofitProvider) this.firstProvider.get();
                ErrorProcessor apiProcessor = (ErrorProcessor) this.secondProvider.get();
                ErrorAdapter errorAdapter = (ErrorAdapter) this.thirdProvider.get();
                HttpLogger networkErrorReporter = (HttpLogger) this.fourthProvider.get();
                // Throws NullPointerException if the module is null, even though the branch uses
                // the module for nothing else.
                Objects.requireNonNull(module);
                // checkNotNullParameter throws when its value is null and puts the given label in
                // the message. When tracing such a failure, search by the label rather than by the
                // type, because in some branches the label and the type differ.
                Intrinsics.checkNotNullParameter(apiProvider, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter, "networkErrorReporter");
                // getOttApiVer runs on every get(), so the version passed reflects AppEnvironment
                // at that call, not at the moment this factory was constructed.
                return new OttApiRequest(apiProvider, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.INSTANCE), apiProcessor, errorAdapter, networkErrorReporter);
            // Same five-argument shape as branch 0, producing a PromocodeActivator.
            case 1:
                AppModule module2 = this.module;
                RetrofitProvider apiProvider2 = (RetrofitProvider) this.firstProvider.get();
                ErrorProcessor apiProcessor2 = (ErrorProcessor) this.secondProvider.get();
                ErrorAdapter errorAdapter2 = (ErrorAdapter) this.thirdProvider.get();
                HttpLogger networkErrorReporter2 = (HttpLogger) this.fourthProvider.get();
                Objects.requireNonNull(module2);
                Intrinsics.checkNotNullParameter(apiProvider2, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor2, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter2, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter2, "networkErrorReporter");
                return new PromocodeActivator(apiProvider2, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.INSTANCE), apiProcessor2, errorAdapter2, networkErrorReporter2);
            // Builds an ErrorProcessor from a monitoring holder, two debuggers and an error
            // reporter, and reads no AppEnvironment value. The result is the type most other
            // branches cast their second provider to, so a factory with this index can serve as
            // that provider for them.
            case 2:
                AppModule module3 = this.module;
                ReporterHolder reporterHolder = (ReporterHolder) this.firstProvider.get();
                DefaultDebugger defaultDebugger = (DefaultDebugger) this.secondProvider.get();
                ErrorDebugger errorDebugger = (ErrorDebugger) this.thirdProvider.get();
                ErrorReporter errorReporter = (ErrorReporter) this.fourthProvider.get();
                Objects.requireNonNull(module3);
                // The labels here are apiMonitoring and apiErrorDebugger, so a null ReporterHolder
                // or DefaultDebugger is reported under those names.
                Intrinsics.checkNotNullParameter(reporterHolder, "apiMonitoring");
                Intrinsics.checkNotNullParameter(defaultDebugger, "apiErrorDebugger");
                Intrinsics.checkNotNullParameter(errorDebugger, "errorDebugger");
                Intrinsics.checkNotNullParameter(errorReporter, "errorReporter");
                return new ErrorProcessor(reporterHolder, defaultDebugger, errorDebugger, errorReporter);
            // PurchaseReceiptRequest, same shape as branch 0.
            case 3:
                AppModule module4 = this.module;
                RetrofitProvider apiProvider3 = (RetrofitProvider) this.firstProvider.get();
                ErrorProcessor apiProcessor3 = (ErrorProcessor) this.secondProvider.get();
                ErrorAdapter errorAdapter3 = (ErrorAdapter) this.thirdProvider.get();
                HttpLogger networkErrorReporter3 = (HttpLogger) this.fourthProvider.get();
                Objects.requireNonNull(module4);
                Intrinsics.checkNotNullParameter(apiProvider3, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor3, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter3, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter3, "networkErrorReporter");
                return new PurchaseReceiptRequest(apiProvider3, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.INSTANCE), apiProcessor3, errorAdapter3, networkErrorReporter3);
            // PromocodePurchaseRequest, same shape as branch 0.
            case 4:
                AppModule module5 = this.module;
                RetrofitProvider apiProvider4 = (RetrofitProvider) this.firstProvider.get();
                ErrorProcessor apiProcessor4 = (ErrorProcessor) this.secondProvider.get();
                ErrorAdapter errorAdapter4 = (ErrorAdapter) this.thirdProvider.get();
                HttpLogger networkErrorReporter4 = (HttpLogger) this.fourthProvider.get();
                Objects.requireNonNull(module5);
                Intrinsics.checkNotNullParameter(apiProvider4, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor4, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter4, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter4, "networkErrorReporter");
                return new PromocodePurchaseRequest(apiProvider4, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.INSTANCE), apiProcessor4, errorAdapter4, networkErrorReporter4);
            // Differs from the common shape in two ways. The first provider is an
            // ApiConfigProvider, though its null check is labelled apiProvider, and no API version
            // is passed, which leaves four constructor arguments.
            case 5:
                AppModule module6 = this.module;
                ApiConfigProvider apiConfigProvider = (ApiConfigProvider) this.firstProvider.get();
                ErrorProcessor apiProcessor5 = (ErrorProcessor) this.secondProvider.get();
                ErrorAdapter errorAdapter5 = (ErrorAdapter) this.thirdProvider.get();
                HttpLogger networkErrorReporter5 = (HttpLogger) this.fourthProvider.get();
                Objects.requireNonNull(module6);
                Intrinsics.checkNotNullParameter(apiConfigProvider, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor5, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter5, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter5, "networkErrorReporter");
                // Argument order is provider order with the version slot dropped: config provider,
                // processor, adapter, logger.
                return new ResolvedUrlLoader(apiConfigProvider, apiProcessor5, errorAdapter5, networkErrorReporter5);
            // Passes eight arguments in this order: RetrofitProvider, getOttApiVer,
            // ErrorProcessor, ErrorAdapter, service id, subscription source, the analytics3
            // AnalyticsUtms and the template tag. No HttpLogger is passed; the fourth provider's
            // slot carries the AnalyticsUtms instead. Branch 15 repeats this shape with the utm
            // package's AnalyticsUtms.
            case 6:
                AppModule module7 = this.module;
                RetrofitProvider apiProvider5 = (RetrofitProvider) this.firstProvider.get();
                ErrorProcessor apiProcessor6 = (ErrorProcessor) this.secondProvider.get();
                ErrorAdapter errorAdapter6 = (ErrorAdapter) this.thirdProvider.get();
                // Written with its package because the imported AnalyticsUtms belongs to the utm
                // package. The two are separate classes, so swapping the providers for branches 6
                // and 15 would throw ClassCastException here or at the cast in branch 15.
                analytics3.AnalyticsUtms analyticsUtms = (analytics3.AnalyticsUtms) this.fourthProvider.get();
                Objects.requireNonNull(module7);
                Intrinsics.checkNotNullParameter(apiProvider5, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor6, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter6, "errorAdapter");
                Intrinsics.checkNotNullParameter(analyticsUtms, "apiUtmsProvider");
                // The four environment getters below all receive this instance and run left to
                // right as the argument list is evaluated.
                AppEnvironment appEnvironment = AppEnvironment.INSTANCE;
                return new CreateBundlePurchaseOrderInteractor(apiProvider5, KoinNetworkModuleKt.getOttApiVer(appEnvironment), apiProcessor6, errorAdapter6, KoinNetworkModuleKt.getServiceId(appEnvironment), KoinNetworkModuleKt.getSubscriptionSource(appEnvironment), analyticsUtms, KoinNetworkModuleKt.getTemplateTag(appEnvironment));
            // CreateUserProfileInteractor, same shape as branch 0.
            case 7:
                AppModule module8 = this.module;
                RetrofitProvider apiProvider6 = (RetrofitProvider) this.firstProvider.get();
                ErrorProcessor apiProcessor7 = (ErrorProcessor) this.secondProvider.get();
                ErrorAdapter errorAdapter7 = (ErrorAdapter) this.thirdProvider.get();
                HttpLogger networkErrorReporter6 = (HttpLogger) this.fourthProvider.get();
                Objects.requireNonNull(module8);
                Intrinsics.checkNotNullParameter(apiProvider6, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor7, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter7, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter6, "networkErrorReporter");
                return new CreateUserProfileInteractor(apiProvider6, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.INSTANCE), apiProcessor7, errorAdapter7, networkErrorReporter6);
            // The common five arguments followed by getServiceId. Branches 16, 19, 20, 25 and
            // default share this six-argument shape.
            case 8:
                AppModule module9 = this.module;
                RetrofitProvider apiProvider7 = (RetrofitProvider) this.firstProvider.get();
                ErrorProcessor apiProcessor8 = (ErrorProcessor) this.secondProvider.get();
                ErrorAdapter errorAdapter8 = (ErrorAdapter) this.thirdProvider.get();
                HttpLogger networkErrorReporter7 = (HttpLogger) this.fourthProvider.get();
                Objects.requireNonNull(module9);
                Intrinsics.checkNotNullParameter(apiProvider7, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor8, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter8, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter7, "networkErrorReporter");
                AppEnvironment appEnvironment2 = AppEnvironment.INSTANCE;
                return new SubprofileFetcher(apiProvider7, KoinNetworkModuleKt.getOttApiVer(appEnvironment2), apiProcessor8, errorAdapter8, networkErrorReporter7, KoinNetworkModuleKt.getServiceId(appEnvironment2));
            // Takes a SettingsProvider first and passes getDeepdiveApiVer instead of getOttApiVer.
            // Branches 10, 11 and 27 also use getDeepdiveApiVer. Picking the wrong getter would
            // still compile but would pass a different version value.
            case 9:
                AppModule module10 = this.module;
                SettingsProvider settingsProvider = (SettingsProvider) this.firstProvider.get();
                ErrorProcessor apiProcessor9 = (ErrorProcessor) this.secondProvider.get();
                ErrorAdapter errorAdapter9 = (ErrorAdapter) this.thirdProvider.get();
                HttpLogger networkErrorReporter8 = (HttpLogger) this.fourthProvider.get();
                Objects.requireNonNull(module10);
                Intrinsics.checkNotNullParameter(settingsProvider, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor9, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter9, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter8, "networkErrorReporter");
                return new TrackLoader(settingsProvider, KoinNetworkModuleKt.getDeepdiveApiVer(AppEnvironment.INSTANCE), apiProcessor9, errorAdapter9, networkErrorReporter8);
            // TrackAvailabilityLoader, built from the same inputs as branch 9.
            case 10:
                AppModule module11 = this.module;
                SettingsProvider settingsProvider2 = (SettingsProvider) this.firstProvider.get();
                ErrorProcessor apiProcessor10 = (ErrorProcessor) this.secondProvider.get();
                ErrorAdapter errorAdapter10 = (ErrorAdapter) this.thirdProvider.get();
                HttpLogger networkErrorReporter9 = (HttpLogger) this.fourthProvider.get();
                Objects.requireNonNull(module11);
                Intrinsics.checkNotNullParameter(settingsProvider2, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor10, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter10, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter9, "networkErrorReporter");
                return new TrackAvailabilityLoader(settingsProvider2, KoinNetworkModuleKt.getDeepdiveApiVer(AppEnvironment.INSTANCE), apiProcessor10, errorAdapter10, networkErrorReporter9);
            // GetDeviceInteractorD, built from the same inputs as branch 9. Compare branch 28,
            // which builds GetDevicesInteractor from a RetrofitProvider and getOttApiVer.
            case 11:
                AppModule module12 = this.module;
                SettingsProvider settingsProvider3 = (SettingsProvider) this.firstProvider.get();
                ErrorProcessor apiProcessor11 = (ErrorProcessor) this.secondProvider.get();
                ErrorAdapter errorAdapter11 = (ErrorAdapter) this.thirdProvider.get();
                HttpLogger networkErrorReporter10 = (HttpLogger) this.fourthProvider.get();
                Objects.requireNonNull(module12);
                Intrinsics.checkNotNullParameter(settingsProvider3, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor11, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter11, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter10, "networkErrorReporter");
                return new GetDeviceInteractorD(settingsProvider3, KoinNetworkModuleKt.getDeepdiveApiVer(AppEnvironment.INSTANCE), apiProcessor11, errorAdapter11, networkErrorReporter10);
            // ResponseByIdRequest, same shape as branch 0.
            case 12:
                AppModule module13 = this.module;
                RetrofitProvider apiProvider8 = (RetrofitProvider) this.firstProvider.get();
                ErrorProcessor apiProcessor12 = (ErrorProcessor) this.secondProvider.get();
                ErrorAdapter errorAdapter12 = (ErrorAdapter) this.thirdProvider.get();
                HttpLogger networkErrorReporter11 = (HttpLogger) this.fourthProvider.get();
                Objects.requireNonNull(module13);
                Intrinsics.checkNotNullParameter(apiProvider8, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor12, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter12, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter11, "networkErrorReporter");
                return new ResponseByIdRequest(apiProvider8, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.INSTANCE), apiProcessor12, errorAdapter12, networkErrorReporter11);
            // ContentCompletableFetcher, same shape as branch 0.
            case 13:
                AppModule module14 = this.module;
                RetrofitProvider apiProvider9 = (RetrofitProvider) this.firstProvider.get();
                ErrorProcessor apiProcessor13 = (ErrorProcessor) this.secondProvider.get();
                ErrorAdapter errorAdapter13 = (ErrorAdapter) this.thirdProvider.get();
                HttpLogger networkErrorReporter12 = (HttpLogger) this.fourthProvider.get();
                Objects.requireNonNull(module14);
                Intrinsics.checkNotNullParameter(apiProvider9, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor13, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter13, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter12, "networkErrorReporter");
                return new ContentCompletableFetcher(apiProvider9, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.INSTANCE), apiProcessor13, errorAdapter13, networkErrorReporter12);
            // Builds ErrorMapper from an account repository, a logout handler and the device and
            // auth token preferences; nothing is read from AppEnvironment.
            case 14:
                AppModule module15 = this.module;
                AccountRepository accountRepository = (AccountRepository) this.firstProvider.get();
                LogoutHandler logoutHandler = (LogoutHandler) this.secondProvider.get();
                DeviceTokenPreference deviceTokenPreference = (DeviceTokenPreference) this.thirdProvider.get();
                AuthTokenPreference authTokenPreference = (AuthTokenPreference) this.fourthProvider.get();
                Objects.requireNonNull(module15);
                // The AccountRepository is checked under the label passportHelper.
                Intrinsics.checkNotNullParameter(accountRepository, "passportHelper");
                Intrinsics.checkNotNullParameter(logoutHandler, "logoutHandler");
                Intrinsics.checkNotNullParameter(deviceTokenPreference, "deviceTokenPreference");
                Intrinsics.checkNotNullParameter(authTokenPreference, "authTokenPreference");
                return new ErrorMapper(accountRepository, logoutHandler, deviceTokenPreference, authTokenPreference);
            // Same eight-argument shape as branch 6, building SubscriptionOrderLoader. Here the
            // fourth provider must supply utm.AnalyticsUtms, the imported class.
            case 15:
                AppModule module16 = this.module;
                RetrofitProvider apiProvider10 = (RetrofitProvider) this.firstProvider.get();
                ErrorProcessor apiProcessor14 = (ErrorProcessor) this.secondProvider.get();
                ErrorAdapter errorAdapter14 = (ErrorAdapter) this.thirdProvider.get();
                AnalyticsUtms analyticsUtms2 = (AnalyticsUtms) this.fourthProvider.get();
                Objects.requireNonNull(module16);
                Intrinsics.checkNotNullParameter(apiProvider10, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor14, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter14, "errorAdapter");
                Intrinsics.checkNotNullParameter(analyticsUtms2, "apiUtmsProvider");
                AppEnvironment appEnvironment9 = AppEnvironment.INSTANCE;
                return new SubscriptionOrderLoader(apiProvider10, KoinNetworkModuleKt.getOttApiVer(appEnvironment9), apiProcessor14, errorAdapter14, KoinNetworkModuleKt.getServiceId(appEnvironment9), KoinNetworkModuleKt.getSubscriptionSource(appEnvironment9), analyticsUtms2, KoinNetworkModuleKt.getTemplateTag(appEnvironment9));
            // ContentInfoLoader, with the six-argument shape of branch 8.
            case 16:
                AppModule module17 = this.module;
                RetrofitProvider apiProvider11 = (RetrofitProvider) this.firstProvider.get();
                ErrorProcessor apiProcessor15 = (ErrorProcessor) this.secondProvider.get();
                ErrorAdapter errorAdapter15 = (ErrorAdapter) this.thirdProvider.get();
                HttpLogger networkErrorReporter13 = (HttpLogger) this.fourthProvider.get();
                Objects.requireNonNull(module17);
                Intrinsics.checkNotNullParameter(apiProvider11, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor15, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter15, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter13, "networkErrorReporter");
                AppEnvironment appEnvironment3 = AppEnvironment.INSTANCE;
                return new ContentInfoLoader(apiProvider11, KoinNetworkModuleKt.getOttApiVer(appEnvironment3), apiProcessor15, errorAdapter15, networkErrorReporter13, KoinNetworkModuleKt.getServiceId(appEnvironment3));
            // Builds GetContentDataInteractor from four collaborators. The first must be a
            // ContentBonusLoader, which branch 19 builds, so a factory with index 19 can serve as
            // this branch's first provider. The local names and labels
            // (getContentMetadataInteractor, getPurchaseOptionsInteractor,
            // getPurchasedFilmInteractor) differ from the cast types ContentBonusLoader,
            // FilmOfferLoader and FilmBonusLoader; the casts decide what must be wired.
            case 17:
                AppModule module18 = this.module;
                ContentBonusLoader contentMetadataInteractor = (ContentBonusLoader) this.firstProvider.get();
                GetSeasonsInteractor seasonsInteractor = (GetSeasonsInteractor) this.secondProvider.get();
                FilmOfferLoader purchaseOptionsInteractor = (FilmOfferLoader) this.thirdProvider.get();
                FilmBonusLoader purchasedFilmInteractor = (FilmBonusLoader) this.fourthProvider.get();
                Objects.requireNonNull(module18);
                Intrinsics.checkNotNullParameter(contentMetadataInteractor, "getContentMetadataInteractor");
                Intrinsics.checkNotNullParameter(seasonsInteractor, "getSeasonsInteractor");
                Intrinsics.checkNotNullParameter(purchaseOptionsInteractor, "getPurchaseOptionsInteractor");
                Intrinsics.checkNotNullParameter(purchasedFilmInteractor, "getPurchasedFilmInteractor");
                // Arguments reach the constructor in provider order, first to fourth.
                return new GetContentDataInteractor(contentMetadataInteractor, seasonsInteractor, purchaseOptionsInteractor, purchasedFilmInteractor);
            // ContentStatusLoader, same shape as branch 0.
            case 18:
                AppModule module19 = this.module;
                RetrofitProvider apiProvider12 = (RetrofitProvider) this.firstProvider.get();
                ErrorProcessor apiProcessor16 = (ErrorProcessor) this.secondProvider.get();
                ErrorAdapter errorAdapter16 = (ErrorAdapter) this.thirdProvider.get();
                HttpLogger networkErrorReporter14 = (HttpLogger) this.fourthProvider.get();
                Objects.requireNonNull(module19);
                Intrinsics.checkNotNullParameter(apiProvider12, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor16, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter16, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter14, "networkErrorReporter");
                return new ContentStatusLoader(apiProvider12, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.INSTANCE), apiProcessor16, errorAdapter16, networkErrorReporter14);
            // ContentBonusLoader, with the six-argument shape of branch 8; branch 17 consumes this
            // type.
            case 19:
                AppModule module20 = this.module;
                RetrofitProvider apiProvider13 = (RetrofitProvider) this.firstProvider.get();
                ErrorProcessor apiProcessor17 = (ErrorProcessor) this.secondProvider.get();
                ErrorAdapter errorAdapter17 = (ErrorAdapter) this.thirdProvider.get();
                HttpLogger networkErrorReporter15 = (HttpLogger) this.fourthProvider.get();
                Objects.requireNonNull(module20);
                Intrinsics.checkNotNullParameter(apiProvider13, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor17, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter17, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter15, "networkErrorReporter");
                AppEnvironment appEnvironment4 = AppEnvironment.INSTANCE;
                return new ContentBonusLoader(apiProvider13, KoinNetworkModuleKt.getOttApiVer(appEnvironment4), apiProcessor17, errorAdapter17, networkErrorReporter15, KoinNetworkModuleKt.getServiceId(appEnvironment4));
            // ContentLicenseRequest, with the six-argument shape of branch 8.
            case 20:
                AppModule module21 = this.module;
                RetrofitProvider apiProvider14 = (RetrofitProvider) this.firstProvider.get();
                ErrorProcessor apiProcessor18 = (ErrorProcessor) this.secondProvider.get();
                ErrorAdapter errorAdapter18 = (ErrorAdapter) this.thirdProvider.get();
                HttpLogger networkErrorReporter16 = (HttpLogger) this.fourthProvider.get();
                Objects.requireNonNull(module21);
                Intrinsics.checkNotNullParameter(apiProvider14, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor18, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter18, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter16, "networkErrorReporter");
                AppEnvironment appEnvironment5 = AppEnvironment.INSTANCE;
                return new ContentLicenseRequest(apiProvider14, KoinNetworkModuleKt.getOttApiVer(appEnvironment5), apiProcessor18, errorAdapter18, networkErrorReporter16, KoinNetworkModuleKt.getServiceId(appEnvironment5));
            // ContentInfoRequest, same shape as branch 0; branch 24 takes this type from its third
            // provider.
            case 21:
                AppModule module22 = this.module;
                RetrofitProvider apiProvider15 = (RetrofitProvider) this.firstProvider.get();
                ErrorProcessor apiProcessor19 = (ErrorProcessor) this.secondProvider.get();
                ErrorAdapter errorAdapter19 = (ErrorAdapter) this.thirdProvider.get();
                HttpLogger networkErrorReporter17 = (HttpLogger) this.fourthProvider.get();
                Objects.requireNonNull(module22);
                Intrinsics.checkNotNullParameter(apiProvider15, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor19, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter19, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter17, "networkErrorReporter");
                return new ContentInfoRequest(apiProvider15, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.INSTANCE), apiProcessor19, errorAdapter19, networkErrorReporter17);
            // Starts from the six-argument shape of branch 8, then appends device details and a
            // no-argument function, fourteen arguments in all.
            case 22:
                AppModule module23 = this.module;
                RetrofitProvider apiProvider16 = (RetrofitProvider) this.firstProvider.get();
                ErrorProcessor apiProcessor20 = (ErrorProcessor) this.secondProvider.get();
                ErrorAdapter errorAdapter20 = (ErrorAdapter) this.thirdProvider.get();
                HttpLogger networkErrorReporter18 = (HttpLogger) this.fourthProvider.get();
                Objects.requireNonNull(module23);
                Intrinsics.checkNotNullParameter(apiProvider16, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor20, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter20, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter18, "networkErrorReporter");
                AppEnvironment appEnvironment6 = AppEnvironment.INSTANCE;
                // getDeviceInfoProvider is called five separate times, once per device value.
                // Evaluation runs model, manufacturer, then getPlatform and getOsVersion, then
                // device type, app version and device id. The last argument casts the
                // ContentStreamsMetadataInteractorFactory singleton to a Kotlin Function0; this
                // throws ClassCastException if that object is not a Function0.
                return new GetContentStreamsMetadataInteractor(apiProvider16, KoinNetworkModuleKt.getOttApiVer(appEnvironment6), apiProcessor20, errorAdapter20, networkErrorReporter18, KoinNetworkModuleKt.getServiceId(appEnvironment6), KoinDeviceModuleKt.getDeviceInfoProvider(appEnvironment6).getDeviceModel(), KoinDeviceModuleKt.getDeviceInfoProvider(appEnvironment6).getDeviceManufacturer(), KoinNetworkModuleKt.getPlatform(appEnvironment6), KoinDeviceModuleKt.getOsVersion(appEnvironment6), KoinDeviceModuleKt.getDeviceInfoProvider(appEnvironment6).getDeviceType(), KoinDeviceModuleKt.getDeviceInfoProvider(appEnvironment6).getAppVersion(), KoinDeviceModuleKt.getDeviceInfoProvider(appEnvironment6).getDeviceId(), (kotlin.jvm.functions.Function0) ContentStreamsMetadataInteractorFactory.INSTANCE);
            // GetContentTrailersInteractor, same shape as branch 0.
            case 23:
                AppModule module24 = this.module;
                RetrofitProvider apiProvider17 = (RetrofitProvider) this.firstProvider.get();
                ErrorProcessor apiProcessor21 = (ErrorProcessor) this.secondProvider.get();
                ErrorAdapter errorAdapter21 = (ErrorAdapter) this.thirdProvider.get();
                HttpLogger networkErrorReporter19 = (HttpLogger) this.fourthProvider.get();
                Objects.requireNonNull(module24);
                Intrinsics.checkNotNullParameter(apiProvider17, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor21, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter21, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter19, "networkErrorReporter");
                return new GetContentTrailersInteractor(apiProvider17, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.INSTANCE), apiProcessor21, errorAdapter21, networkErrorReporter19);
            // Builds ContentUserRatingRequest from the device token preference and three
            // collaborators. Branch 26 builds ContentInfoRequest2 and branch 21 builds
            // ContentInfoRequest, so factories with those indexes can serve as the second and
            // third providers. The local names mention vote, rating and watched state, but only
            // the cast types are enforced.
            case 24:
                AppModule module25 = this.module;
                DeviceTokenPreference deviceTokenPreference2 = (DeviceTokenPreference) this.firstProvider.get();
                ContentInfoRequest2 getContentVoteInteractor = (ContentInfoRequest2) this.secondProvider.get();
                ContentInfoRequest getContentRatingInteractor = (ContentInfoRequest) this.thirdProvider.get();
                ContentLoader isContentWatchedInteractor = (ContentLoader) this.fourthProvider.get();
                Objects.requireNonNull(module25);
                Intrinsics.checkNotNullParameter(deviceTokenPreference2, "deviceTokenPreference");
                Intrinsics.checkNotNullParameter(getContentVoteInteractor, "getContentVoteInteractor");
                Intrinsics.checkNotNullParameter(getContentRatingInteractor, "getContentRatingInteractor");
                Intrinsics.checkNotNullParameter(isContentWatchedInteractor, "isContentWatchedInteractor");
                return new ContentUserRatingRequest(deviceTokenPreference2, getContentVoteInteractor, getContentRatingInteractor, isContentWatchedInteractor);
            // PurchaseOptionsRequest, with the six-argument shape of branch 8.
            case 25:
                AppModule module26 = this.module;
                RetrofitProvider apiProvider18 = (RetrofitProvider) this.firstProvider.get();
                ErrorProcessor apiProcessor22 = (ErrorProcessor) this.secondProvider.get();
                ErrorAdapter errorAdapter22 = (ErrorAdapter) this.thirdProvider.get();
                HttpLogger networkErrorReporter20 = (HttpLogger) this.fourthProvider.get();
                Objects.requireNonNull(module26);
                Intrinsics.checkNotNullParameter(apiProvider18, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor22, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter22, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter20, "networkErrorReporter");
                AppEnvironment appEnvironment7 = AppEnvironment.INSTANCE;
                return new PurchaseOptionsRequest(apiProvider18, KoinNetworkModuleKt.getOttApiVer(appEnvironment7), apiProcessor22, errorAdapter22, networkErrorReporter20, KoinNetworkModuleKt.getServiceId(appEnvironment7));
            // ContentInfoRequest2, same shape as branch 0; branch 24 takes this type from its
            // second provider.
            case 26:
                AppModule module27 = this.module;
                RetrofitProvider apiProvider19 = (RetrofitProvider) this.firstProvider.get();
                ErrorProcessor apiProcessor23 = (ErrorProcessor) this.secondProvider.get();
                ErrorAdapter errorAdapter23 = (ErrorAdapter) this.thirdProvider.get();
                HttpLogger networkErrorReporter21 = (HttpLogger) this.fourthProvider.get();
                Objects.requireNonNull(module27);
                Intrinsics.checkNotNullParameter(apiProvider19, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor23, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter23, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter21, "networkErrorReporter");
                return new ContentInfoRequest2(apiProvider19, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.INSTANCE), apiProcessor23, errorAdapter23, networkErrorReporter21);
            // Same shape as branch 9 with getDeepdiveApiVer, but the first provider is a
            // RemoteSourceProvider, checked under the label apiProvider.
            case 27:
                AppModule module28 = this.module;
                RemoteSourceProvider remoteSourceProvider = (RemoteSourceProvider) this.firstProvider.get();
                ErrorProcessor apiProcessor24 = (ErrorProcessor) this.secondProvider.get();
                ErrorAdapter errorAdapter24 = (ErrorAdapter) this.thirdProvider.get();
                HttpLogger networkErrorReporter22 = (HttpLogger) this.fourthProvider.get();
                Objects.requireNonNull(module28);
                Intrinsics.checkNotNullParameter(remoteSourceProvider, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor24, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter24, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter22, "networkErrorReporter");
                return new TrackByUuidLoader(remoteSourceProvider, KoinNetworkModuleKt.getDeepdiveApiVer(AppEnvironment.INSTANCE), apiProcessor24, errorAdapter24, networkErrorReporter22);
            // GetDevicesInteractor, same shape as branch 0.
            case 28:
                AppModule module29 = this.module;
                RetrofitProvider apiProvider20 = (RetrofitProvider) this.firstProvider.get();
                ErrorProcessor apiProcessor25 = (ErrorProcessor) this.secondProvider.get();
                ErrorAdapter errorAdapter25 = (ErrorAdapter) this.thirdProvider.get();
                HttpLogger networkErrorReporter23 = (HttpLogger) this.fourthProvider.get();
                Objects.requireNonNull(module29);
                Intrinsics.checkNotNullParameter(apiProvider20, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor25, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter25, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter23, "networkErrorReporter");
                return new GetDevicesInteractor(apiProvider20, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.INSTANCE), apiProcessor25, errorAdapter25, networkErrorReporter23);
            // Reached for any caseIndex not listed above, for example 29, 100 or -1, and builds
            // ItemByIndexRequest with the six-argument shape of branch 8. An unlisted index lands
            // here instead of failing, so supporting another class means adding a case label for
            // it.
            default:
                AppModule module30 = this.module;
                RetrofitProvider apiProvider21 = (RetrofitProvider) this.firstProvider.get();
                ErrorProcessor apiProcessor26 = (ErrorProcessor) this.secondProvider.get();
                ErrorAdapter errorAdapter26 = (ErrorAdapter) this.thirdProvider.get();
                HttpLogger networkErrorReporter24 = (HttpLogger) this.fourthProvider.get();
                Objects.requireNonNull(module30);
                Intrinsics.checkNotNullParameter(apiProvider21, "apiProvider");
                Intrinsics.checkNotNullParameter(apiProcessor26, "apiProcessor");
                Intrinsics.checkNotNullParameter(errorAdapter26, "errorAdapter");
                Intrinsics.checkNotNullParameter(networkErrorReporter24, "networkErrorReporter");
                AppEnvironment appEnvironment8 = AppEnvironment.INSTANCE;
                return new ItemByIndexRequest(apiProvider21, KoinNetworkModuleKt.getOttApiVer(appEnvironment8), apiProcessor26, errorAdapter26, networkErrorReporter24, KoinNetworkModuleKt.getServiceId(appEnvironment8));
        }
    }
}
