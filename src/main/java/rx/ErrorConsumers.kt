package rx

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Error callbacks for subscriptions whose failure needs no handling beyond the log.
 */
object ErrorConsumers {

    @JvmField
    val ON_ERROR: Consumer<Throwable> = Consumer { error -> Timber.e(error) }
}
