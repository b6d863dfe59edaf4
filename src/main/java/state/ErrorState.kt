package state

/**
 * An error to show: its title, an optional message and the throwable behind it.
 */
data class ErrorState(
    val title: String?,
    val message: String? = null,
    val throwable: Throwable? = null
)
