/*
 * Acts as a single dagger Factory whose caseId picks what get() produces from the one wrapped
 * provider. Some cases return the provider's value cast to ConfigRepository, unchanged. The other
 * cases cast it to a dependency type and pass it into a newly constructed loader, interactor,
 * checker or logger on every call. Two cases delegate to createInterceptor, which reads caseId
 * again to choose the interceptor kind, and one case also reads an API version from the globally
 * started Koin container.
 */
package app.di5

import appmodule.AppModule
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.graphics.drawable.Drawable
import io.reactivex.Observable
import api.PreferencesProvider
import org.koin.core.context.GlobalContext
import configsource.ConfigRepository
import dagger.internal.Factory
import app.loaders.BlurredDrawableMapper
import app.loaders.DrawableLoader
import app.loaders.ImageMapLoader
import app.loaders.MakeQrCodeInteractor
import app.loaders.PromoImageLoader
import app.loaders.ResolvedUrlLoader
import inject.Provider
import purchase.ContentInfoLoader
import purchase.ContentLicenseRequest
import purchase.ContentMetadataLoader
import purchase.RequestFactory
import purchase.UuidProvider
import content.playback.CallbackRegistry
import app.error.ConnectionCheckInterceptor
import app.error.ConnectionChecker2 as ConnectionChecker
import app.error.ConnectivityChecker
import app.error.DeviceIdProvider
import okhttp3.Interceptor
import app.android.res.NetworkStatusProvider
import app.reporting.ErrorReporter
import app.reporting.HttpLogger
import ru.syreno.data.interactor.GetSeasonsInteractor
import ru.syreno.domain.di.module.ottApiVerQualifier
import ru.syreno.domain.di.module.qosApiVerQualifier
import ru.syreno.domain.interceptors.ErrorReporterInterceptor
import ru.syreno.domain.player.LicenseCheckerApiImpl

/**
 * The provider must yield the type that caseId's branch casts to; a mismatch only surfaces when
 * get() runs, as a ClassCastException.
 */
class ProviderFactory(val module: AppModule, val provider: Provider<*>, val caseId: Int) : Factory<Any?> {
    override fun get(): Any? {
        when(caseId) {
            // Passthrough: returns the provided object itself. The same cast repeats for many
            // other ids and for any id above 28 or below 0.
            0 -> return provider.get() as ConfigRepository
            1 -> return BlurredDrawableMapper(
                provider.get() as Context
            )
            2 -> return provider.get() as ConfigRepository
            3 -> {
                val context = provider.get() as Context
                val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // On API level 23 or newer the checker gets 0 as its second argument, and on older
                // levels it gets 1. The manager is fetched from the provided Context on each call.
                return if (Build.VERSION.SDK_INT >= 23) ConnectivityChecker(manager, 0) else ConnectivityChecker(manager, 1)
            }
            // Cases 4 and 18 share this call, but createInterceptor checks caseId again, so 4
            // yields an ErrorReporterInterceptor and 18 yields a ConnectionCheckInterceptor.
            4 -> return createInterceptor()
            5 -> return provider.get() as ConfigRepository
            6 -> return provider.get() as ConfigRepository
            7 -> return provider.get() as ConfigRepository
            8 -> return ContentMetadataLoader(
                provider.get() as ContentLicenseRequest
            )
            9 -> return GetSeasonsInteractor(
                provider.get() as ContentInfoLoader
            )
            10 -> return provider.get() as ConfigRepository
            11 -> return LicenseCheckerApiImpl(
                provider.get() as CallbackRegistry
            )
            // Here the provider must supply a function that maps a collection of strings to an
            // Observable of string-keyed drawable maps.
            12 -> return PromoImageLoader(
                provider.get() as (Collection<String>) -> Observable<Map<String, Drawable>>
            )
            13 -> return DrawableLoader(
                provider.get() as Context
            )
            14 -> return ImageMapLoader(
                provider.get() as DrawableLoader
            )
            15 -> return MakeQrCodeInteractor(
                provider.get() as ResolvedUrlLoader
            )
            16 -> return provider.get() as ConfigRepository
            17 -> return provider.get() as ConfigRepository
            18 -> return createInterceptor()
            19 -> return HttpLogger(
                provider.get() as ErrorReporter
            )
            20 -> return NetworkStatusProvider(
                provider.get() as Context
            )
            21 -> return provider.get() as ConfigRepository
            22 -> return provider.get() as ConfigRepository
            23 -> return provider.get() as ConfigRepository
            24 -> return DeviceIdProvider(
                provider.get() as UuidProvider
            )
            25 -> {
                val apiProvider = provider.get() as PreferencesProvider
                ottApiVerQualifier
                // Fails fast with IllegalStateException if Koin has not been started, before any
                // version lookup.
                val koinApplication = GlobalContext.getKoinApplicationOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
                // The version is resolved as an Int under qosApiVerQualifier, cast to Number and
                // narrowed with toInt. It is then passed with the preferences provider into
                // RequestFactory.
                val apiVersion = (koinApplication.koin.get<Any>(Int::class, qosApiVerQualifier, null) as Number).toInt()
                return RequestFactory(apiProvider, apiVersion)
            }
            26 -> return provider.get() as ConfigRepository
            27 -> return provider.get() as ConfigRepository
            28 -> return provider.get() as ConfigRepository
            else -> return provider.get() as ConfigRepository
        }
    }
    
    /**
     * Only caseId 4 produces the error-reporting interceptor; every other id, including 18, casts
     * the provider to the aliased ConnectionChecker2 type.
     */
    fun createInterceptor(): Interceptor {
        when(caseId) {
            4 -> {
                return ErrorReporterInterceptor(
                    provider.get() as HttpLogger
                )
            }
            else -> {
                return ConnectionCheckInterceptor(
                    provider.get() as ConnectionChecker
                )
            }
        }
    }
}
