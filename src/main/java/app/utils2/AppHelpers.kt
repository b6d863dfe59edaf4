/*
 * Extension helpers for TV program timing, image loading, price labels, config flags, timestamp
 * formatting, router setup, UTM parsing and Koin modules, plus an AppHelpers object that reexposes
 * several of them as static methods for Java. The program timing helpers share one half-open
 * interval, from startTime inclusive to endTime exclusive, so hasEnded and isActive never both
 * hold at the same instant.
 */
package app.utils2

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.error.ValueHolder
import app.text.UrlMapper
import app.tv.model.TvProgram
import config2.InvalidatableConfigSource
import configkeys.ConfigKey
import imagesize.withImageSizeSpec
import navigation.FeatureRouter
import navigation.NavigationHost
import navigation.RouterConfigurer
import navigation.RouterFactory
import navigation.RouterViewModel
import navigation.RouterViewModelFactory
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter
import org.koin.core.definition.BeanDefinition
import org.koin.core.error.DefinitionOverrideException
import org.koin.core.module.Module as DiModule
import io.reactivex.Observable
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.utils.emptyResult
import ru.syreno.data.utils.toResult
import ru.syreno.data.utm.UtmTag
import ru.syreno.domain.model.HdContentAction
import ru.syreno.navigation.LifecycleAwareNavigatorHolder
import ru.syreno.zeasn.tv.R
import utm.UtmParam

/**
 * Returns progress of program at specified time in range 0..100
 */
fun TvProgram.getProgressPercent(atTime: Long): Int {
    // hasEnded is checked first, so a time at or past endTime gives 100, and a time before
    // startTime falls through to 0.
    return when {
        hasEnded(atTime) -> 100
        // isActive guarantees endTime is after startTime, so the divisor is never zero; integer
        // division truncates, e.g. start 1000, end 3000, at 1500 gives 500 * 100 / 2000 = 25.
        isActive(atTime) -> ((atTime - startTime.time) * 100 / (endTime.time - startTime.time)).toInt()
        else -> 0
    }
}

/**
 * Returns remaining time in milliseconds of the program at the specified time, or 0 if it is not running.
 */
fun TvProgram.remainingTime(atTime: Long): Long =
    if (isActive(atTime)) {
        // Example: a program ending at 5000 checked at 4200 leaves 800 ms.
        endTime.time - atTime
    } else 0L

/**
 * A program whose endTime equals atTime already counts as ended.
 */
fun TvProgram.hasEnded(atTime: Long) = endTime.time <= atTime

fun TvProgram.isActive(atTime: Long) = startTime.time <= atTime && atTime < endTime.time

/**
 * Loads the drawable for [url] wrapped in a result holder. Returns [emptyResult] when [url] is null.
 */
fun loadToHolder(
    imageLoader: (String) -> Observable<Drawable>,
    url: String?,
    sizeSpec: String?
): Observable<ValueHolder<Drawable>> =
    url?.let {
        // The size spec is appended before normalization, so normalization sees the final URL; a
        // null url skips imageLoader entirely and yields emptyResult.
        UrlMapper.normalizeUrl(it.withImageSizeSpec(sizeSpec))
            .let { normalizedUrl -> imageLoader(normalizedUrl).toResult() }
    } ?: emptyResult()

fun HdContentAction.PurchaseTvodOrEst.buildPriceLabel(context: Context, price: PriceDetails): String {
    // When both rental and purchase are offered, the formatted price is wrapped in a template
    // string; otherwise the bare formatted price is returned.
    return if (tvodAndEstBothAvailable) {
        context.getString(R.string.hd_content_action_hint_tvod_and_est_price_from_template, priceFormatter(price))
    } else {
        priceFormatter(price)
    }
}

/**
 * The entry stored under key must hold a Boolean, because its value is cast directly.
 */
fun InvalidatableConfigSource.getBoolean(key: ConfigKey): Boolean = get(key).value as Boolean

/**
 * DateTime(long) interprets the timestamp in the default time zone before formatting with this
 * formatter.
 */
fun DateTimeFormatter.formatTimestamp(timestamp: Long): String = DateTime(timestamp).toString(this)

@Suppress("UNCHECKED_CAST")
inline fun <Router : FeatureRouter> FragmentActivity.obtainRouter(
    factory: RouterFactory<Router>,
    configurators: Set<RouterConfigurer>
): Router {
    // The provider is scoped to this activity, so the same RouterViewModel and router come back
    // after recreation; the factory is used only when the view model is first created.
    val router = ViewModelProvider(this, RouterViewModelFactory(factory))
        .get(RouterViewModel::class.java).navigator.router

    // The activity must implement NavigationHost, or this cast fails.
    val navigatorHolder = LifecycleAwareNavigatorHolder(
        this as NavigationHost,
        router.navigatorHolder
    )
    // The holder follows the activity lifecycle, so attaching it here ties the navigator to this
    // activity instance.
    lifecycle.addObserver(navigatorHolder)

    // Configurators run on every call, including after recreation, against the possibly reused
    // router.
    configurators.forEach { it.configure(router) }
    return router as Router
}

/**
 * Results follow the order of UtmTag.values(); tags missing from the query are dropped, so a URI
 * carrying only the SOURCE key yields a single RemoteControlParam.
 */
fun Uri.parseUtmTags(): List<UtmParam> = UtmTag.values().mapNotNull { tag ->
    getQueryParameter(tag.getKey())?.let { value ->
        when (tag) {
            UtmTag.SOURCE -> UtmParam.RemoteControlParam(value)
            UtmTag.MEDIUM -> UtmParam.MediumParam(value)
            UtmTag.CAMPAIGN -> UtmParam.CampaignParam(value)
            UtmTag.TERM -> UtmParam.TermParam(value)
            UtmTag.CONTENT -> UtmParam.ContentParam(value)
            UtmTag.REFERRER -> UtmParam.ReferrerParam(value)
        }
    }
}

/**
 * override is passed to the Module constructor before the declaration block runs against it.
 */
fun buildModule(override: Boolean = false, moduleDeclaration: DiModule.() -> Unit) =
    DiModule(override).apply(moduleDeclaration)

/**
 * Never returns normally; the message names the definition's qualifier and the given module path.
 */
fun BeanDefinition<*>.throwOverrideError(modulePath: String) {
    throw DefinitionOverrideException("Already existing definition for $qualifier at $modulePath")
}

/**
 * The helpers above under the names that callers give them as members of AppHelpers, from Kotlin
 * and, static, from Java.
 */
object AppHelpers {
    @JvmStatic
    fun resolveValue(source: InvalidatableConfigSource, key: ConfigKey): Boolean = source.getBoolean(key)

    @JvmStatic
    fun loadImage(imageLoader: (String) -> Observable<Drawable>, url: String?, sizeSpec: String?) =
        loadToHolder(imageLoader, url, sizeSpec)

    @JvmStatic
    fun <Router : FeatureRouter> obtainRouter(
        activity: FragmentActivity,
        factory: RouterFactory<Router>,
        configurators: Set<RouterConfigurer>
    ): Router = activity.obtainRouter(factory, configurators)

    @JvmStatic
    fun readBoolean(parcel: Parcel) = parcel.readBoolean()

    @JvmStatic
    fun writeBoolean(parcel: Parcel, value: Boolean) = parcel.writeBoolean(value)

    @JvmStatic
    fun readNullableBoolean(parcel: Parcel) = parcel.readNullableBoolean()

    @JvmStatic
    fun writeNullableBoolean(parcel: Parcel, value: Boolean?) = parcel.writeNullableBoolean(value)

    @JvmStatic
    fun writeStringMap(parcel: Parcel, map: Map<String, String>?) = parcel.writeStringMap(map)

    @JvmStatic
    fun getProgressPercent(program: TvProgram, atTime: Long) = program.getProgressPercent(atTime)

    @JvmStatic
    fun remainingTime(program: TvProgram, atTime: Long) = program.remainingTime(atTime)

    @JvmStatic
    fun hasEnded(program: TvProgram, atTime: Long) = program.hasEnded(atTime)

    @JvmStatic
    fun isActive(program: TvProgram, atTime: Long) = program.isActive(atTime)

    @JvmStatic
    fun parseUtmTags(uri: Uri) = uri.parseUtmTags()

    @JvmStatic
    fun throwOverrideError(definition: BeanDefinition<*>, modulePath: String) = definition.throwOverrideError(modulePath)
}
