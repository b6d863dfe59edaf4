@file:JvmName("DimensionsKt")

package util

import android.content.Context
import app.android.res.dpToPx

/**
 * dp in whole pixels of the context's display.
 */
fun dpToPx(context: Context, dp: Float): Int = context.dpToPx(dp)
