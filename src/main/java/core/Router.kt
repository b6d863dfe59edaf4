package core

/**
 * Screen navigation of a view model.
 */
interface Router {
    fun back()

    fun navigateTo(screen: String, flags: Int = 0, deepLink: String? = null)
}
