package watchoption

/**
 * A watchable, rated item with a subtitle line under its title.
 */
interface AnalyticsEvents : DurationItem, Rated {
    val subtitle: String?
}
