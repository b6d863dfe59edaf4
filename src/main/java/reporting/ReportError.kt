package reporting

import logging.Logger

/**
 * Reports the error with the message that the block builds.
 */
fun reportError(error: Throwable, message: () -> String) = Logger.e(error, message())

/**
 * Reports a state that should not happen, with the message that the block builds.
 */
fun reportFailure(message: () -> String) = Logger.e(IllegalStateException(message()))
