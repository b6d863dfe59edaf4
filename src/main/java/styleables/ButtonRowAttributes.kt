package styleables

import ru.syreno.zeasn.tv.R

/**
 * The attributes of a button row: 0 the inner padding, 1 the orientation, 2 the spacing.
 */
object ButtonRowAttributes {
    val styleable: IntArray
        get() = R.styleable.ButtonRowViewGroup
}
