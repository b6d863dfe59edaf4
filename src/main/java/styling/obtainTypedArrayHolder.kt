@file:JvmName("TypedArrayHolders")

package styling

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StyleableRes
import app.android.res.obtainStyledBySet
import b.TypedArrayHolder

/**
 * The attributes of [attrs] read for [styleable], in a holder that recycles them when closed.
 */
fun obtainTypedArrayHolder(context: Context, attrs: AttributeSet, @StyleableRes styleable: IntArray): TypedArrayHolder =
    context.obtainStyledBySet(attrs, styleable)
