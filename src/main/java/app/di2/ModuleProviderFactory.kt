/*
 * Serves bindings for several modules through one Factory. Each constructor fixes a kind code from
 * the type of module it receives, and get() switches on that code to build or return the matching
 * value. Only kind 0 reads from its module: it pulls a RetrofitFactory through the module's
 * component provider and wraps it in a CallFactory. The other kinds ignore the module and, on
 * every call, either create a new object or return a fixed value.
 */
package app.di2

import app.support.ProviderHolder
import app.analytics.AnalyticsSessionFactory
import app.android.res.FixedSizeUriTransform
import app.auth.PassportProductionEnvironment
import app.di4.ImageTransformModule
import appmodule.AnalyticsModule
import appmodule.AppModule
import app.di5.NetworkTimeoutProvider
import app.di5.PlaceholderHolder
import app.di6.DrmModule
import app.drm.MediaDrmSupport
import app.experiments.ExpConfigList
import app.experiments.ExperimentRegistry
import app.network.CallFactory
import app.network.RetrofitFactory
import app.platform.FragmentHostBase
import accountstate.UidPairState
import app.content4.ScreenHelper
import text.TextProvider
import util.SystemStateHandlerSelector
import ru.syreno.analytics.evgen.PlatformName
import com.bumptech.glide.load.engine.n_2
import dagger.internal.Factory

// One factory class shared by several modules; `kind` selects which binding get() provides.
class ModuleProviderFactory private constructor(
    val kind: Int,
    val module: Any?
) : Factory<Any?> {

    constructor(module: ApiModule) : this(kind = 0, module = module)
    constructor(module: AnalyticsModule) : this(kind = 1, module = module)
    constructor(module: n_2) : this(kind = 2, module = module)
    constructor(module: AppModule) : this(kind = 3, module = module)
    constructor(module: PlaceholderHolder) : this(kind = 4, module = module)
    constructor(module: SystemStateHandlerSelector) : this(kind = 5, module = module)
    /**
     * This constructor differs from the kind 2 constructor only by the extra ProviderHolder, which
     * is never stored.
     */
    constructor(module: n_2, providerHolder: ProviderHolder) : this(kind = 6, module = module)
    constructor(module: FragmentHostBase) : this(kind = 7, module = module)
    constructor(module: ScreenHelper) : this(kind = 8, module = module)
    constructor(module: ImageTransformModule) : this(kind = 9, module = module)
    constructor(module: DrmModule) : this(kind = 10, module = module)

    override fun get(): Any? {
        return when (this.kind) {
            0 -> {
                // The cast throws ClassCastException if the provider returns anything other than a
                // RetrofitFactory.
                val retrofitFactory = (module as ApiModule).componentProvider.get()
                    .retrofitFactoryProvider().get() as RetrofitFactory
                CallFactory(retrofitFactory)
            }

            1 -> {
                AnalyticsSessionFactory()
            }

            2 -> {
                // Spreads the shared config list into the vararg constructor, so each registry
                // receives the configs present at the time of the call.
                ExperimentRegistry(
                    *ExpConfigList.configs.toTypedArray()
                )
            }

            3 -> {
                NetworkTimeoutProvider()
            }

            4 -> {
                UidPairState()
            }

            5 -> {
                TextProvider.NullTextProvider
            }

            6 -> {
                // Kind 6 provides null, so anything injected from it must accept a null value.
                null
            }

            7 -> {
                PlatformName.ZeasnTv
            }

            8 -> {
                PassportProductionEnvironment
            }

            9 -> {
                // Every call creates a new transform with the fixed size string "160x90".
                FixedSizeUriTransform("160x90")
            }

            else -> {
                // Kind 10 ends here. Any other code would too, but the public constructors only
                // ever pass codes 0 to 10.
                MediaDrmSupport
            }
        }
    }


}
