package assertions

import logging.Logger

/**
 * Reports a broken assertion to the log instead of crashing the app.
 */
object FailedAssertions {
    fun report(error: Throwable) {
        Logger.tag("FailedAssertions").e(error)
    }
}
