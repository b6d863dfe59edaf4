@file:JvmName("GetDimensionPxKt")

package app.android.res

import android.content.Context
import androidx.annotation.DimenRes

/** The dimension in pixels. */
fun Context.getDimensionPx(@DimenRes dimenId: Int): Float = resources.getDimension(dimenId)
