/*
 * Default condition for throttleWithPrevious that accepts any pair, so every element after the
 * first is throttled.
 */
package com.yandex.music.shared.utils

internal object ThrottleWithPreviousCondition : (Any, Any) -> Boolean {
    
    override fun invoke(first: Any, second: Any) = true
}
