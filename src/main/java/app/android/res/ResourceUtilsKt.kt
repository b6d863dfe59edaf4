/*
 * Extension helpers that read resources, theme attributes and display metrics, format durations
 * and numbers into strings, and configure an OkHttpClient.Builder. The styled-attribute readers
 * share obtainStyled, which wraps obtainStyledAttributes in a TypedArrayHolder; use closes the
 * holder after index 0 is read. The OkHttp helpers return the same builder so calls can be
 * chained, and they change it only when their flag or input allows.
 */
@file:JvmName("ResourceUtilsKt")

package app.android.res

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.WindowManager
import androidx.annotation.AnyRes
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FractionRes
import androidx.annotation.IntegerRes
import androidx.annotation.StyleRes
import androidx.annotation.StyleableRes
import androidx.core.content.ContextCompat
import b.TypedArrayHolder
import com.yandex.browser.ssl.YandexTrustManagerImpl
import gk.CapacityUtils
import m8.AppTrustProvider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import ru.syreno.utils.network.YandexDns
import ru.syreno.zeasn.tv.R
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager
import app.error.PluralsFormatter
import xz.Logger

/**
 * A null collection leaves the builder untouched. Otherwise, interceptors are added in the
 * collection's iteration order.
 */
fun OkHttpClient.Builder.addNetworkInterceptors(new: Collection<Interceptor>?): OkHttpClient.Builder =
    this.also { _ -> new?.forEach { addNetworkInterceptor(it) } }

public fun Context.dpToPx(dp: Float): Int = resources.dpToPx(dp)

/**
 * Multiplies by the display density and rounds through CapacityUtils.toIntRounded; for example, 10
 * dp at density 2.0 gives 20.
 */
public fun Resources.dpToPx(dp: Float): Int = CapacityUtils.toIntRounded(dp * displayMetrics.density)

/**
 * Float variant under a distinct JVM name; it returns the unrounded product, so 10 dp at density
 * 2.75 gives 27.5.
 */
@JvmName("dpToPxFloat")
fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

/**
 * The argument is treated as seconds: 7500 gives 125 minutes, or 2 hours and 5 minutes. Under an
 * hour, only whole minutes are shown, so 59 gives 0 minutes.
 */
fun Context.formatDuration(duration: Int): String {
    val minutes = duration / 60
    val hours = minutes / 60
    return if (hours > 0) {
        getString(R.string.duration_as_hours_and_minutes, hours, (minutes - hours * 60))
    } else {
        getString(R.string.duration_as_minutes, minutes)
    }
}
/**
 * Locale.US fixes the grouping separator as a comma, which is then replaced by a space: 1234567
 * becomes 1 234 567, and -1234 becomes -1 234.
 */
fun Long.formatNumberWithSpaces(): String {
    val sb = String.format(
        Locale.US, "%,d",
        this
    )
    return sb.replace(",", " ")
}

/**
 * With withDays, 50 hours splits into 2 days and 2 hours; without it, all 50 stay as hours.
 */
fun formatDurationHoursDays(context: Context, totalHours: Int, withDays: Boolean, skipHoursIfDays: Boolean = false): String {
    val (days, hours) = if (withDays) {
        val days = TimeUnit.HOURS.toDays(totalHours.toLong()).toInt()
        val hours = totalHours % TimeUnit.DAYS.toHours(1).toInt()
        days to hours
    } else {
        0 to totalHours
    }
    val daysText = days.takeIf { it > 0 }?.let {
        PluralsFormatter.getRussianQuantityString(context, R.plurals.days, it)
    }
    // Hours are always produced when there are no days, so 0 hours gives the zero-hours plural.
    // When there are days, hours are added only for a nonzero remainder and only when
    // skipHoursIfDays is false.
    val hoursText = if (daysText == null || (!skipHoursIfDays && hours > 0)) {
        PluralsFormatter.getRussianQuantityString(context, R.plurals.hours, hours)
    } else {
        null
    }
    return when {
        // The non-null assertion holds because hoursText is always built whenever daysText is
        // null.
        daysText == null -> hoursText!!
        hoursText != null -> daysText + "" + hoursText
        else -> daysText
    }
}

/**
 * Reads index 0 because obtainStyled receives this one attribute; defValue is returned when the
 * theme does not define it.
 */
public fun Context.getStyledColor(@AttrRes attributeId: Int, defValue: Int = 0): Int =
    obtainStyled(attributeId).use { it.typedArray.getColor(0, defValue) }

public fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

public fun Context.getColorStateListCompat(@ColorRes id: Int): ColorStateList? = ContextCompat.getColorStateList(this, id)

public fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

/**
 * resolveRefs is true, so a reference is followed to its final value. The raw float field is then
 * returned without applying a fraction base.
 */
public fun Context.getFraction(@FractionRes res: Int): Float {
    val typedValue = TypedValue()
    resources.getValue(res, typedValue, true)
    return typedValue.float
}

public fun Context.getIntegerRes(@IntegerRes res: Int): Int = resources.getInteger(res)

public fun Context.getDimension(@DimenRes dimenId: Int): Float = resources.getDimension(dimenId)

public fun Context.getDimensionPixelSize(@DimenRes dimenId: Int): Int = resources.getPixelSize(dimenId)

public fun Resources.getPixelSize(@DimenRes dimenId: Int): Int = getDimensionPixelSize(dimenId)

fun Context.getStyledInt(@AttrRes attributeId: Int, defValue: Int = 0): Int = obtainStyled(attributeId).use { it.getInt(0, defValue) }

@AnyRes
fun Context.getStyledResourceId(@AttrRes attributeId: Int): Int {
    val tv = TypedValue()
    // getValue fills tv while the holder is open. resourceId is read after use has closed the
    // holder, which works because tv is a separate object.
    return obtainStyled(attributeId).use { it.typedArray.getValue(0, tv) }.let { tv.resourceId }
}

/**
 * Converts the dimension's pixel value back to sp by dividing by scaledDensity; 32 px at
 * scaledDensity 2.0 gives 16.
 */
fun Context.getSpDimension(@DimenRes dimenId: Int): Float = getDimension(dimenId) / resources.displayMetrics.scaledDensity

public fun Context.getRealScreenSize(): Point {
    fun getStatusBarHeight(): Int {
        var result = 0
        // The platform status_bar_height dimen is looked up by name. A non-positive id leaves the
        // height at 0, so the screen size is not reduced.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getPixelSize(resourceId)
        }
        return result
    }

    val displaySize = Point()
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // getSize fills the point with the display's width and height in pixels; the status bar height
    // is then subtracted from the height.
    windowManager.defaultDisplay?.getSize(displaySize)
    displaySize.y -= getStatusBarHeight()
    return displaySize
}

public fun Context.obtainStyledByResId(@StyleRes styleId: Int, @StyleableRes attrs: IntArray): TypedArrayHolder =
    TypedArrayHolder(obtainStyledAttributes(styleId, attrs))

public fun Context.obtainStyledBySet(set: AttributeSet, @StyleableRes attrs: IntArray): TypedArrayHolder =
    TypedArrayHolder(obtainStyledAttributes(set, attrs))

/**
 * Callers here pass one attribute, read index 0 and close the holder with use.
 */
public fun Context.obtainStyled(@StyleableRes vararg attrs: Int): TypedArrayHolder =
    TypedArrayHolder(obtainStyledAttributes(attrs))

/**
 * Value in pixels equivalent to the same value in SP in density pixels
 */
fun Context.getSpPixelSize(value: Float): Int = CapacityUtils.toIntRounded(value * resources.displayMetrics.scaledDensity)

/**
 * When enabled is false, the builder is returned unchanged. Otherwise, its DNS resolver is
 * replaced and a verbose log line records the change.
 */
fun OkHttpClient.Builder.addYandexDns(enabled: Boolean): OkHttpClient.Builder =
    this.also {
        if (enabled) {
            Logger.instance.v("YandexDns: enabled")
            dns(YandexDns())
        }
    }

fun OkHttpClient.Builder.applyYandexTrust(
    appContext: Context,
    enabled: Boolean
): OkHttpClient.Builder = this.also {
    if (enabled) {
        // The same trust manager goes to both the SSLContext and sslSocketFactory, so the socket
        // factory and OkHttp's certificate checks agree.
        val trustManager = YandexTrustManagerImpl(AppTrustProvider(appContext))
        val sslContext = try {
            SSLContext.getInstance("TLS").also {
                // Null key managers and null randomness let the platform defaults apply; only the
                // checking of server certificates is customized.
                it.init(
                    /* km = */ null,
                    /* tm = */ arrayOf<X509TrustManager>(trustManager),
                    /* random = */ null
                )
            }
        } catch (e: NoSuchAlgorithmException) {
            // Checked setup exceptions are rethrown as unchecked IllegalStateException, so a
            // failure aborts builder configuration instead of falling back to the default trust.
            throw IllegalStateException("No system TLS", e)

        } catch (e: KeyManagementException) {
            throw IllegalStateException("Failed to initialize SSLContext", e)
        }
        sslSocketFactory(sslContext.socketFactory, trustManager)
    }
}
