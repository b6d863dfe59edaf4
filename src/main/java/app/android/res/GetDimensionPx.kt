@file:JvmName("GetDimensionPxKt")

package app.android.res

import android.content.Context
import androidx.annotation.DimenRes

/** The dimension in whole pixels. */
fun Context.getDimensionPx(@DimenRes dimenId: Int): Int = resources.getDimensionPixelSize(dimenId)
