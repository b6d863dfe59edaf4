package extensions

import android.content.Context
import app.android.res.dpToPx as dpToPxOf

/** Density-independent pixels as whole pixels of the context's display. */
fun dpToPx(context: Context, dp: Float): Int = context.dpToPxOf(dp)
