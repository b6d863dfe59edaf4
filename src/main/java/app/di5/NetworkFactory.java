/*
 * Builds one of thirty network loader, request or interactor objects, picked by an integer fixed
 * at construction. The constructor stores an AppModule and four Provider suppliers, and get()
 * switches on that integer. Each get() call takes a fresh value from every supplier, reads API
 * version, service id and other settings from the global AppEnvironment.instance through
 * KoinNetworkModuleKt, and passes them all to the constructor of the chosen class. The suppliers
 * are typed for the usual case, but some branches cast the first, third or fourth supplied value
 * to another type, so the Providers wired for an index must yield the types that branch expects.
 */
package app.di5;

import appmodule.AppModule;
import api.MapperProvider;
import api.RepositoryProvider;
import api.RetrofitProvider;
import environment.AppEnvironment;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.experiments.ExpRepository;
import app.featureflags.ProfileToggle;
import app.loaders.CompetitionLoader;
import app.loaders.EditorialsLoader;
import app.loaders.SportEventLoader;
import app.loaders.SportItemsByIdsLoader;
import app.loaders.SportItemsBatchLoader;
import app.loaders.SportMainPageLoader;
import app.loaders.SportMainScreenLoader;
import app.loaders.TeamLoader;
import app.reporting.HttpLogger;
import purchase.ApiSessionInteractor;
import purchase.ChatSupportRequest;
import purchase.ContentByIdLoader;
import purchase.ContentCardRequest;
import purchase.ContentDeleteAction;
import purchase.ContentLoader;
import purchase.ContentPurchaseLoader;
import purchase.DetailsFetcher;
import purchase.OttRatingSupplier;
import purchase.PlayerDataFetcher;
import purchase.ProductLoader;
import purchase.PromotionSubmitRequest;
import purchase.PromotionsLoader;
import purchase.ProviderStringRequest;
import purchase.PurchaseLoader;
import purchase.PurchaseOrderRequest;
import purchase.PurchaseResponseRequest;
import purchase.SubprofileListSupplier;
import purchase.SubscriptionOrderRequest;
import ru.syreno.data.interactor.GetPaymentCardsInteractor;
import ru.syreno.data.interactor.GetRecommendationsInteractor;
import ru.syreno.data.interactor.GetUserAgreementInteractor;
import ru.syreno.domain.di.module.KoinNetworkModuleKt;
import utm.AnalyticsUtms;
import utm.UtmProvider;
import zk.Provider;

/**
 * Implements Dagger's Factory as a raw type, so get() returns Object and each caller must cast the
 * result to the class that matches its caseIndex, for example PromotionsLoader for index 2.
 */
public final class NetworkFactory implements dagger.internal.Factory { 
 
    /**
     * Chooses the branch in get(). Values 0 to 28 each name one class, and any other value, such
     * as 29 or -1, falls to the default branch, which builds PromotionSubmitRequest. It is final
     * and set once, so a factory instance always builds the same class.
     */
    public final int caseIndex;
    public final AppModule module;
	/**
	 * Gives the first constructor argument in every branch. It is declared as RetrofitProvider,
	 * but branches 4 to 11 cast its value to MapperProvider, and branches 14 and 15 cast it to
	 * RepositoryProvider.
	 */
	public final Provider<RetrofitProvider> apiProviderSupplier;
	/**
	 * Its value goes in as the ErrorProcessor argument in every branch, default included, and is
	 * never cast.
	 */
	public final Provider<ErrorProcessor> apiProcessorSupplier;
	/**
	 * Usually yields the ErrorAdapter passed to the built object. Branch 28 casts its value to
	 * ExpRepository instead, so a Provider wired for index 28 must supply that type.
	 */
	public final Provider<ErrorAdapter> errorAdapterSupplier;
	/**
	 * Usually yields the HttpLogger passed to the built object. Branch 25 reads its value as
	 * AnalyticsUtms and branch 28 reads it as UtmProvider, each casting through Object. For those
	 * indexes this field does not carry a logger.
	 */
	public final Provider<HttpLogger> networkErrorReporterSupplier;

	/**
	 * Takes raw Provider parameters, so assigning them to the generic fields is unchecked. A
	 * Provider of the wrong type is not rejected here; it fails only when get() uses or casts its
	 * value.
	 */
	public NetworkFactory (AppModule appModule, Provider provider, Provider provider2, Provider provider3, Provider provider4,    int switchingValue) { 
		// Assigned before the switch because the switch reads the field rather than the parameter.
		this.caseIndex = switchingValue;
		// Every branch, default included, assigns the same five fields from the same parameters,
		// so the stored state does not depend on switchingValue. The value matters only later, in
		// get().
		switch (caseIndex){ 
		case 1:
		this.module = appModule; 
		this.apiProviderSupplier = provider; 
		this.apiProcessorSupplier = provider2; 
		this.errorAdapterSupplier = provider3; 
		this.networkErrorReporterSupplier = provider4; 
		break;
		case 2:
		this.module = appModule; 
		this.apiProviderSupplier = provider; 
		this.apiProcessorSupplier = provider2; 
		this.errorAdapterSupplier = provider3; 
		this.networkErrorReporterSupplier = provider4; 
		break;
		case 3:
		this.module = appModule; 
		this.apiProviderSupplier = provider; 
		this.apiProcessorSupplier = provider2; 
		this.errorAdapterSupplier = provider3; 
		this.networkErrorReporterSupplier = provider4; 
		break;
		case 4:
		this.module = appModule; 
		this.apiProviderSupplier = provider; 
		this.apiProcessorSupplier = provider2; 
		this.errorAdapterSupplier = provider3; 
		this.networkErrorReporterSupplier = provider4; 
		break;
		case 5:
		this.module = appModule; 
		this.apiProviderSupplier = provider; 
		this.apiProcessorSupplier = provider2; 
		this.errorAdapterSupplier = provider3; 
		this.networkErrorReporterSupplier = provider4; 
		break;
		case 6:
		this.module = appModule; 
		this.apiProviderSupplier = provider; 
		this.apiProcessorSupplier = provider2; 
		this.errorAdapterSupplier = provider3; 
		this.networkErrorReporterSupplier = provider4; 
		break;
		case 7:
		this.module = appModule; 
		this.apiProviderSupplier = provider; 
		this.apiProcessorSupplier = provider2; 
		this.errorAdapterSupplier = provider3; 
		this.networkErrorReporterSupplier = provider4; 
		break;
		case 8:
		this.module = appModule; 
		this.apiProviderSupplier = provider; 
		this.apiProcessorSupplier = provider2; 
		this.errorAdapterSupplier = provider3; 
		this.networkErrorReporterSupplier = provider4; 
		break;
		case 9:
		this.module = appModule; 
		this.apiProviderSupplier = provider; 
		this.apiProcessorSupplier = provider2; 
		this.errorAdapterSupplier = provider3; 
		this.networkErrorReporterSupplier = provider4; 
		break;
		case 10:
		this.module = appModule; 
		this.apiProviderSupplier = provider; 
		this.apiProcessorSupplier = provider2; 
		this.errorAdapterSupplier = provider3; 
		this.networkErrorReporterSupplier = provider4; 
		break;
		case 11:
		this.module = appModule; 
		this.apiProviderSupplier = provider; 
		this.apiProcessorSupplier = provider2; 
		this.errorAdapterSupplier = provider3; 
		this.networkErrorReporterSupplier = provider4; 
		break;
		case 12:
		this.module = appModule; 
		this.apiProviderSupplier = provider; 
		this.apiProcessorSupplier = provider2; 
		this.errorAdapterSupplier = provider3; 
		this.networkErrorReporterSupplier = provider4; 
		break;
		case 13:
		this.module = appModule; 
		this.apiProviderSupplier = provider; 
		this.apiProcessorSupplier = provider2; 
		this.errorAdapterSupplier = provider3; 
		this.networkErrorReporterSupplier = provider4; 
		break;
		case 14:
		this.module = appModule; 
		this.apiProviderSupplier = provider; 
		this.apiProcessorSupplier = provider2; 
		this.errorAdapterSupplier = provider3; 
		this.networkErrorReporterSupplier = provider4; 
		break;
		case 15:
		this.module = appModule; 
		this.apiProviderSupplier = provider; 
		this.apiProcessorSupplier = provider2; 
		this.errorAdapterSupplier = provider3; 
		this.networkErrorReporterSupplier = provider4; 
		break;
		case 16:
		this.module = appModule; 
		this.apiProviderSupplier = provider; 
		this.apiProcessorSupplier = provider2; 
		this.errorAdapterSupplier = provider3; 
		this.networkErrorReporterSupplier = provider4; 
		break;
		case 17:
		this.module = appModule; 
		this.apiProviderSupplier = provider; 
		this.apiProcessorSupplier = provider2; 
		this.errorAdapterSupplier = provider3; 
		this.networkErrorReporterSupplier = provider4; 
		break;
		case 18:
		this.module = appModule; 
		this.apiProviderSupplier = provider; 
		this.apiProcessorSupplier = provider2; 
		this.errorAdapterSupplier = provider3; 
		this.networkErrorReporterSupplier = provider4; 
		break;
		case 19:
		this.module = appModule; 
		this.apiProviderSupplier = provider; 
		this.apiProcessorSupplier = provider2; 
		this.errorAdapterSupplier = provider3; 
		this.networkErrorReporterSupplier = provider4; 
		break;
		case 20:
		this.module = appModule; 
		this.apiProviderSupplier = provider; 
		this.apiProcessorSupplier = provider2; 
		this.errorAdapterSupplier = provider3; 
		this.networkErrorReporterSupplier = provider4; 
		break;
		case 21:
		this.module = appModule; 
		this.apiProviderSupplier = provider; 
		this.apiProcessorSupplier = provider2; 
		this.errorAdapterSupplier = provider3; 
		this.networkErrorReporterSupplier = provider4; 
		break;
		case 22:
		this.module = appModule; 
		this.apiProviderSupplier = provider; 
		this.apiProcessorSupplier = provider2; 
		this.errorAdapterSupplier = provider3; 
		this.networkErrorReporterSupplier = provider4; 
		break;
		case 23:
		this.module = appModule; 
		this.apiProviderSupplier = provider; 
		this.apiProcessorSupplier = provider2; 
		this.errorAdapterSupplier = provider3; 
		this.networkErrorReporterSupplier = provider4; 
		break;
		case 24:
		this.module = appModule; 
		this.apiProviderSupplier = provider; 
		this.apiProcessorSupplier = provider2; 
		this.errorAdapterSupplier = provider3; 
		this.networkErrorReporterSupplier = provider4; 
		break;
		case 25:
		this.module = appModule; 
		this.apiProviderSupplier = provider; 
		this.apiProcessorSupplier = provider2; 
		this.errorAdapterSupplier = provider3; 
		this.networkErrorReporterSupplier = provider4; 
		break;
		case 26:
		this.module = appModule; 
		this.apiProviderSupplier = provider; 
		this.apiProcessorSupplier = provider2; 
		this.errorAdapterSupplier = provider3; 
		this.networkErrorReporterSupplier = provider4; 
		break;
		case 27:
		this.module = appModule; 
		this.apiProviderSupplier = provider; 
		this.apiProcessorSupplier = provider2; 
		this.errorAdapterSupplier = provider3; 
		this.networkErrorReporterSupplier = provider4; 
		break;
		case 28:
		this.module = appModule; 
		this.apiProviderSupplier = provider; 
		this.apiProcessorSupplier = provider2; 
		this.errorAdapterSupplier = provider3; 
		this.networkErrorReporterSupplier = provider4; 
		break;
		case 29:
		this.module = appModule; 
		this.apiProviderSupplier = provider; 
		this.apiProcessorSupplier = provider2; 
		this.errorAdapterSupplier = provider3; 
		this.networkErrorReporterSupplier = provider4; 
		break;
		// Java requires each final field to be assigned on every path through the constructor.
		// This branch keeps that true for indexes with no matching case, such as 0, which get()
		// still handles.
		default:
		this.module = appModule; 
		this.apiProviderSupplier = provider; 
		this.apiProcessorSupplier = provider2; 
		this.errorAdapterSupplier = provider3; 
		this.networkErrorReporterSupplier = provider4; 
		break;
		} 
	} 

	/**
	 * Each call resolves all four suppliers again and builds a new object with new, so the factory
	 * itself caches nothing between calls. Whether the supplied values are shared between calls
	 * depends on the Providers passed in. Settings from AppEnvironment.instance are also read
	 * again on each call, not stored in the factory.
	 */
	@Override
	public Object get() {
		// caseIndex selects which network request object to build
		switch (caseIndex){ 
			// Base pattern used by many branches: the four supplied values plus the OTT API
			// version, passed as provider, version, processor, adapter, logger. The constructor
			// sets no fields for index 0 differently, and the default branch there still assigns
			// all five fields.
			case 0: { 
        		RetrofitProvider apiProvider  = 
        		this.apiProviderSupplier.get();
				ErrorProcessor apiProcessor  = 
        		this.apiProcessorSupplier.get();
				ErrorAdapter errorAdapter  = 
        		this.errorAdapterSupplier.get();
				HttpLogger networkErrorReporter  = 
        		this.networkErrorReporterSupplier.get();
 // Argument order matters. The version string sits second, between the provider and the
 // ErrorProcessor, and most OTT branches below keep this order.
 return 
        new ContentByIdLoader(apiProvider, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.instance), apiProcessor, errorAdapter, networkErrorReporter);
 
			} 
			case 1: { 
        		RetrofitProvider apiProvider  = 
        		this.apiProviderSupplier.get();
				ErrorProcessor apiProcessor  = 
        		this.apiProcessorSupplier.get();
				ErrorAdapter errorAdapter  = 
        		this.errorAdapterSupplier.get();
				HttpLogger networkErrorReporter  = 
        		this.networkErrorReporterSupplier.get();
 // Same five-argument OTT pattern as branch 0, used here for the payment-cards interactor.
 return 
        new GetPaymentCardsInteractor(apiProvider, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.instance), apiProcessor, errorAdapter, networkErrorReporter);
 
			} 
			case 2: { 
        		RetrofitProvider apiProvider  = 
        		this.apiProviderSupplier.get();
				ErrorProcessor apiProcessor  = 
        		this.apiProcessorSupplier.get();
				ErrorAdapter errorAdapter  = 
        		this.errorAdapterSupplier.get();
				HttpLogger networkErrorReporter  = 
        		this.networkErrorReporterSupplier.get();
 // Adds three settings after the logger: the platform, the promotions version and the promotions
 // config name. getPromotionsVersionProvider is called twice, once for each of the last two
 // values, so they come from two separate lookups on AppEnvironment.instance.
 return 
        new PromotionsLoader(apiProvider, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.instance), apiProcessor, errorAdapter, networkErrorReporter, KoinNetworkModuleKt.getPlatform(AppEnvironment.instance), KoinNetworkModuleKt.getPromotionsVersionProvider(AppEnvironment.instance).getVersion(), KoinNetworkModuleKt.getPromotionsVersionProvider(AppEnvironment.instance).getConfigName());
 
			} 
			case 3: { 
        		RetrofitProvider apiProvider  = 
        		this.apiProviderSupplier.get();
				ErrorProcessor apiProcessor  = 
        		this.apiProcessorSupplier.get();
				ErrorAdapter errorAdapter  = 
        		this.errorAdapterSupplier.get();
				HttpLogger networkErrorReporter  = 
        		this.networkErrorReporterSupplier.get();
 // Same as the base pattern, with the service id added as the last argument.
 return 
        new GetRecommendationsInteractor(apiProvider, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.instance), apiProcessor, errorAdapter, networkErrorReporter, KoinNetworkModuleKt.getServiceId(AppEnvironment.instance));
 
			} 
			// Branches 4 to 11 share this shape. The first supplied value is cast to
			// MapperProvider, which throws ClassCastException if the Provider yields anything
			// else. The sport API version replaces the OTT version, and the service id is passed
			// last.
			case 4: { 
        		MapperProvider apiProvider  = 
        			(MapperProvider) 
        		this.apiProviderSupplier.get();
				ErrorProcessor apiProcessor  = 
        		this.apiProcessorSupplier.get();
				ErrorAdapter errorAdapter  = 
        		this.errorAdapterSupplier.get();
				HttpLogger networkErrorReporter  = 
        		this.networkErrorReporterSupplier.get();
 // The competition loader is built with the sport API version and the service id as its second and
 // last arguments.
 return 
        new CompetitionLoader(apiProvider, KoinNetworkModuleKt.getSportApiVer(AppEnvironment.instance), apiProcessor, errorAdapter, networkErrorReporter, KoinNetworkModuleKt.getServiceId(AppEnvironment.instance));
 
			} 
			case 5: { 
        		MapperProvider apiProvider  = 
        			(MapperProvider) 
        		this.apiProviderSupplier.get();
				ErrorProcessor apiProcessor  = 
        		this.apiProcessorSupplier.get();
				ErrorAdapter errorAdapter  = 
        		this.errorAdapterSupplier.get();
				HttpLogger networkErrorReporter  = 
        		this.networkErrorReporterSupplier.get();
 return 
        new EditorialsLoader(apiProvider, KoinNetworkModuleKt.getSportApiVer(AppEnvironment.instance), apiProcessor, errorAdapter, networkErrorReporter, KoinNetworkModuleKt.getServiceId(AppEnvironment.instance));
 
			} 
			case 6: { 
        		MapperProvider apiProvider  = 
        			(MapperProvider) 
        		this.apiProviderSupplier.get();
				ErrorProcessor apiProcessor  = 
        		this.apiProcessorSupplier.get();
				ErrorAdapter errorAdapter  = 
        		this.errorAdapterSupplier.get();
				HttpLogger networkErrorReporter  = 
        		this.networkErrorReporterSupplier.get();
 // With caseIndex 6, get() casts the first value, reads the sport version and service id, and
 // returns a SportEventLoader. Branches 7 to 11 differ from it only in the class they build.
 return 
        new SportEventLoader(apiProvider, KoinNetworkModuleKt.getSportApiVer(AppEnvironment.instance), apiProcessor, errorAdapter, networkErrorReporter, KoinNetworkModuleKt.getServiceId(AppEnvironment.instance));
 
			} 
			case 7: { 
        		MapperProvider apiProvider  = 
        			(MapperProvider) 
        		this.apiProviderSupplier.get();
				ErrorProcessor apiProcessor  = 
        		this.apiProcessorSupplier.get();
				ErrorAdapter errorAdapter  = 
        		this.errorAdapterSupplier.get();
				HttpLogger networkErrorReporter  = 
        		this.networkErrorReporterSupplier.get();
 return 
        new SportItemsByIdsLoader(apiProvider, KoinNetworkModuleKt.getSportApiVer(AppEnvironment.instance), apiProcessor, errorAdapter, networkErrorReporter, KoinNetworkModuleKt.getServiceId(AppEnvironment.instance));
 
			} 
			case 8: { 
        		MapperProvider apiProvider  = 
        			(MapperProvider) 
        		this.apiProviderSupplier.get();
				ErrorProcessor apiProcessor  = 
        		this.apiProcessorSupplier.get();
				ErrorAdapter errorAdapter  = 
        		this.errorAdapterSupplier.get();
				HttpLogger networkErrorReporter  = 
        		this.networkErrorReporterSupplier.get();
 return 
        new SportItemsBatchLoader(apiProvider, KoinNetworkModuleKt.getSportApiVer(AppEnvironment.instance), apiProcessor, errorAdapter, networkErrorReporter, KoinNetworkModuleKt.getServiceId(AppEnvironment.instance));
 
			} 
			case 9: { 
        		MapperProvider apiProvider  = 
        			(MapperProvider) 
        		this.apiProviderSupplier.get();
				ErrorProcessor apiProcessor  = 
        		this.apiProcessorSupplier.get();
				ErrorAdapter errorAdapter  = 
        		this.errorAdapterSupplier.get();
				HttpLogger networkErrorReporter  = 
        		this.networkErrorReporterSupplier.get();
 return 
        new SportMainScreenLoader(apiProvider, KoinNetworkModuleKt.getSportApiVer(AppEnvironment.instance), apiProcessor, errorAdapter, networkErrorReporter, KoinNetworkModuleKt.getServiceId(AppEnvironment.instance));
 
			} 
			case 10: { 
        		MapperProvider apiProvider  = 
        			(MapperProvider) 
        		this.apiProviderSupplier.get();
				ErrorProcessor apiProcessor  = 
        		this.apiProcessorSupplier.get();
				ErrorAdapter errorAdapter  = 
        		this.errorAdapterSupplier.get();
				HttpLogger networkErrorReporter  = 
        		this.networkErrorReporterSupplier.get();
 // Same sport pattern, with the MapperProvider cast first and the service id last.
 return 
        new SportMainPageLoader(apiProvider, KoinNetworkModuleKt.getSportApiVer(AppEnvironment.instance), apiProcessor, errorAdapter, networkErrorReporter, KoinNetworkModuleKt.getServiceId(AppEnvironment.instance));
 
			} 
			case 11: { 
        		MapperProvider apiProvider  = 
        			(MapperProvider) 
        		this.apiProviderSupplier.get();
				ErrorProcessor apiProcessor  = 
        		this.apiProcessorSupplier.get();
				ErrorAdapter errorAdapter  = 
        		this.errorAdapterSupplier.get();
				HttpLogger networkErrorReporter  = 
        		this.networkErrorReporterSupplier.get();
 // The last sport branch. Indexes 12 and up return to the RetrofitProvider type without a cast.
 return 
        new TeamLoader(apiProvider, KoinNetworkModuleKt.getSportApiVer(AppEnvironment.instance), apiProcessor, errorAdapter, networkErrorReporter, KoinNetworkModuleKt.getServiceId(AppEnvironment.instance));
 
			} 
			case 12: { 
        		RetrofitProvider apiProvider  = 
        		this.apiProviderSupplier.get();
				ErrorProcessor apiProcessor  = 
        		this.apiProcessorSupplier.get();
				ErrorAdapter errorAdapter  = 
        		this.errorAdapterSupplier.get();
				HttpLogger networkErrorReporter  = 
        		this.networkErrorReporterSupplier.get();
 // Base five-argument OTT pattern, with no service id.
 return 
        new ProviderStringRequest(apiProvider, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.instance), apiProcessor, errorAdapter, networkErrorReporter);
 
			} 
			case 13: { 
        		RetrofitProvider apiProvider  = 
        		this.apiProviderSupplier.get();
				ErrorProcessor apiProcessor  = 
        		this.apiProcessorSupplier.get();
				ErrorAdapter errorAdapter  = 
        		this.errorAdapterSupplier.get();
				HttpLogger networkErrorReporter  = 
        		this.networkErrorReporterSupplier.get();
 // The service id sits fourth, between the ErrorProcessor and the ErrorAdapter, unlike the
 // branches that append it last. Moving it would pass arguments in the wrong order.
 return 
        new ChatSupportRequest(apiProvider, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.instance), apiProcessor, KoinNetworkModuleKt.getServiceId(AppEnvironment.instance), errorAdapter, networkErrorReporter);
 
			} 
			// Branches 14 and 15 cast the first supplied value to RepositoryProvider and use the
			// TV API version rather than the OTT or sport one, with the service id appended last.
			// A Provider that yields a different type throws ClassCastException here.
			case 14: { 
        		RepositoryProvider apiProvider  = 
        			(RepositoryProvider) 
        		this.apiProviderSupplier.get();
				ErrorProcessor apiProcessor  = 
        		this.apiProcessorSupplier.get();
				ErrorAdapter errorAdapter  = 
        		this.errorAdapterSupplier.get();
				HttpLogger networkErrorReporter  = 
        		this.networkErrorReporterSupplier.get();
 return 
        new ApiSessionInteractor(apiProvider, KoinNetworkModuleKt.getTvApiVer(AppEnvironment.instance), apiProcessor, errorAdapter, networkErrorReporter, KoinNetworkModuleKt.getServiceId(AppEnvironment.instance));
 
			} 
			case 15: { 
        		RepositoryProvider apiProvider  = 
        			(RepositoryProvider) 
        		this.apiProviderSupplier.get();
				ErrorProcessor apiProcessor  = 
        		this.apiProcessorSupplier.get();
				ErrorAdapter errorAdapter  = 
        		this.errorAdapterSupplier.get();
				HttpLogger networkErrorReporter  = 
        		this.networkErrorReporterSupplier.get();
 // Same shape as branch 14: RepositoryProvider, TV API version, the three error and logging
 // values, then the service id.
 return 
        new PlayerDataFetcher(apiProvider, KoinNetworkModuleKt.getTvApiVer(AppEnvironment.instance), apiProcessor, errorAdapter, networkErrorReporter, KoinNetworkModuleKt.getServiceId(AppEnvironment.instance));
 
			} 
			case 16: { 
        		RetrofitProvider apiProvider  = 
        		this.apiProviderSupplier.get();
				ErrorProcessor apiProcessor  = 
        		this.apiProcessorSupplier.get();
				ErrorAdapter errorAdapter  = 
        		this.errorAdapterSupplier.get();
				HttpLogger networkErrorReporter  = 
        		this.networkErrorReporterSupplier.get();
 // Base OTT pattern, with no service id.
 return 
        new GetUserAgreementInteractor(apiProvider, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.instance), apiProcessor, errorAdapter, networkErrorReporter);
 
			} 
			case 17: { 
        		RetrofitProvider apiProvider  = 
        		this.apiProviderSupplier.get();
				ErrorProcessor apiProcessor  = 
        		this.apiProcessorSupplier.get();
				ErrorAdapter errorAdapter  = 
        		this.errorAdapterSupplier.get();
				HttpLogger networkErrorReporter  = 
        		this.networkErrorReporterSupplier.get();
 // OTT pattern with the service id appended as the sixth argument.
 return 
        new DetailsFetcher(apiProvider, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.instance), apiProcessor, errorAdapter, networkErrorReporter, KoinNetworkModuleKt.getServiceId(AppEnvironment.instance));
 
			} 
			// Unlike the other branches, this one also takes a value straight from Koin's root
			// scope, looked up by the ProfileToggle class with no qualifier and no parameters.
			// getOrCreateKotlinClass turns the Java class into the Kotlin class object that the
			// Koin lookup takes.
			case 18: { 
        		RetrofitProvider apiProvider  = 
        		this.apiProviderSupplier.get();
				ErrorProcessor apiProcessor  = 
        		this.apiProcessorSupplier.get();
				ErrorAdapter errorAdapter  = 
        		this.errorAdapterSupplier.get();
				HttpLogger networkErrorReporter  = 
        		this.networkErrorReporterSupplier.get();
 // The resolved value is cast to kotlin.jvm.functions.Function0. Any other type throws ClassCastException before the
 // object is built.
 return 
        new SubprofileListSupplier(apiProvider, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.instance), apiProcessor, errorAdapter, networkErrorReporter, 
(kotlin.jvm.functions.Function0) AppEnvironment.instance.getKoin().getScopeRegistry().getRootScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProfileToggle.class), null, null)
);
 
			} 
			// Branches 19 to 24, 26 and 27 repeat the base five-argument OTT pattern of branch 0
			// and differ only in the class they build.
			case 19: { 
        		RetrofitProvider apiProvider  = 
        		this.apiProviderSupplier.get();
				ErrorProcessor apiProcessor  = 
        		this.apiProcessorSupplier.get();
				ErrorAdapter errorAdapter  = 
        		this.errorAdapterSupplier.get();
				HttpLogger networkErrorReporter  = 
        		this.networkErrorReporterSupplier.get();
 return 
        new ProductLoader(apiProvider, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.instance), apiProcessor, errorAdapter, networkErrorReporter);
 
			} 
			case 20: { 
        		RetrofitProvider apiProvider  = 
        		this.apiProviderSupplier.get();
				ErrorProcessor apiProcessor  = 
        		this.apiProcessorSupplier.get();
				ErrorAdapter errorAdapter  = 
        		this.errorAdapterSupplier.get();
				HttpLogger networkErrorReporter  = 
        		this.networkErrorReporterSupplier.get();
 // The purchase loader gets provider, OTT version, processor, adapter and logger, in that order.
 return 
        new PurchaseLoader(apiProvider, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.instance), apiProcessor, errorAdapter, networkErrorReporter);
 
			} 
			case 21: { 
        		RetrofitProvider apiProvider  = 
        		this.apiProviderSupplier.get();
				ErrorProcessor apiProcessor  = 
        		this.apiProcessorSupplier.get();
				ErrorAdapter errorAdapter  = 
        		this.errorAdapterSupplier.get();
				HttpLogger networkErrorReporter  = 
        		this.networkErrorReporterSupplier.get();
 // Base OTT pattern, for the rating supplier.
 return 
        new OttRatingSupplier(apiProvider, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.instance), apiProcessor, errorAdapter, networkErrorReporter);
 
			} 
			case 22: { 
        		RetrofitProvider apiProvider  = 
        		this.apiProviderSupplier.get();
				ErrorProcessor apiProcessor  = 
        		this.apiProcessorSupplier.get();
				ErrorAdapter errorAdapter  = 
        		this.errorAdapterSupplier.get();
				HttpLogger networkErrorReporter  = 
        		this.networkErrorReporterSupplier.get();
 // Base OTT pattern, for the content loader.
 return 
        new ContentLoader(apiProvider, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.instance), apiProcessor, errorAdapter, networkErrorReporter);
 
			} 
			case 23: { 
        		RetrofitProvider apiProvider  = 
        		this.apiProviderSupplier.get();
				ErrorProcessor apiProcessor  = 
        		this.apiProcessorSupplier.get();
				ErrorAdapter errorAdapter  = 
        		this.errorAdapterSupplier.get();
				HttpLogger networkErrorReporter  = 
        		this.networkErrorReporterSupplier.get();
 // Base OTT pattern, for the content delete action.
 return 
        new ContentDeleteAction(apiProvider, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.instance), apiProcessor, errorAdapter, networkErrorReporter);
 
			} 
			case 24: { 
        		RetrofitProvider apiProvider  = 
        		this.apiProviderSupplier.get();
				ErrorProcessor apiProcessor  = 
        		this.apiProcessorSupplier.get();
				ErrorAdapter errorAdapter  = 
        		this.errorAdapterSupplier.get();
				HttpLogger networkErrorReporter  = 
        		this.networkErrorReporterSupplier.get();
 // Base OTT pattern, for the content purchase loader.
 return 
        new ContentPurchaseLoader(apiProvider, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.instance), apiProcessor, errorAdapter, networkErrorReporter);
 
			} 
			// Uses the fourth supplier for an AnalyticsUtms rather than an HttpLogger, so the
			// object built here gets no logger argument.
			case 25: { 
        		RetrofitProvider apiProvider  = 
        		this.apiProviderSupplier.get();
				ErrorProcessor apiProcessor  = 
        		this.apiProcessorSupplier.get();
				ErrorAdapter errorAdapter  = 
        		this.errorAdapterSupplier.get();
				// Casting through Object lets the cast compile whatever the relation between
				// HttpLogger and AnalyticsUtms. At run time the supplied value must really be an
				// AnalyticsUtms, or ClassCastException is thrown.
				AnalyticsUtms apiUtmsProvider  = 
        			(AnalyticsUtms) (Object) 
        		this.networkErrorReporterSupplier.get();
 // Eight arguments. After the adapter come the service id, the subscription source, the utms value
 // and the template tag, the last two separated by the setting lookup. Order matters because the
 // settings are all read from the same environment.
 return 
        new SubscriptionOrderRequest(apiProvider, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.instance), apiProcessor, errorAdapter, KoinNetworkModuleKt.getServiceId(AppEnvironment.instance), KoinNetworkModuleKt.getSubscriptionSource(AppEnvironment.instance), apiUtmsProvider, KoinNetworkModuleKt.getTemplateTag(AppEnvironment.instance));
 
			} 
			case 26: { 
        		RetrofitProvider apiProvider  = 
        		this.apiProviderSupplier.get();
				ErrorProcessor apiProcessor  = 
        		this.apiProcessorSupplier.get();
				ErrorAdapter errorAdapter  = 
        		this.errorAdapterSupplier.get();
				HttpLogger networkErrorReporter  = 
        		this.networkErrorReporterSupplier.get();
 // Base OTT pattern, for the purchase response request.
 return 
        new PurchaseResponseRequest(apiProvider, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.instance), apiProcessor, errorAdapter, networkErrorReporter);
 
			} 
			case 27: { 
        		RetrofitProvider apiProvider  = 
        		this.apiProviderSupplier.get();
				ErrorProcessor apiProcessor  = 
        		this.apiProcessorSupplier.get();
				ErrorAdapter errorAdapter  = 
        		this.errorAdapterSupplier.get();
				HttpLogger networkErrorReporter  = 
        		this.networkErrorReporterSupplier.get();
 // Base OTT pattern, for the content card request.
 return 
        new ContentCardRequest(apiProvider, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.instance), apiProcessor, errorAdapter, networkErrorReporter);
 
			} 
			// The only branch that reinterprets both the third and the fourth supplier. It passes
			// neither an ErrorAdapter nor an HttpLogger, only the processor, the experiments value
			// and the utms value.
			case 28: { 
        		RetrofitProvider apiProvider  = 
        		this.apiProviderSupplier.get();
				ErrorProcessor apiProcessor  = 
        		this.apiProcessorSupplier.get();
				// The cast to ExpRepository throws ClassCastException if the third Provider yields
				// another type.
				ExpRepository expsHolder  = 
        			(ExpRepository) 
        		this.errorAdapterSupplier.get();
				// The Object step mirrors branch 25. The value must be a UtmProvider at run time.
				UtmProvider utmsHolder  = 
        			(UtmProvider) (Object) 
        		this.networkErrorReporterSupplier.get();
 // Six arguments. The service id sits fourth, right after the ErrorProcessor and before the
 // experiments and utms values.
 return 
        new PurchaseOrderRequest(apiProvider, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.instance), apiProcessor, KoinNetworkModuleKt.getServiceId(AppEnvironment.instance), expsHolder, utmsHolder);
 
			} 
			// Handles every index outside 0 to 28. For example, caseIndex 29 or -1 reaches here
			// and returns a PromotionSubmitRequest built from the usual four supplied values.
			default: { 
        		RetrofitProvider apiProvider  = 
        		this.apiProviderSupplier.get();
				ErrorProcessor apiProcessor  = 
        		this.apiProcessorSupplier.get();
				ErrorAdapter errorAdapter  = 
        		this.errorAdapterSupplier.get();
				HttpLogger networkErrorReporter  = 
        		this.networkErrorReporterSupplier.get();
 // The service id is third, between the OTT version and the ErrorProcessor. This differs from both
 // the appended-last and the fourth-position orders used by other branches.
 return 
        new PromotionSubmitRequest(apiProvider, KoinNetworkModuleKt.getOttApiVer(AppEnvironment.instance), KoinNetworkModuleKt.getServiceId(AppEnvironment.instance), apiProcessor, errorAdapter, networkErrorReporter);
 
			} 
			} 
	}
 
}
