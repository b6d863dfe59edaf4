/*
 * Supplies, through get, either a deep-link router with its handlers registered or a stream
 * manager factory, depending on an integer kind fixed by whichever constructor built the instance.
 * Kind 0 comes from the PresenterModule constructor and builds a DeepLinkRouter; kinds 1 to 6 come
 * from the six stream module constructors and all call PlayerFactoriesKt.createStrmManagerFactory
 * with the same eleven values. The eleven provider fields serve both shapes: their declared types
 * match the deep-link case, and kinds 1 to 6 reuse the same slots for stream inputs, casting each
 * value on read. buildStrmManagerFactory repeats the stream branches with a typed return.
 */
package app.di5;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import app.analytics.DeepLinkAnalytics;
import app.experiments.ExpRepository;
import app.featureflags.CastToggle;
import app.featureflags.FlagStateToggle;
import app.featureflags.MusicSettingsFlagHolder;
import app.featureflags.MusicToggle;
import app.loaders.SportEventLoader;
import app.passport.AccountRepository;
import app.player.metrics.Dimensions;
import app.player.metrics.TimestampSource;
import app.preferences.PartnerBindingsPreference;
import app.stub.TitleProvider;
import api.HttpClientProvider;
import deeplink.DeepLinkRouter;
import deeplink.FilmDeepLinkHandler;
import deeplink.HdFilmLinkHandler;
import deeplink.HomeDeepLinkHandler;
import deeplink.LaunchDeepLinkHandler;
import deeplink.MusicDeepLinkHandler;
import deeplink.PersonDeepLinkHandler;
import deeplink.SeasonsDeepLinkHandler;
import deeplink.SelectionDeepLinkHandler;
import deeplink.SelectionWindowDeepLinkHandler;
import deeplink.SportCompetitionDeepLinkHandler;
import deeplink.SportEventDeepLinkHandler;
import deeplink.SportTeamDeepLinkHandler;
import deeplink.TvDeepLinkHandler;
import player.logging.ValueProvider;
import app.presenter.PresenterModule;
import ru.syreno.domain.stat.DeepLinkStat;
import ru.yandex.video.config.AccountProvider;
import ru.yandex.video.player.tracking.StrmManagerFactory;
import ru.yandex.video.player.utils.JsonConverter;
import ru.yandex.video.player.utils.ResourceProvider;
import strm.StrmFactoryModule;
import app.player.wiring.PlayerFactoriesKt;
import strm.StrmManagerModule;
import strm.StrmProviderModule;
import strm.StrmReportingModule;
import strm.StrmStatsModule;
import strm.StrmTrackingModule;
import utm.MutableUtmProvider;

public final class TrackingFactory implements dagger.internal.Factory {

    /**
     * Selects the branch in get and buildStrmManagerFactory. Each constructor hard-codes it, from
     * 0 to 6, according to its module parameter type, so no caller passes it directly and it
     * always agrees with the module's type.
     */
    public final int kind;
    /**
     * Held as Object so one field can carry all seven module types; each branch casts it back to
     * the type its kind implies. Its only use in every branch is a non-null check, so it
     * contributes no value to what get returns.
     */
    public final Object module;

    /**
     * Kind 0: the sport toggle given to the home, sport competition, sport team and sport event
     * handlers. Kinds 1 to 6: the slot holding the Android Context for the stream manager factory.
     */
    public final javax.inject.Provider<MusicToggle> sportFlagProvider;
    /**
     * Kind 0: the music flag used by the home and music handlers. Kinds 1 to 6: the
     * HttpClientProvider slot.
     */
    public final javax.inject.Provider<MusicSettingsFlagHolder> musicFlagProvider;
    /**
     * Kind 0: the TV toggle, invoked as a Function0 to decide whether the TV handler is
     * registered, and also handed to the home handler. Kinds 1 to 6: the JsonConverter slot.
     */
    public final javax.inject.Provider<CastToggle> tvFlagProvider;
    /**
     * Kind 0: wrapped as a dagger.Lazy and null-checked. Kinds 1 to 6: the AccountProvider slot,
     * the one stream input passed on without a null check.
     */
    public final javax.inject.Provider<TitleProvider> partnerCodeSourceProvider;
    /**
     * Kind 0: wrapped as a dagger.Lazy and null-checked. Kinds 1 to 6: the ValueProvider slot,
     * checked under the name deviceInfoProvider.
     */
    public final javax.inject.Provider<PartnerBindingsPreference> partnerBindingPreferenceProvider;
    /**
     * Kind 0: wrapped as a dagger.Lazy and null-checked. Kinds 1 to 6: the Dimensions slot,
     * checked under the name surfaceSizeProvider.
     */
    public final javax.inject.Provider<AccountRepository> passportHelperProvider;
    /**
     * Kind 0: the MutableUtmProvider given to the DeepLinkRouter constructor. Kinds 1 to 6: the
     * TimestampSource slot, checked as bandwidthProvider.
     */
    public final javax.inject.Provider<MutableUtmProvider> utmsRepositoryProvider;
    /**
     * Kind 0: the DeepLinkStat shared by the router and every handler except
     * SportEventDeepLinkHandler. Kinds 1 to 6: the ExecutorService slot.
     */
    public final javax.inject.Provider<DeepLinkStat> deepLinkStatProvider;
    /**
     * Kind 0: the DeepLinkAnalytics passed next to deepLinkStat, to the router and every handler
     * except the sport event one. Kinds 1 to 6: the ScheduledExecutorService slot.
     */
    public final javax.inject.Provider<DeepLinkAnalytics> evgenDeepLinkAnalyticsProvider;
    /**
     * Kind 0: the SportEventLoader, used by SportEventDeepLinkHandler alone. Kinds 1 to 6: the
     * String label slot, checked as labelFrom.
     */
    public final javax.inject.Provider<SportEventLoader> sportInteractorProvider;
    /**
     * Kind 0: the ResourceProvider, also used by SportEventDeepLinkHandler alone. Kinds 1 to 6:
     * the ExpRepository slot, checked as expsHolder.
     */
    public final javax.inject.Provider<ResourceProvider> resourceProvider;

    /**
     * Builds the deep-link shape, kind 0. Providers are taken raw and stored without checks; a
     * null provider surfaces as a NullPointerException only when get dereferences it, and a null
     * module fails at requireNonNull inside get.
     */
    public TrackingFactory(PresenterModule module, javax.inject.Provider sportFlagProvider,
                          javax.inject.Provider musicFlagProvider, javax.inject.Provider tvFlagProvider,
                          javax.inject.Provider partnerCodeSourceProvider, javax.inject.Provider partnerBindingPreferenceProvider,
                          javax.inject.Provider passportHelperProvider, javax.inject.Provider utmsRepositoryProvider,
                          javax.inject.Provider deepLinkStatProvider, javax.inject.Provider evgenDeepLinkAnalyticsProvider,
                          javax.inject.Provider sportInteractorProvider, javax.inject.Provider resourceProvider) {
        this.kind = 0;
        this.module = module;
        this.sportFlagProvider = sportFlagProvider;
        this.musicFlagProvider = musicFlagProvider;
        this.tvFlagProvider = tvFlagProvider;
        this.partnerCodeSourceProvider = partnerCodeSourceProvider;
        this.partnerBindingPreferenceProvider = partnerBindingPreferenceProvider;
        this.passportHelperProvider = passportHelperProvider;
        this.utmsRepositoryProvider = utmsRepositoryProvider;
        this.deepLinkStatProvider = deepLinkStatProvider;
        this.evgenDeepLinkAnalyticsProvider = evgenDeepLinkAnalyticsProvider;
        this.sportInteractorProvider = sportInteractorProvider;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Builds kind 1 for StrmTrackingModule. The parameters keep the deep-link names, but callers
     * must pass stream inputs in the slot order get reads them: Context, HttpClientProvider,
     * JsonConverter, AccountProvider, ValueProvider, Dimensions, TimestampSource, ExecutorService,
     * ScheduledExecutorService, String label, ExpRepository.
     */
    public TrackingFactory(StrmTrackingModule module, javax.inject.Provider sportFlagProvider, javax.inject.Provider musicFlagProvider, javax.inject.Provider tvFlagProvider, javax.inject.Provider partnerCodeSourceProvider, javax.inject.Provider partnerBindingPreferenceProvider, javax.inject.Provider passportHelperProvider, javax.inject.Provider utmsRepositoryProvider, javax.inject.Provider deepLinkStatProvider, javax.inject.Provider evgenDeepLinkAnalyticsProvider, javax.inject.Provider sportInteractorProvider, javax.inject.Provider resourceProvider) {
        this.kind = 1;
        this.module = module;
        this.sportFlagProvider = sportFlagProvider;
        this.musicFlagProvider = musicFlagProvider;
        this.tvFlagProvider = tvFlagProvider;
        this.partnerCodeSourceProvider = partnerCodeSourceProvider;
        this.partnerBindingPreferenceProvider = partnerBindingPreferenceProvider;
        this.passportHelperProvider = passportHelperProvider;
        this.utmsRepositoryProvider = utmsRepositoryProvider;
        this.deepLinkStatProvider = deepLinkStatProvider;
        this.evgenDeepLinkAnalyticsProvider = evgenDeepLinkAnalyticsProvider;
        this.sportInteractorProvider = sportInteractorProvider;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Builds kind 2 for StrmManagerModule, the overload that create(StrmManagerModule, ...)
     * reaches; storage is identical to the other stream constructors and only kind differs.
     */
    public TrackingFactory(StrmManagerModule module, javax.inject.Provider sportFlagProvider, javax.inject.Provider musicFlagProvider, javax.inject.Provider tvFlagProvider, javax.inject.Provider partnerCodeSourceProvider, javax.inject.Provider partnerBindingPreferenceProvider, javax.inject.Provider passportHelperProvider, javax.inject.Provider utmsRepositoryProvider, javax.inject.Provider deepLinkStatProvider, javax.inject.Provider evgenDeepLinkAnalyticsProvider, javax.inject.Provider sportInteractorProvider, javax.inject.Provider resourceProvider) {
        this.kind = 2;
        this.module = module;
        this.sportFlagProvider = sportFlagProvider;
        this.musicFlagProvider = musicFlagProvider;
        this.tvFlagProvider = tvFlagProvider;
        this.partnerCodeSourceProvider = partnerCodeSourceProvider;
        this.partnerBindingPreferenceProvider = partnerBindingPreferenceProvider;
        this.passportHelperProvider = passportHelperProvider;
        this.utmsRepositoryProvider = utmsRepositoryProvider;
        this.deepLinkStatProvider = deepLinkStatProvider;
        this.evgenDeepLinkAnalyticsProvider = evgenDeepLinkAnalyticsProvider;
        this.sportInteractorProvider = sportInteractorProvider;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Builds kind 3 for StrmFactoryModule. Kind is derived from the static parameter type through
     * overload resolution, so a StrmFactoryModule argument always yields kind 3 and the cast in
     * get holds.
     */
    public TrackingFactory(StrmFactoryModule module, javax.inject.Provider sportFlagProvider, javax.inject.Provider musicFlagProvider, javax.inject.Provider tvFlagProvider, javax.inject.Provider partnerCodeSourceProvider, javax.inject.Provider partnerBindingPreferenceProvider, javax.inject.Provider passportHelperProvider, javax.inject.Provider utmsRepositoryProvider, javax.inject.Provider deepLinkStatProvider, javax.inject.Provider evgenDeepLinkAnalyticsProvider, javax.inject.Provider sportInteractorProvider, javax.inject.Provider resourceProvider) {
        this.kind = 3;
        this.module = module;
        this.sportFlagProvider = sportFlagProvider;
        this.musicFlagProvider = musicFlagProvider;
        this.tvFlagProvider = tvFlagProvider;
        this.partnerCodeSourceProvider = partnerCodeSourceProvider;
        this.partnerBindingPreferenceProvider = partnerBindingPreferenceProvider;
        this.passportHelperProvider = passportHelperProvider;
        this.utmsRepositoryProvider = utmsRepositoryProvider;
        this.deepLinkStatProvider = deepLinkStatProvider;
        this.evgenDeepLinkAnalyticsProvider = evgenDeepLinkAnalyticsProvider;
        this.sportInteractorProvider = sportInteractorProvider;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Builds kind 4 for StrmProviderModule, reached from create(StrmProviderModule, ...). All
     * twelve assignments mirror the other six constructors, so a field added here must be assigned
     * in all seven.
     */
    public TrackingFactory(StrmProviderModule module, javax.inject.Provider sportFlagProvider, javax.inject.Provider musicFlagProvider, javax.inject.Provider tvFlagProvider, javax.inject.Provider partnerCodeSourceProvider, javax.inject.Provider partnerBindingPreferenceProvider, javax.inject.Provider passportHelperProvider, javax.inject.Provider utmsRepositoryProvider, javax.inject.Provider deepLinkStatProvider, javax.inject.Provider evgenDeepLinkAnalyticsProvider, javax.inject.Provider sportInteractorProvider, javax.inject.Provider resourceProvider) {
        this.kind = 4;
        this.module = module;
        this.sportFlagProvider = sportFlagProvider;
        this.musicFlagProvider = musicFlagProvider;
        this.tvFlagProvider = tvFlagProvider;
        this.partnerCodeSourceProvider = partnerCodeSourceProvider;
        this.partnerBindingPreferenceProvider = partnerBindingPreferenceProvider;
        this.passportHelperProvider = passportHelperProvider;
        this.utmsRepositoryProvider = utmsRepositoryProvider;
        this.deepLinkStatProvider = deepLinkStatProvider;
        this.evgenDeepLinkAnalyticsProvider = evgenDeepLinkAnalyticsProvider;
        this.sportInteractorProvider = sportInteractorProvider;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Builds kind 5 for StrmStatsModule; get and buildStrmManagerFactory each have an explicit
     * case 5 for it.
     */
    public TrackingFactory(StrmStatsModule module, javax.inject.Provider sportFlagProvider, javax.inject.Provider musicFlagProvider, javax.inject.Provider tvFlagProvider, javax.inject.Provider partnerCodeSourceProvider, javax.inject.Provider partnerBindingPreferenceProvider, javax.inject.Provider passportHelperProvider, javax.inject.Provider utmsRepositoryProvider, javax.inject.Provider deepLinkStatProvider, javax.inject.Provider evgenDeepLinkAnalyticsProvider, javax.inject.Provider sportInteractorProvider, javax.inject.Provider resourceProvider) {
        this.kind = 5;
        this.module = module;
        this.sportFlagProvider = sportFlagProvider;
        this.musicFlagProvider = musicFlagProvider;
        this.tvFlagProvider = tvFlagProvider;
        this.partnerCodeSourceProvider = partnerCodeSourceProvider;
        this.partnerBindingPreferenceProvider = partnerBindingPreferenceProvider;
        this.passportHelperProvider = passportHelperProvider;
        this.utmsRepositoryProvider = utmsRepositoryProvider;
        this.deepLinkStatProvider = deepLinkStatProvider;
        this.evgenDeepLinkAnalyticsProvider = evgenDeepLinkAnalyticsProvider;
        this.sportInteractorProvider = sportInteractorProvider;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Builds kind 6 for StrmReportingModule. No case is labelled 6: get and
     * buildStrmManagerFactory reach this module through their default branches.
     */
    public TrackingFactory(StrmReportingModule module, javax.inject.Provider sportFlagProvider, javax.inject.Provider musicFlagProvider, javax.inject.Provider tvFlagProvider, javax.inject.Provider partnerCodeSourceProvider, javax.inject.Provider partnerBindingPreferenceProvider, javax.inject.Provider passportHelperProvider, javax.inject.Provider utmsRepositoryProvider, javax.inject.Provider deepLinkStatProvider, javax.inject.Provider evgenDeepLinkAnalyticsProvider, javax.inject.Provider sportInteractorProvider, javax.inject.Provider resourceProvider) {
        this.kind = 6;
        this.module = module;
        this.sportFlagProvider = sportFlagProvider;
        this.musicFlagProvider = musicFlagProvider;
        this.tvFlagProvider = tvFlagProvider;
        this.partnerCodeSourceProvider = partnerCodeSourceProvider;
        this.partnerBindingPreferenceProvider = partnerBindingPreferenceProvider;
        this.passportHelperProvider = passportHelperProvider;
        this.utmsRepositoryProvider = utmsRepositoryProvider;
        this.deepLinkStatProvider = deepLinkStatProvider;
        this.evgenDeepLinkAnalyticsProvider = evgenDeepLinkAnalyticsProvider;
        this.sportInteractorProvider = sportInteractorProvider;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Typed entry point for StrmManagerModule: the Provider<T> parameters show what each slot
     * really holds, and overload resolution on the module type sends the call to the kind 2
     * constructor, where the providers are stored as raw Provider.
     */
    public static TrackingFactory create(StrmManagerModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<HttpClientProvider> httpClientProvider, javax.inject.Provider<JsonConverter> jsonConverterProvider, javax.inject.Provider<AccountProvider> accountProvider, javax.inject.Provider<ValueProvider> deviceInfoProvider, javax.inject.Provider<Dimensions> surfaceSizeProvider, javax.inject.Provider<TimestampSource> bandwidthProvider, javax.inject.Provider<ExecutorService> executorServiceProvider, javax.inject.Provider<ScheduledExecutorService> scheduledExecutorServiceProvider, javax.inject.Provider<String> labelFromProvider, javax.inject.Provider<ExpRepository> expsHolderProvider) {
        return new TrackingFactory(module, contextProvider, httpClientProvider, jsonConverterProvider, accountProvider, deviceInfoProvider, surfaceSizeProvider, bandwidthProvider, executorServiceProvider, scheduledExecutorServiceProvider, labelFromProvider, expsHolderProvider);
    }

    /**
     * Same forwarding for StrmProviderModule, producing kind 4. The argument order must stay
     * aligned with the reads in get, since the constructor stores by position and get casts by
     * position.
     */
    public static TrackingFactory create(StrmProviderModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<HttpClientProvider> httpClientProvider, javax.inject.Provider<JsonConverter> jsonConverterProvider, javax.inject.Provider<AccountProvider> accountProvider, javax.inject.Provider<ValueProvider> deviceInfoProvider, javax.inject.Provider<Dimensions> surfaceSizeProvider, javax.inject.Provider<TimestampSource> bandwidthProvider, javax.inject.Provider<ExecutorService> executorServiceProvider, javax.inject.Provider<ScheduledExecutorService> scheduledExecutorServiceProvider, javax.inject.Provider<String> labelFromProvider, javax.inject.Provider<ExpRepository> expsHolderProvider) {
        return new TrackingFactory(module, contextProvider, httpClientProvider, jsonConverterProvider, accountProvider, deviceInfoProvider, surfaceSizeProvider, bandwidthProvider, executorServiceProvider, scheduledExecutorServiceProvider, labelFromProvider, expsHolderProvider);
    }

    /**
     * Produces kind 5 from a StrmStatsModule. Example: contextProvider lands in sportFlagProvider
     * and expsHolderProvider in resourceProvider, which get later casts to Context and
     * ExpRepository.
     */
    public static TrackingFactory create(StrmStatsModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<HttpClientProvider> httpClientProvider, javax.inject.Provider<JsonConverter> jsonConverterProvider, javax.inject.Provider<AccountProvider> accountProvider, javax.inject.Provider<ValueProvider> deviceInfoProvider, javax.inject.Provider<Dimensions> surfaceSizeProvider, javax.inject.Provider<TimestampSource> bandwidthProvider, javax.inject.Provider<ExecutorService> executorServiceProvider, javax.inject.Provider<ScheduledExecutorService> scheduledExecutorServiceProvider, javax.inject.Provider<String> labelFromProvider, javax.inject.Provider<ExpRepository> expsHolderProvider) {
        return new TrackingFactory(module, contextProvider, httpClientProvider, jsonConverterProvider, accountProvider, deviceInfoProvider, surfaceSizeProvider, bandwidthProvider, executorServiceProvider, scheduledExecutorServiceProvider, labelFromProvider, expsHolderProvider);
    }

    /**
     * Produces kind 6 from a StrmReportingModule, which the default branches of get and
     * buildStrmManagerFactory handle.
     */
    public static TrackingFactory create(StrmReportingModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<HttpClientProvider> httpClientProvider, javax.inject.Provider<JsonConverter> jsonConverterProvider, javax.inject.Provider<AccountProvider> accountProvider, javax.inject.Provider<ValueProvider> deviceInfoProvider, javax.inject.Provider<Dimensions> surfaceSizeProvider, javax.inject.Provider<TimestampSource> bandwidthProvider, javax.inject.Provider<ExecutorService> executorServiceProvider, javax.inject.Provider<ScheduledExecutorService> scheduledExecutorServiceProvider, javax.inject.Provider<String> labelFromProvider, javax.inject.Provider<ExpRepository> expsHolderProvider) {
        return new TrackingFactory(module, contextProvider, httpClientProvider, jsonConverterProvider, accountProvider, deviceInfoProvider, surfaceSizeProvider, bandwidthProvider, executorServiceProvider, scheduledExecutorServiceProvider, labelFromProvider, expsHolderProvider);
    }

    /**
     * Resolves the dependency for this kind on every call and caches nothing: kind 0 builds a
     * fresh router with fresh handlers each time, and kinds 1 to 6 call createStrmManagerFactory
     * again each time.
     */
    @Override
    public Object get() {
        // Kind 0 yields a DeepLinkRouter; every other value treats the fields as stream inputs,
        // with kind 6 landing in default.
        switch (kind) {
            case 0: {
                // All provider values are fetched first, then validated, then used, so a provider
                // that throws stops get before any router exists.
                PresenterModule instance = (PresenterModule) module;
                MusicToggle sportFlag = sportFlagProvider.get();
                MusicSettingsFlagHolder musicFlag = musicFlagProvider.get();
                // The CastToggle value is held as a Kotlin Function0, so the toggle type must
                // implement it; the TV check below casts the result of invoke() to Boolean, and a
                // null result would fail unboxing.
                kotlin.jvm.functions.Function0 tvFlag = tvFlagProvider.get();
                // These three are wrapped with DoubleCheck.lazy rather than fetched, so their
                // providers are not called while the router is built; each Lazy resolves its
                // provider at most once, on first read.
                dagger.Lazy lazyTitleProvider = dagger.internal.DoubleCheck.lazy(partnerCodeSourceProvider);
                dagger.Lazy lazyPartnerBindingsPreference = dagger.internal.DoubleCheck.lazy(partnerBindingPreferenceProvider);
                dagger.Lazy lazyAccountRepository = dagger.internal.DoubleCheck.lazy(passportHelperProvider);
                MutableUtmProvider utmProvider = utmsRepositoryProvider.get();
                DeepLinkStat deepLinkStat = deepLinkStatProvider.get();
                DeepLinkAnalytics deepLinkAnalytics = evgenDeepLinkAnalyticsProvider.get();
                SportEventLoader sportEventLoader = sportInteractorProvider.get();
                ResourceProvider resourceProvider1 = resourceProvider.get();

                // The checks run before any handler is created, so a null input throws with its
                // parameter name and never leaves a half-registered router.
                Objects.requireNonNull(instance);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sportFlag, "sportFlag");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(musicFlag, "musicFlag");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tvFlag, "tvFlag");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyTitleProvider, "partnerCodeSourceProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyPartnerBindingsPreference, "partnerBindingPreferenceProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyAccountRepository, "passportHelperProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(utmProvider, "utmsRepository");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deepLinkStat, "deepLinkStat");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deepLinkAnalytics, "evgenDeepLinkAnalytics");
                // The message names getSportEventInteractor, so a failure here reports that name,
                // not sportEventLoader.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sportEventLoader, "getSportEventInteractor");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resourceProvider1, "resourceProvider");
                // The router receives the UTM provider, stat and analytics; handlers are then
                // added with one register call each, in the order written below.
                DeepLinkRouter deepLinkRouter = new DeepLinkRouter(utmProvider, deepLinkStat, deepLinkAnalytics);
                // The launch handler needs only stat and analytics and is registered before the
                // Koin lookup.
                deepLinkRouter.register(new LaunchDeepLinkHandler(deepLinkStat, deepLinkAnalytics));
                // Reads the static field so the handler class is initialized before it is built.
                Object favoritesFlag = HomeDeepLinkHandler.supportedSchemes;
                // Reads the global Koin container; getOrNull returns null when no Koin application
                // is running, in which case this branch throws IllegalStateException and returns
                // nothing.
                org.koin.core.Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
                if (koinApplication == null) {
                    throw new IllegalStateException("KoinApplication has not been started".toString());
                } else {
                    // The FlagStateToggle comes from Koin's root scope rather than from Dagger,
                    // with no qualifier and no parameters, and is cast to Function0; if Koin holds
                    // no such definition its get fails and get throws.
                    kotlin.jvm.functions.Function0 flag = (kotlin.jvm.functions.Function0) koinApplication.getScopeRegistry().getRootScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FlagStateToggle.class), null, null);
                    // The home handler receives all four toggles: the Koin flag first, then sport,
                    // music and TV, followed by stat and analytics.
                    deepLinkRouter.register(new HomeDeepLinkHandler(flag, sportFlag, musicFlag, tvFlag, deepLinkStat, deepLinkAnalytics));
                    deepLinkRouter.register(new SelectionWindowDeepLinkHandler(deepLinkStat, deepLinkAnalytics));
                    deepLinkRouter.register(new SelectionDeepLinkHandler(deepLinkStat, deepLinkAnalytics));
                    // Film and seasons handlers are kept in locals, with a null third argument, so
                    // the same instances can be registered and also handed to HdFilmLinkHandler.
                    FilmDeepLinkHandler filmDeepLinkHandler = new FilmDeepLinkHandler(deepLinkStat, deepLinkAnalytics, null);
                    SeasonsDeepLinkHandler seasonsDeepLinkHandler = new SeasonsDeepLinkHandler(deepLinkStat, deepLinkAnalytics, null);
                    deepLinkRouter.register(filmDeepLinkHandler);
                    deepLinkRouter.register(seasonsDeepLinkHandler);
                    // Receives the two instances registered just above, so it holds the same
                    // objects passed to register rather than new ones.
                    deepLinkRouter.register(new HdFilmLinkHandler(filmDeepLinkHandler, seasonsDeepLinkHandler, deepLinkStat, deepLinkAnalytics));
                    // Evaluated once per get call: when the TV toggle returns false the router
                    // gets no TV handler, and a later change of the toggle does not affect a
                    // router already built.
                    if ((Boolean) tvFlag.invoke()) {
                        deepLinkRouter.register(new TvDeepLinkHandler(deepLinkStat, deepLinkAnalytics));
                    }
                    deepLinkRouter.register(new PersonDeepLinkHandler(deepLinkStat, deepLinkAnalytics));
                    // Sport competition and team handlers take the sport toggle plus stat and
                    // analytics; the sport event handler instead takes the toggle with the loader
                    // and ResourceProvider.
                    deepLinkRouter.register(new SportCompetitionDeepLinkHandler(sportFlag, deepLinkStat, deepLinkAnalytics));
                    deepLinkRouter.register(new SportTeamDeepLinkHandler(sportFlag, deepLinkStat, deepLinkAnalytics));
                    deepLinkRouter.register(new SportEventDeepLinkHandler(sportFlag, sportEventLoader, resourceProvider1));
                    // The music handler is registered last and takes the music flag rather than
                    // the sport toggle.
                    deepLinkRouter.register(new MusicDeepLinkHandler(musicFlag, deepLinkStat, deepLinkAnalytics));
                    // Returned as Object through the Factory interface; callers cast it back to
                    // DeepLinkRouter.
                    return deepLinkRouter;
                }
            }
            // Kind 1, StrmTrackingModule. The deep-link-named fields are reinterpreted: each value
            // is read as Object and cast to its real stream type, so a slot bound to the wrong
            // type throws ClassCastException when get runs rather than at construction.
            case 1: {
                StrmTrackingModule module1 = (StrmTrackingModule) module;
                // Slot mapping in field order: sportFlag gives the Context, musicFlag the
                // HttpClientProvider, tvFlag the JsonConverter, partnerCodeSource the
                // AccountProvider, and so on through resourceProvider giving the ExpRepository.
                Context appContext = (Context) (Object) sportFlagProvider.get();
                HttpClientProvider httpClientProvider = (HttpClientProvider) (Object) musicFlagProvider.get();
                JsonConverter jsonConverter = (JsonConverter) (Object) tvFlagProvider.get();
                // AccountProvider is the only stream input with no checkNotNullParameter call
                // below, so a null here reaches createStrmManagerFactory unchanged.
                AccountProvider accountProvider = (AccountProvider) (Object) partnerCodeSourceProvider.get();
                ValueProvider valueProvider = (ValueProvider) (Object) partnerBindingPreferenceProvider.get();
                Dimensions dimensions = (Dimensions) (Object) passportHelperProvider.get();
                TimestampSource timestampSource = (TimestampSource) (Object) utmsRepositoryProvider.get();
                ExecutorService executorService = (ExecutorService) (Object) deepLinkStatProvider.get();
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) (Object) evgenDeepLinkAnalyticsProvider.get();
                // The String label comes from sportInteractorProvider and must be non-null,
                // checked under the name labelFrom.
                String label = (String) (Object) sportInteractorProvider.get();
                ExpRepository expRepository = (ExpRepository) (Object) resourceProvider.get();

                // The module only has to be non-null; it contributes no value to the created
                // factory.
                Objects.requireNonNull(module1);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContext, "appContext");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(httpClientProvider, "httpClientProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsonConverter, "jsonConverter");
                // ValueProvider is checked as deviceInfoProvider and Dimensions as
                // surfaceSizeProvider, matching the create parameter names rather than the field
                // names.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valueProvider, "deviceInfoProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dimensions, "surfaceSizeProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timestampSource, "bandwidthProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(executorService, "executorService");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scheduledExecutorService, "scheduledExecutorService");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "labelFrom");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expRepository, "expsHolder");
                // Eleven values go in the same order they were read; accountProvider sits fourth,
                // between jsonConverter and valueProvider.
                return PlayerFactoriesKt.createStrmManagerFactory(appContext, httpClientProvider, jsonConverter, accountProvider, valueProvider, dimensions, timestampSource, executorService, scheduledExecutorService, label, expRepository);
            }
            // Kind 2, StrmManagerModule, the kind produced by create(StrmManagerModule, ...).
            // Reads, checks and the factory call match kind 1; only the module cast differs.
            case 2: {
                StrmManagerModule module1 = (StrmManagerModule) module;
                Context appContext = (Context) (Object) sportFlagProvider.get();
                HttpClientProvider httpClientProvider = (HttpClientProvider) (Object) musicFlagProvider.get();
                JsonConverter jsonConverter = (JsonConverter) (Object) tvFlagProvider.get();
                AccountProvider accountProvider = (AccountProvider) (Object) partnerCodeSourceProvider.get();
                ValueProvider valueProvider = (ValueProvider) (Object) partnerBindingPreferenceProvider.get();
                Dimensions dimensions = (Dimensions) (Object) passportHelperProvider.get();
                TimestampSource timestampSource = (TimestampSource) (Object) utmsRepositoryProvider.get();
                // ExecutorService sits in deepLinkStatProvider and ScheduledExecutorService in
                // evgenDeepLinkAnalyticsProvider; passing them swapped to the raw constructor
                // would compile but fail the casts here.
                ExecutorService executorService = (ExecutorService) (Object) deepLinkStatProvider.get();
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) (Object) evgenDeepLinkAnalyticsProvider.get();
                String label = (String) (Object) sportInteractorProvider.get();
                ExpRepository expRepository = (ExpRepository) (Object) resourceProvider.get();

                // As in every stream branch, the module check comes after all eleven provider
                // calls, so any effects of those calls happen even when the module is null.
                Objects.requireNonNull(module1);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContext, "appContext");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(httpClientProvider, "httpClientProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsonConverter, "jsonConverter");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valueProvider, "deviceInfoProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dimensions, "surfaceSizeProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timestampSource, "bandwidthProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(executorService, "executorService");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scheduledExecutorService, "scheduledExecutorService");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "labelFrom");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expRepository, "expsHolder");
                // Returns whatever createStrmManagerFactory yields; the factory keeps no reference
                // to it.
                return PlayerFactoriesKt.createStrmManagerFactory(appContext, httpClientProvider, jsonConverter, accountProvider, valueProvider, dimensions, timestampSource, executorService, scheduledExecutorService, label, expRepository);
            }
            // Kind 3, StrmFactoryModule. Same inputs as kinds 1 and 2; get returns the result as
            // Object, while buildStrmManagerFactory makes the same call with a StrmManagerFactory
            // return type.
            case 3: {
                StrmFactoryModule module1 = (StrmFactoryModule) module;
                Context appContext = (Context) (Object) sportFlagProvider.get();
                HttpClientProvider httpClientProvider = (HttpClientProvider) (Object) musicFlagProvider.get();
                JsonConverter jsonConverter = (JsonConverter) (Object) tvFlagProvider.get();
                // Read without a check in this branch too; the AccountProvider may be null when
                // passed on.
                AccountProvider accountProvider = (AccountProvider) (Object) partnerCodeSourceProvider.get();
                ValueProvider valueProvider = (ValueProvider) (Object) partnerBindingPreferenceProvider.get();
                Dimensions dimensions = (Dimensions) (Object) passportHelperProvider.get();
                TimestampSource timestampSource = (TimestampSource) (Object) utmsRepositoryProvider.get();
                ExecutorService executorService = (ExecutorService) (Object) deepLinkStatProvider.get();
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) (Object) evgenDeepLinkAnalyticsProvider.get();
                String label = (String) (Object) sportInteractorProvider.get();
                ExpRepository expRepository = (ExpRepository) (Object) resourceProvider.get();

                // Failing here leaves nothing built: the factory call below is only reached when
                // every check passes.
                Objects.requireNonNull(module1);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContext, "appContext");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(httpClientProvider, "httpClientProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsonConverter, "jsonConverter");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valueProvider, "deviceInfoProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dimensions, "surfaceSizeProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timestampSource, "bandwidthProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(executorService, "executorService");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scheduledExecutorService, "scheduledExecutorService");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "labelFrom");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expRepository, "expsHolder");
                // Same eleven-argument call as the other stream kinds; a change to its signature
                // must be made in all twelve stream branches of this class.
                return PlayerFactoriesKt.createStrmManagerFactory(appContext, httpClientProvider, jsonConverter, accountProvider, valueProvider, dimensions, timestampSource, executorService, scheduledExecutorService, label, expRepository);
            }
            // Kind 4, StrmProviderModule, produced by create(StrmProviderModule, ...).
            case 4: {
                StrmProviderModule module1 = (StrmProviderModule) module;
                // Each provider is called exactly once per get; a further get calls them again, so
                // an unscoped provider yields new inputs each time.
                Context appContext = (Context) (Object) sportFlagProvider.get();
                HttpClientProvider httpClientProvider = (HttpClientProvider) (Object) musicFlagProvider.get();
                JsonConverter jsonConverter = (JsonConverter) (Object) tvFlagProvider.get();
                AccountProvider accountProvider = (AccountProvider) (Object) partnerCodeSourceProvider.get();
                ValueProvider valueProvider = (ValueProvider) (Object) partnerBindingPreferenceProvider.get();
                Dimensions dimensions = (Dimensions) (Object) passportHelperProvider.get();
                TimestampSource timestampSource = (TimestampSource) (Object) utmsRepositoryProvider.get();
                ExecutorService executorService = (ExecutorService) (Object) deepLinkStatProvider.get();
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) (Object) evgenDeepLinkAnalyticsProvider.get();
                String label = (String) (Object) sportInteractorProvider.get();
                ExpRepository expRepository = (ExpRepository) (Object) resourceProvider.get();

                // The module is cast before this check, so a null module passes the cast and is
                // then rejected here with NullPointerException.
                Objects.requireNonNull(module1);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContext, "appContext");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(httpClientProvider, "httpClientProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsonConverter, "jsonConverter");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valueProvider, "deviceInfoProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dimensions, "surfaceSizeProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timestampSource, "bandwidthProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(executorService, "executorService");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scheduledExecutorService, "scheduledExecutorService");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "labelFrom");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expRepository, "expsHolder");
                // Returns a new result on each call, as the other stream kinds do.
                return PlayerFactoriesKt.createStrmManagerFactory(appContext, httpClientProvider, jsonConverter, accountProvider, valueProvider, dimensions, timestampSource, executorService, scheduledExecutorService, label, expRepository);
            }
            // Kind 5, StrmStatsModule, produced by create(StrmStatsModule, ...).
            case 5: {
                StrmStatsModule module1 = (StrmStatsModule) module;
                Context appContext = (Context) (Object) sportFlagProvider.get();
                HttpClientProvider httpClientProvider = (HttpClientProvider) (Object) musicFlagProvider.get();
                JsonConverter jsonConverter = (JsonConverter) (Object) tvFlagProvider.get();
                AccountProvider accountProvider = (AccountProvider) (Object) partnerCodeSourceProvider.get();
                ValueProvider valueProvider = (ValueProvider) (Object) partnerBindingPreferenceProvider.get();
                Dimensions dimensions = (Dimensions) (Object) passportHelperProvider.get();
                TimestampSource timestampSource = (TimestampSource) (Object) utmsRepositoryProvider.get();
                ExecutorService executorService = (ExecutorService) (Object) deepLinkStatProvider.get();
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) (Object) evgenDeepLinkAnalyticsProvider.get();
                // Example: for a factory built by create(StrmStatsModule, ...), labelFromProvider
                // was stored as sportInteractorProvider, so this read returns that provider's
                // String.
                String label = (String) (Object) sportInteractorProvider.get();
                ExpRepository expRepository = (ExpRepository) (Object) resourceProvider.get();

                Objects.requireNonNull(module1);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContext, "appContext");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(httpClientProvider, "httpClientProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsonConverter, "jsonConverter");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valueProvider, "deviceInfoProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dimensions, "surfaceSizeProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timestampSource, "bandwidthProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(executorService, "executorService");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scheduledExecutorService, "scheduledExecutorService");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "labelFrom");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expRepository, "expsHolder");
                // Same call as kinds 1 to 4; the module type selects the branch but changes none
                // of the arguments.
                return PlayerFactoriesKt.createStrmManagerFactory(appContext, httpClientProvider, jsonConverter, accountProvider, valueProvider, dimensions, timestampSource, executorService, scheduledExecutorService, label, expRepository);
            }
            // Reached for kind 6, StrmReportingModule, the only kind not listed as its own case;
            // the cast requires module to be a StrmReportingModule.
            default: {
                StrmReportingModule module1 = (StrmReportingModule) module;
                Context appContext = (Context) (Object) sportFlagProvider.get();
                HttpClientProvider httpClientProvider = (HttpClientProvider) (Object) musicFlagProvider.get();
                JsonConverter jsonConverter = (JsonConverter) (Object) tvFlagProvider.get();
                AccountProvider accountProvider = (AccountProvider) (Object) partnerCodeSourceProvider.get();
                ValueProvider valueProvider = (ValueProvider) (Object) partnerBindingPreferenceProvider.get();
                Dimensions dimensions = (Dimensions) (Object) passportHelperProvider.get();
                TimestampSource timestampSource = (TimestampSource) (Object) utmsRepositoryProvider.get();
                ExecutorService executorService = (ExecutorService) (Object) deepLinkStatProvider.get();
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) (Object) evgenDeepLinkAnalyticsProvider.get();
                String label = (String) (Object) sportInteractorProvider.get();
                ExpRepository expRepository = (ExpRepository) (Object) resourceProvider.get();

                // A null module reaches this check after the cast and fails with
                // NullPointerException.
                Objects.requireNonNull(module1);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContext, "appContext");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(httpClientProvider, "httpClientProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsonConverter, "jsonConverter");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valueProvider, "deviceInfoProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dimensions, "surfaceSizeProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timestampSource, "bandwidthProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(executorService, "executorService");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scheduledExecutorService, "scheduledExecutorService");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "labelFrom");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expRepository, "expsHolder");
                // Ends get for the stream kinds; every path of the switch returns or throws.
                return PlayerFactoriesKt.createStrmManagerFactory(appContext, httpClientProvider, jsonConverter, accountProvider, valueProvider, dimensions, timestampSource, executorService, scheduledExecutorService, label, expRepository);
            }
        }
    }

    /**
     * Typed counterpart of get for the stream kinds, returning StrmManagerFactory directly. It has
     * no deep-link branch: kind 0 falls to default and casts the PresenterModule to
     * StrmReportingModule, so call it only on factories built with a stream module.
     */
    public StrmManagerFactory buildStrmManagerFactory() {
        // Cases mirror the stream cases of get one for one, so a change to a branch there needs
        // the same change here.
        switch (kind) {
            // Kind 1, StrmTrackingModule; the same slot order applies: Context first,
            // ExpRepository last.
            case 1: {
                StrmTrackingModule module1 = (StrmTrackingModule) module;
                Context appContext = (Context) (Object) sportFlagProvider.get();
                HttpClientProvider httpClientProvider = (HttpClientProvider) (Object) musicFlagProvider.get();
                JsonConverter jsonConverter = (JsonConverter) (Object) tvFlagProvider.get();
                AccountProvider accountProvider = (AccountProvider) (Object) partnerCodeSourceProvider.get();
                ValueProvider valueProvider = (ValueProvider) (Object) partnerBindingPreferenceProvider.get();
                Dimensions dimensions = (Dimensions) (Object) passportHelperProvider.get();
                TimestampSource timestampSource = (TimestampSource) (Object) utmsRepositoryProvider.get();
                ExecutorService executorService = (ExecutorService) (Object) deepLinkStatProvider.get();
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) (Object) evgenDeepLinkAnalyticsProvider.get();
                String label = (String) (Object) sportInteractorProvider.get();
                ExpRepository expRepository = (ExpRepository) (Object) resourceProvider.get();

                // Same null checks as in get; AccountProvider again goes unchecked.
                Objects.requireNonNull(module1);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContext, "appContext");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(httpClientProvider, "httpClientProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsonConverter, "jsonConverter");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valueProvider, "deviceInfoProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dimensions, "surfaceSizeProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timestampSource, "bandwidthProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(executorService, "executorService");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scheduledExecutorService, "scheduledExecutorService");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "labelFrom");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expRepository, "expsHolder");
                // Unlike get, the result keeps its StrmManagerFactory type, so callers need no
                // cast.
                return PlayerFactoriesKt.createStrmManagerFactory(appContext, httpClientProvider, jsonConverter, accountProvider, valueProvider, dimensions, timestampSource, executorService, scheduledExecutorService, label, expRepository);
            }
            // Kind 2, StrmManagerModule.
            case 2: {
                StrmManagerModule module1 = (StrmManagerModule) module;
                Context appContext = (Context) (Object) sportFlagProvider.get();
                HttpClientProvider httpClientProvider = (HttpClientProvider) (Object) musicFlagProvider.get();
                JsonConverter jsonConverter = (JsonConverter) (Object) tvFlagProvider.get();
                AccountProvider accountProvider = (AccountProvider) (Object) partnerCodeSourceProvider.get();
                ValueProvider valueProvider = (ValueProvider) (Object) partnerBindingPreferenceProvider.get();
                Dimensions dimensions = (Dimensions) (Object) passportHelperProvider.get();
                TimestampSource timestampSource = (TimestampSource) (Object) utmsRepositoryProvider.get();
                ExecutorService executorService = (ExecutorService) (Object) deepLinkStatProvider.get();
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) (Object) evgenDeepLinkAnalyticsProvider.get();
                String label = (String) (Object) sportInteractorProvider.get();
                ExpRepository expRepository = (ExpRepository) (Object) resourceProvider.get();

                Objects.requireNonNull(module1);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContext, "appContext");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(httpClientProvider, "httpClientProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsonConverter, "jsonConverter");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valueProvider, "deviceInfoProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dimensions, "surfaceSizeProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timestampSource, "bandwidthProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(executorService, "executorService");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scheduledExecutorService, "scheduledExecutorService");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "labelFrom");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expRepository, "expsHolder");
                // Same result as get on a kind 2 factory, built afresh on each call.
                return PlayerFactoriesKt.createStrmManagerFactory(appContext, httpClientProvider, jsonConverter, accountProvider, valueProvider, dimensions, timestampSource, executorService, scheduledExecutorService, label, expRepository);
            }
            // Kind 3, StrmFactoryModule.
            case 3: {
                StrmFactoryModule module1 = (StrmFactoryModule) module;
                Context appContext = (Context) (Object) sportFlagProvider.get();
                HttpClientProvider httpClientProvider = (HttpClientProvider) (Object) musicFlagProvider.get();
                JsonConverter jsonConverter = (JsonConverter) (Object) tvFlagProvider.get();
                AccountProvider accountProvider = (AccountProvider) (Object) partnerCodeSourceProvider.get();
                ValueProvider valueProvider = (ValueProvider) (Object) partnerBindingPreferenceProvider.get();
                Dimensions dimensions = (Dimensions) (Object) passportHelperProvider.get();
                TimestampSource timestampSource = (TimestampSource) (Object) utmsRepositoryProvider.get();
                ExecutorService executorService = (ExecutorService) (Object) deepLinkStatProvider.get();
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) (Object) evgenDeepLinkAnalyticsProvider.get();
                String label = (String) (Object) sportInteractorProvider.get();
                ExpRepository expRepository = (ExpRepository) (Object) resourceProvider.get();

                Objects.requireNonNull(module1);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContext, "appContext");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(httpClientProvider, "httpClientProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsonConverter, "jsonConverter");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valueProvider, "deviceInfoProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dimensions, "surfaceSizeProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timestampSource, "bandwidthProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(executorService, "executorService");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scheduledExecutorService, "scheduledExecutorService");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "labelFrom");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expRepository, "expsHolder");
                // Each call repeats all eleven provider reads and builds a new result.
                return PlayerFactoriesKt.createStrmManagerFactory(appContext, httpClientProvider, jsonConverter, accountProvider, valueProvider, dimensions, timestampSource, executorService, scheduledExecutorService, label, expRepository);
            }
            // Kind 4, StrmProviderModule.
            case 4: {
                StrmProviderModule module1 = (StrmProviderModule) module;
                Context appContext = (Context) (Object) sportFlagProvider.get();
                HttpClientProvider httpClientProvider = (HttpClientProvider) (Object) musicFlagProvider.get();
                JsonConverter jsonConverter = (JsonConverter) (Object) tvFlagProvider.get();
                AccountProvider accountProvider = (AccountProvider) (Object) partnerCodeSourceProvider.get();
                ValueProvider valueProvider = (ValueProvider) (Object) partnerBindingPreferenceProvider.get();
                Dimensions dimensions = (Dimensions) (Object) passportHelperProvider.get();
                TimestampSource timestampSource = (TimestampSource) (Object) utmsRepositoryProvider.get();
                ExecutorService executorService = (ExecutorService) (Object) deepLinkStatProvider.get();
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) (Object) evgenDeepLinkAnalyticsProvider.get();
                String label = (String) (Object) sportInteractorProvider.get();
                ExpRepository expRepository = (ExpRepository) (Object) resourceProvider.get();

                Objects.requireNonNull(module1);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContext, "appContext");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(httpClientProvider, "httpClientProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsonConverter, "jsonConverter");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valueProvider, "deviceInfoProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dimensions, "surfaceSizeProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timestampSource, "bandwidthProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(executorService, "executorService");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scheduledExecutorService, "scheduledExecutorService");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "labelFrom");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expRepository, "expsHolder");
                // Returns the kind 4 result with its typed return.
                return PlayerFactoriesKt.createStrmManagerFactory(appContext, httpClientProvider, jsonConverter, accountProvider, valueProvider, dimensions, timestampSource, executorService, scheduledExecutorService, label, expRepository);
            }
            // Kind 5, StrmStatsModule.
            case 5: {
                StrmStatsModule module1 = (StrmStatsModule) module;
                Context appContext = (Context) (Object) sportFlagProvider.get();
                HttpClientProvider httpClientProvider = (HttpClientProvider) (Object) musicFlagProvider.get();
                JsonConverter jsonConverter = (JsonConverter) (Object) tvFlagProvider.get();
                AccountProvider accountProvider = (AccountProvider) (Object) partnerCodeSourceProvider.get();
                ValueProvider valueProvider = (ValueProvider) (Object) partnerBindingPreferenceProvider.get();
                Dimensions dimensions = (Dimensions) (Object) passportHelperProvider.get();
                TimestampSource timestampSource = (TimestampSource) (Object) utmsRepositoryProvider.get();
                ExecutorService executorService = (ExecutorService) (Object) deepLinkStatProvider.get();
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) (Object) evgenDeepLinkAnalyticsProvider.get();
                String label = (String) (Object) sportInteractorProvider.get();
                ExpRepository expRepository = (ExpRepository) (Object) resourceProvider.get();

                Objects.requireNonNull(module1);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContext, "appContext");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(httpClientProvider, "httpClientProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsonConverter, "jsonConverter");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valueProvider, "deviceInfoProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dimensions, "surfaceSizeProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timestampSource, "bandwidthProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(executorService, "executorService");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scheduledExecutorService, "scheduledExecutorService");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "labelFrom");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expRepository, "expsHolder");
                // Returns the kind 5 result with its typed return.
                return PlayerFactoriesKt.createStrmManagerFactory(appContext, httpClientProvider, jsonConverter, accountProvider, valueProvider, dimensions, timestampSource, executorService, scheduledExecutorService, label, expRepository);
            }
            // Kind 6, StrmReportingModule, and also kind 0, whose PresenterModule meets the
            // StrmReportingModule cast here.
            default: {
                StrmReportingModule module1 = (StrmReportingModule) module;
                Context appContext = (Context) (Object) sportFlagProvider.get();
                HttpClientProvider httpClientProvider = (HttpClientProvider) (Object) musicFlagProvider.get();
                JsonConverter jsonConverter = (JsonConverter) (Object) tvFlagProvider.get();
                AccountProvider accountProvider = (AccountProvider) (Object) partnerCodeSourceProvider.get();
                ValueProvider valueProvider = (ValueProvider) (Object) partnerBindingPreferenceProvider.get();
                Dimensions dimensions = (Dimensions) (Object) passportHelperProvider.get();
                TimestampSource timestampSource = (TimestampSource) (Object) utmsRepositoryProvider.get();
                ExecutorService executorService = (ExecutorService) (Object) deepLinkStatProvider.get();
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) (Object) evgenDeepLinkAnalyticsProvider.get();
                String label = (String) (Object) sportInteractorProvider.get();
                ExpRepository expRepository = (ExpRepository) (Object) resourceProvider.get();

                Objects.requireNonNull(module1);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContext, "appContext");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(httpClientProvider, "httpClientProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsonConverter, "jsonConverter");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valueProvider, "deviceInfoProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dimensions, "surfaceSizeProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timestampSource, "bandwidthProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(executorService, "executorService");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scheduledExecutorService, "scheduledExecutorService");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "labelFrom");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expRepository, "expsHolder");
                // Final return for the default path; only reached when the module cast and all ten
                // checks succeed.
                return PlayerFactoriesKt.createStrmManagerFactory(appContext, httpClientProvider, jsonConverter, accountProvider, valueProvider, dimensions, timestampSource, executorService, scheduledExecutorService, label, expRepository);
            }
        }
    }
}
