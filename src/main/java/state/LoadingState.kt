package state

/**
 * A value being loaded: its data once loaded, whether a load runs, and the error of a failed one.
 */
data class LoadingState<T>(
    val data: T? = null,
    val isLoading: Boolean = false,
    val error: Throwable? = null
)
