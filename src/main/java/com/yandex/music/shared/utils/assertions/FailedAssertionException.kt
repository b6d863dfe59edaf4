package com.yandex.music.shared.utils.assertions

/**
 * A state the code holds to be impossible, reported rather than thrown.
 */
class FailedAssertionException @JvmOverloads constructor(
    message: String,
    cause: Throwable? = null
) : RuntimeException(message, cause)
