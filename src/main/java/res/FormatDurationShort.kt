package res

import android.content.Context

/**
 * The hours as a clock reading: "5:00", or "5:00:00" with seconds.
 */
fun Context.formatDurationShort(hours: Int, showSeconds: Boolean = true): String =
    if (showSeconds) "$hours:00:00" else "$hours:00"
