/*
 * Scales dp by display density, so 8dp at density 2.0 gives 16px.
 */
package core

import android.content.Context

fun Context.dpToPx(dp: Float): Float = dp * resources.displayMetrics.density
