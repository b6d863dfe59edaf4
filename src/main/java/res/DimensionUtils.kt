/*
 * Static wrappers for Java callers over the app.android.res extension functions, where each method
 * is a single delegation with no caching or checks of its own.
 */
package res

import android.content.Context
import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import app.android.res.formatDuration
import app.android.res.getColorCompat
import app.android.res.getDimension
import app.android.res.getDimensionPixelSize
import app.android.res.getPixelSize

/**
 * The resource readers of app.android.res.ResourceUtilsKt under the name their callers use.
 */
object DimensionUtils {
    @JvmStatic
    fun getDimensionPixelSize(context: Context, @DimenRes dimenId: Int): Int = context.getDimensionPixelSize(dimenId)

    @JvmStatic
    fun getDimension(context: Context, @DimenRes dimenId: Int): Float = context.getDimension(dimenId)

    @JvmStatic
    fun getColorCompat(context: Context, @ColorRes id: Int): Int = context.getColorCompat(id)

    @JvmStatic
    fun formatDuration(context: Context, duration: Int): String = context.formatDuration(duration)
}

fun getDimensionPixelSizeRes(resources: Resources, @DimenRes dimenId: Int): Int = resources.getPixelSize(dimenId)

/**
 * This extension and the top-level function above both call getPixelSize. Without JvmName, both
 * would compile to getDimensionPixelSizeRes(Resources, int) in one file class and clash.
 */
@JvmName("getDimensionPixelSizeResOf")
fun Resources.getDimensionPixelSizeRes(@DimenRes dimenId: Int): Int = getPixelSize(dimenId)
