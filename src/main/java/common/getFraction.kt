/*
 * Reads a resource's value into a TypedValue and returns its float data.
 */
package common

import android.content.Context
import android.util.TypedValue
import androidx.annotation.FractionRes

fun getFraction(context: Context, @FractionRes res: Int): Float {
    val typedValue = TypedValue()
    // true resolves references.
    context.resources.getValue(res, typedValue, true)
    return typedValue.float
}
