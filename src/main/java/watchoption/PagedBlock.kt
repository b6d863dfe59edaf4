package watchoption

/**
 * A titled block of items, such as a row of recommendations, that may have more to load.
 */
interface PagedBlock<T> : ItemContainer<T>
