package styleable

import ru.syreno.zeasn.tv.R

/**
 * Attribute sets the app's custom views read from XML.
 */
object HdSelectionModule {
    /**
     * The time bar's attributes, in the order of the player library's DefaultTimeBar.
     */
    @JvmField
    val timeBarAttrs: IntArray = R.styleable.DefaultTimeBar
}
