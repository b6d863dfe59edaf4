package plurals

import android.content.Context
import androidx.annotation.PluralsRes
import app.error.PluralsFormatter

/**
 * The Russian plural form of the resource for quantity; see PluralsFormatter.getRussianQuantityString.
 */
fun Context.getRussianQuantityString(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any): String =
    PluralsFormatter.getRussianQuantityString(this, id, quantity, *formatArgs)
