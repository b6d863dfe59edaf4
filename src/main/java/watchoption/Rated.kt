package watchoption

/**
 * An item with a rating; the rating shown is the item's own.
 */
interface Rated {
    val kpRating: Float?

    val rating: Float?
        get() = kpRating
}
