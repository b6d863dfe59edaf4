package display

import android.content.Context
import android.util.DisplayMetrics

/**
 * The metrics of the display that the context's resources describe: its dpi per axis and density.
 */
val Context.display2: DisplayMetrics
    get() = resources.displayMetrics
