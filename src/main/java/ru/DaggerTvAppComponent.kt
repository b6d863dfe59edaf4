package ru

import android.content.Context
import android.content.SharedPreferences
import app.context.ContextModule
import app.debug.ErrorDebugger
import app.debug.MetricaEventReporter
import app.di3.AppContextHolder
import app.di5.DeferredModule
import app.di5.PlayerFactoryModule
import app.music.content.MusicSdkConnector
import accountstate.UidPairState
import app.auth.LogoutScheduler
import app.auth.PassportProductionEnvironment
import app.auth.TvPassportAuthInitializer
import app.passport.AccountRepository
import app.passport.PassportAccountRepositoryImpl
import app.passport.PassportFilterFactory
import app.passport.PassportUidController
import app.passport.ProductionCredentials
import app.passport.UiContextCallback
import app.preferences.AuthTokenPreference
import app.preferences.AuthTokensForLogoutPreference
import app.preferences.DeviceIdPreference
import app.preferences.DeviceTokenPreference
import app.preferences.DeviceTokensForLogoutPreference
import app.preferences.PassportUidPreference
import app.presenter.PresenterModule
import app.tellavik.TellaVikStarter
import app.tellavik.TellaVikStarterApi
import appmodule.AnalyticsModule
import appmodule.AppModule
import appmodule.AuthModule
import appmodule.ContentModule
import appmodule.NetworkModule
import appmodule.ProfileModule
import appmodule.SettingsModule
import appmodule.StorageModule
import appmodule.UiModule
import clid.ClidResolver
import com.bumptech.glide.load.engine.n_2
import dagger.android.AndroidInjector
import feature.FeatureModule
import modules.CoreModule
import ru.syreno.domain.utils.DeferredInitializersRunner
import ru.syreno.tv.utils.CallbackSet
import ru.yandex.tellavik.TellaVik
import service.ServiceModule
import text.TextProvider
import com.yandex.passport.api.PassportUid
import ui.selection.ValueHolder
import ui.selection2.SelectionHolder
import ui.selection2.ValueHolder as ValueHolder2
import util.Provider
import work.WorkerModule
import javax.inject.Provider as InjectProvider

/**
 * The app's DI graph, written by hand in the form App builds it: the modules in App's order, the
 * android injectors of the classes the code injects, and the providers App reads. Singletons are
 * created once, on first get().
 */
class DaggerTvAppComponent(
    private val appContextHolder: AppContextHolder,
    coreModule9: CoreModule,
    presenterModule7: PresenterModule,
    featureModule11: FeatureModule,
    featureModule12: FeatureModule,
    coreModule8: CoreModule,
    contextModule: ContextModule,
    glideModule7: n_2,
    presenterModule8: PresenterModule,
    appModule: AppModule,
    serviceModule4: ServiceModule,
    deferredModule: DeferredModule,
    playerFactoryModule: PlayerFactoryModule,
    coreModule4: CoreModule,
    glideModule4: n_2,
    presenterModule6: PresenterModule,
    featureModule10: FeatureModule,
    networkModule: NetworkModule,
    featureModule7: FeatureModule,
    presenterModule5: PresenterModule,
    coreModule6: CoreModule,
    storageModule: StorageModule,
    featureModule9: FeatureModule,
    glideModule6: n_2,
    analyticsModule: AnalyticsModule,
    authModule: AuthModule,
    serviceModule6: ServiceModule,
    contentModule: ContentModule,
    serviceModule5: ServiceModule,
    profileModule: ProfileModule,
    featureModule8: FeatureModule,
    coreModule7: CoreModule,
    settingsModule: SettingsModule,
    glideModule5: n_2,
    uiModule: UiModule,
    workerModule: WorkerModule
) {
    private val context: Context get() = appContextHolder.context

    private val sharedPreferences: SharedPreferences by lazy { context.getSharedPreferences("ott_preferences", Context.MODE_PRIVATE) }

    private val errorDebugger by lazy { @Suppress("UNCHECKED_CAST")
        ErrorDebugger(MetricaEventReporter(), DeviceIdPreference(sharedPreferences) as ValueHolder<String>) }

    /** The injector of each activity, fragment, service, receiver and worker that the code injects. */
    private val injectors: Map<Class<*>, InjectProvider<AndroidInjector.Factory<*>>> = mapOf()

    fun androidInjectorFactories(): Map<Class<*>, InjectProvider<AndroidInjector.Factory<*>>> = injectors

    @Suppress("UNCHECKED_CAST")
    private val accountRepository: AccountRepository by lazy {
        PassportAccountRepositoryImpl(context, PassportProductionEnvironment.INSTANCE, PassportFilterFactory(),
            PassportUidPreference(sharedPreferences) as ValueHolder2<PassportUid>)
    }

    /** As MultiProviderFactory case 6 builds it: no uid provider implements UidProvider, so none is asked. */
    @Suppress("UNCHECKED_CAST")
    val authInitializerProvider: Provider<UiContextCallback> = Provider {
        TvPassportAuthInitializer(listOf(ProductionCredentials.INSTANCE), null, PassportUidController(context, accountRepository,
            DeviceTokenPreference(sharedPreferences) as ValueHolder2<String>, AuthTokenPreference(sharedPreferences) as ValueHolder2<String>,
            UidPairState(), LogoutScheduler(DeviceTokensForLogoutPreference(sharedPreferences) as SelectionHolder<String>,
                AuthTokensForLogoutPreference(sharedPreferences) as SelectionHolder<String>)) { })
    }

    val voiceInitializerProvider: Provider<TellaVikStarterApi> = Provider { TellaVikStarter(TellaVik.InstanceHolder.INSTANCE, false) }

    val clidSourceProvider: Provider<ClidResolver> = Provider { ClidResolver.EmptyClidResolver.INSTANCE }

    val trackingIdSourceProvider: Provider<TextProvider> = Provider { TextProvider.NullTextProvider.INSTANCE }

    val errorDebuggerProvider: Provider<ErrorDebugger> = Provider { errorDebugger }

    val musicConfiguratorProvider: Provider<MusicSdkConnector> = Provider { TODO() }

    val deferredInitializersRunnerProvider: Provider<DeferredInitializersRunner> = Provider { TODO() }

    val lifecycleActivityTrackerProvider: Provider<CallbackSet> = Provider { TODO() }

    val debugModeProvider: Provider<Boolean> = Provider { false }
}
