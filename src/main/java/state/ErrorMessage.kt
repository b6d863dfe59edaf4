package state

/**
 * Title and subtitle of an error shown on screen; either may be missing.
 */
data class ErrorMessage(
    val title: String?,
    val subtitle: String?
)
