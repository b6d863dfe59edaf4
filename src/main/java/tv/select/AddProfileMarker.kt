package tv.select

/**
 * Stateless singleton list entry for the add-profile tile; SelectAdapter matches it by equality
 * and gives it view type 3.
 */
object AddProfileMarker {
    @JvmField
    val instance: AddProfileMarker = this
}
