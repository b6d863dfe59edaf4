/*
 * Builds the Dagger graph in attachBaseContext, publishes it through ServiceHolder and copies its
 * injectors and providers into lateinit fields, so those fields are ready before onCreate or any
 * injection request. Koin is started first, inside attachBaseContext. onCreate then branches on
 * the process, read from /proc. The main process sets up WebView storage, time zones, metrics with
 * clids and a tracking id, WorkManager with an injecting factory, lifecycle observers, voice and
 * music. The Passport process only notifies the auth UI callback, and any other process gets no
 * extra setup.
 */
package ru.syreno.tv

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.webkit.WebView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import app.di3.AppContextHolder
import app.context.ContextModule
import app.debug.ErrorDebugger
import app.music.content.MusicSdkConnector
import app.passport.UiContextCallback
import app.tellavik.TellaVikStarterApi
import text.TextProvider
import app.work.HasWorkerInjector
import app.work.InjectingWorkerFactory
import appmodule.AnalyticsModule
import appmodule.AppModule
import appmodule.AuthModule
import appmodule.ContentModule
import app.di5.DeferredModule
import appmodule.NetworkModule
import app.di5.PlayerFactoryModule
import appmodule.ProfileModule
import appmodule.SettingsModule
import appmodule.StorageModule
import appmodule.UiModule
import clid.ClidResolver
import com.bumptech.glide.load.engine.n_2
import com.google.common.collect.ImmutableMap
import com.yandex.metrica.PreloadInfo
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaInternal
import com.yandex.metrica.YandexMetricaInternalConfig
import com.yandex.passport.api.Passport
import common.filterNotNullValues
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import feature.FeatureModule
import handlers.Handlers
import hooks.GlobalHooks
import dagger.android.HasAndroidInjector
import modules.CoreModule
import net.danlew.android.joda.JodaTimeAndroid
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import app.presenter.PresenterModule
import rw.ResultProvider
import ru.DaggerTvAppComponent
import ru.ServiceHolder
import ru.syreno.domain.clid.ClidType
import ru.syreno.domain.utils.DeferredInitializersRunner
import ru.syreno.tv.di.module.appComponentModules
import ru.syreno.tv.utils.ActivityCallbacksDispatcher
import ru.syreno.tv.utils.CallbackSet
import service.ServiceModule
import util.Provider
import work.WorkerModule
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader

/**
 * Acts as the injector host for Android components and WorkManager workers, and as a
 * ResultProvider that returns the error debugger.
 */
class App : Application(), HasAndroidInjector, HasWorkerInjector, ResultProvider {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned in attachBaseContext and returned by androidInjector(), so it must not be read
     * before the base context is attached.
     */
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    lateinit var workerInjector: DispatchingAndroidInjector<ListenableWorker>

    /**
     * Held as a Provider and resolved only in onCreate, so the object is created only in the
     * process branch that uses it.
     */
    lateinit var authInitializerProvider: Provider<UiContextCallback>

    lateinit var voiceInitializerProvider: Provider<TellaVikStarterApi>

    lateinit var clidSourceProvider: Provider<ClidResolver>

    lateinit var trackingIdSourceProvider: Provider<TextProvider>

    lateinit var errorDebuggerProvider: Provider<ErrorDebugger>

    /**
     * Unlike the providers above, this field and the next two are fetched with get() during
     * attachBaseContext, in every process.
     */
    lateinit var musicConfigurator: MusicSdkConnector

    lateinit var deferredStartupInitializer: DeferredInitializersRunner

    lateinit var lifecycleActivityTracker: CallbackSet

    /**
     * Copied from the graph at the end of attachBaseContext. In onCreate it turns on metrics
     * logging.
     */
    @JvmField
    var debugMode = false

    override fun workerInjector(): AndroidInjector<ListenableWorker> = workerInjector

    protected override fun attachBaseContext(base: Context) {
        // The super call comes first so the base context is attached before Koin receives this App
        // as its androidContext.
        super.attachBaseContext(base)
        initKoin()
        // Собираем граф зависимостей и раздаём зависимости приложению
        val component = DaggerTvAppComponent(
            AppContextHolder(this),
            CoreModule(9),
            PresenterModule(7),
            FeatureModule(11),
            FeatureModule(12),
            CoreModule(8),
            ContextModule(),
            n_2(7),
            PresenterModule(8),
            AppModule(),
            ServiceModule(4),
            DeferredModule(),
            PlayerFactoryModule(),
            CoreModule(4),
            n_2(4),
            PresenterModule(6),
            FeatureModule(10),
            NetworkModule(),
            FeatureModule(7),
            PresenterModule(5),
            CoreModule(6),
            StorageModule(),
            FeatureModule(9),
            n_2(6),
            AnalyticsModule(),
            AuthModule(),
            ServiceModule(6),
            ContentModule(),
            ServiceModule(5),
            ProfileModule(),
            FeatureModule(8),
            CoreModule(7),
            SettingsModule(),
            n_2(5),
            UiModule(),
            WorkerModule()
        )
        // Stores the component globally so code that is not injected can reach the same graph.
        ServiceHolder.component = component
        // Built from the component's injector factory map, with an empty map for string-keyed
        // factories. The worker injector below is built the same way.
        androidInjector = DispatchingAndroidInjector_Factory.newInstance(
            component.androidInjectorFactories(),
            ImmutableMap.of()
        )
        workerInjector = DispatchingAndroidInjector_Factory.newInstance(
            component.androidInjectorFactories(),
            ImmutableMap.of()
        )
        authInitializerProvider = component.authInitializerProvider
        voiceInitializerProvider = component.voiceInitializerProvider
        clidSourceProvider = component.clidSourceProvider
        trackingIdSourceProvider = component.trackingIdSourceProvider
        errorDebuggerProvider = component.errorDebuggerProvider
        musicConfigurator = component.musicConfiguratorProvider.get()
        deferredStartupInitializer = component.deferredInitializersRunnerProvider.get()
        lifecycleActivityTracker = component.lifecycleActivityTrackerProvider.get()
        debugMode = component.debugModeProvider.get()
    }

    override fun getResult(): ErrorDebugger = errorDebuggerProvider.get()

    override fun onCreate() {
        super.onCreate()

        // Runs once in each process, so setup in this branch happens only where the process name
        // matches the package name or cannot be read.
        if (applicationContext.isMainProcess()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From API 28, each process that uses WebView needs its own data directory. The
                // suffix must be set before any WebView is created in this process.
                WebView.setDataDirectorySuffix("kpmain")
            }
            JodaTimeAndroid.init(this)

            val configBuilder = YandexMetricaInternalConfig.newInternalConfigBuilder("APPMETRICA_API_KEY")
            val clidResolver = clidSourceProvider.get()
            // Pairs every ClidType with its resolved clid, then drops the pairs whose clid is
            // null. For example, if only one of two types resolves, the map has one entry, keyed
            // by that type's id.
            val clids = ClidType.values()
                .map { type -> type to clidResolver.resolveClid(type) }
                .filterNotNullValues()
                .toMap()
                .mapKeys { it.key.id }
            val metricaConfigBuilder = configBuilder.withClids(clids, false)
            if (debugMode) {
                metricaConfigBuilder.withLogs()
            }
            // When the tracking id is null, no preload info is attached and the rest of the config
            // is unchanged.
            val trackingId = trackingIdSourceProvider.get().text
            if (trackingId != null) {
                metricaConfigBuilder.withPreloadInfo(PreloadInfo.newBuilder(trackingId).build())
            }
            // The library is initialized before activity auto-tracking is enabled.
            YandexMetricaInternal.initialize(this, metricaConfigBuilder.build())
            YandexMetrica.enableActivityAutoTracking(this)

            // WorkManager is initialized by hand so it uses InjectingWorkerFactory. WorkManager
            // throws IllegalStateException if initialize is called a second time in the same
            // process.
            val configuration = Configuration.Builder()
                .setWorkerFactory(InjectingWorkerFactory())
                .build()
            WorkManager.initialize(this, configuration)

            // The deferred runner observes the lifecycle of the whole process, not of a single
            // activity.
            ProcessLifecycleOwner.get().lifecycle.addObserver(deferredStartupInitializer)
            registerActivityLifecycleCallbacks(ActivityCallbacksDispatcher(lifecycleActivityTracker))

            // The provider may return null, and then the voice start is skipped.
            voiceInitializerProvider.get()?.start(this)
            GlobalHooks.handler = Handlers.DEFAULT
            musicConfigurator.configure(this)
        } else if (Passport.isInPassportProcess()) {
            // Only the auth callback runs here. Metrics, WorkManager and the lifecycle observers
            // are not set up in this process.
            authInitializerProvider.get().notifyUi(this)
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    private fun initKoin() {
        startKoin {
            androidContext(this@App)
            androidLogger(if (debugMode) Level.DEBUG else Level.ERROR)
            modules(appComponentModules)
        }
    }
}

// Главный процесс: имя процесса не удалось прочитать или оно совпадает с именем пакета
private fun Context.isMainProcess(): Boolean {
    // A null name, for example from a read error, is treated as the main process, so a failed read
    // still gets the full setup.
    val processName = currentProcessName()
    return processName == null || processName == packageName
}

// Имя текущего процесса из /proc/<pid>/cmdline
private fun Context.currentProcessName(): String? {
    var reader: BufferedReader? = null
    try {
        // The file holds the process name followed by NUL bytes. If the file does not exist, the
        // result is null.
        val file = File("/proc/" + Process.myPid() + "/cmdline")
        if (!file.exists()) {
            return null
        }
        reader = BufferedReader(InputStreamReader(FileInputStream(file), Charsets.UTF_8))
        return reader.readLine()?.trim { it <= ' ' }
    } catch (e: IOException) {
        return null
    } finally {
        try {
            // The reader is closed in finally on every path, including the early return. The
            // reader stays null if the file was never opened.
            reader?.close()
        } catch (e: IOException) {
            // ошибку закрытия игнорируем
        }
    }
}
