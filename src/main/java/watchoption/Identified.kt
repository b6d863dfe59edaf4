package watchoption

/**
 * An item that has a title and its places in the charts.
 */
interface Identified {
    val title: String?
    val charts: Charts?
}
