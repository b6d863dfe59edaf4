package cachestate

/**
 * A data source that can tell whether what it serves is in a cache already.
 */
interface CachedContentAware {
    fun hasCachedContent(): Boolean
}
