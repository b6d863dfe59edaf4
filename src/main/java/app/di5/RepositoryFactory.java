/*
 * Builds network request objects and a configured Gson for dependency injection, and the kind
 * fixed at construction picks the product. For request kinds, get() pulls one value from each of
 * the six providers and casts each to the type that kind expects. It then null-checks the module
 * and every value, reads API settings from the AppEnvironment singleton and constructs a new
 * object. Kind 6 resolves only the experiment registry and the error reporter, passes four
 * providers on uncalled, and assembles a Gson with custom adapters for dates, selections, sports,
 * experiments, promotions and TV data. Nothing is cached, so each get() yields a fresh instance.
 */
package app.di5;

import appmodule.AppModule;
import api.RetrofitProvider;
import app.adapter.DateAdapter;
import app.adapter.DateTimeDeserializer;
import app.adapter.DateTimeSerializer;
import app.adapter.EnumTypeAdapterFactory;
import app.adapter.ExpConfigDeserializer;
import app.adapter.ExpConfigListDeserializer;
import app.adapter.ExpInfoDeserializer;
import app.adapter.ExpInfoListDeserializer;
import app.adapter.GiftButtonDeserializer;
import app.adapter.LocalDateDeserializer;
import app.adapter.LocalDateSerializer;
import app.adapter.LocalDateTimeDeserializer;
import app.adapter.LocalDateTimeSerializer;
import app.adapter.MapJsonSerializer;
import app.adapter.MultiSelectionItemDeserializer;
import app.adapter.PromotionActionsDeserializer;
import app.adapter.TvProgramListDeserializer;
import app.adapter.SelectionDeserializer;
import app.adapter.SelectionItemDeserializer;
import app.adapter.SelectionListDeserializer;
import app.adapter.SportCollectionAdapter;
import app.adapter.SportItemJsonDeserializer;
import app.adapter.SportTeamDeserializer;
import app.adapter.TvCategoryDeserializer;
import app.adapter.TvCategoryListDeserializer;
import app.adapter.TvChannelDeserializer;
import app.adapter.TvChannelListDeserializer;
import app.adapter.TvChannelsModelDeserializer;
import app.adapter.TvProgramDeserializer;
import app.adapter.TvProgramsModelDeserializer;
import app.adapter.TvisDeserializer;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.experiments.ExpConfigEntry;
import app.experiments.ExpInfo;
import app.experiments.ExpRegistry;
import app.featureflags.SearchToggle;
import app.gift.GiftTextCallback;
import app.original.selection.PromoItemBase;
import app.original.selection.Selection;
import app.original.selection.SelectionItem;
import app.original.selection.StreamingSelection;
import app.reporting.ErrorReporter;
import app.reporting.HttpLogger;
import app.sport.SportCollection;
import app.tv.model.Tvis;
import app.tv.model.TvCategory;
import app.tv.model.TvChannel;
import app.tv.model.TvChannelsModel;
import app.tv.model.TvProgram;
import app.tv.model.TvProgramsModel;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.GsonBuilder;
import dagger.internal.Factory;
import environment.AppEnvironment;
import inject.Provider;
import purchase.BooleanFetcher;
import purchase.PaymentCardPromocodeRequest;
import purchase.SearchRequest;
import purchase.SelectionItemsRequest;
import purchase.SelectionWindowRequest;
import purchase.GetFavoritesSelectionInteractor;
import purchase.TemplateContentRequest;
import request.ParamsRequest;
import subscription.ValueHolder;
import utm.AnalyticsUtms;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

import ru.syreno.data.model.gift.GiftButton;
import ru.syreno.data.model.promotions.Action;
import ru.syreno.data.model.sport.SportItem;
import ru.syreno.data.stream.SupportedStreamFormatsProvider;
import ru.syreno.domain.di.module.KoinDeviceModuleKt;
import ru.syreno.domain.di.module.KoinNetworkModuleKt;

public final class RepositoryFactory implements Factory {
    // Selects which dependency get() builds.
    public final int kind;
    /**
     * Only null-checked in get(); no product is built from it.
     */
    public final AppModule module;
    /**
     * Its value is cast to RetrofitProvider by the request kinds and to ExpRegistry by kind 6.
     * Erasure leaves the type argument unchecked, so a mismatch surfaces as ClassCastException
     * inside get().
     */
    public final Provider<RetrofitProvider> apiProvider;
    /**
     * Read as an ErrorProcessor by the request kinds, but kind 6 passes it as a Provider,
     * uncalled, to the selection deserializer.
     */
    public final Provider<ErrorProcessor> apiProcessorProvider;
    /**
     * Read as an ErrorAdapter by the request kinds, and handed uncalled to the selection
     * deserializer by kind 6.
     */
    public final Provider<ErrorAdapter> errorAdapterProvider;
    /**
     * Yields the HttpLogger in most kinds. Kind 4 casts its value to ValueHolder, and kind 6
     * passes it on uncalled.
     */
    public final Provider<HttpLogger> networkErrorReporterProvider;
    /**
     * Yields a GiftTextCallback for kind 0 and the default and a ValueHolder for kinds 1 to 3 and
     * 5. It yields an HttpLogger for kind 4, and kind 6 hands it uncalled to the sport collection
     * adapter.
     */
    public final Provider<GiftTextCallback> hardwareIdSourceProvider;
    /**
     * Yields AnalyticsUtms for kind 0 and the default, and a SupportedStreamFormatsProvider for
     * kinds 1 to 4. It yields a SearchToggle for kind 5 and an ErrorReporter for kind 6.
     */
    public final Provider<AnalyticsUtms> apiUtmsProvider;

    public RepositoryFactory(AppModule module, Provider apiProvider, Provider apiProcessorProvider, Provider errorAdapterProvider, Provider networkErrorReporterProvider, Provider hardwareIdSourceProvider, Provider apiUtmsProvider, int kind) {
        this.kind = kind;
        this.module = module;
        this.apiProvider = apiProvider;
        this.apiProcessorProvider = apiProcessorProvider;
        this.errorAdapterProvider = errorAdapterProvider;
        this.networkErrorReporterProvider = networkErrorReporterProvider;
        this.hardwareIdSourceProvider = hardwareIdSourceProvider;
        this.apiUtmsProvider = apiUtmsProvider;
    }

    @Override
    public Object get() {
        // Kinds 0 to 6 have their own branches. Every other value, negatives included, builds a
        // TemplateContentRequest.
        switch (this.kind) {
        case 0:
            AppModule module = this.module;
            // All six providers are called before the null checks, so each is resolved even when
            // the module is null and get() ends up throwing.
            Object value = this.apiProvider.get();
            RetrofitProvider retrofitProvider = (RetrofitProvider)value;
            value = this.apiProcessorProvider.get();
            ErrorProcessor errorProcessor = (ErrorProcessor)value;
            value = this.errorAdapterProvider.get();
            ErrorAdapter errorAdapter = (ErrorAdapter)value;
            value = this.networkErrorReporterProvider.get();
            HttpLogger networkErrorReporter = (HttpLogger)value;
            value = this.hardwareIdSourceProvider.get();
            // For this kind the fifth provider must yield a GiftTextCallback and the sixth
            // AnalyticsUtms. Other types throw ClassCastException here.
            GiftTextCallback hardwareIdSource = (GiftTextCallback)value;
            value = this.apiUtmsProvider.get();
            AnalyticsUtms apiUtms = (AnalyticsUtms)value;
            Objects.requireNonNull(module);
            // Each check throws, naming its string, when its value is null, so a provider
            // returning null fails here rather than inside the constructed request.
            Intrinsics.checkNotNullParameter(retrofitProvider, "apiProvider");
            Intrinsics.checkNotNullParameter(errorProcessor, "apiProcessor");
            Intrinsics.checkNotNullParameter(errorAdapter, "errorAdapter");
            Intrinsics.checkNotNullParameter(networkErrorReporter, "networkErrorReporter");
            Intrinsics.checkNotNullParameter(hardwareIdSource, "hardwareIdSource");
            Intrinsics.checkNotNullParameter(apiUtms, "apiUtmsProvider");
            // Environment values are fetched on each call, not stored, so every request is built
            // with the settings current at that moment.
            int ottApiVer = KoinNetworkModuleKt.getOttApiVer(AppEnvironment.INSTANCE);
            // Kind 0 and the default branch pass the subscription source in source, while kinds
            // 1 to 5 put the service id in sourceId.
            String source = KoinNetworkModuleKt.getSubscriptionSource(AppEnvironment.INSTANCE);
            String templateTag = KoinNetworkModuleKt.getTemplateTag(AppEnvironment.INSTANCE);
            // Kind 0 and the default branch take identical arguments in identical order; only the
            // class built differs.
            return new PaymentCardPromocodeRequest(retrofitProvider, ottApiVer, errorProcessor, errorAdapter, networkErrorReporter, hardwareIdSource, source, apiUtms, templateTag);
        case 1:
            module = this.module;
            value = this.apiProvider.get();
            retrofitProvider = (RetrofitProvider)value;
            value = this.apiProcessorProvider.get();
            errorProcessor = (ErrorProcessor)value;
            value = this.errorAdapterProvider.get();
            errorAdapter = (ErrorAdapter)value;
            value = this.networkErrorReporterProvider.get();
            networkErrorReporter = (HttpLogger)value;
            value = this.hardwareIdSourceProvider.get();
            // From kind 1 on, the fifth provider must yield a ValueHolder and the sixth a
            // SupportedStreamFormatsProvider instead of the types kind 0 uses.
            ValueHolder activeUserSubprofileRepository = (ValueHolder)value;
            value = this.apiUtmsProvider.get();
            SupportedStreamFormatsProvider streamFormatsProvider = (SupportedStreamFormatsProvider)value;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(retrofitProvider, "apiProvider");
            Intrinsics.checkNotNullParameter(errorProcessor, "apiProcessor");
            Intrinsics.checkNotNullParameter(errorAdapter, "errorAdapter");
            Intrinsics.checkNotNullParameter(networkErrorReporter, "networkErrorReporter");
            Intrinsics.checkNotNullParameter(activeUserSubprofileRepository, "activeUserSubprofileRepository");
            Intrinsics.checkNotNullParameter(streamFormatsProvider, "supportedStreamFormatsProvider");
            ottApiVer = KoinNetworkModuleKt.getOttApiVer(AppEnvironment.INSTANCE);
            // The service id goes into the constructors of kinds 1 to 5; none of them reads the
            // template tag or subscription source.
            int sourceId = KoinNetworkModuleKt.getServiceId(AppEnvironment.INSTANCE);
            // Unlike kinds 2 to 4, this constructor takes the service id right after the API
            // version, ahead of the error processor. The OS version is read once here and passed
            // as a value, so the request keeps the version seen at construction.
            return new GetFavoritesSelectionInteractor(retrofitProvider, ottApiVer, sourceId, errorProcessor, errorAdapter, networkErrorReporter, activeUserSubprofileRepository, KoinDeviceModuleKt.getDeviceInfoProvider(AppEnvironment.INSTANCE).getOsVersion(), streamFormatsProvider);
        case 2:
            module = this.module;
            value = this.apiProvider.get();
            retrofitProvider = (RetrofitProvider)value;
            value = this.apiProcessorProvider.get();
            errorProcessor = (ErrorProcessor)value;
            value = this.errorAdapterProvider.get();
            errorAdapter = (ErrorAdapter)value;
            value = this.networkErrorReporterProvider.get();
            networkErrorReporter = (HttpLogger)value;
            value = this.hardwareIdSourceProvider.get();
            activeUserSubprofileRepository = (ValueHolder)value;
            value = this.apiUtmsProvider.get();
            streamFormatsProvider = (SupportedStreamFormatsProvider)value;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(retrofitProvider, "apiProvider");
            Intrinsics.checkNotNullParameter(errorProcessor, "apiProcessor");
            Intrinsics.checkNotNullParameter(errorAdapter, "errorAdapter");
            Intrinsics.checkNotNullParameter(networkErrorReporter, "networkErrorReporter");
            Intrinsics.checkNotNullParameter(activeUserSubprofileRepository, "activeUserSubprofileRepository");
            Intrinsics.checkNotNullParameter(streamFormatsProvider, "supportedStreamFormatsProvider");
            ottApiVer = KoinNetworkModuleKt.getOttApiVer(AppEnvironment.INSTANCE);
            sourceId = KoinNetworkModuleKt.getServiceId(AppEnvironment.INSTANCE);
            // Kinds 2, 3 and 4 share this argument order: API version, error processor, error
            // adapter and logger, then the service id, the ValueHolder, the OS version and the
            // stream formats provider.
            return new BooleanFetcher(retrofitProvider, ottApiVer, errorProcessor, errorAdapter, networkErrorReporter, sourceId, activeUserSubprofileRepository, KoinDeviceModuleKt.getDeviceInfoProvider(AppEnvironment.INSTANCE).getOsVersion(), streamFormatsProvider);
        case 3:
            module = this.module;
            value = this.apiProvider.get();
            retrofitProvider = (RetrofitProvider)value;
            value = this.apiProcessorProvider.get();
            errorProcessor = (ErrorProcessor)value;
            value = this.errorAdapterProvider.get();
            errorAdapter = (ErrorAdapter)value;
            value = this.networkErrorReporterProvider.get();
            networkErrorReporter = (HttpLogger)value;
            value = this.hardwareIdSourceProvider.get();
            activeUserSubprofileRepository = (ValueHolder)value;
            value = this.apiUtmsProvider.get();
            streamFormatsProvider = (SupportedStreamFormatsProvider)value;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(retrofitProvider, "apiProvider");
            Intrinsics.checkNotNullParameter(errorProcessor, "apiProcessor");
            Intrinsics.checkNotNullParameter(errorAdapter, "errorAdapter");
            Intrinsics.checkNotNullParameter(networkErrorReporter, "networkErrorReporter");
            Intrinsics.checkNotNullParameter(activeUserSubprofileRepository, "activeUserSubprofileRepository");
            Intrinsics.checkNotNullParameter(streamFormatsProvider, "supportedStreamFormatsProvider");
            ottApiVer = KoinNetworkModuleKt.getOttApiVer(AppEnvironment.INSTANCE);
            sourceId = KoinNetworkModuleKt.getServiceId(AppEnvironment.INSTANCE);
            // Same inputs and order as kind 2; only the class built differs.
            return new SelectionWindowRequest(retrofitProvider, ottApiVer, errorProcessor, errorAdapter, networkErrorReporter, sourceId, activeUserSubprofileRepository, KoinDeviceModuleKt.getDeviceInfoProvider(AppEnvironment.INSTANCE).getOsVersion(), streamFormatsProvider);
        case 4:
            module = this.module;
            value = this.apiProvider.get();
            retrofitProvider = (RetrofitProvider)value;
            value = this.apiProcessorProvider.get();
            errorProcessor = (ErrorProcessor)value;
            value = this.errorAdapterProvider.get();
            errorAdapter = (ErrorAdapter)value;
            // In this kind the fourth provider must supply the ValueHolder and the fifth the
            // HttpLogger, the reverse of kinds 1 to 3. The wiring for kind 4 has to swap them too,
            // or the casts throw.
            value = this.networkErrorReporterProvider.get();
            activeUserSubprofileRepository = (ValueHolder)value;
            value = this.hardwareIdSourceProvider.get();
            networkErrorReporter = (HttpLogger)value;
            value = this.apiUtmsProvider.get();
            streamFormatsProvider = (SupportedStreamFormatsProvider)value;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(retrofitProvider, "apiProvider");
            Intrinsics.checkNotNullParameter(errorProcessor, "apiProcessor");
            Intrinsics.checkNotNullParameter(errorAdapter, "errorAdapter");
            Intrinsics.checkNotNullParameter(activeUserSubprofileRepository, "activeUserSubprofileRepository");
            Intrinsics.checkNotNullParameter(networkErrorReporter, "networkErrorReporter");
            Intrinsics.checkNotNullParameter(streamFormatsProvider, "supportedStreamFormatsProvider");
            ottApiVer = KoinNetworkModuleKt.getOttApiVer(AppEnvironment.INSTANCE);
            sourceId = KoinNetworkModuleKt.getServiceId(AppEnvironment.INSTANCE);
            // Despite the swapped provider order above, the constructor receives the logger and
            // the ValueHolder in the same slots as kinds 2 and 3.
            return new SelectionItemsRequest(retrofitProvider, ottApiVer, errorProcessor, errorAdapter, networkErrorReporter, sourceId, activeUserSubprofileRepository, KoinDeviceModuleKt.getDeviceInfoProvider(AppEnvironment.INSTANCE).getOsVersion(), streamFormatsProvider);
        case 5:
            module = this.module;
            value = this.apiProvider.get();
            retrofitProvider = (RetrofitProvider)value;
            value = this.apiProcessorProvider.get();
            errorProcessor = (ErrorProcessor)value;
            value = this.errorAdapterProvider.get();
            errorAdapter = (ErrorAdapter)value;
            value = this.networkErrorReporterProvider.get();
            networkErrorReporter = (HttpLogger)value;
            value = this.hardwareIdSourceProvider.get();
            activeUserSubprofileRepository = (ValueHolder)value;
            value = this.apiUtmsProvider.get();
            // The sixth provider yields a SearchToggle here instead of a stream formats provider.
            SearchToggle announcesFlag = (SearchToggle)value;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(retrofitProvider, "apiProvider");
            Intrinsics.checkNotNullParameter(errorProcessor, "apiProcessor");
            Intrinsics.checkNotNullParameter(errorAdapter, "errorAdapter");
            Intrinsics.checkNotNullParameter(networkErrorReporter, "networkErrorReporter");
            Intrinsics.checkNotNullParameter(activeUserSubprofileRepository, "activeUserSubprofileRepository");
            Intrinsics.checkNotNullParameter(announcesFlag, "announcesFlag");
            ottApiVer = KoinNetworkModuleKt.getOttApiVer(AppEnvironment.INSTANCE);
            sourceId = KoinNetworkModuleKt.getServiceId(AppEnvironment.INSTANCE);
            // The method reference binds this toggle instance now, but invoke runs each time
            // SearchRequest calls the function, not once here. SearchRequest receives no OS
            // version or stream formats provider.
            return new SearchRequest(retrofitProvider, ottApiVer, errorProcessor, errorAdapter, networkErrorReporter, sourceId, activeUserSubprofileRepository, announcesFlag::invoke);
        case 6:
            module = this.module;
            value = this.apiProvider.get();
            // Only the registry and the error reporter are resolved. The four middle providers are
            // kept as Provider objects and never called in this branch.
            ExpRegistry expDescriptors = (ExpRegistry)value;
            Provider announcesFlagProvider = this.apiProcessorProvider;
            Provider promoblockFlagProvider = this.errorAdapterProvider;
            Provider channelProgramsFlagProvider = this.networkErrorReporterProvider;
            Provider sportHighlightsFlagProvider = this.hardwareIdSourceProvider;
            value = this.apiUtmsProvider.get();
            ErrorReporter errorReporter = (ErrorReporter)value;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(expDescriptors, "expDescriptors");
            // These checks only confirm that the providers themselves exist; the values they would
            // yield are not checked here.
            Intrinsics.checkNotNullParameter(announcesFlagProvider, "announcesFlag");
            Intrinsics.checkNotNullParameter(promoblockFlagProvider, "promoblockFlag");
            Intrinsics.checkNotNullParameter(channelProgramsFlagProvider, "channelProgramsFlag");
            Intrinsics.checkNotNullParameter(sportHighlightsFlagProvider, "sportVerticalHighlightsFlag");
            Intrinsics.checkNotNullParameter(errorReporter, "errorReporter");
            // Every adapter goes onto this local builder. The Gson that create() returns at the
            // end is the only thing that leaves this branch.
            GsonBuilder builder = new GsonBuilder();
            EnumTypeAdapterFactory enumFactory = new EnumTypeAdapterFactory();
            builder.registerTypeAdapterFactory(enumFactory);
            Type adapterType = Date.class;
            // Date, LocalDate and LocalDateTime each get two registrations in a row. Gson consults
            // later registrations first, so swapping a pair changes which adapter sees a value
            // first.
            builder.registerTypeAdapter((Type)adapterType, new DateTimeSerializer());
            builder.registerTypeAdapter((Type)Date.class, new DateAdapter(errorReporter));
            builder.registerTypeAdapter(LocalDate.class, new LocalDateSerializer());
            Type tokenType = LocalDate.class;
            builder.registerTypeAdapter(tokenType, new LocalDateDeserializer(errorReporter));
            builder.registerTypeAdapter(LocalDateTime.class, new LocalDateTimeSerializer());
            builder.registerTypeAdapter(LocalDateTime.class, new LocalDateTimeDeserializer(errorReporter));
            builder.registerTypeAdapter(DateTime.class, new DateTimeDeserializer(errorReporter));
            // Type tokens supply full generic list types. Each adapter registered this way matches
            // exactly that parameterized type, not every List.
            tokenType = (new SubscriptionListTypeToken()).getType();
            builder.registerTypeAdapter(tokenType, new SelectionListDeserializer(errorReporter));
            adapterType = Selection.class;
            // The three flag providers are handed over uncalled, so their values are not fixed
            // when this Gson is built.
            builder.registerTypeAdapter((Type)adapterType, new SelectionDeserializer(announcesFlagProvider, promoblockFlagProvider, channelProgramsFlagProvider, errorReporter));
            adapterType = PromoItemBase.class;
            // PromoItemBase and StreamingSelection each get their own SelectionItemDeserializer
            // instance, while SelectionItem gets the multi-item deserializer.
            builder.registerTypeAdapter((Type)adapterType, new SelectionItemDeserializer(errorReporter));
            adapterType = StreamingSelection.class;
            builder.registerTypeAdapter((Type)adapterType, new SelectionItemDeserializer(errorReporter));
            adapterType = SelectionItem.class;
            builder.registerTypeAdapter((Type)adapterType, new MultiSelectionItemDeserializer(errorReporter));
            adapterType = SportCollection.class;
            // Like the selection flags, the fifth provider reaches this adapter uncalled.
            builder.registerTypeAdapter((Type)adapterType, new SportCollectionAdapter(sportHighlightsFlagProvider, errorReporter));
            adapterType = SportItem.class;
            // Five SportItem types each get their own SportItemJsonDeserializer instance. Class
            // registration matches exact types, so another subtype needs its own line to be
            // covered.
            builder.registerTypeAdapter((Type)adapterType, new SportItemJsonDeserializer(errorReporter));
            adapterType = SportItem.SportItemWithCover.class;
            builder.registerTypeAdapter((Type)adapterType, new SportItemJsonDeserializer(errorReporter));
            adapterType = SportItem.Event.class;
            builder.registerTypeAdapter((Type)adapterType, new SportItemJsonDeserializer(errorReporter));
            adapterType = SportItem.Event.PlayableEvent.class;
            builder.registerTypeAdapter((Type)adapterType, new SportItemJsonDeserializer(errorReporter));
            adapterType = SportItem.Editorial.class;
            builder.registerTypeAdapter((Type)adapterType, new SportItemJsonDeserializer(errorReporter));
            adapterType = SportItem.Event.TeamInfo.class;
            builder.registerTypeAdapter((Type)adapterType, new SportTeamDeserializer(errorReporter));
            adapterType = ParamsRequest.class;
            builder.registerTypeAdapter((Type)adapterType, new MapJsonSerializer());
            tokenType = (new ListTypeToken()).getType();
            // The four experiment adapters share the one registry resolved at the top of this
            // branch, so all of them parse against the same descriptors.
            builder.registerTypeAdapter(tokenType, new ExpInfoListDeserializer(expDescriptors, errorReporter));
            tokenType = (new ItemListTypeToken()).getType();
            builder.registerTypeAdapter(tokenType, new ExpConfigListDeserializer(expDescriptors, errorReporter));
            adapterType = ExpInfo.class;
            builder.registerTypeAdapter((Type)adapterType, new ExpInfoDeserializer(expDescriptors, errorReporter));
            adapterType = ExpConfigEntry.class;
            builder.registerTypeAdapter((Type)adapterType, new ExpConfigDeserializer(expDescriptors, errorReporter));
            adapterType = GiftButton.class;
            builder.registerTypeAdapter((Type)adapterType, new GiftButtonDeserializer(errorReporter));
            adapterType = Action.class;
            builder.registerTypeAdapter((Type)adapterType, new PromotionActionsDeserializer(errorReporter));
            adapterType = (new EntryListTypeToken()).getType();
            // Channel, category and program lists are matched through type tokens, while their
            // element classes get separate deserializers registered below.
            builder.registerTypeAdapter((Type)adapterType, new TvChannelListDeserializer(errorReporter));
            adapterType = (new DetailsListTypeToken()).getType();
            builder.registerTypeAdapter((Type)adapterType, new TvCategoryListDeserializer(errorReporter));
            adapterType = (new HistoryListTypeToken()).getType();
            builder.registerTypeAdapter((Type)adapterType, new TvProgramListDeserializer(errorReporter));
            adapterType = TvChannel.class;
            builder.registerTypeAdapter((Type)adapterType, new TvChannelDeserializer(errorReporter));
            adapterType = TvProgram.class;
            builder.registerTypeAdapter((Type)adapterType, new TvProgramDeserializer(errorReporter));
            adapterType = TvCategory.class;
            builder.registerTypeAdapter((Type)adapterType, new TvCategoryDeserializer(errorReporter));
            adapterType = TvChannelsModel.class;
            builder.registerTypeAdapter((Type)adapterType, new TvChannelsModelDeserializer(errorReporter));
            adapterType = TvProgramsModel.class;
            builder.registerTypeAdapter((Type)adapterType, new TvProgramsModelDeserializer(errorReporter));
            adapterType = Tvis.class;
            builder.registerTypeAdapter((Type)adapterType, new TvisDeserializer(errorReporter));
            // A new Gson is created on every call to get() for this kind.
            return builder.create();
        default:
            module = this.module;
            // Mirrors kind 0 step for step, with the same six casts and checks, and builds a
            // TemplateContentRequest.
            value = this.apiProvider.get();
            retrofitProvider = (RetrofitProvider)value;
            value = this.apiProcessorProvider.get();
            errorProcessor = (ErrorProcessor)value;
            value = this.errorAdapterProvider.get();
            errorAdapter = (ErrorAdapter)value;
            value = this.networkErrorReporterProvider.get();
            networkErrorReporter = (HttpLogger)value;
            value = this.hardwareIdSourceProvider.get();
            hardwareIdSource = (GiftTextCallback)value;
            value = this.apiUtmsProvider.get();
            apiUtms = (AnalyticsUtms)value;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(retrofitProvider, "apiProvider");
            Intrinsics.checkNotNullParameter(errorProcessor, "apiProcessor");
            Intrinsics.checkNotNullParameter(errorAdapter, "errorAdapter");
            Intrinsics.checkNotNullParameter(networkErrorReporter, "networkErrorReporter");
            Intrinsics.checkNotNullParameter(hardwareIdSource, "hardwareIdSource");
            Intrinsics.checkNotNullParameter(apiUtms, "apiUtmsProvider");
            ottApiVer = KoinNetworkModuleKt.getOttApiVer(AppEnvironment.INSTANCE);
            // The subscription source and template tag are read fresh on each call, as in kind 0.
            source = KoinNetworkModuleKt.getSubscriptionSource(AppEnvironment.INSTANCE);
            templateTag = KoinNetworkModuleKt.getTemplateTag(AppEnvironment.INSTANCE);
            return new TemplateContentRequest(retrofitProvider, ottApiVer, errorProcessor, errorAdapter, networkErrorReporter, hardwareIdSource, source, apiUtms, templateTag);
        }
    }
}
