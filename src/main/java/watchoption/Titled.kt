package watchoption

/**
 * An item that points at a film, or at the series it belongs to.
 */
interface Titled {
    val contentOrSeriesId: String?
}
