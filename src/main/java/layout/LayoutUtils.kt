package layout

import android.text.Layout
import kotlin.math.ceil

/**
 * The width of the widest line, rounded up to whole pixels; 0 for a layout with no lines.
 */
fun Layout.maxLineWidth(): Int = (0 until lineCount).maxOfOrNull { ceil(getLineWidth(it)).toInt() } ?: 0
