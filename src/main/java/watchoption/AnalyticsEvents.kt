package watchoption

/**
 * What a snippet shows of a streamed item beside its title, and what its events report: the
 * subtitle, the rating and how the item can be watched. Each may be absent.
 */
interface AnalyticsEvents {
    val subtitle: String?
    val kpRating: Float?
    val watchingOption: WatchingOption?
}
