package watchoption

/**
 * An item that has its places in the charts.
 */
interface Identified {
    val charts: Charts?
}
