package app.functions2

import io.reactivex.functions.Function

/**
 * Pairs each item with the value captured when the function was built; the captured value comes
 * first.
 */
class PairWithCaptured(private val captured: Any?) : Function<Any, Pair<Any?, Any>> {
    override fun apply(item: Any): Pair<Any?, Any> = captured to item
}
