package diagnostics

import logging.Logger

/**
 * Logs the message that the block builds.
 */
fun log(message: () -> String) = Logger.log(message())
