package theme

import android.content.Context
import android.util.TypedValue

/**
 * The resource id that the context's theme gives the attribute, or 0 when the theme leaves it
 * unset.
 */
fun Context.resolveAttrResourceId(attr: Int): Int {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true)) value.resourceId else 0
}

/**
 * The raw data of the attribute in the context's theme, such as a colour int.
 */
fun Context.resolveAttrData(attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return value.data
}
