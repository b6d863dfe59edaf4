package watchoption

/**
 * An item that can be watched, through the option that says how.
 */
interface DurationItem {
    val watchingOption: WatchingOption?
}
