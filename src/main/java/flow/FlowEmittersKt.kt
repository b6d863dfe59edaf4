package flow

import app.utils.SecurityUtilsKt
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> FlowCollector<T>.invokeSafely(
    action: suspend FlowCollector<T>.(cause: Throwable?) -> Unit,
    cause: Throwable?
) {
    // Every failure is rethrown; the identity check avoids attaching an exception to itself.
    try {
        action(cause)
    } catch (e: Throwable) {
        // Keep the original cause together with the failure raised by the action
        if (cause != null && cause !== e) SecurityUtilsKt.attachSuppressed(e, cause)
        throw e
    }
}
